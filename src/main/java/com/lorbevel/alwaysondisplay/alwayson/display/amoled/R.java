package com.lorbevel.alwaysondisplay.alwayson.display.amoled;

public final class R {
  private R() {}

  public static final class attr {
    public static final int paintAlpha = 0x7f010349;

    public static final int paintColor = 0x7f01034a;

    public static final int paintWidth = 0x7f01034b;

    public static final int resizeBehaviour = 0x7f010386;

    public static final int sb_background = 0x7f010399;

    public static final int sb_border_width = 0x7f01039a;

    public static final int sb_button_color = 0x7f01039b;

    public static final int sb_checked = 0x7f01039c;

    public static final int sb_checked_color = 0x7f01039d;

    public static final int sb_checkedbutton_color = 0x7f01039e;

    public static final int sb_checkline_color = 0x7f01039f;

    public static final int sb_checkline_width = 0x7f0103a0;

    public static final int sb_effect_duration = 0x7f0103a1;

    public static final int sb_enable_effect = 0x7f0103a2;

    public static final int sb_shadow_color = 0x7f0103a3;

    public static final int sb_shadow_effect = 0x7f0103a4;

    public static final int sb_shadow_offset = 0x7f0103a5;

    public static final int sb_shadow_radius = 0x7f0103a6;

    public static final int sb_show_indicator = 0x7f0103a7;

    public static final int sb_uncheck_color = 0x7f0103a8;

    public static final int sb_uncheckbutton_color = 0x7f0103a9;

    public static final int sb_uncheckcircle_color = 0x7f0103aa;

    public static final int sb_uncheckcircle_radius = 0x7f0103ab;

    public static final int sb_uncheckcircle_width = 0x7f0103ac;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int color_191919 = 0x7f050032;

    public static final int color_1A1A1A = 0x7f050033;

    public static final int color_1B1D20 = 0x7f050034;

    public static final int color_252525 = 0x7f050035;

    public static final int color_313131 = 0x7f050036;

    public static final int color_434343 = 0x7f050037;

    public static final int color_4D4D4D = 0x7f050038;

    public static final int color_717171 = 0x7f050039;

    public static final int color_8B8B8B = 0x7f05003a;

    public static final int color_979797 = 0x7f05003b;

    public static final int color_C3C3C3 = 0x7f05003c;

    public static final int color_C8C8C8 = 0x7f05003d;

    public static final int color_CCCCCC = 0x7f05003e;

    public static final int color_FFD600 = 0x7f05003f;

    public static final int color_background = 0x7f050040;

    public static final int color_green_light =
        0x7f050041;

    public static final int color_progress_background =
        0x7f050042;

    public static final int color_yellow = 0x7f050043;

    public static final int purple_200 = 0x7f05026f;

    public static final int purple_500 = 0x7f050270;

    public static final int purple_700 = 0x7f050271;

    public static final int teal_200 = 0x7f05027e;

    public static final int teal_700 = 0x7f05027f;

    public static final int transparent = 0x7f050282;

    public static final int white = 0x7f050283;

    private color() {}
  }

  public static final class dimen {
    public static final int max_stroke = 0x7f060493;

    public static final int size_preview = 0x7f060566;

    private dimen() {}
  }

  public static final class drawable {
    public static final int aa = 0x7f070026;

    public static final int background_apply_dialog = 0x7f07007a;

    public static final int background_black_round = 0x7f07007b;

    public static final int background_border_edge = 0x7f07007c;

    public static final int background_button_home = 0x7f07007d;

    public static final int background_button_number = 0x7f07007e;

    public static final int background_button_operator = 0x7f07007f;

    public static final int background_button_top = 0x7f070080;

    public static final int background_button_top_ac = 0x7f070081;

    public static final int background_cancel_dialog = 0x7f070082;

    public static final int background_dialog = 0x7f070083;

    public static final int background_dialog_gradient = 0x7f070084;

    public static final int background_edge_button_selected = 0x7f070085;

    public static final int background_edge_button_unselect = 0x7f070086;

    public static final int background_layout_sticker_move = 0x7f070087;

    public static final int background_next_onboard = 0x7f070088;

    public static final int background_upgrade_dialog = 0x7f070089;

    public static final int ic_add = 0x7f0700af;

    public static final int ic_add_color_edge =
        0x7f0700b0;

    public static final int ic_add_sub = 0x7f0700b1;

    public static final int ic_back = 0x7f0700b2;

    public static final int ic_benefit_features = 0x7f0700b3;

    public static final int ic_benefit_features2 = 0x7f0700b4;

    public static final int ic_benefit_paint_color = 0x7f0700b5;

    public static final int ic_benefit_paint_color2 = 0x7f0700b6;

    public static final int ic_benefit_remove_ads =
        0x7f0700b7;

    public static final int ic_benefit_remove_ads2 =
        0x7f0700b8;

    public static final int ic_benefit_support = 0x7f0700b9;

    public static final int ic_benefit_support2 = 0x7f0700ba;

    public static final int ic_benefit_unlock_picture =
        0x7f0700bb;

    public static final int ic_benefit_unlock_picture2 =
        0x7f0700bc;

    public static final int ic_brightness_boost = 0x7f0700bd;

    public static final int ic_brightness_level = 0x7f0700be;

    public static final int ic_button_home = 0x7f0700bf;

    public static final int ic_calculate = 0x7f0700c0;

    public static final int ic_calculate_0 = 0x7f0700c1;

    public static final int ic_calculate_1 = 0x7f0700c2;

    public static final int ic_calculate_2 = 0x7f0700c3;

    public static final int ic_calculate_3 = 0x7f0700c4;

    public static final int ic_calculate_4 = 0x7f0700c5;

    public static final int ic_calculate_5 = 0x7f0700c6;

    public static final int ic_calculate_6 = 0x7f0700c7;

    public static final int ic_calculate_7 = 0x7f0700c8;

    public static final int ic_calculate_8 = 0x7f0700c9;

    public static final int ic_calculate_9 = 0x7f0700ca;

    public static final int ic_calculate_add = 0x7f0700cb;

    public static final int ic_calculate_c = 0x7f0700cc;

    public static final int ic_calculate_delete =
        0x7f0700cd;

