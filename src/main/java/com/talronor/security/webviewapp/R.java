package com.talronor.security.webviewapp;

public final class R {
    public static final class xml {
        public static final int pref = 2131689472;
        public static final int shared_files = 2131689473;
    }

    public static final class styleable {
        public static final int ButtonCompat_buttonColor = 0;
        public static final int ButtonCompat_buttonRaised = 1;
        public static final int[] ButtonCompat = new int[]{2130837504, 2130837505};
        public static final int TextViewWithLeading_leading = 0;
        public static final int[] TextViewWithLeading = new int[]{2130837506};
    }

    public static final class style {
        public static final int AppTheme = 2131558400;
        public static final int ButtonCompat = 2131558401;
        public static final int ButtonCompatBase = 2131558402;
        public static final int ButtonCompatBorderless = 2131558403;
        public static final int ButtonCompatBorderlessOverlay = 2131558404;
        public static final int ButtonCompatOverlay = 2131558405;
        public static final int DropdownPopupWindow = 2131558406;
        public static final int SelectActionMenuShare = 2131558407;
        public static final int SelectActionMenuWebSearch = 2131558408;
        public static final int SelectPopupDialog = 2131558409;
    }

    public static final class string {
        public static final int accessibility_date_picker_month = 2131492864;
        public static final int accessibility_date_picker_week = 2131492865;
        public static final int accessibility_date_picker_year = 2131492866;
        public static final int accessibility_datetime_picker_date = 2131492867;
        public static final int accessibility_datetime_picker_time = 2131492868;
        public static final int accessibility_time_picker_ampm = 2131492869;
        public static final int accessibility_time_picker_hour = 2131492870;
        public static final int accessibility_time_picker_milli = 2131492871;
        public static final int accessibility_time_picker_minute = 2131492872;
        public static final int accessibility_time_picker_second = 2131492873;
        public static final int action_refresh = 2131492874;
        public static final int action_settings = 2131492875;
        public static final int action_share_pdf = 2131492876;
        public static final int actionbar_share = 2131492877;
        public static final int actionbar_textselection_title = 2131492878;
        public static final int actionbar_web_search = 2131492879;
        public static final int app_name = 2131492880;
        public static final int app_name_pref = 2131492881;
        public static final int autofill_keyboard_accessory_content_description = 2131492882;
        public static final int autofill_popup_content_description = 2131492883;
        public static final int color_picker_button_black = 2131492884;
        public static final int color_picker_button_blue = 2131492885;
        public static final int color_picker_button_cancel = 2131492886;
        public static final int color_picker_button_cyan = 2131492887;
        public static final int color_picker_button_green = 2131492888;
        public static final int color_picker_button_magenta = 2131492889;
        public static final int color_picker_button_more = 2131492890;
        public static final int color_picker_button_red = 2131492891;
        public static final int color_picker_button_set = 2131492892;
        public static final int color_picker_button_white = 2131492893;
        public static final int color_picker_button_yellow = 2131492894;
        public static final int color_picker_dialog_title = 2131492895;
        public static final int color_picker_hue = 2131492896;
        public static final int color_picker_saturation = 2131492897;
        public static final int color_picker_value = 2131492898;
        public static final int common_google_play_services_unknown_issue = 2131492899;
        public static final int connection_error = 2131492900;
        public static final int connection_repeat = 2131492901;
        public static final int copy_to_clipboard_failure_message = 2131492902;
        public static final int crosswalk_install_title = 2131492903;
        public static final int date_picker_dialog_clear = 2131492904;
        public static final int date_picker_dialog_other_button_label = 2131492905;
        public static final int date_picker_dialog_set = 2131492906;
        public static final int date_picker_dialog_title = 2131492907;
        public static final int date_time_picker_dialog_title = 2131492908;
        public static final int decompression_progress_message = 2131492909;
        public static final int default_web_client_id = 2131492910;
        public static final int dialog_close = 2131492911;
        public static final int download_already_exists_toast = 2131492912;
        public static final int download_failed_message = 2131492913;
        public static final int download_failed_toast = 2131492914;
        public static final int download_finished_toast = 2131492915;
        public static final int download_no_permission_toast = 2131492916;
        public static final int download_progress_message = 2131492917;
        public static final int download_start_toast = 2131492918;
        public static final int exit_error = 2131492919;
        public static final int exit_process = 2131492920;
        public static final int exit_question = 2131492921;
        public static final int fcm_fallback_notification_channel_label = 2131492922;
        public static final int file_share_authority = 2131492923;
        public static final int firebase_database_url = 2131492924;
        public static final int gcm_defaultSenderId = 2131492925;
        public static final int google_api_key = 2131492926;
        public static final int google_app_id = 2131492927;
        public static final int google_crash_reporting_api_key = 2131492928;
        public static final int google_play_store = 2131492929;
        public static final int google_storage_bucket = 2131492930;
        public static final int http_auth_log_in = 2131492931;
        public static final int http_auth_password = 2131492932;
        public static final int http_auth_title = 2131492933;
        public static final int http_auth_user_name = 2131492934;
        public static final int incorrect_certificate = 2131492935;
        public static final int js_alert_title = 2131492936;
        public static final int js_confirm_title = 2131492937;
        public static final int js_prompt_title = 2131492938;
        public static final int low_memory_error = 2131492939;
        public static final int media_player_error_button = 2131492940;
        public static final int media_player_error_text_invalid_progressive_playback = 2131492941;
        public static final int media_player_error_text_unknown = 2131492942;
        public static final int media_player_error_title = 2131492943;
        public static final int media_player_loading_video = 2131492944;
        public static final int message_no_intent_handler = 2131492945;
        public static final int message_test_certs_error = 2131492946;
        public static final int message_write_pdf_error = 2131492947;
        public static final int month_picker_dialog_title = 2131492948;
        public static final int no = 2131492949;
        public static final int notification_download = 2131492950;
        public static final int opening_file_error = 2131492951;
        public static final int password_generation_popup_content_description = 2131492952;
        public static final int profiler_error_toast = 2131492953;
        public static final int profiler_no_storage_toast = 2131492954;
        public static final int profiler_started_toast = 2131492955;
        public static final int profiler_stopped_toast = 2131492956;
        public static final int project_id = 2131492957;
        public static final int rooted_device_msg = 2131492958;
        public static final int rooted_device_title = 2131492959;
        public static final int select_store_message = 2131492960;
        public static final int ssl_alert_title = 2131492961;
        public static final int ssl_error_deny_request = 2131492962;
        public static final int startup_architecture_mismatch_message = 2131492963;
        public static final int startup_architecture_mismatch_title = 2131492964;
        public static final int startup_newer_version_message = 2131492965;
        public static final int startup_newer_version_title = 2131492966;
        public static final int startup_not_found_message = 2131492967;
        public static final int startup_not_found_title = 2131492968;
        public static final int startup_older_version_message = 2131492969;
        public static final int startup_older_version_title = 2131492970;
        public static final int startup_signature_check_error_message = 2131492971;
        public static final int startup_signature_check_error_title = 2131492972;
        public static final int time_picker_dialog_am = 2131492973;
        public static final int time_picker_dialog_hour_minute_separator = 2131492974;
        public static final int time_picker_dialog_minute_second_separator = 2131492975;
        public static final int time_picker_dialog_pm = 2131492976;
        public static final int time_picker_dialog_second_subsecond_separator = 2131492977;
        public static final int time_picker_dialog_title = 2131492978;
        public static final int unsupported_store_message = 2131492979;
        public static final int updating_chrome = 2131492980;
        public static final int week_picker_dialog_title = 2131492981;
        public static final int xwalk_cancel = 2131492982;
        public static final int xwalk_close = 2131492983;
        public static final int xwalk_continue = 2131492984;
        public static final int xwalk_get_crosswalk = 2131492985;
        public static final int xwalk_retry = 2131492986;
        public static final int yes = 2131492987;
    }

