package com.zalnezo.wallpapers.reels;

public final class R {

    public static final class anim {
        public static final int button_close = 2130771992;
        public static final int button_start = 2130771993;
        public static final int fab_close = 2130771998;
        public static final int fab_open = 2130771999;
        public static final int rotate_backward = 2130772018;
        public static final int rotate_forward = 2130772019;
        public static final int slide_in_left = 2130772020;
        public static final int slide_in_right = 2130772021;
        public static final int slide_out_left = 2130772022;
        public static final int slide_out_right = 2130772023;
        public static final int stay = 2130772024;
        public static final int zoom_out = 2130772025;

        private anim() {
        }
    }

    public static final class attr {
        public static final int catalogToolbarStyle = 2130903217;
        public static final int catalogToolbarWithCloseButtonStyle = 2130903218;
        public static final int textInputSignInStyle = 2130904211;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_gradient = 2131034145;
        public static final int bg_gradient_dark = 2131034146;
        public static final int md_theme_dark_background = 2131034837;
        public static final int md_theme_dark_background_tool = 2131034838;
        public static final int md_theme_dark_error = 2131034839;
        public static final int md_theme_dark_errorContainer = 2131034840;
        public static final int md_theme_dark_inverseOnSurface = 2131034841;
        public static final int md_theme_dark_inversePrimary = 2131034842;
        public static final int md_theme_dark_inverseSurface = 2131034843;
        public static final int md_theme_dark_onBackground = 2131034844;
        public static final int md_theme_dark_onError = 2131034845;
        public static final int md_theme_dark_onErrorContainer = 2131034846;
        public static final int md_theme_dark_onPrimary = 2131034847;
        public static final int md_theme_dark_onPrimaryContainer = 2131034848;
        public static final int md_theme_dark_onSecondary = 2131034849;
        public static final int md_theme_dark_onSecondaryContainer = 2131034850;
        public static final int md_theme_dark_onSurface = 2131034851;
        public static final int md_theme_dark_onSurfaceVariant = 2131034852;
        public static final int md_theme_dark_onTertiary = 2131034853;
        public static final int md_theme_dark_onTertiaryContainer = 2131034854;
        public static final int md_theme_dark_outline = 2131034855;
        public static final int md_theme_dark_outline_tool = 2131034856;
        public static final int md_theme_dark_primary = 2131034857;
        public static final int md_theme_dark_primaryContainer = 2131034858;
        public static final int md_theme_dark_primary_tool = 2131034859;
        public static final int md_theme_dark_secondary = 2131034860;
        public static final int md_theme_dark_secondaryContainer = 2131034861;
        public static final int md_theme_dark_shadow = 2131034862;
        public static final int md_theme_dark_surface = 2131034863;
        public static final int md_theme_dark_surfaceTint = 2131034864;
        public static final int md_theme_dark_surfaceTintColor = 2131034865;
        public static final int md_theme_dark_surfaceVariant = 2131034866;
        public static final int md_theme_dark_surfaceVariant_tool = 2131034867;
        public static final int md_theme_dark_tertiary = 2131034868;
        public static final int md_theme_dark_tertiaryContainer = 2131034869;
        public static final int md_theme_light_background = 2131034870;
        public static final int md_theme_light_background_tool = 2131034871;
        public static final int md_theme_light_error = 2131034872;
        public static final int md_theme_light_errorContainer = 2131034873;
        public static final int md_theme_light_inverseOnSurface = 2131034874;
        public static final int md_theme_light_inversePrimary = 2131034875;
        public static final int md_theme_light_inverseSurface = 2131034876;
        public static final int md_theme_light_onBackground = 2131034877;
        public static final int md_theme_light_onError = 2131034878;
        public static final int md_theme_light_onErrorContainer = 2131034879;
        public static final int md_theme_light_onPrimary = 2131034880;
        public static final int md_theme_light_onPrimaryContainer = 2131034881;
        public static final int md_theme_light_onSecondary = 2131034882;
        public static final int md_theme_light_onSecondaryContainer = 2131034883;
        public static final int md_theme_light_onSurface = 2131034884;
        public static final int md_theme_light_onSurfaceVariant = 2131034885;
        public static final int md_theme_light_onTertiary = 2131034886;
        public static final int md_theme_light_onTertiaryContainer = 2131034887;
        public static final int md_theme_light_outline = 2131034888;
        public static final int md_theme_light_outline_tool = 2131034889;
        public static final int md_theme_light_primary = 2131034890;
        public static final int md_theme_light_primaryContainer = 2131034891;
        public static final int md_theme_light_primaryContainer_tool = 2131034892;
        public static final int md_theme_light_secondary = 2131034893;
        public static final int md_theme_light_secondaryContainer = 2131034894;
        public static final int md_theme_light_shadow = 2131034895;
        public static final int md_theme_light_surface = 2131034896;
        public static final int md_theme_light_surfaceTint = 2131034897;
        public static final int md_theme_light_surfaceTintColor = 2131034898;
        public static final int md_theme_light_surfaceVariant = 2131034899;
        public static final int md_theme_light_surfaceVariant_tool = 2131034900;
        public static final int md_theme_light_tertiary = 2131034901;
        public static final int md_theme_light_tertiaryContainer = 2131034902;
        public static final int ripple_color = 2131034972;
        public static final int seed = 2131034979;
        public static final int tans_color = 2131034986;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cat_card_demo_min_height = 2131099735;
        public static final int mtrl_ads_spacing_left_right = 2131100250;
        public static final int mtrl_card_dragged_z = 2131100339;
        public static final int spacing_large = 2131100464;
        public static final int spacing_middle = 2131100465;
        public static final int spacing_mlarge = 2131100466;
        public static final int spacing_small = 2131100467;
        public static final int spacing_xxlarge = 2131100468;
        public static final int spacing_xxlarge_setting = 2131100469;
        public static final int spacing_xxxlarge = 2131100470;
        public static final int wallpaper_corner_radius = 2131100483;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background = 2131165309;
        public static final int background_end = 2131165310;
        public static final int background_middle = 2131165311;
        public static final int baseline_add_24 = 2131165312;
        public static final int baseline_more_horiz_24 = 2131165313;
        public static final int baseline_refresh_24 = 2131165314;
        public static final int baseline_settings_24 = 2131165315;
        public static final int baseline_wallpaper_24 = 2131165316;
        public static final int bg_gradient_round = 2131165317;
        public static final int brightness = 2131165318;
        public static final int bt_shadow = 2131165319;
        public static final int cat_r = 2131165328;
        public static final int container_bg = 2131165348;
        public static final int download = 2131165354;
        public static final int fav_list = 2131165355;
        public static final int gradient_animation = 2131165360;
        public static final int gradient_center = 2131165361;
        public static final int gradient_end = 2131165362;
        public static final int gradient_start = 2131165363;
        public static final int hue = 2131165364;
        public static final int ic_back = 2131165366;
        public static final int ic_baseline_arrow_back_24 = 2131165367;
        public static final int ic_baseline_close_24 = 2131165368;
        public static final int ic_baseline_more_vert_24 = 2131165369;
        public static final int ic_delete_24dp = 2131165378;
        public static final int ic_diamond = 2131165379;
        public static final int ic_fav_border_outline = 2131165380;
        public static final int ic_hd_icon = 2131165381;
        public static final int ic_launcher_background = 2131165383;
        public static final int ic_launcher_foreground = 2131165384;
        public static final int ic_menu = 2131165388;
        public static final int ic_pro = 2131165394;
        public static final int ic_quick = 2131165395;
        public static final int ic_remix = 2131165396;
        public static final int ic_right = 2131165397;
        public static final int ic_stat_onesignal_default = 2131165399;
        public static final int ic_theme = 2131165400;
        public static final int loading_shape = 2131165402;
        public static final int one_purchase = 2131165477;
        public static final int outline_more_24 = 2131165478;
        public static final int paint = 2131165479;
        public static final int prof = 2131165480;
        public static final int refresh_arrow = 2131165481;
        public static final int ripple_eff = 2131165482;
        public static final int saturation = 2131165483;
        public static final int set_r = 2131165484;
        public static final int set_with = 2131165485;
        public static final int share = 2131165486;
        public static final int subscribe_bg = 2131165487;
        public static final int untitled_1 = 2131165491;
        public static final int views = 2131165492;
        public static final int views_bg = 2131165493;
        public static final int wall_test = 2131165494;

