package com.dalsario.allmelo;

public final class R {

    public static final class anim {
        public static final int anim_glare_effect = 2130771980;
        public static final int fade_in = 2130771997;
        public static final int fade_out = 2130771998;
        public static final int scale_in_out = 2130772021;
    }

    public static final class animator {
        public static final int action_pressed = 2130837504;
    }

    public static final class array {
        public static final int buttons_intro = 2130903040;
        public static final int contents_intro = 2130903041;
        public static final int item_category_type_living = 2130903042;
        public static final int item_category_type_melee_weapons = 2130903043;
        public static final int item_category_type_misc = 2130903044;
        public static final int item_collider_material = 2130903045;
        public static final int item_collider_type = 2130903046;
        public static final int item_type = 2130903047;
        public static final int titles_intro = 2130903048;
    }

    public static final class attr {
        public static final int outlineColor = 2130969542;
        public static final int outlineSize = 2130969543;
    }

    public static final class color {
        public static final int colorAccent = 2131099699;
        public static final int colorBackground = 2131099700;
        public static final int colorBackgroundAlpha_50 = 2131099701;
        public static final int colorBackgroundAlpha_85 = 2131099702;
        public static final int colorBackgroundDark = 2131099703;
        public static final int colorBgBottomNavigation = 2131099704;
        public static final int colorBgMelPreview = 2131099705;
        public static final int colorBgMelWorkItem = 2131099706;
        public static final int colorBgSpinnerItem = 2131099707;
        public static final int colorBorderMelPreview = 2131099708;
        public static final int colorDarkAlpha_80 = 2131099709;
        public static final int colorHint = 2131099710;
        public static final int colorOfferBlue = 2131099711;
        public static final int colorOfferGreen = 2131099712;
        public static final int colorOfferRed = 2131099713;
        public static final int colorOfferTextBorder = 2131099714;
        public static final int colorOfferYellow = 2131099715;
        public static final int colorPrimary = 2131099716;
        public static final int colorPrimaryDark = 2131099717;
        public static final int selector_bottom_nav_item_text_color = 2131100494;
        public static final int selector_tab_text_color = 2131100495;
    }

    public static final class dimen {
        public static final int offer_dialog_translate_y = 2131166197;
    }