    public static final int ic_calculate_division =
        0x7f0700ce;

    public static final int ic_calculate_dot = 0x7f0700cf;

    public static final int ic_calculate_equal = 0x7f0700d0;

    public static final int ic_calculate_multi = 0x7f0700d1;

    public static final int ic_calculate_percent = 0x7f0700d2;

    public static final int ic_calculate_sub = 0x7f0700d3;

    public static final int ic_close = 0x7f0700d5;

    public static final int ic_close_dialog = 0x7f0700d6;

    public static final int ic_close_premium = 0x7f0700d7;

    public static final int ic_color_picker = 0x7f0700d8;

    public static final int ic_color_seleceted = 0x7f0700d9;

    public static final int ic_create_background = 0x7f0700da;

    public static final int ic_create_battery = 0x7f0700db;

    public static final int ic_create_date_style = 0x7f0700dc;

    public static final int ic_create_font_style = 0x7f0700dd;

    public static final int ic_create_sticker = 0x7f0700de;

    public static final int ic_create_watchface = 0x7f0700df;

    public static final int ic_delete = 0x7f0700e0;

    public static final int ic_delete_color_edge = 0x7f0700e1;

    public static final int ic_diamond = 0x7f0700e2;

    public static final int ic_done = 0x7f0700e3;

    public static final int ic_feed_back = 0x7f0700e4;

    public static final int ic_flash = 0x7f0700e5;

    public static final int ic_gradient_0 = 0x7f0700e6;

    public static final int ic_gradient_135 = 0x7f0700e7;

    public static final int ic_gradient_180 = 0x7f0700e8;

    public static final int ic_gradient_225 = 0x7f0700e9;

    public static final int ic_gradient_270 = 0x7f0700ea;

    public static final int ic_gradient_300 = 0x7f0700eb;

    public static final int ic_gradient_45 = 0x7f0700ec;

    public static final int ic_gradient_90 = 0x7f0700ed;

    public static final int ic_grid = 0x7f0700ee;

    public static final int ic_hand = 0x7f0700ef;

    public static final int ic_hand_down = 0x7f0700f0;

    public static final int ic_hand_left = 0x7f0700f1;

    public static final int ic_hand_right = 0x7f0700f2;

    public static final int ic_hand_up = 0x7f0700f3;

    public static final int ic_heart_empty = 0x7f0700f4;

    public static final int ic_heart_fill = 0x7f0700f5;

    public static final int ic_home = 0x7f0700f6;

    public static final int ic_home_atom = 0x7f0700f7;

    public static final int ic_home_boxing = 0x7f0700f8;

    public static final int ic_home_bug = 0x7f0700f9;

    public static final int ic_home_dice = 0x7f0700fa;

    public static final int ic_home_finger = 0x7f0700fb;

    public static final int ic_home_football = 0x7f0700fc;

    public static final int ic_home_heart = 0x7f0700fd;

    public static final int ic_home_one_ui = 0x7f0700fe;

    public static final int ic_home_s9 = 0x7f0700ff;

    public static final int ic_home_toilet_paper =
        0x7f070100;

    public static final int ic_img_gestures = 0x7f070101;

    public static final int ic_img_my_aod = 0x7f070102;

    public static final int ic_img_notification = 0x7f070103;

    public static final int ic_img_service = 0x7f070104;

    public static final int ic_img_short_cut = 0x7f070105;

    public static final int ic_launcher_background =
        0x7f070107;

    public static final int ic_launcher_foreground =
        0x7f070108;

    public static final int ic_line = 0x7f070109;

    public static final int ic_logo = 0x7f07010a;

    public static final int ic_logo_round = 0x7f07010b;

    public static final int ic_minus = 0x7f07010f;

    public static final int ic_more_app = 0x7f070110;

    public static final int ic_next = 0x7f070115;

    public static final int ic_onscreen_shortcut =
        0x7f070117;

    public static final int ic_onscreen_shortcut_close =
        0x7f070118;

    public static final int ic_policy = 0x7f070119;

    public static final int ic_premium = 0x7f07011a;

    public static final int ic_premium_dialog_item =
        0x7f07011b;

    public static final int ic_rate = 0x7f07011c;

    public static final int ic_rbd = 0x7f07011d;

    public static final int ic_rbd_select = 0x7f07011e;

    public static final int ic_save = 0x7f07011f;

    public static final int ic_select_all = 0x7f070120;

    public static final int ic_select_black = 0x7f070121;

    public static final int ic_select_none = 0x7f070122;

    public static final int ic_setting = 0x7f070123;

    public static final int ic_setting_facebook = 0x7f070124;

    public static final int ic_share = 0x7f070125;

    public static final int ic_share_aod = 0x7f070126;

    public static final int ic_shortcut_calculate =
        0x7f070127;

    public static final int ic_shortcut_calculate_on =
        0x7f070128;

    public static final int ic_shortcut_flash = 0x7f070129;

    public static final int ic_shortcut_flash_on = 0x7f07012a;

    public static final int ic_shortcut_sketch_board =
        0x7f07012b;

    public static final int ic_shortcut_sketch_board_on =
        0x7f07012c;

    public static final int ic_sketch = 0x7f07012d;

    public static final int ic_sketch_board_back =
        0x7f07012e;

    public static final int ic_sketch_board_clear =
        0x7f07012f;

    public static final int ic_sketch_board_color_select =
        0x7f070130;

    public static final int ic_sketch_board_next =
        0x7f070131;

    public static final int ic_sketch_board_save =
        0x7f070132;

    public static final int ic_star = 0x7f070133;

    public static final int ic_switch = 0x7f070134;

    public static final int ic_switch_hand = 0x7f070135;

    public static final int ic_tick = 0x7f070136;

    public static final int ic_timeout = 0x7f070137;

    public static final int ic_turn_on = 0x7f070138;

    public static final int ic_turn_on_notify = 0x7f070139;

    public static final int ic_vibrate = 0x7f07013a;

    public static final int ic_whitelist = 0x7f07013c;

    public static final int img_background_benefit =
        0x7f07013d;

    public static final int img_background_buy_premium =
        0x7f07013e;

    public static final int img_background_option =
        0x7f07013f;

    public static final int img_background_option_selected =
        0x7f070140;

