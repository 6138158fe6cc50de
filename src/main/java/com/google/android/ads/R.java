package com.google.android.ads;

public final class R {
  private R() {}

  public static final class attr {
    public static final int gnt_template_type = 0x7f030215;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050023;

    public static final int gnt_ad_green = 0x7f05006f;

    public static final int gnt_bg = 0x7f050070;

    public static final int gnt_black = 0x7f050071;

    public static final int gnt_blue = 0x7f050072;

    public static final int gnt_gray = 0x7f050073;

    public static final int gnt_green = 0x7f050074;

    public static final int gnt_outline = 0x7f050075;

    public static final int gnt_red = 0x7f050076;

    public static final int gnt_test_background_color = 0x7f050077;

    public static final int gnt_test_background_color_2 = 0x7f050078;

    public static final int gnt_text_primary = 0x7f050079;

    public static final int gnt_text_secondary = 0x7f05007a;

    public static final int gnt_white = 0x7f05007b;

    public static final int md_theme_dark_background = 0x7f0502d5;

    public static final int md_theme_dark_error = 0x7f0502d7;

    public static final int md_theme_dark_errorContainer = 0x7f0502d8;

    public static final int md_theme_dark_inverseOnSurface = 0x7f0502d9;

    public static final int md_theme_dark_inversePrimary = 0x7f0502da;

    public static final int md_theme_dark_inverseSurface = 0x7f0502db;

    public static final int md_theme_dark_onBackground = 0x7f0502dc;

    public static final int md_theme_dark_onError = 0x7f0502dd;

    public static final int md_theme_dark_onErrorContainer = 0x7f0502de;

    public static final int md_theme_dark_onPrimary = 0x7f0502df;

    public static final int md_theme_dark_onPrimaryContainer = 0x7f0502e0;

    public static final int md_theme_dark_onSecondary = 0x7f0502e1;

    public static final int md_theme_dark_onSecondaryContainer = 0x7f0502e2;

    public static final int md_theme_dark_onSurface = 0x7f0502e3;

    public static final int md_theme_dark_onSurfaceVariant = 0x7f0502e4;

    public static final int md_theme_dark_onTertiary = 0x7f0502e5;

    public static final int md_theme_dark_onTertiaryContainer = 0x7f0502e6;

    public static final int md_theme_dark_outline = 0x7f0502e7;

    public static final int md_theme_dark_primary = 0x7f0502e9;

    public static final int md_theme_dark_primaryContainer = 0x7f0502ea;

    public static final int md_theme_dark_secondary = 0x7f0502ec;

    public static final int md_theme_dark_secondaryContainer = 0x7f0502ed;

    public static final int md_theme_dark_shadow = 0x7f0502ee;

    public static final int md_theme_dark_surface = 0x7f0502ef;

    public static final int md_theme_dark_surfaceTint = 0x7f0502f0;

    public static final int md_theme_dark_surfaceTintColor = 0x7f0502f1;

    public static final int md_theme_dark_surfaceVariant = 0x7f0502f2;

    public static final int md_theme_dark_tertiary = 0x7f0502f4;

    public static final int md_theme_dark_tertiaryContainer = 0x7f0502f5;

    public static final int md_theme_light_background = 0x7f0502f6;

    public static final int md_theme_light_error = 0x7f0502f8;

    public static final int md_theme_light_errorContainer = 0x7f0502f9;

    public static final int md_theme_light_inverseOnSurface = 0x7f0502fa;

    public static final int md_theme_light_inversePrimary = 0x7f0502fb;

    public static final int md_theme_light_inverseSurface = 0x7f0502fc;

    public static final int md_theme_light_onBackground = 0x7f0502fd;

    public static final int md_theme_light_onError = 0x7f0502fe;

    public static final int md_theme_light_onErrorContainer = 0x7f0502ff;

    public static final int md_theme_light_onPrimary = 0x7f050300;

    public static final int md_theme_light_onPrimaryContainer = 0x7f050301;

    public static final int md_theme_light_onSecondary = 0x7f050302;