    public static final class drawable {
        public static final int animated_offer_blue = 2131230842;
        public static final int animated_offer_green = 2131230843;
        public static final int animated_offer_red = 2131230844;
        public static final int animated_offer_yellow = 2131230845;
        public static final int background = 2131230848;
        public static final int bg_app_bar = 2131230849;
        public static final int bg_collider_default = 2131230850;
        public static final int bg_collider_pressed = 2131230851;
        public static final int bg_dialog_color_picker = 2131230852;
        public static final int bg_info = 2131230853;
        public static final int bg_item = 2131230854;
        public static final int bg_mel_work = 2131230855;
        public static final int bg_offer_blue = 2131230856;
        public static final int bg_offer_green = 2131230857;
        public static final int bg_offer_red = 2131230858;
        public static final int bg_offer_yellow = 2131230859;
        public static final int bg_rectangle_params = 2131230860;
        public static final int bg_slider_picker = 2131230861;
        public static final int bg_title_offers = 2131230862;
        public static final int bt_title_text_offers = 2131230863;
        public static final int btn_download = 2131230868;
        public static final int btn_folder = 2131230869;
        public static final int btn_get_offer = 2131230870;
        public static final int btn_info = 2131230871;
        public static final int btn_install = 2131230872;
        public static final int btn_offer_time = 2131230873;
        public static final int btn_open_premium = 2131230874;
        public static final int btn_picker_cancel = 2131230875;
        public static final int btn_picker_ok = 2131230876;
        public static final int btn_premium = 2131230877;
        public static final int btn_share = 2131230882;
        public static final int button_item_editor = 2131230884;
        public static final int button_item_editor_selected = 2131230885;
        public static final int fg_dialog_open_works = 2131230925;
        public static final int glare_effect = 2131230926;
        public static final int glow_offer_blue = 2131230927;
        public static final int glow_offer_green = 2131230928;
        public static final int glow_offer_red = 2131230929;
        public static final int glow_offer_yellow = 2131230930;
        public static final int ic_add = 2131230933;
        public static final int ic_back = 2131230935;
        public static final int ic_close = 2131230944;
        public static final int ic_close_offers = 2131230945;
        public static final int ic_download = 2131230946;
        public static final int ic_editor = 2131230947;
        public static final int ic_editor_white = 2131230948;
        public static final int ic_mods = 2131230953;
        public static final int ic_mods_white = 2131230954;
        public static final int ic_redo = 2131230960;
        public static final int ic_save = 2131230961;
        public static final int ic_undo = 2131230963;
        public static final int ic_video_reward = 2131230964;
        public static final int ic_works = 2131230965;
        public static final int ic_works_white = 2131230966;
        public static final int img_back = 2131230967;
        public static final int img_info = 2131230968;
        public static final int offer_blue_1 = 2131231137;
        public static final int offer_blue_2 = 2131231138;
        public static final int offer_green_1 = 2131231139;
        public static final int offer_green_2 = 2131231140;
        public static final int offer_green_3 = 2131231141;
        public static final int offer_green_4 = 2131231142;
        public static final int offer_green_5 = 2131231143;
        public static final int offer_red_1 = 2131231144;
        public static final int offer_red_2 = 2131231145;
        public static final int offer_red_3 = 2131231146;
        public static final int offer_yellow_1 = 2131231147;
        public static final int offer_yellow_2 = 2131231148;
        public static final int offer_yellow_3 = 2131231149;
        public static final int offer_yellow_4 = 2131231150;
        public static final int offer_yellow_5 = 2131231151;
        public static final int offer_yellow_6 = 2131231152;
        public static final int offer_yellow_7 = 2131231153;
        public static final int offer_yellow_8 = 2131231154;
        public static final int ripple_click = 2131231158;
        public static final int selector_bg_tab_item = 2131231159;
        public static final int selector_ic_editor = 2131231160;
        public static final int selector_ic_mods = 2131231161;
        public static final int selector_ic_works = 2131231162;
        public static final int selector_tab = 2131231163;
        public static final int shape = 2131231164;
        public static final int spinner_arrow = 2131231165;
        public static final int spinner_foreground_arrow = 2131231166;
        public static final int substract = 2131231169;
        public static final int substract_preview = 2131231170;
        public static final int tab_default = 2131231171;
        public static final int tab_selected = 2131231172;
    }

    public static final class font {
        public static final int minecraf_regular = 2131296256;
        public static final int minercraftory = 2131296257;
    }