    public static final class raw {
        public static final int empty = 2131427328;
        public static final int icudtl = 2131427329;
        public static final int launch_screen_api = 2131427330;
        public static final int wifidirect_api = 2131427331;
        public static final int xwalk = 2131427332;
        public static final int xwalk_100_percent = 2131427333;
    }

    public static final class mipmap {
        public static final int pekao_ki = 2131361792;
    }

    public static final class menu {
        public static final int select_action_menu = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2131230720;
        public static final int autofill_keyboard_accessory_icon = 2131230721;
        public static final int autofill_keyboard_accessory_item = 2131230722;
        public static final int color_picker_advanced_component = 2131230723;
        public static final int color_picker_dialog_content = 2131230724;
        public static final int color_picker_dialog_title = 2131230725;
        public static final int date_time_picker_dialog = 2131230726;
        public static final int date_time_suggestion = 2131230727;
        public static final int dropdown_item = 2131230728;
        public static final int multi_field_time_picker_dialog = 2131230729;
        public static final int two_field_date_picker = 2131230730;
        public static final int validation_message_bubble = 2131230731;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class id {
        public static final int ampm = 2131099648;
        public static final int arrow_image = 2131099649;
        public static final int autofill_keyboard_accessory_item_label = 2131099650;
        public static final int autofill_keyboard_accessory_item_sublabel = 2131099651;
        public static final int color_button_swatch = 2131099652;
        public static final int color_picker_advanced = 2131099653;
        public static final int color_picker_simple = 2131099654;
        public static final int date_picker = 2131099655;
        public static final int date_time_suggestion = 2131099656;
        public static final int date_time_suggestion_label = 2131099657;
        public static final int date_time_suggestion_value = 2131099658;
        public static final int download_service_notification = 2131099659;
        public static final int dropdown_icon = 2131099660;
        public static final int dropdown_label = 2131099661;
        public static final int dropdown_label_wrapper = 2131099662;
        public static final int dropdown_popup_window = 2131099663;
        public static final int dropdown_sublabel = 2131099664;
        public static final int gradient = 2131099665;
        public static final int gradient_border = 2131099666;
        public static final int hour = 2131099667;
        public static final int icon_view = 2131099668;
        public static final int main_text = 2131099669;
        public static final int milli = 2131099670;
        public static final int minute = 2131099671;
        public static final int more_colors_button = 2131099672;
        public static final int more_colors_button_border = 2131099673;
        public static final int pickers = 2131099674;
        public static final int position_in_year = 2131099675;
        public static final int second = 2131099676;
        public static final int second_colon = 2131099677;
        public static final int second_dot = 2131099678;
        public static final int seek_bar = 2131099679;
        public static final int select_action_menu_copy = 2131099680;
        public static final int select_action_menu_cut = 2131099681;
        public static final int select_action_menu_paste = 2131099682;
        public static final int select_action_menu_select_all = 2131099683;
        public static final int select_action_menu_share = 2131099684;
        public static final int select_action_menu_text_processing_menus = 2131099685;
        public static final int select_action_menu_web_search = 2131099686;
        public static final int selected_color_view = 2131099687;
        public static final int selected_color_view_border = 2131099688;
        public static final int sub_text = 2131099689;
        public static final int text = 2131099690;
        public static final int text_wrapper = 2131099691;
        public static final int time_picker = 2131099692;
        public static final int title = 2131099693;
        public static final int top_view = 2131099694;
        public static final int xwalkview = 2131099695;
        public static final int year = 2131099696;
    }