    public static final int img_background_selected =
        0x7f070141;

    public static final int img_background_splash =
        0x7f070142;

    public static final int img_background_unselect =
        0x7f070143;

    public static final int img_banner = 0x7f070144;

    public static final int img_color_selected = 0x7f070145;

    public static final int img_dialog_premium = 0x7f070146;

    public static final int img_placeholder_icon_app =
        0x7f070147;

    public static final int img_placeholder_template =
        0x7f070148;

    public static final int img_screen_default =
        0x7f070149;

    public static final int img_screen_default_selected =
        0x7f07014a;

    public static final int img_screen_hole = 0x7f07014b;

    public static final int img_screen_hole_selected =
        0x7f07014c;

    public static final int img_screen_infinity =
        0x7f07014d;

    public static final int img_screen_infinity_selected =
        0x7f07014e;

    public static final int img_screen_notch = 0x7f07014f;

    public static final int img_screen_notch_selected =
        0x7f070150;

    public static final int img_select_color = 0x7f070151;

    public static final int img_splash_sub_1 = 0x7f070152;

    public static final int img_splash_sub_2 = 0x7f070153;

    public static final int img_splash_sub_3 = 0x7f070154;

    public static final int img_text_aod = 0x7f070155;

    public static final int onboarding_1 = 0x7f07019a;

    public static final int onboarding_2 = 0x7f07019b;

    public static final int onboarding_3 = 0x7f07019c;

    public static final int ratingbar = 0x7f07019d;

    public static final int ratingbar_empty = 0x7f07019e;

    public static final int ratingbar_filled = 0x7f07019f;

    private drawable() {}
  }

  public static final class font {
    public static final int inter_regular = 0x7f080000;

    public static final int inter_semi_bold = 0x7f080001;

    public static final int mohave_regular = 0x7f080002;

    public static final int nunito_bold = 0x7f080003;

    public static final int nunito_light = 0x7f080004;

    public static final int nunito_medium = 0x7f080005;

    public static final int nunito_regular = 0x7f080006;

    public static final int nunito_semi_bold = 0x7f080007;

    public static final int play_ball = 0x7f080008;

    private font() {}
  }

  public static final class id {
    public static final int bottom_layout_move = 0x7f09006a;

    public static final int btn_0 = 0x7f090074;

    public static final int btn_1 = 0x7f090075;

    public static final int btn_2 = 0x7f090076;

    public static final int btn_3 = 0x7f090077;

    public static final int btn_4 = 0x7f090078;

    public static final int btn_5 = 0x7f090079;

    public static final int btn_6 = 0x7f09007a;

    public static final int btn_7 = 0x7f09007b;

    public static final int btn_8 = 0x7f09007c;

    public static final int btn_9 = 0x7f09007d;

    public static final int btn_C = 0x7f09007e;

    public static final int btn_back = 0x7f09007f;

    public static final int btn_background = 0x7f090080;

    public static final int btn_battery = 0x7f090081;

    public static final int btn_clear = 0x7f090082;

    public static final int btn_continue = 0x7f090083;

    public static final int btn_custom = 0x7f090084;

    public static final int btn_date_style = 0x7f090085;

    public static final int btn_del = 0x7f090086;

    public static final int btn_delete = 0x7f090087;

    public static final int btn_div = 0x7f090088;

    public static final int btn_divide = 0x7f090089;

    public static final int btn_dot = 0x7f09008a;

    public static final int btn_edge = 0x7f09008b;

    public static final int btn_equal = 0x7f09008c;

    public static final int btn_feed_back = 0x7f09008d;

    public static final int btn_font_style = 0x7f09008e;

    public static final int btn_gestures = 0x7f09008f;

    public static final int btn_min = 0x7f090090;

    public static final int btn_minus = 0x7f090091;

    public static final int btn_more_app = 0x7f090092;

    public static final int btn_mul = 0x7f090093;

    public static final int btn_multiply = 0x7f090094;

    public static final int btn_my_aod = 0x7f090095;

    public static final int btn_notification = 0x7f090096;

    public static final int btn_percent = 0x7f090097;

    public static final int btn_plus = 0x7f090098;

    public static final int btn_plus_sub = 0x7f090099;

    public static final int btn_pluse = 0x7f09009a;

    public static final int btn_point = 0x7f09009b;

    public static final int btn_policy = 0x7f09009c;

    public static final int btn_rate = 0x7f09009d;

    public static final int btn_service = 0x7f09009e;

    public static final int btn_share = 0x7f09009f;

    public static final int btn_short_cut = 0x7f0900a0;

    public static final int btn_sticker = 0x7f0900a1;

    public static final int btn_watchface = 0x7f0900a2;

    public static final int calculator_view = 0x7f0900a5;

    public static final int circle = 0x7f0900b4;

    public static final int clear = 0x7f0900b7;

    public static final int color_view = 0x7f0900c0;

    public static final int constraint_inner = 0x7f0900c4;

    public static final int contain_setup_timeout = 0x7f0900c5;

    public static final int container = 0x7f0900c6;

    public static final int content_view = 0x7f0900c9;

    public static final int crop = 0x7f0900d0;

    public static final int date_time_picker_end = 0x7f0900d8;

    public static final int date_time_picker_start = 0x7f0900d9;

    public static final int decor_bottom = 0x7f0900dc;

    public static final int divider1 = 0x7f0900ee;

    public static final int divider2 = 0x7f0900ef;

    public static final int divider3 = 0x7f0900f0;

    public static final int divider4 = 0x7f0900f1;

    public static final int divider5 = 0x7f0900f2;

    public static final int divider6 = 0x7f0900f3;

    public static final int end = 0x7f090104;

    public static final int et_showview = 0x7f090108;

    public static final int fitXY = 0x7f090115;

    public static final int frame_layout = 0x7f09011b;

    public static final int gridLayout = 0x7f090128;

    public static final int group_top = 0x7f09012a;

    public static final int horizontalScrollView =
        0x7f090135;

    public static final int imageViewP0 = 0x7f09013e;

    public static final int imageViewP1 = 0x7f09013f;

    public static final int imageViewP2 = 0x7f090140;

    public static final int imageViewP3 = 0x7f090141;

    public static final int imageViewP4 = 0x7f090142;