    public static final class id {
        public static final int action_nav_fragment_settings_to_nav_fragment_info = 2131361894;
        public static final int action_nav_fragment_settings_to_nav_fragment_tutorial = 2131361895;
        public static final int action_nav_fragment_tabs_to_nav_fragment_addon = 2131361896;
        public static final int action_nav_fragment_tabs_to_nav_fragment_settings = 2131361897;
        public static final int ad_container = 2131361901;
        public static final int alpha_slider = 2131361916;
        public static final int animate_icon_1 = 2131361922;
        public static final int animate_icon_2 = 2131361923;
        public static final int animate_icon_3 = 2131361924;
        public static final int animate_icon_4 = 2131361925;
        public static final int app_bar_layout = 2131361928;
        public static final int bag_content_items = 2131361937;
        public static final int banner_view = 2131361938;
        public static final int bg_dialog_offers = 2131361945;
        public static final int bg_line = 2131361946;
        public static final int bg_title_offers = 2131361947;
        public static final int bottom_layout_tab = 2131361953;
        public static final int bottom_navigation_view = 2131361954;
        public static final int btn_add_collider = 2131361964;
        public static final int btn_add_point = 2131361965;
        public static final int btn_back = 2131361966;
        public static final int btn_back_tutorial = 2131361967;
        public static final int btn_billing = 2131361968;
        public static final int btn_cancel = 2131361969;
        public static final int btn_close = 2131361970;
        public static final int btn_collider_remove = 2131361971;
        public static final int btn_delete = 2131361972;
        public static final int btn_download = 2131361973;
        public static final int btn_finder = 2131361974;
        public static final int btn_help = 2131361975;
        public static final int btn_install = 2131361976;
        public static final int btn_install_all = 2131361977;
        public static final int btn_next = 2131361978;
        public static final int btn_next_tutorial = 2131361979;
        public static final int btn_offer_premium = 2131361980;
        public static final int btn_offer_premium_text = 2131361981;
        public static final int btn_ok = 2131361982;
        public static final int btn_open_editor = 2131361983;
        public static final int btn_open_my_works = 2131361984;
        public static final int btn_options = 2131361985;
        public static final int btn_premium = 2131361986;
        public static final int btn_privacy_policy = 2131361987;
        public static final int btn_remove_point = 2131361988;
        public static final int btn_save = 2131361989;
        public static final int btn_share = 2131361990;
        public static final int btn_subscription_info = 2131361991;
        public static final int btn_terms_of_use = 2131361992;
        public static final int btn_watch_video = 2131361993;
        public static final int button_open_in_editor = 2131361995;
        public static final int check_can_be_grabbed = 2131362009;
        public static final int check_can_burn = 2131362010;
        public static final int check_can_float = 2131362011;
        public static final int color_picker_view = 2131362024;
        public static final int constraintLayout = 2131362029;
        public static final int container = 2131362031;
        public static final int container_tabs = 2131362032;
        public static final int dialog_content = 2131362061;
        public static final int dots_pager_indicator = 2131362090;
        public static final int draw_container = 2131362099;
        public static final int edt_custom_category = 2131362108;
        public static final int edt_height = 2131362109;
        public static final int edt_name = 2131362110;
        public static final int edt_width = 2131362111;
        public static final int edt_x = 2131362112;
        public static final int edt_y = 2131362113;
        public static final int element_text = 2131362115;
        public static final int gif_icon = 2131362149;
        public static final int glow_offer_1 = 2131362151;
        public static final int glow_offer_2 = 2131362152;
        public static final int glow_offer_3 = 2131362153;
        public static final int glow_offer_4 = 2131362154;
        public static final int google_banner = 2131362156;
        public static final int icon_ad = 2131362172;
        public static final int icon_offer_time = 2131362175;
        public static final int image_mask_layout = 2131362184;
        public static final int image_view_pager = 2131362186;
        public static final int img_bg = 2131362187;
        public static final int img_blood_color = 2131362188;
        public static final int img_bottom = 2131362189;
        public static final int img_eyelid_color = 2131362190;
        public static final int img_icon = 2131362191;
        public static final int img_icon_first = 2131362192;
        public static final int img_icon_second = 2131362193;
        public static final int img_icon_third = 2131362194;
        public static final int img_item = 2131362195;
        public static final int img_preview = 2131362196;
        public static final int img_top_app = 2131362197;
        public static final int img_view = 2131362198;
        public static final int layout_offer_blue = 2131362233;
        public static final int layout_offer_green = 2131362234;
        public static final int layout_offer_red = 2131362235;
        public static final int layout_offer_yellow = 2131362236;
        public static final int lightness_slider = 2131362242;
        public static final int linearLayoutCompat = 2131362246;
        public static final int linearLayoutCompat1 = 2131362247;
        public static final int linearLayoutCompat2 = 2131362248;
        public static final int lottie_animation_view = 2131362254;
        public static final int main_layout = 2131362258;
        public static final int maskableFrameLayout = 2131362260;
        public static final int nav_fragment_addon = 2131362322;
        public static final int nav_fragment_editor = 2131362323;
        public static final int nav_fragment_help = 2131362324;
        public static final int nav_fragment_info = 2131362325;
        public static final int nav_fragment_settings = 2131362326;
        public static final int nav_fragment_tab_colliders = 2131362327;
        public static final int nav_fragment_tab_human_settings = 2131362328;
        public static final int nav_fragment_tab_item_settings = 2131362329;
        public static final int nav_fragment_tab_properties = 2131362330;
        public static final int nav_fragment_tab_texture = 2131362331;
        public static final int nav_fragment_tabs = 2131362332;
        public static final int nav_fragment_works = 2131362333;
        public static final int nav_host_fragment = 2131362334;
        public static final int nav_host_tabs = 2131362336;
        public static final int nestedScrollView = 2131362345;
        public static final int nestedScrollView3 = 2131362346;
        public static final int nestedScrollView4 = 2131362347;
        public static final int offer_1 = 2131362361;
        public static final int offer_1_bg = 2131362362;
        public static final int offer_2 = 2131362363;
        public static final int offer_2_bg = 2131362364;
        public static final int offer_3 = 2131362365;
        public static final int offer_3_bg = 2131362366;
        public static final int offer_4 = 2131362367;
        public static final int offer_button = 2131362368;
        public static final int pager_item_image = 2131362395;
        public static final int parent_layout = 2131362400;
        public static final int progressBar = 2131362413;
        public static final int progress_bar = 2131362414;
        public static final int progress_bar_living = 2131362415;
        public static final int progress_bar_misc = 2131362416;
        public static final int progress_first = 2131362418;
        public static final int progress_reward = 2131362420;
        public static final int recycler_view = 2131362427;
        public static final int recycler_view_living = 2131362428;
        public static final int recycler_view_misc = 2131362429;
        public static final int recycler_view_points = 2131362430;
        public static final int recycler_view_preview_data = 2131362431;
        public static final int reward_icon = 2131362437;
        public static final int reward_install = 2131362438;
        public static final int reward_open = 2131362439;
        public static final int reward_share = 2131362440;
        public static final int scrollView2 = 2131362459;
        public static final int scroll_view = 2131362460;
        public static final int scrolling_content = 2131362462;
        public static final int seek_bar_pixel_per_units = 2131362473;
        public static final int spinner_category = 2131362497;
        public static final int spinner_collider_material = 2131362498;
        public static final int spinner_collider_type = 2131362499;
        public static final int spinner_type = 2131362500;
        public static final int tab_colliders = 2131362528;
        public static final int tab_human_settings = 2131362530;
        public static final int tab_item_settings = 2131362531;
        public static final int tab_layout = 2131362532;
        public static final int tab_properties = 2131362533;
        public static final int tab_texture = 2131362535;
        public static final int tabs_pager = 2131362536;
        public static final int text_app_name = 2131362558;
        public static final int text_app_name_bg = 2131362559;
        public static final int text_content = 2131362560;
        public static final int text_description = 2131362561;
        public static final int text_message = 2131362565;
        public static final int text_price_premium = 2131362566;
        public static final int text_title = 2131362567;
        public static final int text_title_premium = 2131362568;
        public static final int text_view = 2131362569;
        public static final int title = 2131362579;
        public static final int title_blood_color = 2131362581;
        public static final int title_category = 2131362582;
        public static final int title_collider = 2131362583;
        public static final int title_eyelid_color = 2131362584;
        public static final int title_first_texture = 2131362585;
        public static final int title_height = 2131362586;
        public static final int title_icon = 2131362587;
        public static final int title_name = 2131362588;
        public static final int title_peview = 2131362589;
        public static final int title_pixel_per_units = 2131362590;
        public static final int title_point = 2131362591;
        public static final int title_second_texture = 2131362592;
        public static final int title_texture = 2131362594;
        public static final int title_third_texture = 2131362595;
        public static final int title_width = 2131362596;
        public static final int title_x = 2131362597;
        public static final int title_y = 2131362598;
        public static final int toolbar = 2131362600;
        public static final int tutorial_progress_bar = 2131362620;
        public static final int tv_change_icon = 2131362621;
        public static final int tv_description = 2131362622;
        public static final int tv_info = 2131362623;
        public static final int tv_item_tab = 2131362624;
        public static final int tv_living = 2131362625;
        public static final int tv_misc = 2131362626;
        public static final int tv_offers_time = 2131362627;
        public static final int tv_pixel_per_units = 2131362628;
        public static final int tv_privacy_policy = 2131362629;
        public static final int tv_subscription_info = 2131362630;
        public static final int tv_terms_of_use = 2131362631;
        public static final int tv_title = 2131362632;
        public static final int tv_toolbar_title = 2131362633;
        public static final int tv_tutorial_description = 2131362634;
        public static final int view_pager_colliders = 2131362649;
        public static final int view_pager_tutorial = 2131362650;
        public static final int yandex_banner = 2131362671;
    }