    public static final class drawable {
        public static final int autofill_chip_inset = 2131034112;
        public static final int bubble = 2131034113;
        public static final int bubble_arrow_up = 2131034114;
        public static final int button_borderless_compat = 2131034115;
        public static final int button_compat = 2131034116;
        public static final int button_compat_shape = 2131034117;
        public static final int color_button_background = 2131034118;
        public static final int color_picker_advanced_select_handle = 2131034119;
        public static final int color_picker_border = 2131034120;
        public static final int dropdown_label_color = 2131034121;
        public static final int dropdown_popup_background = 2131034122;
        public static final int dropdown_popup_background_down = 2131034123;
        public static final int dropdown_popup_background_up = 2131034124;
        public static final int ic_menu_share_holo_light = 2131034125;
        public static final int ic_search = 2131034126;
        public static final int ic_warning = 2131034127;
        public static final int ondemand_overlay = 2131034128;
        public static final int verify_checkmark = 2131034129;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
        public static final int color_button_height = 2130968578;
        public static final int color_picker_gradient_margin = 2130968579;
        public static final int config_min_scaling_span = 2130968580;
        public static final int dropdown_item_divider_height = 2130968581;
        public static final int dropdown_item_height = 2130968582;
        public static final int keyboard_accessory_chip_height = 2130968583;
        public static final int keyboard_accessory_half_padding = 2130968584;
        public static final int keyboard_accessory_height = 2130968585;
        public static final int keyboard_accessory_padding = 2130968586;
        public static final int keyboard_accessory_text_size = 2130968587;
        public static final int link_preview_overlay_radius = 2130968588;
    }

    public static final class color {
        public static final int color_picker_background_color = 2130903040;
        public static final int color_picker_border_color = 2130903041;
        public static final int dropdown_dark_divider_color = 2130903042;
        public static final int dropdown_divider_color = 2130903043;
    }

    public static final class attr {
        public static final int buttonColor = 2130837504;
        public static final int buttonRaised = 2130837505;
        public static final int leading = 2130837506;
        public static final int select_dialog_multichoice = 2130837507;
        public static final int select_dialog_singlechoice = 2130837508;
    }

    public static final class array {
        public static final int xwalk_resources_list = 2130771968;
    }
}
