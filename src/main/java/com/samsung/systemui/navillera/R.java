package com.samsung.systemui.navillera;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082688;

        private xml() {
        }
    }

    public static final class array {
        public static int navillera_preset_bg_color = 2130903040;
        public static int navillera_preset_bg_color_developer_mode = 2130903041;

        private array() {
        }
    }

    public static final class bool {
        public static int config_lightStatusBar = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static int activity_background = 2131099653;
        public static int activity_grey_background = 2131099654;
        public static int back_gesture_indicator = 2131099657;
        public static int burn_in_warning_text_color = 2131099662;
        public static int colorAboutBg = 2131099669;
        public static int colorAboutComment = 2131099670;
        public static int colorAboutName = 2131099671;
        public static int colorAboutTitle = 2131099672;
        public static int colorAccent = 2131099673;
        public static int colorPermissionTint = 2131099674;
        public static int colorPrimary = 2131099675;
        public static int colorPrimaryDark = 2131099676;
        public static int color_white = 2131099677;
        public static int detail_secondary_text_color = 2131099715;
        public static int light_navigation_bar_background_dark = 2131099719;
        public static int light_navigation_bar_background_light = 2131099720;
        public static int list_menu_activate_color = 2131099721;
        public static int list_menu_deactivate_color = 2131099722;
        public static int list_menu_main_text_color = 2131099723;
        public static int list_menu_sub_text_color = 2131099724;
        public static int master_switch_disabled = 2131100161;
        public static int master_switch_enabled = 2131100162;
        public static int master_switch_text_disabled = 2131100163;
        public static int master_switch_text_enabled = 2131100164;
        public static int menu_divider_line_color = 2131100329;
        public static int menu_tab_selected = 2131100330;
        public static int navbar_icon_color_dark = 2131100378;
        public static int navbar_icon_color_light = 2131100379;
        public static int navillera_color1 = 2131100380;
        public static int navillera_color2 = 2131100381;
        public static int navillera_color3 = 2131100382;
        public static int navillera_color4 = 2131100383;
        public static int navillera_color5 = 2131100384;
        public static int navillera_color6 = 2131100385;
        public static int navillera_color7 = 2131100386;
        public static int navillera_color8 = 2131100387;
        public static int navillera_color9 = 2131100388;
        public static int new_configuration_background = 2131100389;
        public static int radio_button_text_color = 2131100412;
        public static int radio_menu_selected_color = 2131100413;
        public static int radio_menu_unselected_color = 2131100414;
        public static int sub_header_text_color = 2131100890;
        public static int switch_background = 2131100891;
        public static int switch_ripple = 2131100892;
        public static int switch_text_disabled = 2131100893;
        public static int switch_text_enabled = 2131100894;
        public static int switch_text_menu_name = 2131100895;
        public static int switch_text_menu_sub_name = 2131100896;

        private color() {
        }
    }

    public static final class dimen {
        public static int button_text_size = 2131165203;
        public static int checkbox_applied_text_size = 2131165207;
        public static int checkbox_margin_horizontal = 2131165208;
        public static int checkbox_padding_horizontal = 2131165209;
        public static int checkbox_text_size = 2131165210;
        public static int color_item_button_selected_size = 2131165223;
        public static int color_item_button_size = 2131165224;
        public static int config_backGestureInset = 2131165232;
        public static int dialog_side_margin = 2131165282;
        public static int extra_key_outline_dash_gap = 2131165287;
        public static int extra_key_outline_dash_width = 2131165288;
        public static int extra_key_outline_width = 2131165289;
        public static int icon_size = 2131165293;
        public static int layout_icon_margin = 2131165297;
        public static int layout_icon_size = 2131165298;
        public static int list_menu_main_text_size = 2131165299;
        public static int list_menu_sub_text_size = 2131165300;
        public static int master_switch_height = 2131165689;
        public static int master_switch_margin_bottom = 2131165690;
        public static int master_switch_text_size = 2131165691;
        public static int menu_tab_height = 2131165729;
        public static int navbar_button_default_height = 2131165928;
        public static int navbar_button_double_height = 2131165929;
        public static int navbar_button_mini_height = 2131165930;
        public static int navbar_frame_height = 2131165931;
        public static int navbar_gesture_hint_height = 2131165932;
        public static int navbar_gesture_no_hint_height = 2131165933;
        public static int navbar_gesture_transparent_hint_height = 2131165934;
        public static int option_padding_end = 2131165950;
        public static int option_padding_start = 2131165951;
        public static int option_title_text_size = 2131165952;
        public static int preview_layout_rect_size = 2131166013;
        public static int preview_layout_size = 2131166014;
        public static int preview_tab_name_margin_start = 2131166015;
        public static int preview_tab_selection_height = 2131166016;
        public static int radio_button_text_start_padding = 2131166017;
        public static int radio_button_under_line_start_margin = 2131166018;
        public static int radio_group_start_margin = 2131166019;
        public static int radio_menu_text_size = 2131166020;
        public static int sub_header_height = 2131166666;
        public static int sub_header_padding_bottom = 2131166667;
        public static int sub_header_padding_start = 2131166668;
        public static int sub_header_padding_top = 2131166669;
        public static int sub_header_text_size = 2131166670;
        public static int title_height = 2131166675;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int cancel = 2131230790;
        public static int checked = 2131230791;
        public static int forward = 2131230801;
        public static int hwkim = 2131230802;
        public static int ic_add_extra_key = 2131230803;
        public static int ic_appdock = 2131230804;
        public static int ic_arrow_down = 2131230806;
        public static int ic_arrow_left = 2131230808;
        public static int ic_arrow_right = 2131230809;
        public static int ic_arrow_up = 2131230810;
        public static int ic_auto_rotation = 2131230811;
        public static int ic_calculator = 2131230812;
        public static int ic_calendar = 2131230813;
        public static int ic_camera = 2131230820;
        public static int ic_capture = 2131230821;
        public static int ic_check = 2131230822;
        public static int ic_colorpicker = 2131230825;
        public static int ic_expand_close = 2131230826;
        public static int ic_gallery = 2131230827;
        public static int ic_icon_1 = 2131230828;
        public static int ic_icon_10 = 2131230829;
        public static int ic_icon_11 = 2131230830;
        public static int ic_icon_12 = 2131230831;
        public static int ic_icon_13 = 2131230832;
        public static int ic_icon_14 = 2131230833;
        public static int ic_icon_15 = 2131230834;
        public static int ic_icon_16 = 2131230835;
        public static int ic_icon_17 = 2131230836;
        public static int ic_icon_18 = 2131230837;
        public static int ic_icon_19 = 2131230838;
        public static int ic_icon_2 = 2131230839;
        public static int ic_icon_20 = 2131230840;
        public static int ic_icon_21 = 2131230841;
        public static int ic_icon_22 = 2131230842;
        public static int ic_icon_23 = 2131230843;
        public static int ic_icon_24 = 2131230844;
        public static int ic_icon_25 = 2131230845;
        public static int ic_icon_26 = 2131230846;
        public static int ic_icon_27 = 2131230847;
        public static int ic_icon_3 = 2131230848;
        public static int ic_icon_4 = 2131230849;
        public static int ic_icon_5 = 2131230850;
        public static int ic_icon_6 = 2131230851;
        public static int ic_icon_7 = 2131230852;
        public static int ic_icon_8 = 2131230853;
        public static int ic_icon_9 = 2131230854;
        public static int ic_infomation = 2131230855;
        public static int ic_internet = 2131230856;
        public static int ic_launcher_background = 2131230858;
        public static int ic_next = 2131230866;
        public static int ic_ogq = 2131230867;
        public static int ic_page_down = 2131230868;
        public static int ic_page_up = 2131230869;
        public static int ic_previous = 2131230870;
        public static int ic_quick_panel = 2131230871;
        public static int ic_samsung_sysbar_gesture_handle_hint = 2131230872;
        public static int ic_samsung_sysbar_gesture_handle_hint_dark = 2131230873;
        public static int ic_samsung_sysbar_gesture_hint = 2131230874;
        public static int ic_samsung_sysbar_gesture_hint_dark = 2131230875;
        public static int ic_samsung_sysbar_gesture_hint_vi = 2131230876;
        public static int ic_sysbar_accessibility_button = 2131230878;
        public static int ic_sysbar_accessibility_button_dark = 2131230879;
        public static int ic_sysbar_back = 2131230880;
        public static int ic_sysbar_back_dark = 2131230881;
        public static int ic_sysbar_back_dark_aosp = 2131230882;
        public static int ic_sysbar_back_ime = 2131230883;
        public static int ic_sysbar_back_ime_dark = 2131230884;
        public static int ic_sysbar_back_ime_dark_aosp = 2131230885;
        public static int ic_sysbar_docked = 2131230886;
        public static int ic_sysbar_docked_dark = 2131230887;
        public static int ic_sysbar_docked_dark_aosp = 2131230888;
        public static int ic_sysbar_home = 2131230889;
        public static int ic_sysbar_home_dark = 2131230890;
        public static int ic_sysbar_home_dark_aosp = 2131230891;
        public static int ic_sysbar_ime = 2131230892;
        public static int ic_sysbar_ime_dark = 2131230893;
        public static int ic_sysbar_menu = 2131230894;
        public static int ic_sysbar_menu_dark = 2131230895;
        public static int ic_sysbar_navi_hide = 2131230896;
        public static int ic_sysbar_navi_hide_dark = 2131230897;
        public static int ic_sysbar_navi_show = 2131230898;
        public static int ic_sysbar_navi_show_dark = 2131230899;
        public static int ic_sysbar_recent = 2131230900;
        public static int ic_sysbar_recent_dark = 2131230901;
        public static int ic_sysbar_recent_dark_aosp = 2131230902;
        public static int ic_sysbar_restart = 2131230903;
        public static int ic_sysbar_restart_dark = 2131230904;
        public static int ic_volume_down = 2131230905;
        public static int ic_volume_up = 2131230906;
        public static int jhpark = 2131230908;
        public static int jin = 2131230909;
        public static int jsung = 2131230910;
        public static int main_setting_foreground = 2131230922;
        public static int main_setting_foreground_disabled = 2131230923;
        public static int main_setting_foreground_enabled = 2131230924;
        public static int menu_divider = 2131230935;
        public static int navillera_app_icon = 2131230973;
        public static int navillera_color_button = 2131230974;
        public static int navillera_color_selected = 2131230975;
        public static int navillera_switch_ripple = 2131230976;
        public static int navstar_gesture_handle = 2131230977;
        public static int navstar_samsung_gesture_handle = 2131230978;
        public static int next_music = 2131230979;
        public static int o_ic_sysbar_accessibility_button = 2131230993;
        public static int o_ic_sysbar_accessibility_button_dark = 2131230994;
        public static int o_ic_sysbar_back = 2131230995;
        public static int o_ic_sysbar_back_dark = 2131230996;
        public static int o_ic_sysbar_back_ime = 2131230997;
        public static int o_ic_sysbar_back_ime_dark = 2131230998;
        public static int o_ic_sysbar_docked = 2131230999;
        public static int o_ic_sysbar_docked_dark = 2131231000;
        public static int o_ic_sysbar_home = 2131231001;
        public static int o_ic_sysbar_home_dark = 2131231002;
        public static int o_ic_sysbar_ime = 2131231003;
        public static int o_ic_sysbar_ime_dark = 2131231004;
        public static int o_ic_sysbar_menu = 2131231005;
        public static int o_ic_sysbar_menu_dark = 2131231006;
        public static int o_ic_sysbar_navi_hide = 2131231007;
        public static int o_ic_sysbar_navi_hide_dark = 2131231008;
        public static int o_ic_sysbar_navi_show = 2131231009;
        public static int o_ic_sysbar_navi_show_dark = 2131231010;
        public static int o_ic_sysbar_recent = 2131231011;
        public static int o_ic_sysbar_recent_dark = 2131231012;
        public static int perm_group_photos_and_videos = 2131231013;
        public static int perm_group_storage = 2131231014;
        public static int power_01 = 2131231054;
        public static int preset_back_1 = 2131231056;
        public static int preset_back_10 = 2131231057;
        public static int preset_back_2 = 2131231058;
        public static int preset_back_3 = 2131231059;
        public static int preset_back_4 = 2131231060;
        public static int preset_back_5 = 2131231061;
        public static int preset_back_6 = 2131231062;
        public static int preset_back_7 = 2131231063;
        public static int preset_back_8 = 2131231064;
        public static int preset_back_9 = 2131231065;
        public static int preset_backime_1 = 2131231066;
        public static int preset_backime_10 = 2131231067;
        public static int preset_backime_2 = 2131231068;
        public static int preset_backime_3 = 2131231069;
        public static int preset_backime_4 = 2131231070;
        public static int preset_backime_5 = 2131231071;
        public static int preset_backime_6 = 2131231072;
        public static int preset_backime_7 = 2131231073;
        public static int preset_backime_8 = 2131231074;
        public static int preset_backime_9 = 2131231075;
        public static int preset_home_1 = 2131231076;
        public static int preset_home_10 = 2131231077;
        public static int preset_home_2 = 2131231078;
        public static int preset_home_3 = 2131231079;
        public static int preset_home_4 = 2131231080;
        public static int preset_home_5 = 2131231081;
        public static int preset_home_6 = 2131231082;
        public static int preset_home_7 = 2131231083;
        public static int preset_home_8 = 2131231084;
        public static int preset_home_9 = 2131231085;
        public static int preset_multi_1 = 2131231086;
        public static int preset_multi_10 = 2131231087;
        public static int preset_multi_2 = 2131231088;
        public static int preset_multi_3 = 2131231089;
        public static int preset_multi_4 = 2131231090;
        public static int preset_multi_5 = 2131231091;
        public static int preset_multi_6 = 2131231092;
        public static int preset_multi_7 = 2131231093;
        public static int preset_multi_8 = 2131231094;
        public static int preset_multi_9 = 2131231095;
        public static int preset_recent_1 = 2131231096;
        public static int preset_recent_10 = 2131231097;
        public static int preset_recent_2 = 2131231098;
        public static int preset_recent_3 = 2131231099;
        public static int preset_recent_4 = 2131231100;
        public static int preset_recent_5 = 2131231101;
        public static int preset_recent_6 = 2131231102;
        public static int preset_recent_7 = 2131231103;
        public static int preset_recent_8 = 2131231104;
        public static int preset_recent_9 = 2131231105;
        public static int preview_shape_round_rect = 2131231106;
        public static int previous_music = 2131231107;
        public static int recoil_bottom_option = 2131231108;
        public static int recoil_middle_option = 2131231109;
        public static int recoil_preset = 2131231110;
        public static int recoil_single_option = 2131231111;
        public static int recoil_top_option = 2131231112;
        public static int refresh_reset = 2131231113;
        public static int save = 2131231114;
        public static int shape_deselected_round_rect = 2131231473;
        public static int shape_long_clickable_round_rect = 2131231474;
        public static int shape_master_switch_off_rect = 2131231475;
        public static int shape_master_switch_on_rect = 2131231476;
        public static int shape_new_config_button_rect = 2131231477;
        public static int shape_round_grey_rect = 2131231478;
        public static int shape_round_rect = 2131231479;
        public static int shape_round_rect_about = 2131231480;
        public static int shape_selected_round_rect = 2131231481;
        public static int sound_bar = 2131231482;
        public static int start_pause = 2131231483;
        public static int sub_header_divider = 2131231484;
        public static int yinnie = 2131231489;
        public static int youngyun = 2131231490;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_gts = 2131296324;
        public static int advanced_option = 2131296335;
        public static int advanced_option_header = 2131296336;
        public static int advanced_option_parents = 2131296337;
        public static int allow_back_gesture_in_fullscreen_option = 2131296342;
        public static int allow_back_gesture_in_fullscreen_summary = 2131296343;
        public static int allow_back_gesture_in_fullscreen_title = 2131296344;
        public static int app_icon = 2131296352;
        public static int app_permission = 2131296353;
        public static int appbar = 2131296355;
        public static int back_gesture_sensitivity_option = 2131296364;
        public static int back_gesture_sensitivity_option_header = 2131296365;
        public static int back_gesture_sensitivity_option_parents = 2131296366;
        public static int collapsed_app_icon = 2131296417;
        public static int collapsed_title = 2131296418;
        public static int collapsed_title_frame = 2131296419;
        public static int collapsing_app_bar = 2131296420;
        public static int config_settings = 2131296426;
        public static int custom_layout = 2131296447;
        public static int custom_navbar_height_option_parent = 2131296448;
        public static int custom_navbar_height_seekbar = 2131296449;
        public static int custom_navbar_height_summary = 2131296450;
        public static int custom_navbar_height_title = 2131296451;
        public static int customize_gesture_handle_description = 2131296452;
        public static int customize_gesture_handle_reset_description = 2131296453;
        public static int customize_gesture_handle_reset_title = 2131296454;
        public static int customize_gesture_handle_title = 2131296455;
        public static int customize_handle_color = 2131296456;
        public static int customize_handle_transparency_seekbar = 2131296457;
        public static int customize_handle_width_seekbar = 2131296458;
        public static int default_layout = 2131296466;
        public static int dev_comment = 2131296474;
        public static int dev_image = 2131296475;
        public static int dev_members_frame = 2131296476;
        public static int dev_name = 2131296477;
        public static int dialog_title = 2131296479;
        public static int enable_extra_gesture_settings_description = 2131296508;
        public static int enable_extra_gesture_settings_option = 2131296509;
        public static int enable_extra_gesture_settings_title = 2131296510;
        public static int extra_key_grid_container = 2131296522;
        public static int force_immersive_on_home = 2131296545;
        public static int force_immersive_on_home_parent = 2131296546;
        public static int force_immersive_on_home_summary = 2131296547;
        public static int force_immersive_on_home_title = 2131296548;
        public static int gesture_hint_handle_enabled_switch = 2131296554;
        public static int gesture_hint_handle_option = 2131296555;
        public static int gesture_hint_handle_reset_button = 2131296556;
        public static int icon_panel = 2131296580;
        public static int icon_setting_item = 2131296581;
        public static int indicator_left = 2131296591;
        public static int indicator_right = 2131296592;
        public static int key = 2131296604;
        public static int left_layout = 2131296615;
        public static int left_seekbar = 2131296616;
        public static int list_view = 2131296625;
        public static int main_settings = 2131296630;
        public static int main_settings_component = 2131296631;
        public static int main_switch_bar = 2131296632;
        public static int main_view = 2131296634;
        public static int menu_tab = 2131296663;
        public static int osl = 2131296744;
        public static int preset_page = 2131296769;
        public static int preview_layout = 2131296773;
        public static int preview_view = 2131296774;
        public static int right_layout = 2131296796;
        public static int right_seekbar = 2131296797;
        public static int routine_edittext = 2131296802;
        public static int show_pin_button_option_parent = 2131296898;
        public static int show_pin_button_option_parents = 2131296899;
        public static int show_pin_button_summary = 2131296900;
        public static int show_pin_button_title = 2131296901;
        public static int side_back_gesture_custom_arrow_color = 2131296902;
        public static int side_back_gesture_custom_arrow_title = 2131296903;
        public static int side_back_gesture_custom_background_color = 2131296904;
        public static int side_back_gesture_custom_background_title = 2131296905;
        public static int side_back_gesture_custom_header = 2131296906;
        public static int side_back_gesture_custom_option = 2131296907;
        public static int side_back_gesture_custom_parents = 2131296908;
        public static int side_back_gesture_custom_reset_button = 2131296909;
        public static int side_back_gesture_custom_reset_description = 2131296910;
        public static int side_back_gesture_custom_reset_title = 2131296911;
        public static int side_back_gesture_icon_description = 2131296912;
        public static int side_back_gesture_icon_image = 2131296913;
        public static int side_back_gesture_icon_option = 2131296914;
        public static int side_back_gesture_icon_title = 2131296915;
        public static int style_delete = 2131296951;
        public static int style_edit = 2131296952;
        public static int task_stack_option_parents = 2131296983;
        public static int task_stack_option_summary = 2131296984;
        public static int task_stack_option_title = 2131296985;
        public static int thanks_to = 2131297003;
        public static int theme_default_button_option_parent = 2131297004;
        public static int theme_default_option_parents = 2131297005;
        public static int theme_default_option_summary = 2131297006;
        public static int theme_default_option_title = 2131297007;
        public static int title = 2131297010;
        public static int title_frame = 2131297012;
        public static int toggle_allow_back_gesture_in_fullscreen = 2131297017;
        public static int toggle_customize_gesture_handle = 2131297018;
        public static int toggle_enable_extra_gesture_settings = 2131297019;
        public static int toggle_force_immersive_on_home = 2131297020;
        public static int toggle_show_pin_button = 2131297021;
        public static int toggle_theme_default_disable = 2131297022;
        public static int toggle_transparent_hint = 2131297023;
        public static int toolbar = 2131297024;
        public static int transparent_hint_not_available_when_taskbar_on = 2131297042;
        public static int transparent_hint_option = 2131297043;
        public static int transparent_hint_summary = 2131297044;
        public static int transparent_hint_title = 2131297045;
        public static int tuner_icon_container = 2131297047;
        public static int tuner_layout_container = 2131297048;
        public static int version = 2131297057;

        private id() {
        }
    }

    public static final class integer {
        public static int icon_list_column_num = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131492872;
        public static int activity_button_setting = 2131492873;
        public static int activity_config_setting = 2131492874;
        public static int activity_gesture_setting = 2131492876;
        public static int activity_icon_setting = 2131492877;
        public static int activity_layout_setting = 2131492878;
        public static int activity_main_setting = 2131492879;
        public static int activity_permission = 2131492880;
        public static int back_gesture_indicator_container = 2131492881;
        public static int dialog_extra_key_select_item = 2131492895;
        public static int dialog_icon_view_select = 2131492896;
        public static int dialog_icon_view_select_item = 2131492897;
        public static int dialog_routine_edittext = 2131492898;
        public static int icon_list_item = 2131492900;
        public static int key = 2131492904;
        public static int layout_about_item = 2131492905;
        public static int layout_preview_list_item = 2131492906;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131623936;
        public static int style_context_menu = 2131623938;

        private menu() {
        }
    }

    public static final class raw {
        public static int license = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886109;
        public static int app_permission = 2131886110;
        public static int back = 2131886113;
        public static int back_alt = 2131886114;
        public static int block_to_enter_configuration_page = 2131886115;
        public static int button_decoration = 2131886122;
        public static int button_setting_customize_navbar_alert_title = 2131886123;
        public static int button_setting_default_dark_color_description = 2131886124;
        public static int button_setting_default_dark_color_title = 2131886125;
        public static int button_setting_foldable_title = 2131886126;
        public static int button_setting_requires_themepark = 2131886127;
        public static int button_setting_show_navbar_setting_alert_title = 2131886128;
        public static int button_setting_tablet_title = 2131886129;
        public static int button_setting_task_stack_no_longer_available = 2131886130;
        public static int button_setting_task_stack_option_description = 2131886131;
        public static int button_setting_task_stack_option_title = 2131886132;
        public static int button_setting_task_stack_unexpected_error = 2131886133;
        public static int button_setting_use_task_stack_alert_title = 2131886134;
        public static int calculator = 2131886135;
        public static int camera = 2131886143;
        public static int capture = 2131886144;
        public static int color_setting_burn_in_warning = 2131886149;
        public static int color_setting_title = 2131886150;
        public static int config_DefaultLayout = 2131886151;
        public static int config_DefaultRevLayout = 2131886152;
        public static int config_LeanLeftLayout = 2131886153;
        public static int config_LeanLeftRevLayout = 2131886154;
        public static int config_LeanRightLayout = 2131886155;
        public static int config_LeanRightRevLayout = 2131886156;
        public static int config_navBarRevTabletLayout = 2131886157;
        public static int config_navBarRevWinnerLayout = 2131886158;
        public static int config_navBarTabletLayout = 2131886159;
        public static int config_navBarWinnerLayout = 2131886160;
        public static int dialog_cancel = 2131886162;
        public static int dialog_ok = 2131886163;
        public static int docked = 2131886164;
        public static int dpad_down = 2131886165;
        public static int dpad_left = 2131886166;
        public static int dpad_right = 2131886167;
        public static int dpad_up = 2131886168;
        public static int extra = 2131886177;
        public static int force_immersive_guide_dex_mode = 2131886180;
        public static int force_immersive_guide_toast_hide = 2131886181;
        public static int force_immersive_guide_toast_show = 2131886182;
        public static int forward = 2131886183;
        public static int gesture_decoration = 2131886184;
        public static int gesture_setting_back_gesture_sensitivity_description = 2131886185;
        public static int gesture_setting_back_gesture_sensitivity_left = 2131886186;
        public static int gesture_setting_back_gesture_sensitivity_right = 2131886187;
        public static int gesture_setting_back_gesture_sensitivity_title = 2131886188;
        public static int gesture_setting_enable_extra_settings_description = 2131886189;
        public static int gesture_setting_enable_extra_settings_title = 2131886190;
        public static int gesture_setting_gesture_allow_back_gesture_in_fullscreen_description = 2131886191;
        public static int gesture_setting_gesture_allow_back_gesture_in_fullscreen_title = 2131886192;
        public static int gesture_setting_gesture_handle_color_description = 2131886193;
        public static int gesture_setting_gesture_handle_color_title = 2131886194;
        public static int gesture_setting_gesture_handle_description = 2131886195;
        public static int gesture_setting_gesture_handle_reset_description = 2131886196;
        public static int gesture_setting_gesture_handle_reset_title = 2131886197;
        public static int gesture_setting_gesture_handle_title = 2131886198;
        public static int gesture_setting_gesture_handle_transparency = 2131886199;
        public static int gesture_setting_gesture_handle_width = 2131886200;
        public static int gesture_setting_navbar_hint_alert_title = 2131886201;
        public static int gesture_setting_show_navbar_detail_setting_alert_title = 2131886202;
        public static int gesture_setting_show_navbar_setting_alert_title = 2131886203;
        public static int home = 2131886205;
        public static int hwkim = 2131886206;
        public static int hwkim_comment = 2131886207;
        public static int icon_setting_apply_tint = 2131886209;
        public static int icon_setting_apply_tint_off = 2131886210;
        public static int icon_setting_apply_tint_on = 2131886211;
        public static int icon_setting_apply_tint_sub_text = 2131886212;
        public static int icon_setting_crop_alert_message = 2131886213;
        public static int icon_setting_crop_alert_no = 2131886214;
        public static int icon_setting_crop_alert_title = 2131886215;
        public static int icon_setting_crop_alert_yes = 2131886216;
        public static int icon_setting_failed_to_load_image = 2131886217;
        public static int icon_setting_icon_dialog_album = 2131886218;
        public static int icon_setting_icon_dialog_recover = 2131886219;
        public static int icon_setting_icon_dialog_title = 2131886220;
        public static int icon_setting_opacity = 2131886221;
        public static int icon_setting_select_app = 2131886222;
        public static int icon_setting_title = 2131886223;
        public static int internet = 2131886224;
        public static int jhpark = 2131886226;
        public static int jhpark_comment = 2131886227;
        public static int jseung = 2131886228;
        public static int jseung_comment = 2131886229;
        public static int key = 2131886230;
        public static int key_f4 = 2131886231;
        public static int key_f5 = 2131886232;
        public static int layout_setting_custom = 2131886233;
        public static int layout_setting_custom_dialog_title = 2131886234;
        public static int layout_setting_custom_done = 2131886235;
        public static int layout_setting_custom_empty = 2131886236;
        public static int layout_setting_custom_layout_long_click_help_text = 2131886237;
        public static int layout_setting_custom_reset = 2131886238;
        public static int layout_setting_custom_warning_dialog_body = 2131886239;
        public static int layout_setting_default = 2131886240;
        public static int layout_setting_lean_left = 2131886241;
        public static int layout_setting_lean_right = 2131886242;
        public static int layout_setting_notify_alignment_policy = 2131886243;
        public static int layout_setting_title = 2131886244;
        public static int left = 2131886245;
        public static int media_next = 2131886284;
        public static int media_play_pause = 2131886285;
        public static int media_prev = 2131886286;
        public static int menu_bgcolor = 2131886287;
        public static int menu_button = 2131886288;
        public static int menu_gesture = 2131886289;
        public static int menu_icon = 2131886290;
        public static int menu_layout = 2131886291;
        public static int menu_via_gts = 2131886292;
        public static int navbar_pin = 2131886355;
        public static int navillera_disable_by_gesture_mode_on = 2131886356;
        public static int navillera_setting_off = 2131886357;
        public static int navillera_setting_on = 2131886358;
        public static int navspace = 2131886359;
        public static int navstar_finder_extra = 2131886360;
        public static int navstar_finder_tag_back_gesture_sensitivity = 2131886361;
        public static int navstar_finder_tag_custom_navbar_height = 2131886362;
        public static int navstar_finder_tag_force_immersive = 2131886363;
        public static int navstar_finder_tag_gesture_handle = 2131886364;
        public static int navstar_finder_tag_gesture_handle_transparency = 2131886365;
        public static int navstar_finder_tag_gesture_handle_width = 2131886366;
        public static int navstar_finder_tag_task_stack = 2131886367;
        public static int navstar_finder_tag_transparent_hint = 2131886368;
        public static int navstar_gts_category_name = 2131886369;
        public static int navstar_gts_expression_sub_title = 2131886370;
        public static int navstar_gts_expression_title = 2131886371;
        public static int navstar_gts_msg_change_the_navigation_type = 2131886372;
        public static int navstar_gts_msg_turn_off_currnet_theme = 2131886373;
        public static int navstar_not_supported_current_version = 2131886374;
        public static int navstar_permission_photos_and_videos = 2131886375;
        public static int navstar_permission_photos_and_videos_description = 2131886376;
        public static int navstar_permission_required_permissions_title = 2131886377;
        public static int navstar_permission_welcome_description = 2131886378;
        public static int navstar_permission_welcome_title = 2131886379;
        public static int navstar_side_back_gesture_custom_arrow = 2131886380;
        public static int navstar_side_back_gesture_custom_background = 2131886381;
        public static int navstar_side_back_gesture_custom_reset = 2131886382;
        public static int navstar_side_back_gesture_custom_title = 2131886383;
        public static int navstar_side_back_gesture_icon_description = 2131886384;
        public static int navstar_side_back_gesture_icon_title = 2131886385;
        public static int open_source_license = 2131886387;
        public static int page_down = 2131886388;
        public static int page_up = 2131886389;
        public static int permission_start = 2131886395;
        public static int power = 2131886396;
        public static int preset_advanced_option_menu_header = 2131886398;
        public static int preset_custom_navbar_height_summary = 2131886399;
        public static int preset_custom_navbar_height_title = 2131886400;
        public static int preset_custom_navbar_high = 2131886401;
        public static int preset_custom_navbar_low = 2131886402;
        public static int preset_custom_navbar_medium = 2131886403;
        public static int preset_custom_navbar_narrow = 2131886404;
        public static int preset_custom_navbar_opaque = 2131886405;
        public static int preset_custom_navbar_transparent = 2131886406;
        public static int preset_custom_navbar_wide = 2131886407;
        public static int preset_delete_button = 2131886408;
        public static int preset_edit_button = 2131886409;
        public static int preset_force_immersive_on_home_guide_text = 2131886410;
        public static int preset_force_immersive_on_home_title = 2131886411;
        public static int preset_list_menu_title = 2131886412;
        public static int preset_new_button = 2131886413;
        public static int preset_show_pin_button_guide_text = 2131886414;
        public static int preset_show_pin_button_menu_title = 2131886415;
        public static int preset_theme_default_guide_text = 2131886416;
        public static int preset_theme_default_switch_menu_title = 2131886417;
        public static int preview_cancel_dialog_body = 2131886418;
        public static int preview_save = 2131886419;
        public static int quickpanel = 2131886420;
        public static int recents = 2131886421;
        public static int remove = 2131886422;
        public static int request_permission_message = 2131886423;
        public static int right = 2131886424;
        public static int settings = 2131886562;
        public static int space = 2131886565;
        public static int transparent_hint_description = 2131886576;
        public static int transparent_hint_not_available_when_taskbar_on = 2131886577;
        public static int transparent_hint_title = 2131886578;
        public static int unplugged_toast_text = 2131886579;
        public static int volume_down = 2131886582;
        public static int volume_up = 2131886583;
        public static int yinnie = 2131886584;
        public static int yinnie_comment = 2131886585;
        public static int yypark = 2131886586;
        public static int yypark_comment = 2131886587;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int Appbar_Overflow = 2131951628;
        public static int LightStatusApp = 2131952028;
        public static int OverflowButton = 2131952049;
        public static int config_component_parents_style = 2131953035;
        public static int config_sub_header_title_style = 2131953036;
        public static int list_menu_main_text_style = 2131953037;
        public static int list_menu_sub_text_activated_style = 2131953038;
        public static int list_menu_sub_text_deactivated_style = 2131953039;
        public static int list_menu_sub_text_style = 2131953040;
        public static int master_switch_style = 2131953041;
        public static int preview_button_style = 2131953042;
        public static int preview_switch_style = 2131953043;
        public static int radio_button_setting_style = 2131953044;
        public static int sub_header_title_style = 2131953047;
        public static int sub_preview_button_style = 2131953048;

        private style() {
        }
    }
}