    public static final int img = 0x7f090144;

    public static final int img1 = 0x7f090145;

    public static final int img10 = 0x7f090146;

    public static final int img10_sub = 0x7f090147;

    public static final int img11 = 0x7f090148;

    public static final int img11_sub = 0x7f090149;

    public static final int img1_sub = 0x7f09014a;

    public static final int img2 = 0x7f09014b;

    public static final int img2_sub = 0x7f09014c;

    public static final int img3 = 0x7f09014d;

    public static final int img3_sub = 0x7f09014e;

    public static final int img4 = 0x7f09014f;

    public static final int img4_sub = 0x7f090150;

    public static final int img5 = 0x7f090151;

    public static final int img5_sub = 0x7f090152;

    public static final int img6 = 0x7f090153;

    public static final int img6_sub = 0x7f090154;

    public static final int img7 = 0x7f090155;

    public static final int img7_sub = 0x7f090156;

    public static final int img8 = 0x7f090157;

    public static final int img8_sub = 0x7f090158;

    public static final int img9 = 0x7f090159;

    public static final int img9_sub = 0x7f09015a;

    public static final int img_0 = 0x7f09015b;

    public static final int img_1 = 0x7f09015c;

    public static final int img_2 = 0x7f09015d;

    public static final int img_3 = 0x7f09015e;

    public static final int img_4 = 0x7f09015f;

    public static final int img_5 = 0x7f090160;

    public static final int img_6 = 0x7f090161;

    public static final int img_7 = 0x7f090162;

    public static final int img_8 = 0x7f090163;

    public static final int img_add_x = 0x7f090164;

    public static final int img_add_y = 0x7f090165;

    public static final int img_aod = 0x7f090166;

    public static final int img_back = 0x7f090167;

    public static final int img_back_timeout = 0x7f090168;

    public static final int img_background = 0x7f090169;

    public static final int img_banner = 0x7f09016a;

    public static final int img_border1 = 0x7f09016b;

    public static final int img_border2 = 0x7f09016c;

    public static final int img_border3 = 0x7f09016d;

    public static final int img_border_border_setting =
        0x7f09016e;

    public static final int img_brightness_boost = 0x7f09016f;

    public static final int img_brightness_level = 0x7f090170;

    public static final int img_calculator = 0x7f090171;

    public static final int img_close = 0x7f090172;

    public static final int img_color_picker = 0x7f090173;

    public static final int img_create_background = 0x7f090174;

    public static final int img_create_battery = 0x7f090175;

    public static final int img_create_date_style = 0x7f090176;

    public static final int img_create_font_style = 0x7f090177;

    public static final int img_create_sticker = 0x7f090178;

    public static final int img_create_watchface = 0x7f090179;

    public static final int img_dialog = 0x7f09017a;

    public static final int img_diamond = 0x7f09017b;

    public static final int img_done = 0x7f09017c;

    public static final int img_double_tab = 0x7f09017d;

    public static final int img_fade = 0x7f09017e;

    public static final int img_feed_back = 0x7f09017f;

    public static final int img_flash = 0x7f090180;

    public static final int img_gestures = 0x7f090181;

    public static final int img_grid = 0x7f090182;

    public static final int img_hole_circle = 0x7f090183;

    public static final int img_hole_round = 0x7f090184;

    public static final int img_home = 0x7f090185;

    public static final int img_icon_app = 0x7f090186;

    public static final int img_infinity_u = 0x7f090187;

    public static final int img_infinity_v = 0x7f090188;

    public static final int img_minus_x = 0x7f090189;

    public static final int img_minus_y = 0x7f09018a;

    public static final int img_more = 0x7f09018b;

    public static final int img_more_app = 0x7f09018c;

    public static final int img_notification = 0x7f09018d;

    public static final int img_onboard_1 = 0x7f09018e;

    public static final int img_onboard_2 = 0x7f09018f;

    public static final int img_onboard_3 = 0x7f090190;

    public static final int img_option_1 = 0x7f090191;

    public static final int img_option_2 = 0x7f090192;

    public static final int img_option_3 = 0x7f090193;

    public static final int img_option_camera = 0x7f090194;

    public static final int img_option_flash = 0x7f090195;

    public static final int img_option_off = 0x7f090196;

    public static final int img_option_sketch_pat =
        0x7f090197;

    public static final int img_option_turn_on = 0x7f090198;

    public static final int img_policy = 0x7f090199;

    public static final int img_premium = 0x7f09019a;

    public static final int img_preview = 0x7f09019b;

    public static final int img_rate = 0x7f09019c;

    public static final int img_save = 0x7f09019d;

    public static final int img_screen_default = 0x7f09019e;

    public static final int img_screen_hole = 0x7f09019f;

    public static final int img_screen_infinity = 0x7f0901a0;

    public static final int img_screen_notch = 0x7f0901a1;

    public static final int img_select_all = 0x7f0901a2;

    public static final int img_select_boost = 0x7f0901a3;

    public static final int img_select_fade = 0x7f0901a4;

    public static final int img_select_level = 0x7f0901a5;

    public static final int img_select_show_always_on =
        0x7f0901a6;

    public static final int img_select_show_calculator_button =
        0x7f0901a7;

    public static final int img_select_show_flash_button =
        0x7f0901a8;

    public static final int img_select_show_home_button =
        0x7f0901a9;

    public static final int img_select_show_set_timeon =
        0x7f0901aa;

    public static final int img_select_show_set_timeout =
        0x7f0901ab;

    public static final int img_select_show_sketch_button =
        0x7f0901ac;

    public static final int img_select_vibrate = 0x7f0901ad;

    public static final int img_service = 0x7f0901ae;

    public static final int img_setting = 0x7f0901af;

    public static final int img_share = 0x7f0901b0;

    public static final int img_short_cut = 0x7f0901b1;

    public static final int img_show_calculator_button =
        0x7f0901b2;

    public static final int img_show_flash_button =
        0x7f0901b3;

    public static final int img_show_home_button = 0x7f0901b4;

    public static final int img_show_sketch_button =
        0x7f0901b5;

    public static final int img_sketch_board = 0x7f0901b6;

    public static final int img_sketch_board_clear =
        0x7f0901b7;