    public static final class integer {
        public static final int offer_animation_duration = 2131427410;
    }

    public static final class layout {
        public static final int activity_billing = 2131558428;
        public static final int activity_editor = 2131558430;
        public static final int activity_intro = 2131558431;
        public static final int activity_main = 2131558432;
        public static final int activity_splash = 2131558433;
        public static final int dialog_color_picker = 2131558466;
        public static final int dialog_loading = 2131558467;
        public static final int dialog_melmod_list = 2131558468;
        public static final int dialog_offers = 2131558469;
        public static final int dialog_open_works = 2131558470;
        public static final int dialog_options = 2131558471;
        public static final int dialog_progress = 2131558472;
        public static final int dialog_watch_video = 2131558473;
        public static final int fragment_addon = 2131558475;
        public static final int fragment_collider = 2131558476;
        public static final int fragment_editor = 2131558477;
        public static final int fragment_help = 2131558478;
        public static final int fragment_info = 2131558479;
        public static final int fragment_settings = 2131558480;
        public static final int fragment_tab = 2131558481;
        public static final int fragment_tab_colliders = 2131558482;
        public static final int fragment_tab_human_settings = 2131558483;
        public static final int fragment_tab_item_settings = 2131558484;
        public static final int fragment_tab_properties = 2131558485;
        public static final int fragment_tab_texture = 2131558486;
        public static final int fragment_tabs = 2131558487;
        public static final int fragment_works = 2131558488;
        public static final int item_ad_mob = 2131558491;
        public static final int item_addon = 2131558492;
        public static final int item_collider = 2131558493;
        public static final int item_mel_file = 2131558494;
        public static final int item_mel_preview = 2131558495;
        public static final int item_mel_work = 2131558496;
        public static final int item_point = 2131558497;
        public static final int item_progress = 2131558498;
        public static final int item_tab = 2131558499;
        public static final int item_yandex_native = 2131558500;
        public static final int layout_offer_1 = 2131558501;
        public static final int layout_offer_2 = 2131558502;
        public static final int layout_offer_3 = 2131558503;
        public static final int layout_offer_4 = 2131558504;
        public static final int model_spinner_dropdown_item = 2131558524;
        public static final int model_spinner_item = 2131558525;
        public static final int model_tutorial = 2131558526;
        public static final int preview_item = 2131558586;
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 2131689472;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_background = 2131755009;
        public static final int ic_launcher_foreground = 2131755010;
        public static final int ic_launcher_round = 2131755011;
    }