        private drawable() {
        }
    }

    public static final class font {
        public static final int dotness = 2131230720;
        public static final int helvetica = 2131230721;
        public static final int lato_regular = 2131230722;
        public static final int manrope = 2131230723;
        public static final int popins_bold = 2131230724;
        public static final int poppins_regular = 2131230725;
        public static final int titilliumregular = 2131230726;
        public static final int uni_sans_regular = 2131230727;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_notification_view = 2131296328;
        public static final int add_to_fav_when_download = 2131296330;
        public static final int admob_native_ad_container = 2131296333;
        public static final int animationView = 2131296341;
        public static final int appbarlayout = 2131296344;
        public static final int apply_screen_text = 2131296345;
        public static final int apply_selection = 2131296346;
        public static final int apply_text = 2131296347;
        public static final int auto_change = 2131296355;
        public static final int back_press = 2131296358;
        public static final int background = 2131296359;
        public static final int background_cl = 2131296360;
        public static final int bitmap_update = 2131296367;
        public static final int blur_background = 2131296369;
        public static final int body = 2131296370;
        public static final int brightnesss_sliderbar = 2131296376;
        public static final int btn_ask = 2131296382;
        public static final int btn_cancel_download = 2131296383;
        public static final int btn_clear_cache = 2131296384;
        public static final int btn_copyright = 2131296385;
        public static final int btn_privacy_policy = 2131296386;
        public static final int button_end = 2131296388;
        public static final int button_first = 2131296389;
        public static final int button_mid = 2131296390;
        public static final int button_set_with = 2131296391;
        public static final int buyPremium = 2131296392;
        public static final int buyProContainer = 2131296393;
        public static final int buyProContainerln = 2131296394;
        public static final int cardView = 2131296399;
        public static final int cat_name = 2131296401;
        public static final int cat_view = 2131296402;
        public static final int category_card = 2131296403;
        public static final int circular_indicator = 2131296416;
        public static final int close = 2131296421;
        public static final int collapsingtoolbarlayout = 2131296424;
        public static final int constraint_layout = 2131296428;
        public static final int container = 2131296429;
        public static final int content = 2131296430;
        public static final int coordinator = 2131296434;
        public static final int coordinatorLayout = 2131296435;
        public static final int copyright_contant = 2131296436;
        public static final int cta = 2131296440;
        public static final int dashboard_coordinator = 2131296446;
        public static final int dialog_percentage = 2131296460;
        public static final int dialog_progress_bar = 2131296461;
        public static final int diamondIcon = 2131296462;
        public static final int divider = 2131296471;
        public static final int download_dialog = 2131296472;
        public static final int download_dialog_rlt = 2131296473;
        public static final int drag_handle = 2131296482;
        public static final int duration_text = 2131296484;
        public static final int file_size = 2131296505;
        public static final int floating_action_button = 2131296518;
        public static final int hd_icon = 2131296533;
        public static final int headline = 2131296535;
        public static final int hue_sliderbar = 2131296543;
        public static final int icon = 2131296544;
        public static final int imageView = 2131296551;
        public static final int imageView10 = 2131296552;
        public static final int imageView2 = 2131296553;
        public static final int imageView3 = 2131296554;
        public static final int imageView4 = 2131296555;
        public static final int imageView5 = 2131296556;
        public static final int imageView52 = 2131296557;
        public static final int imageView6 = 2131296558;
        public static final int imageView7 = 2131296559;
        public static final int imageView95 = 2131296560;
        public static final int imageView96 = 2131296561;
        public static final int imageView98 = 2131296562;
        public static final int img_setting = 2131296563;
        public static final int img_vert = 2131296564;
        public static final int linearLayout = 2131296585;
        public static final int linearLayout2 = 2131296586;
        public static final int linearLayout4 = 2131296587;
        public static final int linear_progress = 2131296588;
        public static final int linear_themes = 2131296589;
        public static final int linear_you = 2131296590;
        public static final int lottie_anim = 2131296593;
        public static final int lottie_anime = 2131296594;
        public static final int lottie_rlt = 2131296596;
        public static final int lottie_rlt_anime = 2131296597;
        public static final int materialButton4 = 2131296603;
        public static final int materialButton5 = 2131296604;
        public static final int materialButton6 = 2131296605;
        public static final int materialButton7 = 2131296606;
        public static final int materialButton8 = 2131296607;
        public static final int materialButton9 = 2131296608;
        public static final int materialTextView = 2131296609;
        public static final int materialTextView2 = 2131296610;
        public static final int materialTextView254 = 2131296611;
        public static final int materialTextView2542 = 2131296612;
        public static final int materialTextView3 = 2131296613;
        public static final int materialTextView4 = 2131296614;
        public static final int materialTextView485 = 2131296615;
        public static final int materialTextView5 = 2131296616;
        public static final int materialTextView6 = 2131296617;
        public static final int materialTextView62 = 2131296618;
        public static final int materialTextView7 = 2131296619;
        public static final int materialTextView95 = 2131296620;
        public static final int media_view = 2131296643;
        public static final int middle = 2131296645;
        public static final int native_ad_view = 2131296678;
        public static final int no_found = 2131296691;
        public static final int no_found_anim = 2131296692;
        public static final int no_found_walls = 2131296693;
        public static final int parent_view = 2131296734;
        public static final int premium_btn = 2131296744;
        public static final int premium_btn2 = 2131296745;
        public static final int premium_btn3 = 2131296746;
        public static final int preview_layout = 2131296748;
        public static final int preview_low_text = 2131296749;
        public static final int price_life_time = 2131296750;
        public static final int primary = 2131296751;
        public static final int progress = 2131296752;
        public static final int progress_bar = 2131296753;
        public static final int quick_apply = 2131296756;
        public static final int quick_apply_selected_text = 2131296757;
        public static final int rating_bar = 2131296759;
        public static final int recyclerView = 2131296762;
        public static final int rel_copyright = 2131296763;
        public static final int relativeLayout = 2131296764;
        public static final int relativeLayout3 = 2131296765;
        public static final int remove_ads = 2131296766;
        public static final int resoluetion = 2131296768;
        public static final int root_layout = 2131296776;
        public static final int row_two = 2131296779;
        public static final int saturation_sliderbar = 2131296780;
        public static final int secondary = 2131296801;
        public static final int select_duration = 2131296803;
        public static final int set_default = 2131296806;
        public static final int setting_on = 2131296807;
        public static final int standard_bottom_sheet = 2131296836;
        public static final int start_autochange = 2131296841;
        public static final int sub1_text = 2131296847;
        public static final int sub2_text = 2131296848;
        public static final int swiperefreshlayout = 2131296852;
        public static final int switch_fast_preview = 2131296853;
        public static final int switch_theme = 2131296854;
        public static final int switch_theme_you = 2131296855;
        public static final int switch_to_start_autochange = 2131296856;
        public static final int switch_to_wallpaper_fav = 2131296857;
        public static final int text = 2131296872;
        public static final int text_view = 2131296882;
        public static final int theme_text_mode = 2131296889;
        public static final int theme_you = 2131296890;
        public static final int thumbnail = 2131296891;
        public static final int title = 2131296893;
        public static final int toolbar = 2131296897;
        public static final int txt_cache_size = 2131296912;
        public static final int unlock_text = 2131296916;
        public static final int unlock_text2 = 2131296917;
        public static final int viewPagerForSlider = 2131296922;
        public static final int viewPagerForSliderCD = 2131296923;
        public static final int viewpager = 2131296930;
        public static final int views = 2131296931;
        public static final int wallpaper_view = 2131296934;
        public static final int watch_ads_to_action = 2131296935;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_category = 2131492892;
        public static final int activity_category_detail = 2131492893;
        public static final int activity_favorite = 2131492894;
        public static final int activity_favorite_saved_item = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_more = 2131492897;
        public static final int activity_premium = 2131492898;
        public static final int activity_settings = 2131492899;
        public static final int bottom_sheet = 2131492901;
        public static final int bottom_sheet_edit = 2131492902;
        public static final int category = 2131492905;
        public static final int custom_layout = 2131492907;
        public static final int dialog_remove_ads = 2131492923;
        public static final int download_dialog = 2131492924;
        public static final int download_progress_dialog = 2131492925;
        public static final int fragment_page1 = 2131492926;
        public static final int fragment_page2 = 2131492927;
        public static final int fragment_page3 = 2131492928;
        public static final int gnt_full_template_view = 2131492929;
        public static final int include_row_separator = 2131492934;
        public static final int item_native_ad = 2131492935;
        public static final int more_apps_item = 2131492955;
        public static final int set_dialog = 2131493008;
        public static final int set_wallpaper_dialog = 2131493009;
        public static final int wallpaper_item_fav = 2131493011;