    public static final int img_sketch_board_redo =
        0x7f0901b8;

    public static final int img_sketch_board_save =
        0x7f0901b9;

    public static final int img_sketch_board_undo =
        0x7f0901ba;

    public static final int img_sub_1 = 0x7f0901bb;

    public static final int img_sub_2 = 0x7f0901bc;

    public static final int img_sub_3 = 0x7f0901bd;

    public static final int img_swipe_down = 0x7f0901be;

    public static final int img_swipe_left = 0x7f0901bf;

    public static final int img_swipe_right = 0x7f0901c0;

    public static final int img_swipe_up = 0x7f0901c1;

    public static final int img_switch = 0x7f0901c2;

    public static final int img_switch_hand = 0x7f0901c3;

    public static final int img_timeout = 0x7f0901c4;

    public static final int img_turn_off_flash = 0x7f0901c5;

    public static final int img_turn_on = 0x7f0901c6;

    public static final int img_turn_on_notify = 0x7f0901c7;

    public static final int img_vibrate = 0x7f0901c8;

    public static final int img_whitelist = 0x7f0901c9;

    public static final int indicator_view_active =
        0x7f0901cd;

    public static final int indicator_view_third =
        0x7f0901ce;

    public static final int initial = 0x7f0901d0;

    public static final int item_preview = 0x7f0901d4;

    public static final int layout_border_setting = 0x7f0901da;

    public static final int layout_border_style = 0x7f0901db;

    public static final int layout_color = 0x7f0901dc;

    public static final int layout_direction = 0x7f0901dd;

    public static final int layout_draw = 0x7f0901de;

    public static final int layout_menu = 0x7f0901df;

    public static final int layout_move = 0x7f0901e0;

    public static final int layout_run_style = 0x7f0901e1;

    public static final int layout_set_time_out = 0x7f0901e2;

    public static final int ll_parent = 0x7f0901ed;

    public static final int main_view = 0x7f0901ef;

    public static final int middle = 0x7f090208;

    public static final int parent = 0x7f090244;

    public static final int preview = 0x7f090251;

    public static final int ratingbar = 0x7f090255;

    public static final int recycler_view = 0x7f090258;

    public static final int recycler_view_color = 0x7f090259;

    public static final int recycler_view_detail = 0x7f09025a;

    public static final int recycler_view_gradient = 0x7f09025b;

    public static final int recycler_view_pack = 0x7f09025c;

    public static final int recycler_view_title = 0x7f09025d;

    public static final int sb_border_size = 0x7f09026d;

    public static final int sb_hole_height = 0x7f09026e;

    public static final int sb_hole_position_left = 0x7f09026f;

    public static final int sb_hole_position_top = 0x7f090270;

    public static final int sb_hole_radius = 0x7f090271;

    public static final int sb_infinity_width = 0x7f090272;

    public static final int sb_notch_height = 0x7f090273;

    public static final int sb_notch_radius_bottom = 0x7f090274;

    public static final int sb_notch_radius_top = 0x7f090275;

    public static final int sb_notch_width_bottom = 0x7f090276;

    public static final int sb_notch_width_top = 0x7f090277;

    public static final int sb_radius_bottom = 0x7f090278;

    public static final int sb_radius_top = 0x7f090279;

    public static final int sb_speed = 0x7f09027a;

    public static final int scroll_view = 0x7f090281;

    public static final int seekbar = 0x7f09028d;

    public static final int seekbar_brightness = 0x7f09028e;

    public static final int seekbar_size = 0x7f09028f;

    public static final int seekbar_time = 0x7f090290;

    public static final int seekbar_x = 0x7f090291;

    public static final int seekbar_y = 0x7f090292;

    public static final int sketch_board = 0x7f09029d;

    public static final int start = 0x7f0902b4;

    public static final int sticker_view = 0x7f0902ba;

    public static final int sub_hole = 0x7f0902bd;

    public static final int sub_infinity = 0x7f0902be;

    public static final int sub_notch = 0x7f0902bf;

    public static final int sw_on_other_app = 0x7f0902c3;

    public static final int sw_turn_on = 0x7f0902c4;

    public static final int sw_turn_on_notify = 0x7f0902c5;

    public static final int switch_button = 0x7f0902c6;

    public static final int tab_layout = 0x7f0902c8;

    public static final int toEnd = 0x7f0902ea;

    public static final int toEnd2 = 0x7f0902eb;

    public static final int tv1 = 0x7f0902f8;

    public static final int tv10 = 0x7f0902f9;

    public static final int tv11 = 0x7f0902fa;

    public static final int tv2 = 0x7f0902fb;

    public static final int tv3 = 0x7f0902fc;

    public static final int tv4 = 0x7f0902fd;

    public static final int tv5 = 0x7f0902fe;

    public static final int tv6 = 0x7f0902ff;

    public static final int tv7 = 0x7f090300;

    public static final int tv8 = 0x7f090301;

    public static final int tv9 = 0x7f090302;

    public static final int tv_advanced = 0x7f090303;

    public static final int tv_all = 0x7f090304;

    public static final int tv_allow_on_other_app = 0x7f090305;

    public static final int tv_always_on = 0x7f090306;

    public static final int tv_aod = 0x7f090307;

    public static final int tv_app = 0x7f090308;

    public static final int tv_apply = 0x7f090309;

    public static final int tv_border_color = 0x7f09030a;

    public static final int tv_border_setting = 0x7f09030b;

    public static final int tv_border_size = 0x7f09030c;

    public static final int tv_border_style = 0x7f09030d;

    public static final int tv_bottom = 0x7f09030e;

    public static final int tv_brightness_boost = 0x7f09030f;

    public static final int tv_brightness_boost_sub =
        0x7f090310;

    public static final int tv_brightness_control =
        0x7f090311;

    public static final int tv_brightness_level = 0x7f090312;

    public static final int tv_brightness_level_sub =
        0x7f090313;

    public static final int tv_buy = 0x7f090314;

    public static final int tv_camera = 0x7f090315;

    public static final int tv_cancel = 0x7f090316;

    public static final int tv_center_h = 0x7f090317;

    public static final int tv_center_w = 0x7f090318;

    public static final int tv_color = 0x7f090319;

    public static final int tv_contain_ads = 0x7f09031a;