    public static final class navigation {
        public static final int navigation_graph = 2131820544;
        public static final int navigation_graph_editor_tabs = 2131820545;
    }

    public static final class raw {
        public static final int com = 2131951616;
        public static final int intro = 2131951621;
        public static final int privacy_policy = 2131951625;
        public static final int sandglass = 2131951626;
        public static final int splash_animation = 2131951627;
        public static final int subscription_info = 2131951628;
        public static final int terms_of_use = 2131951629;
    }

    public static final class string {
        public static final int app_name = 2132017185;
        public static final int btn_install_all = 2132017196;
        public static final int btn_text_cancel = 2132017197;
        public static final int btn_text_ok = 2132017198;
        public static final int dynamic_text_collider = 2132017242;
        public static final int dynamic_text_point_title = 2132017243;
        public static final int hint_custom = 2132017257;
        public static final int hint_untitled = 2132017258;
        public static final int hint_zero = 2132017259;
        public static final int key_admob_app_id = 2132017268;
        public static final int key_admob_app_open = 2132017269;
        public static final int key_admob_banner = 2132017270;
        public static final int key_admob_interstitial = 2132017271;
        public static final int key_admob_native = 2132017272;
        public static final int key_admob_rewarded = 2132017273;
        public static final int key_admob_rewarded_interstitial = 2132017274;
        public static final int key_yandex_app_open = 2132017275;
        public static final int key_yandex_banner = 2132017276;
        public static final int key_yandex_interstitial = 2132017277;
        public static final int key_yandex_native = 2132017278;
        public static final int key_yandex_rewarded = 2132017279;
        public static final int menu_item_editor = 2132017320;
        public static final int menu_item_mods = 2132017321;
        public static final int menu_item_my_works = 2132017322;
        public static final int message_error_delete = 2132017323;
        public static final int message_error_download = 2132017324;
        public static final int message_error_export = 2132017325;
        public static final int message_error_install = 2132017326;
        public static final int message_error_open_in_editor = 2132017327;
        public static final int message_error_save = 2132017328;
        public static final int message_error_share = 2132017329;
        public static final int message_mod_saved = 2132017330;
        public static final int message_network_error = 2132017331;
        public static final int message_success_download = 2132017332;
        public static final int message_success_exported = 2132017333;
        public static final int message_success_installed = 2132017334;
        public static final int message_watch_video = 2132017335;
        public static final int no_commitment = 2132017434;
        public static final int tab_colliders = 2132017481;
        public static final int tab_human_settings = 2132017482;
        public static final int tab_item_settings = 2132017483;
        public static final int tab_properties = 2132017484;
        public static final int tab_texture = 2132017485;
        public static final int text_ad = 2132017488;
        public static final int text_default_btn_premium = 2132017489;
        public static final int text_default_info_premium = 2132017490;
        public static final int text_default_price_premium = 2132017491;
        public static final int text_download = 2132017492;
        public static final int text_help = 2132017493;
        public static final int text_install = 2132017494;
        public static final int text_living = 2132017495;
        public static final int text_load = 2132017496;
        public static final int text_misc = 2132017497;
        public static final int text_no_rewarded = 2132017498;
        public static final int text_no_ru_rewarded = 2132017499;
        public static final int text_no_works = 2132017500;
        public static final int text_offer_1 = 2132017501;
        public static final int text_offer_2 = 2132017502;
        public static final int text_offer_3 = 2132017503;
        public static final int text_offer_4 = 2132017504;
        public static final int text_offer_button = 2132017505;
        public static final int text_offer_button_info = 2132017506;
        public static final int text_offer_button_price = 2132017507;
        public static final int text_offers_dialog_title = 2132017508;
        public static final int text_open_in_editor = 2132017509;
        public static final int text_premium = 2132017510;
        public static final int text_preparing = 2132017511;
        public static final int text_privacy_policy = 2132017512;
        public static final int text_share = 2132017513;
        public static final int text_show = 2132017514;
        public static final int text_subscription_info = 2132017515;
        public static final int text_terms_of_use = 2132017516;
        public static final int text_title_settings = 2132017517;
        public static final int text_watch_video = 2132017518;
        public static final int title_blood_color = 2132017519;
        public static final int title_can_be_grabbed = 2132017520;
        public static final int title_can_blink = 2132017521;
        public static final int title_can_burn = 2132017522;
        public static final int title_can_float = 2132017523;
        public static final int title_category = 2132017524;
        public static final int title_eyelid_color = 2132017525;
        public static final int title_first_texture = 2132017526;
        public static final int title_height = 2132017527;
        public static final int title_icon = 2132017528;
        public static final int title_mel_items_dialog = 2132017529;
        public static final int title_name = 2132017530;
        public static final int title_pixel_per_units = 2132017531;
        public static final int title_radius = 2132017532;
        public static final int title_second_texture = 2132017533;
        public static final int title_texture = 2132017534;
        public static final int title_third_texture = 2132017535;
        public static final int title_width = 2132017536;
        public static final int title_x = 2132017537;
        public static final int title_y = 2132017538;
    }

