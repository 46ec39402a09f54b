/*
 * Maps string resource names to the int IDs that Android's resource system uses to find text, so
 * callers pass a constant such as app_name to a Resources or Context lookup instead of a literal.
 * The class holds only static constants and no mutable state, so no call order matters. Each value
 * packs a package byte, a type byte and a 16-bit entry index into one int. The declarations run in
 * ASCII order of their names, and the values rise with them. Because every field is a compile-time
 * constant, code that references one embeds the number directly.
 */
package com.syvavik.lw.gsdk_admodule;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for the constants. The dollar sign is a legal Java identifier
 * character, so source code names this type R$string literally.
 */
public final class R$string {
    /**
     * Worked decoding of the ID layout: 0x7f0f0000 splits into package byte 0x7f, type byte 0x0f
     * and entry 0x0000. As a decimal int it is 2131689472, still below Integer.MAX_VALUE because a
     * top byte of 0x7f leaves the sign bit clear. It comes first because uppercase C (0x43) sorts
     * before every lowercase letter.
     */
    public static final int Consent_text = 0x7f0f0000;
    /**
     * The abc_ entries run from 0x0001 to 0x001b with no break, so within this run neighbouring
     * names differ by exactly one. That adjacency is not a rule of the class, so never derive one
     * ID by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0001;
    public static final int abc_action_bar_up_description = 0x7f0f0002;
    public static final int abc_action_menu_overflow_description = 0x7f0f0003;
    public static final int abc_action_mode_done = 0x7f0f0004;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
    public static final int abc_capital_off = 0x7f0f0007;
    public static final int abc_capital_on = 0x7f0f0008;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000c;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000e;
    /**
     * abc_menu_shift_shortcut_label (0x0f) and abc_menu_space_shortcut_label (0x10) differ at the
     * third letter of the last word, h before p. The entry index crosses from 0x0f to 0x10 with no
     * change to the package or type bytes.
     */
    public static final int abc_menu_shift_shortcut_label = 0x7f0f000f;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0011;
    public static final int abc_prepend_shortcut_label = 0x7f0f0012;
    /**
     * abc_search_hint (0x13) sorts ahead of the abc_searchview_ names because after abc_search it
     * has an underscore (0x5f), which is lower than the v (0x76) those names continue with.
     */
    public static final int abc_search_hint = 0x7f0f0013;
    public static final int abc_searchview_description_clear = 0x7f0f0014;
    public static final int abc_searchview_description_query = 0x7f0f0015;
    public static final int abc_searchview_description_search = 0x7f0f0016;
    public static final int abc_searchview_description_submit = 0x7f0f0017;
    public static final int abc_searchview_description_voice = 0x7f0f0018;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;
    public static final int abc_toolbar_collapse_description = 0x7f0f001b;
    /**
     * Entry 0x001c is 28 in decimal. Names starting with ac sort after every abc_ name because b
     * precedes c, so this constant directly follows the abc_ run.
     */
    public static final int action_remove_ads = 0x7f0f001c;
    /**
     * The ad_ block that starts here uses entries 0x001d through 0x0026 (29 to 38). Like every
     * field in this class it is a compile-time constant, so it is valid as a case label in a
     * switch over resource IDs.
     */
    public static final int ad_flag = 0x7f0f001d;
    public static final int ad_id_native = 0x7f0f001e;
    public static final int ad_id_native_small = 0x7f0f001f;
    public static final int ad_id_native_three = 0x7f0f0020;
    public static final int ad_id_native_video = 0x7f0f0021;
    public static final int ad_id_reward = 0x7f0f0022;
    public static final int ad_id_splash = 0x7f0f0023;
    public static final int ad_id_splash_landscape = 0x7f0f0024;
    public static final int ad_is_closed = 0x7f0f0025;
    /**
     * Last of the unbroken run from entry 0. Its value ends in 0x26, while the next declaration
     * jumps to 0x62, so entry indices here are ordered but not consecutive and cannot be counted
     * from a field's position in the list.
     */
    public static final int ad_with_app_download_button = 0x7f0f0026;
    /**
     * Entry 0x62 is 98 in decimal. Comparing two IDs with < or > only reflects name order inside
     * this type and says nothing about the text the resources hold.
     */
    public static final int alert_confirm = 0x7f0f0062;
    public static final int alert_content = 0x7f0f0063;
    /**
     * Value 0x65 follows alert_content's 0x63 in the declarations, another place where adjacent
     * names do not hold adjacent numbers.
     */
    public static final int alert_title = 0x7f0f0065;
    public static final int app_name = 0x7f0f0066;
    public static final int appbar_scrolling_view_behavior = 0x7f0f0067;
    public static final int banner_ad = 0x7f0f0068;
    public static final int banner_ad_id = 0x7f0f0069;
    public static final int banner_color_label = 0x7f0f006a;
    public static final int banner_size_label = 0x7f0f006b;
    public static final int bottom_sheet_behavior = 0x7f0f006c;
    /**
     * Names beginning c_ sort before cancel because the underscore (0x5f) is lower than lowercase
     * a (0x61). That is why these c_buoycircle_ constants come ahead of it, with entries from 0x70
     * to 0x80.
     */
    public static final int c_buoycircle_auto_hide_notice = 0x7f0f0070;
    public static final int c_buoycircle_cancel = 0x7f0f0071;
    public static final int c_buoycircle_confirm = 0x7f0f0074;
    public static final int c_buoycircle_floatwindow_click_fail_toast = 0x7f0f0079;
    public static final int c_buoycircle_hide_guide_btn_cancel = 0x7f0f007a;
    public static final int c_buoycircle_hide_guide_btn_confirm = 0x7f0f007b;
    public static final int c_buoycircle_hide_guide_content_nosensor = 0x7f0f007c;
    public static final int c_buoycircle_hide_guide_content_sensor = 0x7f0f007d;
    public static final int c_buoycircle_hide_guide_noremind = 0x7f0f007e;
    public static final int c_buoycircle_hide_guide_title = 0x7f0f007f;
    public static final int c_buoycircle_install = 0x7f0f0080;
    /**
     * Distinct from hiad_dialog_cancel, mtrl_picker_cancel, upsdk_cancel and upsdk_ota_cancel.
     * Each has its own ID, so swapping one for another loads a different string resource even
     * where the wording may match.
     */
    public static final int cancel = 0x7f0f0084;
    public static final int character_counter_content_description = 0x7f0f0085;
    public static final int character_counter_overflowed_content_description = 0x7f0f0086;
    public static final int character_counter_pattern = 0x7f0f0087;
    public static final int chip_text = 0x7f0f0088;
    public static final int clear_text_end_icon_content_description = 0x7f0f0089;
    /**
     * Despite the color_ prefix, these share the 0x0f type byte with every other field here. They
     * are string IDs like the rest, not color resource IDs, and must be resolved through a string
     * lookup.
     */
    public static final int color_black = 0x7f0f008a;
    public static final int color_red = 0x7f0f008b;
    public static final int color_transparent = 0x7f0f008c;
    public static final int color_white = 0x7f0f008d;
    /**
     * Lowercase consent_ names are identifiers separate from Consent_text at the top. Java names
     * are case-sensitive, so both spellings compile and map to different entries, 0x8e here
     * against 0x00.
     */
    public static final int consent_back = 0x7f0f008e;
    public static final int consent_change_setting = 0x7f0f008f;
    public static final int consent_init_text = 0x7f0f0090;
    public static final int consent_more_info_text = 0x7f0f0091;
    public static final int consent_settings = 0x7f0f0092;
    public static final int consent_skip = 0x7f0f0093;
    public static final int consent_title = 0x7f0f0094;
    public static final int consent_yes = 0x7f0f0095;
    public static final int copyright_info = 0x7f0f0096;
    public static final int dialog_close = 0x7f0f0097;
    public static final int display_form = 0x7f0f0098;
    /**
     * Entry 0x9a follows display_form's 0x98, so the next name's value is again not the previous
     * value plus one.
     */
    public static final int error_icon_content_description = 0x7f0f009a;
    public static final int exposed_dropdown_menu_content_description = 0x7f0f009b;
    public static final int fab_transformation_scrim_behavior = 0x7f0f009c;
    public static final int fab_transformation_sheet_behavior = 0x7f0f009d;
    /**
     * The hiad_ group spans entries 0x9f to 0x139, the longest stretch of one prefix in the class.
     * Callers embed these values at compile time, so editing a number here changes nothing in
     * classes built earlier until they are rebuilt.
     */
    public static final int hiad_ad_experience_feedback = 0x7f0f009f;
    public static final int hiad_ad_label = 0x7f0f00a0;
    public static final int hiad_ad_label_new = 0x7f0f00a1;
    /**
     * This camel-case name sorts before hiad_app_allow_continue_btn because uppercase G (0x47) is
     * lower than the underscore (0x5f) in ASCII. That puts it first among the hiad_app names.
     */
    public static final int hiad_appGallery = 0x7f0f00a2;
    public static final int hiad_app_allow_continue_btn = 0x7f0f00a3;
    public static final int hiad_app_allow_continue_install = 0x7f0f00a4;
    public static final int hiad_app_allow_dont_remind_again = 0x7f0f00a5;
    public static final int hiad_app_allow_install_pure = 0x7f0f00a6;
    public static final int hiad_app_allow_install_pure_t = 0x7f0f00a7;
    public static final int hiad_app_allow_permi = 0x7f0f00a8;
    public static final int hiad_app_allow_permi_t = 0x7f0f00a9;
    public static final int hiad_app_allow_pure_mode = 0x7f0f00aa;
    public static final int hiad_app_allow_pure_mode_t = 0x7f0f00ab;
    public static final int hiad_app_installed = 0x7f0f00ac;
    public static final int hiad_app_open_notification = 0x7f0f00ad;
    public static final int hiad_app_permission = 0x7f0f00ae;
    public static final int hiad_app_preorder = 0x7f0f00af;
    public static final int hiad_app_preordered = 0x7f0f00b0;
    public static final int hiad_autoplay_mobile_network_tips = 0x7f0f00b1;
    public static final int hiad_back_skip_tv = 0x7f0f00b2;
    public static final int hiad_choices_ad_closed = 0x7f0f00b3;
    public static final int hiad_choices_ad_no_interest = 0x7f0f00b4;
    public static final int hiad_choices_hide = 0x7f0f00b5;
    public static final int hiad_choices_whythisad = 0x7f0f00b6;
    public static final int hiad_click_card_to_learn_more = 0x7f0f00b7;
    public static final int hiad_click_card_to_open = 0x7f0f00b8;
    public static final int hiad_click_material_open = 0x7f0f00b9;
    public static final int hiad_click_open = 0x7f0f00ba;
    public static final int hiad_click_open_to = 0x7f0f00bb;
    public static final int hiad_click_to_learn_more = 0x7f0f00bc;
    public static final int hiad_click_to_open_harmony_service = 0x7f0f00bd;
    public static final int hiad_click_to_open_quick_app = 0x7f0f00be;
    public static final int hiad_click_to_open_wechat_mini_spec = 0x7f0f00bf;
    public static final int hiad_comment = 0x7f0f00c0;
    public static final int hiad_comments_card_collapse = 0x7f0f00c1;
    public static final int hiad_comments_card_like = 0x7f0f00c2;
    public static final int hiad_comments_card_unfold = 0x7f0f00c3;
    public static final int hiad_confirm_download_app = 0x7f0f00c4;
    public static final int hiad_confirm_restore_app = 0x7f0f00c5;
    public static final int hiad_consume_data_to_play_video = 0x7f0f00c6;
    public static final int hiad_consume_data_to_play_video_no_data_size = 0x7f0f00c7;
    public static final int hiad_continue_browsing = 0x7f0f00c8;
    public static final int hiad_continue_download = 0x7f0f00c9;
    public static final int hiad_continue_download_new = 0x7f0f00ca;
    public static final int hiad_continue_play = 0x7f0f00cb;
    public static final int hiad_continue_to_play = 0x7f0f00cc;
    public static final int hiad_copy_link = 0x7f0f00cd;
    public static final int hiad_data_size_prompt = 0x7f0f00ce;
    /**
     * Separate from app_name (0x66). Both are plain ints, so the compiler cannot catch passing one
     * where the other was intended.
     */
    public static final int hiad_default_app_name = 0x7f0f00cf;
    /**
     * hiad_default_skip_text (0xd0) and hiad_default_skip_text_time (0xd1) are two independent
     * IDs. A field's ID says nothing about whether its text takes format arguments; only the
     * resource itself decides that.
     */
    public static final int hiad_default_skip_text = 0x7f0f00d0;
    public static final int hiad_default_skip_text_time = 0x7f0f00d1;
    public static final int hiad_detail = 0x7f0f00d2;
    public static final int hiad_detail_download_now = 0x7f0f00d3;
    public static final int hiad_dialog_accept = 0x7f0f00d4;
    public static final int hiad_dialog_allow = 0x7f0f00d5;
    public static final int hiad_dialog_cancel = 0x7f0f00d6;
    public static final int hiad_dialog_close = 0x7f0f00d7;
    public static final int hiad_dialog_continue = 0x7f0f00d8;
    public static final int hiad_dialog_dismiss = 0x7f0f00d9;
    public static final int hiad_dialog_install_desc = 0x7f0f00da;
    public static final int hiad_dialog_install_source = 0x7f0f00db;
    public static final int hiad_dialog_ok = 0x7f0f00dc;
    public static final int hiad_dialog_open = 0x7f0f00dd;
    public static final int hiad_dialog_reject = 0x7f0f00de;
    public static final int hiad_dialog_title = 0x7f0f00df;
    public static final int hiad_dialog_title_tip = 0x7f0f00e0;
    public static final int hiad_download_app_via_mobile_data = 0x7f0f00e1;
    public static final int hiad_download_download = 0x7f0f00e2;
    public static final int hiad_download_download_with_size = 0x7f0f00e3;
    public static final int hiad_download_failed_toast_content = 0x7f0f00e4;
    public static final int hiad_download_file_corrupted = 0x7f0f00e5;
    public static final int hiad_download_file_not_exist = 0x7f0f00e6;
    public static final int hiad_download_install = 0x7f0f00e7;
    public static final int hiad_download_installing = 0x7f0f00e8;
    public static final int hiad_download_no_space = 0x7f0f00e9;
    public static final int hiad_download_open = 0x7f0f00ea;
    public static final int hiad_download_resume = 0x7f0f00eb;
    public static final int hiad_download_retry_toast_content = 0x7f0f00ec;
    public static final int hiad_download_status_retry = 0x7f0f00ed;
    public static final int hiad_download_use_mobile_network = 0x7f0f00ee;
    /**
     * The _zh suffix is only part of the name. This is an independent entry (0xef) with its own
     * ID, separate from the unsuffixed one at 0xee, and not a locale variant that the resource
     * system picks automatically, because such variants would share a single ID.
     */
    public static final int hiad_download_use_mobile_network_zh = 0x7f0f00ef;
    public static final int hiad_fast_app_spec = 0x7f0f00f0;
    public static final int hiad_feedback_complaint = 0x7f0f00f1;
    public static final int hiad_feedback_had_feedback = 0x7f0f00f2;
    public static final int hiad_feedback_reduce_such_content = 0x7f0f00f3;
    public static final int hiad_feedback_think_of_this_ad = 0x7f0f00f4;
    public static final int hiad_focus_click = 0x7f0f00f5;
    public static final int hiad_harmony_service_spec = 0x7f0f00f6;
    public static final int hiad_install_completed = 0x7f0f00f7;
    public static final int hiad_installed_description = 0x7f0f00f8;
    public static final int hiad_installed_optimize_description = 0x7f0f00f9;
    public static final int hiad_intro = 0x7f0f00fa;
    public static final int hiad_jssdk_i18n = 0x7f0f00fb;
    public static final int hiad_jump_desc = 0x7f0f00fc;
    public static final int hiad_jump_to = 0x7f0f00fd;
    public static final int hiad_landing_page_open_app = 0x7f0f00fe;
    public static final int hiad_learn_more = 0x7f0f00ff;
    /**
     * Entry 0x100 (256) is the first that needs more than one byte, but it is still well inside
     * the 16-bit entry field, so the package byte 0x7f and type byte 0x0f stay unchanged.
     */
    public static final int hiad_link_already_copied = 0x7f0f0100;
    public static final int hiad_loading_tips = 0x7f0f0101;
    public static final int hiad_mobile_download_prompt = 0x7f0f0102;
    /**
     * hiad_net_error (0x103) and hiad_network_error (0x104) are different constants that point to
     * different entries, so one cannot stand in for the other.
     */
    public static final int hiad_net_error = 0x7f0f0103;
    public static final int hiad_network_error = 0x7f0f0104;
    public static final int hiad_network_no_available = 0x7f0f0105;
    public static final int hiad_no_more_remind = 0x7f0f0106;
    public static final int hiad_non_wifi_download_prompt = 0x7f0f0107;
    public static final int hiad_non_wifi_download_prompt_zh = 0x7f0f0108;
    public static final int hiad_open_in_browser = 0x7f0f0109;
    public static final int hiad_open_to = 0x7f0f010a;
    public static final int hiad_page_load_failed = 0x7f0f010b;
    public static final int hiad_permission_dialog_title = 0x7f0f010c;
    public static final int hiad_permissions = 0x7f0f010d;
    public static final int hiad_preinstall_cancel_restore = 0x7f0f010e;
    public static final int hiad_preinstall_restore = 0x7f0f010f;
    public static final int hiad_preinstall_restore_and_open = 0x7f0f0110;
    public static final int hiad_preorder_download = 0x7f0f0111;
    public static final int hiad_prepare_download = 0x7f0f0112;
    public static final int hiad_prepare_download_title = 0x7f0f0113;
    public static final int hiad_prepare_download_zh = 0x7f0f0114;
    public static final int hiad_privacy = 0x7f0f0115;
    public static final int hiad_refresh = 0x7f0f0116;
    public static final int hiad_release_time = 0x7f0f0117;
    public static final int hiad_reminder_app_over_size = 0x7f0f0118;
    public static final int hiad_reward_close_dialog_close = 0x7f0f0119;
    public static final int hiad_reward_close_dialog_continue = 0x7f0f011a;
    public static final int hiad_reward_close_dialog_message = 0x7f0f011b;
    public static final int hiad_share = 0x7f0f011c;
    public static final int hiad_share_app_not_install = 0x7f0f011d;
    public static final int hiad_share_more = 0x7f0f011e;
    public static final int hiad_share_qq = 0x7f0f011f;
    public static final int hiad_share_qzone = 0x7f0f0120;
    public static final int hiad_share_weibo = 0x7f0f0121;
    public static final int hiad_share_welink = 0x7f0f0122;
    public static final int hiad_share_wx = 0x7f0f0123;
    public static final int hiad_share_wx_moments = 0x7f0f0124;
    public static final int hiad_splash_pro_desc = 0x7f0f0125;
    public static final int hiad_swipe_left_click = 0x7f0f0126;
    public static final int hiad_swipe_left_click_splice = 0x7f0f0127;
    public static final int hiad_swipe_right_click = 0x7f0f0128;
    public static final int hiad_swipe_right_click_splice = 0x7f0f0129;
    public static final int hiad_swipe_screen = 0x7f0f012a;
    public static final int hiad_swipe_screen_click = 0x7f0f012b;
    public static final int hiad_touch_jump_to = 0x7f0f012c;
    public static final int hiad_twist_screen = 0x7f0f012d;
    public static final int hiad_twist_screen_click = 0x7f0f012e;
    public static final int hiad_unsupported_function = 0x7f0f012f;
    public static final int hiad_version = 0x7f0f0130;
    public static final int hiad_video_cannot_play = 0x7f0f0131;
    public static final int hiad_video_play_consumed_traffic = 0x7f0f0132;
    public static final int hiad_video_play_internet_error = 0x7f0f0133;
    public static final int hiad_video_replay = 0x7f0f0134;
    public static final int hiad_wechat_mini = 0x7f0f0135;
    public static final int hiad_wechat_mini_spec = 0x7f0f0136;
    public static final int hiad_whether_download = 0x7f0f0137;
    public static final int hiad_wifi_loaded_already = 0x7f0f0138;
    public static final int hiad_wifi_loaded_already_zh = 0x7f0f0139;
    /**
     * hide_ names follow every hiad_ name because their third letters compare a (0x61) before d
     * (0x64).
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f013a;
    /**
     * The hms_ entries occupy 0x13b to 0x144 with no breaks between them.
     */
    public static final int hms_apk_not_installed_hints = 0x7f0f013b;
    public static final int hms_bindfaildlg_message = 0x7f0f013c;
    public static final int hms_bindfaildlg_title = 0x7f0f013d;
    public static final int hms_confirm = 0x7f0f013e;
    public static final int hms_game_achievement_finish_notice = 0x7f0f013f;
    public static final int hms_game_check_update_failed_content = 0x7f0f0140;
    public static final int hms_game_check_update_success_content = 0x7f0f0141;
    public static final int hms_game_login_notice = 0x7f0f0142;
    public static final int hms_is_spoof = 0x7f0f0143;
    public static final int hms_spoof_hints = 0x7f0f0144;
    public static final int hwid_huawei_login_button_text = 0x7f0f0145;
    public static final int icon_content_description = 0x7f0f0146;
    /**
     * One of several ad_id string entries, alongside banner_ad_id, instream_ad_id and video_ad_id.
     * Whatever text those resources hold is read at run time; the field itself is only the int
     * key.
     */
    public static final int image_ad_id = 0x7f0f0147;
    public static final int instream_ad = 0x7f0f0148;
    public static final int instream_ad_id = 0x7f0f0149;
    public static final int instream_ads_playing = 0x7f0f014a;
    public static final int instream_learn_more = 0x7f0f014b;
    public static final int instream_load = 0x7f0f014c;
    public static final int instream_loaded = 0x7f0f014d;
    public static final int instream_loading = 0x7f0f014e;
    public static final int instream_mute = 0x7f0f014f;
    public static final int instream_normal_video_playing = 0x7f0f0150;
    public static final int instream_pause = 0x7f0f0151;
    public static final int instream_play = 0x7f0f0152;
    public static final int instream_register = 0x7f0f0153;
    public static final int instream_skip_ad = 0x7f0f0154;
    public static final int instream_unmute = 0x7f0f0155;
    public static final int instream_video_content = 0x7f0f0156;
    public static final int interstitial_ad = 0x7f0f0157;
    public static final int interstitial_display_picture = 0x7f0f0158;
    public static final int interstitial_display_video = 0x7f0f0159;
    public static final int interstitial_title_text = 0x7f0f015a;
    public static final int item_view_role_description = 0x7f0f015b;
    public static final int large_image_with_text = 0x7f0f015c;
    public static final int load_button = 0x7f0f015d;
    public static final int load_button_text = 0x7f0f015e;
    public static final int load_non_personalized_text = 0x7f0f015f;
    public static final int load_personalized_text = 0x7f0f0160;
    /**
     * material_ sorts before media_name because the second letters compare a before e, and both
     * sort before mtrl_ because t follows e.
     */
    public static final int material_slider_range_end = 0x7f0f0161;
    public static final int material_slider_range_start = 0x7f0f0162;
    public static final int media_name = 0x7f0f0163;
    public static final int mediation_partners = 0x7f0f0164;
    /**
     * The mtrl_ run covers 0x165 to 0x187 with no gaps. The picker entries below share the
     * mtrl_picker_ prefix and sort among themselves character by character.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f0f0165;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f0166;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f0167;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f0168;
    /**
     * a11y sorts before announce because the digit 1 (0x31) is lower than n (0x6e), which places
     * these two first in the picker run.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f0f0169;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0f016a;
    public static final int mtrl_picker_announce_current_selection = 0x7f0f016b;
    public static final int mtrl_picker_cancel = 0x7f0f016c;
    public static final int mtrl_picker_confirm = 0x7f0f016d;
    public static final int mtrl_picker_date_header_selected = 0x7f0f016e;
    public static final int mtrl_picker_date_header_title = 0x7f0f016f;
    public static final int mtrl_picker_date_header_unselected = 0x7f0f0170;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0171;
    public static final int mtrl_picker_invalid_format = 0x7f0f0172;
    public static final int mtrl_picker_invalid_format_example = 0x7f0f0173;
    public static final int mtrl_picker_invalid_format_use = 0x7f0f0174;
    public static final int mtrl_picker_invalid_range = 0x7f0f0175;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0f0176;
    public static final int mtrl_picker_out_of_range = 0x7f0f0177;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f0178;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0179;
    public static final int mtrl_picker_range_header_selected = 0x7f0f017a;
    public static final int mtrl_picker_range_header_title = 0x7f0f017b;
    public static final int mtrl_picker_range_header_unselected = 0x7f0f017c;
    public static final int mtrl_picker_save = 0x7f0f017d;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0f017e;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f017f;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f0180;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0f0181;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0182;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0f0183;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f0184;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f0185;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f0186;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f0187;
    public static final int native_ad = 0x7f0f0188;
    /**
     * no is a prefix of no_ads_text and no_tip, and in this ordering a shorter prefix sorts first,
     * so it takes entry 0x18a ahead of them. native_ad at 0x188 sits two below it.
     */
    public static final int no = 0x7f0f018a;
    public static final int no_ads_text = 0x7f0f018b;
    public static final int no_tip = 0x7f0f018c;
    /**
     * ok follows no_tip and precedes owner; the second letters compare k (0x6b) before w (0x77).
     */
    public static final int ok = 0x7f0f018d;
    public static final int owner = 0x7f0f018e;
    public static final int password_toggle_content_description = 0x7f0f018f;
    public static final int path_password_eye = 0x7f0f0190;
    public static final int path_password_eye_mask_strike_through = 0x7f0f0191;
    public static final int path_password_eye_mask_visible = 0x7f0f0192;
    public static final int path_password_strike_through = 0x7f0f0193;
    public static final int play_button = 0x7f0f0194;
    /**
     * Value 0x199 comes after play_button's 0x194, so the step between neighbours here is five.
     */
    public static final int privacy_policy = 0x7f0f0199;
    public static final int privacy_settings = 0x7f0f019a;
    public static final int protocol_content_text = 0x7f0f019d;
    public static final int protocol_title = 0x7f0f019e;
    public static final int push_cat_body = 0x7f0f019f;
    public static final int push_cat_head = 0x7f0f01a0;
    public static final int reward_ad = 0x7f0f01a1;
    public static final int reward_ad_title = 0x7f0f01a2;
    public static final int search_menu_title = 0x7f0f01a4;
    public static final int setting = 0x7f0f01a6;
    /**
     * The size_ names sort character by character, not by number. size_320_100 sorts before
     * size_320_50 because 1 precedes 5, which is why 0x1b3 belongs to the 100 name and 0x1b4 to
     * the 50 one.
     */
    public static final int size_300_250 = 0x7f0f01b2;
    public static final int size_320_100 = 0x7f0f01b3;
    public static final int size_320_50 = 0x7f0f01b4;
    public static final int size_360_144 = 0x7f0f01b5;
    public static final int size_360_57 = 0x7f0f01b6;
    /**
     * The letter s (0x73) sorts after every digit, so size_smart follows all the numeric size_
     * names, with entry 0x1b7.
     */
    public static final int size_smart = 0x7f0f01b7;
    public static final int small_image_with_text = 0x7f0f01b8;
    /**
     * status_bar_notification_info_overflow falls between status_ad_loading and
     * status_load_ad_fail because b sorts after a and before l.
     */
    public static final int status_ad_dismissed = 0x7f0f01b9;
    public static final int status_ad_loading = 0x7f0f01ba;
    public static final int status_bar_notification_info_overflow = 0x7f0f01bb;
    public static final int status_load_ad_fail = 0x7f0f01bc;
    public static final int status_load_ad_finish = 0x7f0f01bd;
    public static final int status_load_ad_success = 0x7f0f01be;
    public static final int status_play_end = 0x7f0f01bf;
    public static final int status_play_start = 0x7f0f01c0;
    public static final int status_playing = 0x7f0f01c1;
    public static final int thank_you = 0x7f0f01c2;
    public static final int three_small_images_with_text = 0x7f0f01c3;
    /**
     * The upsdk_ entries run from 0x1c4 through 0x1da with no gaps.
     */
    public static final int upsdk_app_download_info_new = 0x7f0f01c4;
    public static final int upsdk_app_download_installing = 0x7f0f01c5;
    public static final int upsdk_app_size = 0x7f0f01c6;
    public static final int upsdk_app_version = 0x7f0f01c7;
    public static final int upsdk_appstore_install = 0x7f0f01c8;
    public static final int upsdk_cancel = 0x7f0f01c9;
    public static final int upsdk_checking_update_prompt = 0x7f0f01ca;
    public static final int upsdk_choice_update = 0x7f0f01cb;
    public static final int upsdk_detail = 0x7f0f01cc;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0f01cd;
    public static final int upsdk_mobile_dld_warn = 0x7f0f01ce;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f0f01cf;
    public static final int upsdk_ota_app_name = 0x7f0f01d0;
    public static final int upsdk_ota_cancel = 0x7f0f01d1;
    public static final int upsdk_ota_force_cancel_new = 0x7f0f01d2;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0f01d3;
    public static final int upsdk_ota_title = 0x7f0f01d4;
    public static final int upsdk_storage_utils = 0x7f0f01d5;
    /**
     * upsdk_store_url, like every field here, is the int key of a string resource and not the
     * string itself.
     */
    public static final int upsdk_store_url = 0x7f0f01d6;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f01d7;
    public static final int upsdk_third_app_dl_install_failed = 0x7f0f01d8;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0f01d9;
    public static final int upsdk_update_check_no_new_version = 0x7f0f01da;
    /**
     * Entry 0x1dc follows 0x1da, another step larger than one.
     */
    public static final int video_ad_id = 0x7f0f01dc;
    public static final int video_with_text = 0x7f0f01dd;
    /**
     * Last field and highest value, 0x7f0f01de. Its entry index, 478, is far below the 0xffff
     * ceiling of the 16-bit entry field.
     */
    public static final int watch_video_button_text = 0x7f0f01de;

    /**
     * Private and empty, so no instance can be created. Every member is static, so an instance
     * would carry nothing.
     */
    private R$string() {
    }
}