    public static final int tv_create_background = 0x7f09031b;

    public static final int tv_create_battery = 0x7f09031c;

    public static final int tv_create_date_style = 0x7f09031d;

    public static final int tv_create_font_style =
        0x7f09031e;

    public static final int tv_create_sticker = 0x7f09031f;

    public static final int tv_create_watchface = 0x7f090320;

    public static final int tv_des = 0x7f090321;

    public static final int tv_double_tab = 0x7f090322;

    public static final int tv_double_tab_sub = 0x7f090323;

    public static final int tv_empty = 0x7f090324;

    public static final int tv_fade = 0x7f090325;

    public static final int tv_fade_sub = 0x7f090326;

    public static final int tv_feedback = 0x7f090327;

    public static final int tv_flash = 0x7f090328;

    public static final int tv_function = 0x7f090329;

    public static final int tv_general = 0x7f09032a;

    public static final int tv_gestures = 0x7f09032b;

    public static final int tv_gestures_sub = 0x7f09032c;

    public static final int tv_go_on = 0x7f09032d;

    public static final int tv_gradient = 0x7f09032e;

    public static final int tv_hole_circle = 0x7f09032f;

    public static final int tv_hole_height = 0x7f090330;

    public static final int tv_hole_position_left =
        0x7f090331;

    public static final int tv_hole_position_top =
        0x7f090332;

    public static final int tv_hole_radius = 0x7f090333;

    public static final int tv_hole_round = 0x7f090334;

    public static final int tv_infinity_u = 0x7f090335;

    public static final int tv_infinity_v = 0x7f090336;

    public static final int tv_infinity_width = 0x7f090337;

    public static final int tv_linear = 0x7f090338;

    public static final int tv_location_x = 0x7f090339;

    public static final int tv_location_y = 0x7f09033a;

    public static final int tv_main = 0x7f09033b;

    public static final int tv_more_app = 0x7f09033c;

    public static final int tv_my_aod = 0x7f09033d;

    public static final int tv_name_app = 0x7f09033e;

    public static final int tv_name_app_sub = 0x7f09033f;

    public static final int tv_notch_height = 0x7f090340;

    public static final int tv_notch_radius_bottom =
        0x7f090341;

    public static final int tv_notch_radius_top = 0x7f090342;

    public static final int tv_notch_width_bottom =
        0x7f090343;

    public static final int tv_notch_width_top = 0x7f090344;

    public static final int tv_notification = 0x7f090345;

    public static final int tv_notification_sub = 0x7f090346;

    public static final int tv_ok = 0x7f090347;

    public static final int tv_onboard_des_1 = 0x7f090348;

    public static final int tv_onboard_des_2 = 0x7f090349;

    public static final int tv_onboard_des_3 = 0x7f09034a;

    public static final int tv_onboard_next_1 = 0x7f09034b;

    public static final int tv_onboard_next_2 = 0x7f09034c;

    public static final int tv_onboard_next_3 = 0x7f09034d;

    public static final int tv_onboard_title_1 = 0x7f09034e;

    public static final int tv_onboard_title_2 = 0x7f09034f;

    public static final int tv_onboard_title_3 = 0x7f090350;

    public static final int tv_option_1 = 0x7f090351;

    public static final int tv_option_2 = 0x7f090352;

    public static final int tv_option_3 = 0x7f090353;

    public static final int tv_policy = 0x7f090354;

    public static final int tv_price_1 = 0x7f090355;

    public static final int tv_price_2 = 0x7f090356;

    public static final int tv_price_3 = 0x7f090357;

    public static final int tv_radius_bottom = 0x7f090358;

    public static final int tv_radius_top = 0x7f090359;

    public static final int tv_rate = 0x7f09035a;

    public static final int tv_reverse = 0x7f09035b;

    public static final int tv_run_style = 0x7f09035c;

    public static final int tv_save = 0x7f09035d;

    public static final int tv_scale = 0x7f09035e;

    public static final int tv_screen_default = 0x7f09035f;

    public static final int tv_screen_hole = 0x7f090360;

    public static final int tv_screen_infinity = 0x7f090361;

    public static final int tv_screen_notch = 0x7f090362;

    public static final int tv_service = 0x7f090363;

    public static final int tv_service_sub = 0x7f090364;

    public static final int tv_set_timeon = 0x7f090365;

    public static final int tv_set_timeon_sub = 0x7f090366;

    public static final int tv_set_timeout = 0x7f090367;

    public static final int tv_set_timeout_sub = 0x7f090368;

    public static final int tv_setting = 0x7f090369;

    public static final int tv_share = 0x7f09036a;

    public static final int tv_short_cut = 0x7f09036b;

    public static final int tv_short_cut_sub = 0x7f09036c;

    public static final int tv_show_calculator_button =
        0x7f09036d;

    public static final int tv_show_flash_button = 0x7f09036e;

    public static final int tv_show_home_button = 0x7f09036f;

    public static final int tv_show_home_button_sub =
        0x7f090370;

    public static final int tv_show_sketch_button =
        0x7f090371;

    public static final int tv_show_sketch_button_sub =
        0x7f090372;

    public static final int tv_sketch_pat = 0x7f090373;

    public static final int tv_speed = 0x7f090374;

    public static final int tv_start_pro = 0x7f090375;

    public static final int tv_sub = 0x7f090376;

    public static final int tv_sweep = 0x7f090377;

    public static final int tv_swipe_down = 0x7f090378;

    public static final int tv_swipe_down_sub = 0x7f090379;

    public static final int tv_swipe_left = 0x7f09037a;

    public static final int tv_swipe_left_sub = 0x7f09037b;

    public static final int tv_swipe_right = 0x7f09037c;

    public static final int tv_swipe_right_sub = 0x7f09037d;

    public static final int tv_swipe_up = 0x7f09037e;

    public static final int tv_swipe_up_sub = 0x7f09037f;

    public static final int tv_time = 0x7f090380;

    public static final int tv_time_end = 0x7f090381;

    public static final int tv_time_start = 0x7f090382;

    public static final int tv_timeout = 0x7f090383;

    public static final int tv_timeout_sub = 0x7f090384;

    public static final int tv_title = 0x7f090385;