    public static final class style {
        public static final int EditorItemsStyle = 2132082994;
        public static final int FullScreenDialogTheme = 2132082997;
        public static final int ItemOffer = 2132082998;
        public static final int ItemParamsStyle = 2132082999;
        public static final int ItemParamsStyle_EditText_Number = 2132083000;
        public static final int ItemParamsStyle_EditText_Text = 2132083001;
        public static final int ItemParamsStyle_Switch = 2132083002;
        public static final int ItemStyle = 2132083003;
        public static final int MyDatePickerTheme = 2132083039;
        public static final int SpinnerDropDownItemStyle = 2132083182;
        public static final int SpinnerItemStyle = 2132083183;
        public static final int SpinnerParamsStyle = 2132083184;
        public static final int TextBillingButtonsStyle = 2132083306;
        public static final int Theme_App = 2132083307;
        public static final int Theme_FullScreen = 2132083336;
        public static final int Theme_NoActionBar = 2132083415;
        public static final int Theme_Splash = 2132083416;
    }

    public static final class styleable {
        public static final int[] TextViewOutline = {16843105, 16843106, 16843107, 16843108, 2130969542, 2130969543};
        public static final int TextViewOutline_android_shadowColor = 0;
        public static final int TextViewOutline_android_shadowDx = 1;
        public static final int TextViewOutline_android_shadowDy = 2;
        public static final int TextViewOutline_android_shadowRadius = 3;
        public static final int TextViewOutline_outlineColor = 4;
        public static final int TextViewOutline_outlineSize = 5;
    }

    public static final class xml {
        public static final int provider = 2132213765;
    }
}
