package com.braberia.dating;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int aboutus_bg = 0x7f080078;

        public static final int activityaty_item_bg = 0x7f08007c;

        public static final int add_topictag_ok_bg = 0x7f08007d;

        public static final int addphoto_bg_gray = 0x7f08007e;

        public static final int addphoto_bg_white = 0x7f08007f;

        public static final int ai_default_answer_bg = 0x7f080080;

        public static final int ai_msg_copy_bg = 0x7f080081;

        public static final int ai_msg_other_bg = 0x7f080082;

        public static final int ai_msg_self_bg = 0x7f080083;

        public static final int ailist_playad_button = 0x7f080084;

        public static final int album_photo_item_bg = 0x7f080085;

        public static final int album_photo_reason_bg = 0x7f080086;

        public static final int atyfg_price_bg = 0x7f080089;

        public static final int atyfg_status_other_bg = 0x7f08008a;

        public static final int atyfg_status_suc_bg = 0x7f08008b;

        public static final int audiopager_item_black_bg = 0x7f08008c;

        public static final int authdetail_photo_bg = 0x7f08008d;

        public static final int authimg_white_cover = 0x7f08008e;

        public static final int avatar_buy_bg = 0x7f08008f;

        public static final int avatar_gray_bg = 0x7f080090;

        public static final int avataritem_select_bg = 0x7f080091;

        public static final int blacklist_item_remove_bg = 0x7f080094;

        public static final int bottom_dialog_bg = 0x7f080096;

        public static final int call_videoview_border = 0x7f0800c4;

        public static final int callroom_name_bg = 0x7f0800c5;

        public static final int cancel_account_tip_bg = 0x7f0800c6;

        public static final int cityfg_favorite_item_bg = 0x7f08016e;

        public static final int cityfg_item_man_bg = 0x7f08016f;

        public static final int cityfg_item_realname_bg = 0x7f080170;

        public static final int cityfg_item_woman_bg = 0x7f080171;

        public static final int cropaty_button_green = 0x7f0801c2;

        public static final int dialog_removeblack_cancel_bg = 0x7f0801ce;

        public static final int dialog_removeblack_ok_bg = 0x7f0801cf;

        public static final int drawaty_item_select_bg = 0x7f0801d0;

        public static final int drawaty_seekbar_default_bg = 0x7f0801d1;

        public static final int drawaty_seekbar_progress_bg = 0x7f0801d2;

        public static final int drawaty_send_bg = 0x7f0801d3;

        public static final int editbaseinfoaty_bg = 0x7f0801d4;

        public static final int editinfo_favorite_itembg = 0x7f0801d5;

        public static final int favorite_item_select_bg = 0x7f080229;

        public static final int favorite_item_white_bg = 0x7f08022a;

        public static final int favoriteaty_item_default_bg = 0x7f08022b;

        public static final int find_green_circle = 0x7f08022d;

        public static final int find_item_bg = 0x7f08022e;

        public static final int findvideo_detail_replybg = 0x7f08022f;

        public static final int findvideo_dialog_replybg = 0x7f080230;

        public static final int homefilter_progress_bg = 0x7f080238;

        public static final int hottopic_tag_bg = 0x7f080239;

        public static final int hottopic_tag_white_bg = 0x7f08023a;

        public static final int ic_launcher_background = 0x7f08024d;

        public static final int ic_launcher_foreground = 0x7f08024e;

        public static final int interact_tab_bg = 0x7f080275;

        public static final int interact_tab_item_bg = 0x7f080276;

        public static final int login_edit_bg = 0x7f080283;

        public static final int login_getcode_bg = 0x7f080284;

        public static final int login_white_bg = 0x7f080285;

        public static final int lovemsgaty_sendbtn_bg = 0x7f080286;

        public static final int lovetarget_aty_bg = 0x7f080287;

        public static final int market_question_bg = 0x7f080293;

        public static final int match_news_bg = 0x7f080294;

        public static final int matchfavorite_item_bg = 0x7f080295;

        public static final int matchfavorite_sameitem_bg = 0x7f080296;

        public static final int matchline_item_different_bg = 0x7f080297;

        public static final int matchline_item_empty_bg = 0x7f080298;

        public static final int matchline_item_same_bg = 0x7f080299;

        public static final int matchresult_bottomimg_bg = 0x7f08029a;

        public static final int matchresult_bottomview_bg = 0x7f08029b;

        public static final int matchtip_dialog_cancel_bg = 0x7f08029c;

        public static final int matchtip_dialog_ok_bg = 0x7f08029d;

        public static final int mbti_desc_contentbg = 0x7f0802a8;

        public static final int mibi_package_bg = 0x7f0802ab;

        public static final int mibi_package_money_bg = 0x7f0802ac;

        public static final int micore_black_butbg = 0x7f0802ad;

        public static final int micorehome_item_bg = 0x7f0802ae;

        public static final int micoresort_item_bg = 0x7f0802af;

        public static final int micoresort_item_delete_bg = 0x7f0802b0;

        public static final int micoresort_item_tv_bg = 0x7f0802b1;

        public static final int mivideo_progress_bg = 0x7f0802bf;

        public static final int mivideo_progress_default_bg = 0x7f0802c0;

        public static final int mivideo_seekbar_thumb = 0x7f0802c1;

        public static final int miyin_package_money_bg = 0x7f0802c2;

        public static final int msg_unread_red = 0x7f0802c4;

        public static final int msgfg_receivebutton_bg = 0x7f0802c5;

        public static final int msgfg_sendbutton_bg = 0x7f0802c6;

        public static final int my_mibi_bg = 0x7f0802f0;

        public static final int myalbum_bg = 0x7f0802f1;

        public static final int myaty_cancel_bg = 0x7f0802f2;

        public static final int mydetail_bottom_bg = 0x7f0802f3;

        public static final int mydetail_editinfo_bg = 0x7f0802f4;

        public static final int myfg_edit_send_iconbg = 0x7f0802f5;

        public static final int myfg_tab_itembg = 0x7f0802f6;

        public static final int myfg_vip_bg = 0x7f0802f7;

        public static final int myfg_white_bg = 0x7f0802f8;

        public static final int myfg_yellow_bg = 0x7f0802f9;

        public static final int myhelp_button_bg = 0x7f0802fa;

        public static final int myhelp_cancel_button_bg = 0x7f0802fb;

        public static final int mymibi_pay_bg = 0x7f0802fc;

        public static final int mymibi_tab_bg = 0x7f0802fd;

        public static final int mymibi_tab_select_bg = 0x7f0802fe;

        public static final int mystyle_dialog_typename_default = 0x7f0802ff;

        public static final int mystyle_dialog_typename_select = 0x7f080300;

        public static final int mytopiclist_photonum_bg = 0x7f080301;

        public static final int newfg_item_help_btbg = 0x7f080303;

        public static final int newfg_item_helpsuc_btbg = 0x7f080304;

        public static final int newfg_item_online_btbg = 0x7f080305;

        public static final int news_reply_bg = 0x7f080306;

        public static final int newstype_item_bg = 0x7f080307;

        public static final int pager_dialog_bg = 0x7f080315;

        public static final int picker_select_bg = 0x7f08031d;

        public static final int picpager_indicator_gray = 0x7f08031e;

        public static final int picpager_indicator_white = 0x7f08031f;

        public static final int player_seekbar_progress = 0x7f080321;

        public static final int points_black_btnbg = 0x7f080322;

        public static final int points_blackline_btnbg = 0x7f080323;

        public static final int points_exchange_gray_bg = 0x7f080324;

        public static final int points_exchange_logbtn = 0x7f080325;

        public static final int points_green_bg = 0x7f080326;

        public static final int points_task_gray_bg = 0x7f080327;

        public static final int points_white_bg = 0x7f080328;

        public static final int praisemsg_item_gray_bg = 0x7f080334;

        public static final int privacy_dialog_bg = 0x7f080335;

        public static final int privacy_login_bg = 0x7f080336;

        public static final int privacyaty_bg = 0x7f080337;

        public static final int pvaitem_view_audio_bg = 0x7f080376;

        public static final int recbanner_indi_normal = 0x7f08037a;

        public static final int recbanner_indi_select = 0x7f08037b;

        public static final int recommend_cardcircle_green = 0x7f08037c;

        public static final int recommend_cardname_blackbg = 0x7f08037d;

        public static final int recommend_cardtop_blackbg = 0x7f08037e;

        public static final int recommend_item_bg = 0x7f08037f;

        public static final int recommend_item_bottom_bg = 0x7f080380;

        public static final int recommend_pager_realname_bg = 0x7f080381;

        public static final int record_dialog_button_bg = 0x7f080382;

        public static final int redgreenline_add_bg = 0x7f080384;

        public static final int reg_topbutton_bg = 0x7f080385;

        public static final int reply_edit_bg = 0x7f080387;

        public static final int replymsgaty_author_bg = 0x7f080388;

        public static final int report_flag_bg_nor = 0x7f080389;

        public static final int report_flag_bg_sel = 0x7f08038a;

        public static final int roomlist_item_img_shadow = 0x7f08038b;

        public static final int roomlist_item_openbg = 0x7f08038c;

        public static final int sendaudio_bg = 0x7f080390;

        public static final int sendaudio_tip_bg = 0x7f080391;

        public static final int sendtopic_bg = 0x7f080392;

        public static final int sendtopic_edit_bg = 0x7f080393;

        public static final int set_logout_bg = 0x7f080394;

        public static final int social_itemview_bg = 0x7f08039a;

        public static final int splash_bg = 0x7f08039b;

        public static final int splash_bg_color = 0x7f08039c;

        public static final int spv_item_bg = 0x7f08039d;

        public static final int squarefg_item_contentbg = 0x7f08039e;

        public static final int start_pay_button = 0x7f08039f;

        public static final int store_phone_bg = 0x7f0803a1;

        public static final int storeaty_item_bg = 0x7f0803a2;

        public static final int storefilteraty_seekbar_default_bg = 0x7f0803a3;

        public static final int story_item_bg = 0x7f0803a4;

        public static final int suggest_edit_bg = 0x7f0803a5;

        public static final int topic_replyuser_bg = 0x7f0803b1;

        public static final int topiclist_item_bg = 0x7f0803b2;

        public static final int topiclistaty_recycler_bg = 0x7f0803b3;

        public static final int update_download_progress = 0x7f0803b5;

        public static final int updatedialog_bg = 0x7f0803b6;

        public static final int updatedialog_button_cancel = 0x7f0803b7;

        public static final int updatedialog_button_update = 0x7f0803b8;

        public static final int upload_album_btn_gray = 0x7f0803b9;

        public static final int use_avatar_bg = 0x7f0803ba;

        public static final int userdetail_addlove_bg = 0x7f0803bb;

        public static final int userdetail_authname_bg = 0x7f0803bc;

        public static final int userdetail_authphone_bg = 0x7f0803bd;

        public static final int userdetail_hi_bg = 0x7f0803be;

        public static final int userdetail_info_bg = 0x7f0803bf;

        public static final int userdetail_tabline_bg = 0x7f0803c0;

        public static final int userdetail_topauthname_bg = 0x7f0803c1;

        public static final int userdetail_topauthphone_bg = 0x7f0803c2;

        public static final int userhome_indi_select = 0x7f0803c3;

        public static final int userhome_white_bg = 0x7f0803c4;

        public static final int videopager_seekbar_progress = 0x7f0803c5;

        public static final int vipaty_item_bg = 0x7f0803c7;

        public static final int vippay_button_bg = 0x7f0803c8;

        public static final int vippay_indi_normal = 0x7f0803c9;

        public static final int vippay_indi_select = 0x7f0803ca;

        public static final int vippayitem_bottom_bg = 0x7f0803cb;

        public static final int vippayitem_normal_bg = 0x7f0803cc;

        public static final int vippayitem_select_bg = 0x7f0803cd;

        public static final int vlog_video_bg = 0x7f0803ce;

        public static final int vlogtab_default_bg = 0x7f0803cf;

        public static final int vlogtab_select_bg = 0x7f0803d0;

        public static final int voiceplay_animation = 0x7f0803d5;

        public static final int voiceplay_anmi_1 = 0x7f0803d6;

        public static final int voiceplay_anmi_10 = 0x7f0803d7;

        public static final int voiceplay_anmi_2 = 0x7f0803d8;

        public static final int voiceplay_anmi_3 = 0x7f0803d9;

        public static final int voiceplay_anmi_4 = 0x7f0803da;

        public static final int voiceplay_anmi_5 = 0x7f0803db;

        public static final int voiceplay_anmi_6 = 0x7f0803dc;

        public static final int voiceplay_anmi_7 = 0x7f0803dd;

        public static final int voiceplay_anmi_8 = 0x7f0803de;

        public static final int voiceplay_anmi_9 = 0x7f0803df;

        public static final int wavefg_white_bg = 0x7f0803e0;

        public static final int webaty_timer_bg = 0x7f0803f2;

        public static final int xqfg_item_bottom_bg = 0x7f0803f4;

        public static final int xqfg_xqlog_bg = 0x7f0803f5;

        public static final int xqlog_item_bg = 0x7f0803f6;

        public static final int xqlog_item_time_bg = 0x7f0803f7;

        public static final int youngmode_aty_bg = 0x7f0803f8;

        public static final int youngmode_tip_flag = 0x7f0803f9;

        public static final int youngmodepwd_aty_bg = 0x7f0803fa;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aboutusaty_agreement = 0x7f0a0013;

        public static final int aboutusaty_icptv = 0x7f0a0014;

        public static final int aboutusaty_nameversion = 0x7f0a0015;

        public static final int aboutusaty_policy = 0x7f0a0016;

        public static final int aboutusaty_titlebar = 0x7f0a0017;

        public static final int accountm_cancel_account = 0x7f0a003a;

        public static final int accountm_titlebar = 0x7f0a003b;

        public static final int accountm_wechatbind_ll = 0x7f0a003c;

        public static final int accountm_wechatbind_tv = 0x7f0a003d;

        public static final int activityaty_back = 0x7f0a0059;

        public static final int activityaty_recyclerView = 0x7f0a005a;

        public static final int activityaty_refreshLayout = 0x7f0a005b;

        public static final int activityaty_statebar = 0x7f0a005c;

        public static final int addstory_dialog_cancel = 0x7f0a005e;

        public static final int addstory_dialog_content = 0x7f0a005f;

        public static final int addstory_dialog_desc = 0x7f0a0060;

        public static final int addstory_dialog_lengthtip = 0x7f0a0061;

        public static final int addstory_dialog_save = 0x7f0a0062;

        public static final int addstory_dialog_title = 0x7f0a0063;

        public static final int addtopictag_back = 0x7f0a0064;

        public static final int addtopictag_ok = 0x7f0a0065;

        public static final int addtopictag_tiptv = 0x7f0a0066;

        public static final int addtopictag_topicrv = 0x7f0a0067;

        public static final int addtopictag_topictagrv = 0x7f0a0068;

        public static final int aidialogue_menu_cancel = 0x7f0a006b;

        public static final int aidialogue_menu_clear = 0x7f0a006c;

        public static final int aidialogue_menu_report = 0x7f0a006d;

        public static final int aidialogue_textmsg_bottomview = 0x7f0a006e;

        public static final int aidialogue_textmsg_controllview = 0x7f0a006f;

        public static final int aidialogue_textmsg_copy = 0x7f0a0070;

        public static final int aidialogue_textmsg_othermsgrl = 0x7f0a0071;

        public static final int aidialogue_textmsg_othermsgtv = 0x7f0a0072;

        public static final int aidialogue_textmsg_recreate = 0x7f0a0073;

        public static final int aidialogue_textmsg_selfmsgrl = 0x7f0a0074;

        public static final int aidialogue_textmsg_selfmsgtv = 0x7f0a0075;

        public static final int aidialogue_textmsg_topview = 0x7f0a0076;

        public static final int aidialogueaty_content = 0x7f0a0077;

        public static final int aidialogueaty_default_question = 0x7f0a0078;

        public static final int aidialogueaty_default_question_rv = 0x7f0a0079;

        public static final int aidialogueaty_default_view = 0x7f0a007a;

        public static final int aidialogueaty_more = 0x7f0a007b;

        public static final int aidialogueaty_playad = 0x7f0a007c;

        public static final int aidialogueaty_recyclerView = 0x7f0a007d;

        public static final int aidialogueaty_refreshLayout = 0x7f0a007e;

        public static final int aidialogueaty_rootview = 0x7f0a007f;

        public static final int aidialogueaty_scrollview = 0x7f0a0080;

        public static final int aidialogueaty_sendbtn = 0x7f0a0081;

        public static final int aidialogueaty_titlebar = 0x7f0a0082;

        public static final int aidialogueaty_tokentip = 0x7f0a0083;

        public static final int ailist_itemvew_desc = 0x7f0a0084;

        public static final int ailist_itemvew_name = 0x7f0a0085;

        public static final int ailist_itemvew_pic = 0x7f0a0086;

        public static final int ailist_itemvew_start = 0x7f0a0087;

        public static final int ailistaty_back = 0x7f0a0088;

        public static final int ailistaty_modeldesc = 0x7f0a0089;

        public static final int ailistaty_playad = 0x7f0a008a;

        public static final int ailistaty_recyclerView = 0x7f0a008b;

        public static final int ailistaty_tokentip = 0x7f0a008c;

        public static final int albumadd_cancel = 0x7f0a008d;

        public static final int albumadd_recyclerview = 0x7f0a008e;

        public static final int albumadd_upload = 0x7f0a008f;

        public static final int albumdetail_back = 0x7f0a0090;

        public static final int albumdetail_delete = 0x7f0a0091;

        public static final int albumdetail_item_photoview = 0x7f0a0092;

        public static final int albumdetail_vp = 0x7f0a0093;

        public static final int albumphoto_item_add = 0x7f0a0094;

        public static final int albumphoto_item_photo = 0x7f0a0095;

        public static final int albumphoto_item_reasonll = 0x7f0a0096;

        public static final int albumphoto_item_reasontv = 0x7f0a0097;

        public static final int albumphoto_item_root = 0x7f0a0098;

        public static final int atyfg_item_address = 0x7f0a00a9;

        public static final int atyfg_item_bottomspace = 0x7f0a00aa;

        public static final int atyfg_item_cover = 0x7f0a00ab;

        public static final int atyfg_item_price = 0x7f0a00ac;

        public static final int atyfg_item_rootview = 0x7f0a00ad;

        public static final int atyfg_item_time = 0x7f0a00ae;

        public static final int atyfg_item_title = 0x7f0a00af;

        public static final int audiopager_dialog_cancel = 0x7f0a00b4;

        public static final int audiopager_dialog_ok = 0x7f0a00b5;

        public static final int audiopager_dialog_view = 0x7f0a00b6;

        public static final int audiopager_item_bottomrl = 0x7f0a00b7;

        public static final int audiopager_item_content = 0x7f0a00b8;

        public static final int audiopager_item_headpic = 0x7f0a00b9;

        public static final int audiopager_item_loveicon = 0x7f0a00ba;

        public static final int audiopager_item_lovenumber = 0x7f0a00bb;

        public static final int audiopager_item_nickname = 0x7f0a00bc;

        public static final int audiopager_item_play = 0x7f0a00bd;

        public static final int audiopager_item_replyicon = 0x7f0a00be;

        public static final int audiopager_item_replynumber = 0x7f0a00bf;

        public static final int audiopager_item_seekBar = 0x7f0a00c0;

        public static final int audiopager_item_topbg = 0x7f0a00c1;

        public static final int audiopager_item_wave = 0x7f0a00c2;

        public static final int audiopager_refreshLayout = 0x7f0a00c3;

        public static final int audiopager_vp = 0x7f0a00c4;

        public static final int authdetail_back = 0x7f0a00c5;

        public static final int authdetail_cameratip = 0x7f0a00c6;

        public static final int authdetail_commitbtn = 0x7f0a00c7;

        public static final int authdetail_defaulticon = 0x7f0a00c8;

        public static final int authdetail_delete = 0x7f0a00c9;

        public static final int authdetail_failll = 0x7f0a00ca;

        public static final int authdetail_ingll = 0x7f0a00cb;

        public static final int authdetail_llbg = 0x7f0a00cc;

        public static final int authdetail_photo = 0x7f0a00cd;

        public static final int authdetail_reasonll = 0x7f0a00ce;

        public static final int authdetail_reasontv = 0x7f0a00cf;

        public static final int authdetail_statebar = 0x7f0a00d0;

        public static final int authdetail_tip1 = 0x7f0a00d1;

        public static final int authdetail_tip2 = 0x7f0a00d2;

        public static final int authdetail_tip3 = 0x7f0a00d3;

        public static final int authdetail_tip4 = 0x7f0a00d4;

        public static final int authdetail_title = 0x7f0a00d5;

        public static final int authdetail_uppicrl = 0x7f0a00d6;

        public static final int authname_rootview = 0x7f0a00d7;

        public static final int authname_scrollview = 0x7f0a00d8;

        public static final int authname_titlebar = 0x7f0a00d9;

        public static final int avatarstorefg_buy = 0x7f0a00df;

        public static final int avatarstorefg_headbottombg = 0x7f0a00e0;

        public static final int avatarstorefg_headpic = 0x7f0a00e1;

        public static final int avatarstorefg_headtopbg = 0x7f0a00e2;

        public static final int avatarstorefg_nullbg = 0x7f0a00e3;

        public static final int avatarstorefg_rv = 0x7f0a00e4;

        public static final int avatarstoreitem_headbottombg = 0x7f0a00e5;

        public static final int avatarstoreitem_headtopbg = 0x7f0a00e6;

        public static final int avatarstoreitem_mibiicon = 0x7f0a00e7;

        public static final int avatarstoreitem_name = 0x7f0a00e8;

        public static final int avatarstoreitem_price = 0x7f0a00e9;

        public static final int avatarstoreitem_rootview = 0x7f0a00ea;

        public static final int avatarstoreitem_vipicon = 0x7f0a00eb;

        public static final int baseinfo_fg_age = 0x7f0a00f5;

        public static final int baseinfo_fg_city = 0x7f0a00f6;

        public static final int baseinfo_fg_edu = 0x7f0a00f7;

        public static final int baseinfo_fg_favorite = 0x7f0a00f8;

        public static final int baseinfo_fg_height = 0x7f0a00f9;

        public static final int baseinfo_fg_homeaddress = 0x7f0a00fa;

        public static final int baseinfo_fg_money = 0x7f0a00fb;

        public static final int baseinfo_fg_rootview = 0x7f0a00fc;

        public static final int baseinfo_fg_weight = 0x7f0a00fd;
    }

    public static final class anim {
        public static final int balloonscale = 0x7f01000c;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int titlebar_back_height = 0x7f07033b;

        public static final int titlebar_back_marginleft = 0x7f07033c;

        public static final int titlebar_back_padding = 0x7f07033d;

        public static final int titlebar_back_width = 0x7f07033e;

        public static final int titlebar_bottom_line_height = 0x7f07033f;

        public static final int titlebar_height = 0x7f070340;

        private dimen() {
        }
    }

    public static final class color {
        public static final int ic_launcher_background = 0x7f06012a;

        public static final int titlebar_bottom_line_color = 0x7f060392;

        private color() {
        }
    }
}