    public static final int tv_title_timeout = 0x7f090386;

    public static final int tv_turn_on = 0x7f090387;

    public static final int tv_unlock = 0x7f090388;

    public static final int tv_upgrade = 0x7f090389;

    public static final int tv_vibrate_sub = 0x7f09038a;

    public static final int tv_vibration = 0x7f09038b;

    public static final int tv_watch_ads = 0x7f09038c;

    public static final int tv_whitelist = 0x7f09038d;

    public static final int tv_whitelist_sub = 0x7f09038e;

    public static final int tv_yes = 0x7f09038f;

    public static final int txt_basic = 0x7f090390;

    public static final int txt_premium = 0x7f090391;

    public static final int v_ads = 0x7f090397;

    public static final int v_top = 0x7f090398;

    public static final int view_under = 0x7f0903a1;

    public static final int viewpager2 = 0x7f0903a2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_always_on = 0x7f0c001c;

    public static final int activity_background = 0x7f0c001d;

    public static final int activity_brightness = 0x7f0c001e;

    public static final int activity_color = 0x7f0c001f;

    public static final int activity_create = 0x7f0c0020;

    public static final int activity_edge = 0x7f0c0021;

    public static final int activity_gesture = 0x7f0c0022;

    public static final int activity_home = 0x7f0c0023;

    public static final int activity_main = 0x7f0c0024;

    public static final int activity_main_1 = 0x7f0c0025;

    public static final int activity_my_theme = 0x7f0c0026;

    public static final int activity_notification = 0x7f0c0027;

    public static final int activity_onboarding = 0x7f0c0028;

    public static final int activity_premium = 0x7f0c0029;

    public static final int activity_save = 0x7f0c002a;

    public static final int activity_screen_shortcut = 0x7f0c002b;

    public static final int activity_setting = 0x7f0c002c;

    public static final int activity_splash = 0x7f0c002d;

    public static final int activity_test = 0x7f0c002e;

    public static final int activity_watch_face = 0x7f0c002f;

    public static final int bottom_sheet_brightness =
        0x7f0c0032;

    public static final int bottom_sheet_date_time = 0x7f0c0033;

    public static final int bottom_sheet_gesture = 0x7f0c0034;

    public static final int bottom_sheet_home_button =
        0x7f0c0035;

    public static final int bottom_sheet_time = 0x7f0c0036;

    public static final int bottom_sheet_whitelist =
        0x7f0c0037;

    public static final int dialog_apply_theme = 0x7f0c004e;

    public static final int dialog_gradient = 0x7f0c004f;

    public static final int dialog_permission = 0x7f0c0050;

    public static final int dialog_premium = 0x7f0c0051;

    public static final int dialog_premium_item = 0x7f0c0052;

    public static final int dialog_rate = 0x7f0c0053;

    public static final int fragment_change_color = 0x7f0c0055;

    public static final int fragment_premium = 0x7f0c0056;

    public static final int fragment_start_pro = 0x7f0c0057;

    public static final int fragment_sticker = 0x7f0c0058;

    public static final int layout_calculator = 0x7f0c005a;

    public static final int layout_dream = 0x7f0c005b;

    public static final int layout_edge_border_setting =
        0x7f0c005c;

    public static final int layout_recyclerview = 0x7f0c005d;

    public static final int layout_set_timeout = 0x7f0c005e;

    public static final int menu_onscreen_shortcut = 0x7f0c0071;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int item_theme = 0x7f100001;

    public static final int list_theme = 0x7f100002;

    public static final int packagename = 0x7f100003;

    public static final int testclb = 0x7f100004;

    public static final int total = 0x7f100005;

    private raw() {}
  }

  public static final class string {
    public static final int _cancel = 0x7f110000;

    public static final int _default = 0x7f110001;

    public static final int _delete = 0x7f110002;

    public static final int _disable = 0x7f110003;

    public static final int _next = 0x7f110004;

    public static final int _ok = 0x7f110005;

    public static final int _yes = 0x7f110006;

    public static final int allowed_on_other_apps =
        0x7f11002a;

    public static final int animation_speed = 0x7f11002c;

    public static final int app_name = 0x7f11002d;

    public static final int apply = 0x7f11002f;

    public static final int background = 0x7f110030;

    public static final int battery = 0x7f110031;

    public static final int border_color = 0x7f110032;

    public static final int border_setting = 0x7f110033;

    public static final int border_size = 0x7f110034;

    public static final int border_style = 0x7f110035;

    public static final int brightness_control =
        0x7f11003c;

    public static final int circle = 0x7f110040;

    public static final int color = 0x7f110042;

    public static final int color_direction = 0x7f110043;

    public static final int continue_ = 0x7f110057;

    public static final int custom_aod = 0x7f110059;

    public static final int date_style = 0x7f11005a;

    public static final int delete_des = 0x7f11005c;

    public static final int description_on_boarding_first_slide =
        0x7f11005d;

    public static final int description_on_boarding_second_slide =
        0x7f11005e;

    public static final int description_on_boarding_third_slide =
        0x7f11005f;

    public static final int description_premium = 0x7f110060;

    public static final int discard = 0x7f110061;

    public static final int discard_change = 0x7f110062;

    public static final int done = 0x7f110063;

    public static final int double_tap_screen = 0x7f110064;

    public static final int edge_light = 0x7f110065;

    public static final int edge_lighting = 0x7f110066;

    public static final int edit = 0x7f110067;

    public static final int enable_disable_aod = 0x7f110068;

    public static final int end_time = 0x7f110069;

    public static final int feedback = 0x7f110073;

    public static final int font_style = 0x7f110074;

    public static final int gestures = 0x7f110075;

    public static final int gradient = 0x7f110076;

    public static final int hole = 0x7f110078;

    public static final int hole_position_left = 0x7f110079;

    public static final int hole_position_top = 0x7f11007a;

    public static final int hole_radius = 0x7f11007b;

    public static final int hole_width = 0x7f11007c;

    public static final int infinity = 0x7f110082;

    public static final int infinity_u = 0x7f110083;

    public static final int infinity_v = 0x7f110084;

    public static final int infinity_width = 0x7f110085;

    public static final int key_month = 0x7f11013a;

    public static final int key_week = 0x7f11013b;