        private layout() {
        }
    }

    public static final class menu {
        public static final int fragment_cat = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int add_sound = 2131820544;
        public static final int custom_btn = 2131820548;
        public static final int fav_anim = 2131820549;
        public static final int fav_anime_out = 2131820550;
        public static final int loading = 2131820552;
        public static final int loading_json = 2131820553;
        public static final int no_fav = 2131820554;
        public static final int no_found_not_network = 2131820555;
        public static final int nofound = 2131820556;
        public static final int pro = 2131820557;
        public static final int remove_sound = 2131820558;

        private raw() {
        }
    }

    public static final class string {
        public static final int added_to_fav = 2131886107;
        public static final int admob_app_id = 2131886108;
        public static final int admob_interstitial_id = 2131886109;
        public static final int admob_native_id = 2131886110;
        public static final int app_name = 2131886112;
        public static final int app_premium = 2131886113;
        public static final int apply_screen = 2131886115;
        public static final int apply_wall = 2131886116;
        public static final int ask_qn = 2131886117;
        public static final int auto_wall = 2131886118;
        public static final int black_desc = 2131886119;
        public static final int buy_now = 2131886126;
        public static final int cancel = 2131886134;
        public static final int category_name = 2131886135;
        public static final int colors = 2131886140;
        public static final int dark_theme = 2131886160;
        public static final int dialog_option_cancel = 2131886161;
        public static final int download_complete = 2131886162;
        public static final int download_failed = 2131886163;
        public static final int download_in_progress = 2131886164;
        public static final int duration = 2131886165;
        public static final int email = 2131886166;
        public static final int export_databse = 2131886169;
        public static final int faster_preview = 2131886176;
        public static final int fifteen_min = 2131886178;
        public static final int five_min = 2131886179;
        public static final int follow_system = 2131886180;
        public static final int forty_five_min = 2131886181;
        public static final int hello_blank_fragment = 2131886182;
        public static final int hex = 2131886183;
        public static final int home_screen = 2131886185;
        public static final int import_databse = 2131886187;
        public static final int light_theme = 2131886189;
        public static final int material_you = 2131886232;
        public static final int more = 2131886233;
        public static final int msg_cache_cleared = 2131886234;
        public static final int msg_clear_cache = 2131886235;
        public static final int msg_clearing_cache = 2131886236;
        public static final int msg_please_wait = 2131886237;
        public static final int no_found = 2131886303;
        public static final int off = 2131886309;
        public static final int ok = 2131886318;
        public static final int one_hour = 2131886319;
        public static final int option_yes = 2131886320;
        public static final int premium = 2131886329;
        public static final int preview_low = 2131886330;
        public static final int privacy_policy = 2131886331;
        public static final int privacy_policy_url = 2131886332;
        public static final int private_copyright = 2131886333;
        public static final int pro_summary = 2131886334;
        public static final int quick_apply = 2131886335;
        public static final int reels_pro = 2131886336;
        public static final int remove_from_fav = 2131886337;
        public static final int set_both = 2131886349;
        public static final int set_home_screen = 2131886350;
        public static final int set_lock_screen = 2131886351;
        public static final int set_wallpaper = 2131886352;
        public static final int set_when_fav = 2131886353;
        public static final int set_with = 2131886354;
        public static final int settings = 2131886355;
        public static final int sub_setting_clear_cache_end = 2131886359;
        public static final int sub_setting_clear_cache_start = 2131886360;
        public static final int sub_title_setting_copyright = 2131886361;
        public static final int switch_to_change = 2131886362;
        public static final int switch_to_fav = 2131886363;
        public static final int tap_to_copy = 2131886364;
        public static final int ten_min = 2131886365;
        public static final int theme_Setting = 2131886366;
        public static final int thirty_minutes = 2131886367;
        public static final int three_hour = 2131886368;
        public static final int title_categories = 2131886369;
        public static final int title_fav = 2131886370;
        public static final int title_more = 2131886371;
        public static final int title_setting_clear_cache = 2131886372;
        public static final int title_setting_copyright = 2131886373;
        public static final int twelve_hour = 2131886374;
        public static final int twenty_four_hour = 2131886375;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int CustomBottomSheetDialog = 2131951907;
        public static final int MaterialCardViewStroke = 2131951928;
        public static final int amoled_theme = 2131952752;
        public static final int custom_btn = 2131952753;
        public static final int helvetica = 2131952754;
        public static final int lato = 2131952755;
        public static final int manrope = 2131952756;
        public static final int myButtonTheme = 2131952757;
        public static final int nothing = 2131952758;
        public static final int titleium = 2131952759;
        public static final int uni_sans = 2131952760;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082690;
        public static final int network_security_config = 2132082692;

        private xml() {
        }
    }

    private R() {
    }
}
