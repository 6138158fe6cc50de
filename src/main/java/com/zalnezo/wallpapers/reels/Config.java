/*
 * Holds app-wide constants: fixed flags, counts and string identifiers, plus strings built once at
 * class initialization from calls to Dev.taiyab with the argument 95. The duration fields and
 * identifier strings at the end are static but not final, so any code can reassign them at run
 * time.
 */
package com.zalnezo.wallpapers.reels;

import com.zalnezo.wallpapers.reels.helper.Dev;

public class Config {
     public static final String BASE_64 = "";
     public static final String PREF_FILE = "MyPref";
     public static final int LOAD_MORE = 100;
     public static final int NATIVE_ADS_PER_ITEM = 50;
     public static final int DELAY_ADS = 1000;
     public static final boolean LOW_QUALITY_PREVIEW_DEFAULT=true;
     public static final String THEME="Follow System";
     public static final boolean ENABLE_MATERIAL_YOU = false;
     public static final boolean ENABLE_DOWNLOAD = true;
     public static final boolean ENABLE_FAV_WHEN_SET = true;
     public static final int INTERSTITIAL_INTERVAL_CLICK = 20;
     public static final String ONE_SIGNAL_KEY = "";
     /**
      * The fixed path suffix is appended to the Dev.taiyab result once, when the class is first
      * initialized.
      */
     public static final String MORE_APPS_URL = Dev.taiyab("", 95) + "Wallreels/wall_reels_more.json";
     public static final boolean ENABLE_ADS=true;

     /**
      * Integer.parseInt("95") yields 95, so these calls take the same arguments as the literal-95
      * calls nearby. SER builds on MAN, so MAN must stay declared above it, because static
      * initializers run in text order.
      */
     public static final String MAN = Dev.taiyab("", Integer.parseInt("95"));
     public static final String SER = MAN + Dev.taiyab("", Integer.parseInt("95"));
     public static final String CATC = Dev.taiyab("", 95);
     public static final String CAT_IM = Dev.taiyab("", 95);
     public static final int COUNT = Integer.parseInt("101");
     public static final String MN_UR = Dev.taiyab("", 95);
     public static final String VIEW_C = Dev.taiyab("", 95);
     public static final String MAN_REST = Dev.taiyab("", 95);


     /**
      * Each value is the named span in milliseconds, for example 5 × 60 × 1000 = 300000 and 24 ×
      * 3600 × 1000 = 86400000. The largest still fits in an int.
      */
     public static int five_min = 300000;
     public static int ten_min = 600000;
     public static int fifteen_min = 900000;
     public static int thirty_minutes = 1800000;
     public static int forty_five_min = 2700000;
     public static int one_hour = 3600000;
     public static int three_hour = 10800000;
     public static int twelve_hour = 43200000;
     public static int twenty_four_hour = 86400000;
     public static String sub_1 = "subs_id1";
     public static String sub_2 = "subs_id2";
     public static String premium_user = "premium_wall_reels";
     public static String don_1 = "donation1";
     public static String don_2 = "donation2";
     public static String don_3 = "donation3";
     public static String don_4 = "donation4";



}