    public static final int key_year = 0x7f11013c;

    public static final int leave_this_page = 0x7f110088;

    public static final int linear = 0x7f110092;

    public static final int love_app = 0x7f110093;

    public static final int monthly = 0x7f1100b3;

    public static final int no = 0x7f1100ee;

    public static final int not_save_des = 0x7f1100f0;

    public static final int notch = 0x7f1100f1;

    public static final int notch_height = 0x7f1100f2;

    public static final int notch_radius_bottom = 0x7f1100f3;

    public static final int notch_radius_top = 0x7f1100f4;

    public static final int notch_width_bottom = 0x7f1100f5;

    public static final int notch_width_top = 0x7f1100f6;

    public static final int notification_sub = 0x7f1100f7;

    public static final int notifications = 0x7f1100f8;

    public static final int notifications_whitelist =
        0x7f1100f9;

    public static final int off = 0x7f1100fa;

    public static final int permission_accessibility_setting_description =
        0x7f110107;

    public static final int premium = 0x7f110108;

    public static final int premium_item_unlock_des =
        0x7f110109;

    public static final int pro_premium = 0x7f11013d;

    public static final int pro_premium_month = 0x7f11013e;

    public static final int pro_premium_week = 0x7f11013f;

    public static final int radius_bottom = 0x7f11010a;

    public static final int radius_top = 0x7f11010b;

    public static final int rate_app = 0x7f11010c;

    public static final int rate_now = 0x7f11010d;

    public static final int reverse = 0x7f11010e;

    public static final int round = 0x7f11010f;

    public static final int run_style = 0x7f110110;

    public static final int sample_number = 0x7f110118;

    public static final int sample_timeout = 0x7f110119;

    public static final int save = 0x7f11011a;

    public static final int save_folder = 0x7f11011b;

    public static final int service_is_off = 0x7f11011d;

    public static final int service_is_on = 0x7f11011e;

    public static final int service_label = 0x7f11011f;

    public static final int set_time_on = 0x7f110120;

    public static final int set_time_out = 0x7f110121;

    public static final int show_notifications = 0x7f110122;

    public static final int start_time = 0x7f110123;

    public static final int sticker = 0x7f110125;

    public static final int sweep = 0x7f110126;

    public static final int swipe_down = 0x7f110127;

    public static final int swipe_left = 0x7f110128;

    public static final int swipe_right = 0x7f110129;

    public static final int swipe_up = 0x7f11012a;

    public static final int title_button_get_started = 0x7f11012c;

    public static final int title_on_boarding_first_slide =
        0x7f11012d;

    public static final int title_on_boarding_second_slide =
        0x7f11012e;

    public static final int title_on_boarding_third_slide =
        0x7f11012f;

    public static final int turn_the_screen_on = 0x7f110130;

    public static final int txt_benefit_1 = 0x7f110131;

    public static final int txt_benefit_2 = 0x7f110132;

    public static final int txt_benefit_3 = 0x7f110133;

    public static final int txt_benefit_4 = 0x7f110134;

    public static final int txt_benefit_5 = 0x7f110135;

    public static final int weekly = 0x7f110137;

    public static final int yearly = 0x7f110138;

    public static final int yes = 0x7f110139;

    private string() {}
  }

  public static final class style {
    public static final int CustomBottomSheetDialogTheme =
        0x7f120111;

    public static final int CustomBottomSheetStyle =
        0x7f120112;

    public static final int CustomRatingBar = 0x7f120113;

    public static final int Theme_MyApplication = 0x7f12024f;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FreeDrawView = { 0x7f010349, 0x7f01034a, 0x7f01034b, 0x7f010386 };

    public static final int FreeDrawView_paintAlpha = 0;

    public static final int FreeDrawView_paintColor = 1;

    public static final int FreeDrawView_paintWidth = 2;

    public static final int FreeDrawView_resizeBehaviour = 3;

    public static final int[] SwitchButton = { 0x7f010399, 0x7f01039a, 0x7f01039b, 0x7f01039c, 0x7f01039d, 0x7f01039e, 0x7f01039f, 0x7f0103a0, 0x7f0103a1, 0x7f0103a2, 0x7f0103a3, 0x7f0103a4, 0x7f0103a5, 0x7f0103a6, 0x7f0103a7, 0x7f0103a8, 0x7f0103a9, 0x7f0103aa, 0x7f0103ab, 0x7f0103ac };

    public static final int SwitchButton_sb_background = 0;

    public static final int SwitchButton_sb_border_width = 1;

    public static final int SwitchButton_sb_button_color = 2;

    public static final int SwitchButton_sb_checked = 3;

    public static final int SwitchButton_sb_checked_color = 4;

    public static final int SwitchButton_sb_checkedbutton_color = 5;

    public static final int SwitchButton_sb_checkline_color = 6;

    public static final int SwitchButton_sb_checkline_width = 7;

    public static final int SwitchButton_sb_effect_duration = 8;

    public static final int SwitchButton_sb_enable_effect = 9;

    public static final int SwitchButton_sb_shadow_color = 10;

    public static final int SwitchButton_sb_shadow_effect = 11;

    public static final int SwitchButton_sb_shadow_offset = 12;

    public static final int SwitchButton_sb_shadow_radius = 13;

    public static final int SwitchButton_sb_show_indicator = 14;

    public static final int SwitchButton_sb_uncheck_color = 15;

    public static final int SwitchButton_sb_uncheckbutton_color = 16;

    public static final int SwitchButton_sb_uncheckcircle_color = 17;

    public static final int SwitchButton_sb_uncheckcircle_radius = 18;

    public static final int SwitchButton_sb_uncheckcircle_width = 19;

    private styleable() {}
  }

  public static final class xml {
    public static final int accessibilityservice = 0x7f140000;

    public static final int alwayon_scene = 0x7f140001;

    public static final int backup_rules = 0x7f140002;

    public static final int data_extraction_rules = 0x7f140003;

    public static final int file_paths = 0x7f140004;

    public static final int main_motion = 0x7f140006;

    public static final int menu_onscreen_shortcut_scene = 0x7f140007;

    public static final int my_dream = 0x7f140008;

    public static final int onboarding_scene = 0x7f14000a;

    private xml() {}
  }
}