    public static final int md_theme_light_onSecondaryContainer = 0x7f050303;

    public static final int md_theme_light_onSurface = 0x7f050304;

    public static final int md_theme_light_onSurfaceVariant = 0x7f050305;

    public static final int md_theme_light_onTertiary = 0x7f050306;

    public static final int md_theme_light_onTertiaryContainer = 0x7f050307;

    public static final int md_theme_light_outline = 0x7f050308;

    public static final int md_theme_light_primary = 0x7f05030a;

    public static final int md_theme_light_primaryContainer = 0x7f05030b;

    public static final int md_theme_light_secondary = 0x7f05030d;

    public static final int md_theme_light_secondaryContainer = 0x7f05030e;

    public static final int md_theme_light_shadow = 0x7f05030f;

    public static final int md_theme_light_surface = 0x7f050310;

    public static final int md_theme_light_surfaceTint = 0x7f050311;

    public static final int md_theme_light_surfaceTintColor = 0x7f050312;

    public static final int md_theme_light_surfaceVariant = 0x7f050313;

    public static final int md_theme_light_tertiary = 0x7f050315;

    public static final int md_theme_light_tertiaryContainer = 0x7f050316;

    public static final int purple_200 = 0x7f050359;

    public static final int purple_500 = 0x7f05035a;

    public static final int purple_700 = 0x7f05035b;

    public static final int seed = 0x7f050363;

    public static final int teal_200 = 0x7f05036b;

    public static final int teal_700 = 0x7f05036c;

    public static final int white = 0x7f05036f;

    private color() {}
  }

  public static final class dimen {
    public static final int gnt_ad_indicator_bar_height = 0x7f060096;

    public static final int gnt_ad_indicator_bottom_margin = 0x7f060097;

    public static final int gnt_ad_indicator_height = 0x7f060098;

    public static final int gnt_ad_indicator_text_size = 0x7f060099;

    public static final int gnt_ad_indicator_top_margin = 0x7f06009a;

    public static final int gnt_ad_indicator_width = 0x7f06009b;

    public static final int gnt_default_margin = 0x7f06009c;

    public static final int gnt_media_view_weight = 0x7f06009d;

    public static final int gnt_medium_cta_button_height = 0x7f06009e;

    public static final int gnt_medium_template_bottom_weight = 0x7f06009f;

    public static final int gnt_medium_template_top_weight = 0x7f0600a0;

    public static final int gnt_no_margin = 0x7f0600a1;

    public static final int gnt_no_size = 0x7f0600a2;

    public static final int gnt_small_cta_button_height = 0x7f0600a3;

    public static final int gnt_text_row_weight = 0x7f0600a4;

    public static final int gnt_text_size_large = 0x7f0600a5;

    public static final int gnt_text_size_small = 0x7f0600a6;

    private dimen() {}
  }

  public static final class drawable {
    public static final int gnt_outline_shape = 0x7f0700ac;

    public static final int gnt_rounded_corners_shape = 0x7f0700ad;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_notification_view = 0x7f090048;

    public static final int background = 0x7f090067;

    public static final int body = 0x7f090072;

    public static final int content = 0x7f0900ae;

    public static final int cta = 0x7f0900b8;

    public static final int headline = 0x7f090117;

    public static final int icon = 0x7f090120;

    public static final int media_view = 0x7f090183;

    public static final int middle = 0x7f090185;

    public static final int native_ad_view = 0x7f0901a6;

    public static final int primary = 0x7f0901ef;

    public static final int rating_bar = 0x7f0901f7;

    public static final int row_two = 0x7f09020b;

    public static final int secondary = 0x7f090221;

    private id() {}
  }

  public static final class layout {
    public static final int gnt_full_template_view = 0x7f0c0041;

    public static final int gnt_medium_template_view = 0x7f0c0042;

    public static final int gnt_small_template_view = 0x7f0c0043;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120020;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f13000b;

    private style() {}
  }

  public static final class styleable {
    public static final int[] TemplateView = { 0x7f030215 };

    public static final int TemplateView_gnt_template_type = 0;

    private styleable() {}
  }
}
