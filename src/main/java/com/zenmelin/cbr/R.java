package com.zenmelin.cbr;

public final class R {
    public static final class anim {
        public static final int ltbase_in_anim=0x7f040000;
        /** 自动登录loading动画 */
        public static final int ltbase_loading_anim=0x7f040001;
        public static final int ltbase_out_anim=0x7f040002;
        /** 无动画 */
        public static final int noaction=0x7f040003;
    }
    public static final class array {
        public static final int BlackListDeviceModels=0x7f090001;
        public static final int BlackListGPUModels=0x7f090000;
        public static final int WhiteListDeviceModels=0x7f090002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int ltbase_blue_deep=0x7f0a000d;
        public static final int ltbase_blue_light=0x7f0a000c;
        public static final int ltbase_blue_line=0x7f0a000e;
        public static final int ltbase_color_1eb9ee=0x7f0a0004;
        public static final int ltbase_color_28bab7b7=0x7f0a000f;
        public static final int ltbase_color_333333=0x7f0a0012;
        public static final int ltbase_color_434343=0x7f0a0002;
        public static final int ltbase_color_636161=0x7f0a0017;
        public static final int ltbase_color_737373=0x7f0a0003;
        public static final int ltbase_color_D7D7D7=0x7f0a0013;
        public static final int ltbase_color_FF605F=0x7f0a0006;
        public static final int ltbase_color_FF6060=0x7f0a0011;
        public static final int ltbase_color_c9c9c9=0x7f0a0001;
        public static final int ltbase_color_dd2025=0x7f0a0007;
        public static final int ltbase_color_eaeaeaea=0x7f0a0008;
        public static final int ltbase_color_ebebeb=0x7f0a0014;
        public static final int ltbase_color_ad0f14=0x7f0a0016;
        /** 透明 */
        public static final int ltbase_color_transparent=0x7f0a0015;
        public static final int ltbase_color_f2eaeaea=0x7f0a0000;
        public static final int ltbase_color_f5f5f5=0x7f0a0010;
        public static final int ltbase_color_f8b551=0x7f0a0005;
        public static final int ltbase_color_black=0x7f0a000a;
        public static final int ltbase_color_reg=0x7f0a000b;
        public static final int ltbase_color_white=0x7f0a0009;
        public static final int ltbase_color_tipdialog_btn=0x7f0a0018;
        public static final int ltbase_color_tipdialog_btn_down=0x7f0a0019;
        public static final int ltbase_color_tipdialog_btn_grey=0x7f0a001a;
        public static final int ltbase_color_tipdialog_btn_grey_down=0x7f0a001b;
    }
    public static final class dimen {
        public static final int ltbase_ui_tip_textSize_22=0x7f0b0001;
        public static final int ltbase_ui_tip_textSize_20=0x7f0b0002;
        public static final int ltbase_ui_tip_textSize_18=0x7f0b0003;
        public static final int ltbase_ui_tip_textSize_16=0x7f0b0004;
        public static final int ltbase_ui_tip_textSize_14=0x7f0b0005;
        public static final int ltbase_ui_tip_textSize_12=0x7f0b0006;
        public static final int ltbase_ui_tip_textSize_15=0x7f0b0000;
        /** 自动登录界面ui的最小高度 */
        public static final int ltbase_autologin_minheight=0x7f0b0008;
        /** 自动登录界面ui的最小宽度 */
        public static final int ltbase_autologin_minwidth=0x7f0b0007;
        public static final int ltbase_autologin_textsize15=0x7f0b0009;
        public static final int ltbase_autologin_textsize24=0x7f0b000a;
        public static final int ltbase_login_height=0x7f0b000c;
        /** 登录界面的宽 */
        public static final int ltbase_login_width=0x7f0b000b;
        /** 登录界面输入框高 */
        public static final int ltbase_login_input_height=0x7f0b000d;
        public static final int ltbase_login_interval_marginTop=0x7f0b000e;
        /** 登录界面输入框icon左间距 */
        public static final int ltbase_login_input_icon_marginleft=0x7f0b000f;
        /** 登录界面输入框icon右间距 */
        public static final int ltbase_login_input_icon_marginRight=0x7f0b0010;
        public static final int ltbase_login_marginleft=0x7f0b0011;
        /** 登录界面输入框内容字体大小 */
        public static final int ltbase_login_input_edit_size=0x7f0b0012;
        /** 登录界面输入密码找回icon大小 */
        public static final int ltbase_login_findpwd_icon_size=0x7f0b0013;
        /** 登录界面输入密码找回文字大小 */
        public static final int ltbase_login_findpwd_text_size=0x7f0b0014;
        /** 登录界面button高度 */
        public static final int ltbase_login_button_height=0x7f0b0015;
        /** 登录界面button文字大小 */
        public static final int ltbase_login_button_text_size=0x7f0b0016;
        public static final int ltbase_login_ui_pulllist_width=0x7f0b0017;
        public static final int ltbase_login_ui_pulllist_height=0x7f0b0018;
        public static final int ltbase_login_ui_pulllist_textsize20=0x7f0b0019;
        public static final int ltbase_login_ui_pulllist_textsize18=0x7f0b001a;
        public static final int ltbase_login_ui_pulllist_can_bt_height=0x7f0b001b;
        public static final int ltbase_login_ui_pulllist_icon_size=0x7f0b001c;
        public static final int ltbase_floatview_iconsize_w=0x7f0b001d;
        public static final int ltbase_floatview_iconsize_h=0x7f0b001e;
        public static final int ltbase_webview_tab_update_icon_marginLeft=0x7f0b001f;
        public static final int ltbase_ui_tip_textSize_19sp=0x7f0b0020;
        public static final int ltbase_ui_tip_textSize_18sp=0x7f0b0021;
    }
    public static final class drawable {
        public static final int advice=0x7f020000;
        /** 同意 */
        public static final int agree=0x7f020001;
        public static final int animation_splash_landscape=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int downloadimageh=0x7f020004;
        public static final int downloadimagev=0x7f020005;
        public static final int game_loading=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int icon_dianhua=0x7f020008;
        public static final int icon_duanxin=0x7f020009;
        public static final int icon_maikefen=0x7f02000a;
        public static final int icon_weizhi=0x7f02000b;
        public static final int icon_wenjian=0x7f02000c;
        public static final int line=0x7f02000d;
        public static final int logo=0x7f02000e;
        public static final int ltbase_account_ui_loginwelcome_bg=0x7f02000f;
        public static final int ltbase_button_1eb9ee_background=0x7f020010;
        public static final int ltbase_button_636161_background=0x7f020011;
        public static final int ltbase_button_737373_background=0x7f020012;
        public static final int ltbase_button_ad0f14_background=0x7f020013;
        public static final int ltbase_button_basetipbtn_blue_bg=0x7f020014;
        public static final int ltbase_button_basetipbtn_blue_bg_down=0x7f020015;
        public static final int ltbase_button_basetipbtn_blue_bg_up=0x7f020016;
        public static final int ltbase_button_basetipbtn_grey_bg=0x7f020017;
        public static final int ltbase_button_basetipbtn_grey_bg_down=0x7f020018;
        public static final int ltbase_button_basetipbtn_grey_bg_up=0x7f020019;
        public static final int ltbase_button_dd2025_background=0x7f02001a;
        public static final int ltbase_button_ff6060_background=0x7f02001b;
        public static final int ltbase_button_grey_bg=0x7f02001c;
        public static final int ltbase_button_login_switch_bg=0x7f02001d;
        public static final int ltbase_button_login_switch_down=0x7f02001e;
        public static final int ltbase_button_login_switch_up=0x7f02001f;
        public static final int ltbase_button_red_bg=0x7f020020;
        /** 悬浮按钮点击状态 */
        public static final int ltbase_float_click=0x7f020021;
        public static final int ltbase_float_delete_on=0x7f020022;
        public static final int ltbase_float_delete_up=0x7f020023;
        public static final int ltbase_float_launcher_bd=0x7f020024;
        public static final int ltbase_float_left_new=0x7f020025;
        /** 悬浮按钮正常状态 */
        public static final int ltbase_float_on=0x7f020026;
        public static final int ltbase_float_on_left=0x7f020027;
        public static final int ltbase_float_on_left_new=0x7f020028;
        public static final int ltbase_float_on_right=0x7f020029;
        public static final int ltbase_float_on_rigth_new=0x7f02002a;
        public static final int ltbase_float_rigth_new=0x7f02002b;
        /** 悬浮按钮-用户界面按钮 */
        public static final int ltbase_floatview_account=0x7f02002c;
        /** 悬浮按钮-协议界面按钮 */
        public static final int ltbase_floatview_agreement=0x7f02002d;
        /** 悬浮按钮-客服界面按钮 */
        public static final int ltbase_floatview_customer=0x7f02002e;
        /** 悬浮按钮-论坛界面按钮 */
        public static final int ltbase_floatview_forum=0x7f02002f;
        /** 悬浮按钮-退出界面按钮 */
        public static final int ltbase_floatview_logout=0x7f020030;
        /** 悬浮按钮-公告界面按钮 */
        public static final int ltbase_floatview_notice=0x7f020031;
        /** 悬浮按钮-扫一扫界面按钮 */
        public static final int ltbase_floatview_scan=0x7f020032;
        /** 悬浮按钮-切换用户界面按钮 */
        public static final int ltbase_floatview_switch=0x7f020033;
        public static final int ltbase_loading=0x7f020034;
        /** 加载界面背景 */
        public static final int ltbase_loading_dialog_bg=0x7f020035;
        public static final int ltbase_loading_white=0x7f020036;
        /** 本地协议背景 */
        public static final int ltbase_localagreent_background=0x7f020037;
        /** 本地协议背景按钮 */
        public static final int ltbase_localagreent_btn_background=0x7f020038;
        /** 本地协议背景内容 */
        public static final int ltbase_localagreent_content_background=0x7f020039;
        /** 本地公告背景 */
        public static final int ltbase_nativenotice_bg=0x7f02003a;
        /** 本地公告关闭按钮 */
        public static final int ltbase_nativenotice_close=0x7f02003b;
        public static final int ltbase_swittchbutton_d7d7d7_background=0x7f02003c;
        /** 登录界面ui客服图标 */
        public static final int ltbase_ui_account_icon_customer=0x7f02003d;
        public static final int ltbase_ui_basetip_background=0x7f02003e;
        /** ui关闭按钮图标 */
        public static final int ltbase_ui_closebtn=0x7f02003f;
        /** 论坛界面关闭按钮图标 */
        public static final int ltbase_ui_forum_closebtn=0x7f020040;
        /** tipbox背景-红红-底部背景 */
        public static final int ltbase_ui_redtipbox_bottom_background=0x7f020041;
        /** tipbox背景-红红内容背景 */
        public static final int ltbase_ui_redtipbox_content_background=0x7f020042;
        /** tipbox背景-红红-顶部背景 */
        public static final int ltbase_ui_redtipbox_top_background=0x7f020043;
        public static final int ltbase_ui_tipbox_background=0x7f020044;
        /** webview tab关闭背景 */
        public static final int ltbase_ui_webview_tab_close_bg=0x7f020045;
        /** webview tab更新背景 */
        public static final int ltbase_ui_webview_tab_update_bg=0x7f020046;
        public static final int ltbase_updata_tipbox_background=0x7f020047;
        public static final int ltbase_update_bg=0x7f020048;
        public static final int ltbase_update_line=0x7f020049;
        public static final int ltbase_update_loading_bg=0x7f02004a;
        public static final int ltbase_update_loading_line=0x7f02004b;
        /** webview tab 向后图标 */
        public static final int ltbase_webviewtab_back=0x7f02004c;
        /** webview tab- 向后背景 */
        public static final int ltbase_webviewtab_back_bg=0x7f02004d;
        /** webview tab- 向后-背景按下状态 */
        public static final int ltbase_webviewtab_back_down=0x7f02004e;
        /** webview tab- 向后-背景正常状态 */
        public static final int ltbase_webviewtab_back_up=0x7f02004f;
        public static final int ltbase_webviewtab_bottom_bg=0x7f020050;
        /** webview tab 向前图标 */
        public static final int ltbase_webviewtab_forward=0x7f020051;
        /** webview tab- 向前背景 */
        public static final int ltbase_webviewtab_forward_bg=0x7f020052;
        /** webview tab- 向前-背景按下状态 */
        public static final int ltbase_webviewtab_forward_down=0x7f020053;
        /** webview tab- 向前-背景正常状态 */
        public static final int ltbase_webviewtab_forward_up=0x7f020054;
        public static final int notification_icon=0x7f020055;
        public static final int notify_panel_notification_icon_bg=0x7f020056;
        public static final int refuse=0x7f020057;
        public static final int roundicon=0x7f020058;
        public static final int splashscreen_landscape=0x7f020059;
        public static final int splashscreen_portrait=0x7f02005a;
        public static final int stat_sys_third_app_notify=0x7f02005b;
        public static final int title=0x7f02005c;
    }
    public static final class id {
        public static final int animation_splash=0x7f0c0000;
        public static final int zenmelin_mLogoutView=0x7f0c0027;
        public static final int ltbase_ui_account_loading=0x7f0c001c;
        public static final int ltbase_account_autoloading_username=0x7f0c001d;
        public static final int account_ui_autoloading_swittch=0x7f0c001e;
        public static final int appIcon=0x7f0c004e;
        public static final int approveCellular=0x7f0c0016;
        public static final int back=0x7f0c0009;
        public static final int buttonRow=0x7f0c0019;
        public static final int cancelButton=0x7f0c0015;
        public static final int confirmBtn=0x7f0c0006;
        public static final int refuseBtn=0x7f0c0005;
        public static final int description=0x7f0c000c;
        public static final int downloaderDashboard=0x7f0c000e;
        public static final int icon=0x7f0c000a;
        public static final int name=0x7f0c000b;
        public static final int info=0x7f0c0003;
        public static final int items=0x7f0c0004;
        /** 协议同意弹框的不同意按钮 */
        public static final int localagreement_cancel_btn=0x7f0c0032;
        /** 协议同意弹框的复选框按钮 */
        public static final int localagreement_checkbox=0x7f0c0031;
        /** 协议同意弹框的内容区域 */
        public static final int localagreement_msg=0x7f0c0030;
        /** 协议同意弹框的同意按钮 */
        public static final int localagreement_btn=0x7f0c0033;
        public static final int ltbase_loading=0x7f0c002d;
        public static final int zenmelin_mAccountView=0x7f0c0028;
        public static final int zenmelin_mAgreement=0x7f0c002b;
        public static final int zenmelin_mCustomerview=0x7f0c0029;
        public static final int zenmelin_mForumView=0x7f0c002a;
        public static final int zenmelin_mScan=0x7f0c002c;
        public static final int zenmelin_mNoticeView=0x7f0c0025;
        public static final int zenmelin_mSwitchView=0x7f0c0026;
        public static final int ltbase_nativenotice_bg_layout=0x7f0c0035;
        public static final int ltbase_nativenotice_layout=0x7f0c0036;
        public static final int ltbase_nativenotice_webview=0x7f0c0037;
        public static final int ltbase_baseview_baselayout=0x7f0c0041;
        public static final int ltbase_tab_back_icon=0x7f0c0046;
        public static final int ltbase_tab_close_icon=0x7f0c0048;
        public static final int ltbase_tab_forward_icon=0x7f0c0047;
        public static final int ltbase_tab_update_icon=0x7f0c0049;
        public static final int ltbase_ui_loginwelcom_icon=0x7f0c001f;
        public static final int ltbase_ui_loginwelcom_username=0x7f0c0020;
        public static final int ltbase_ui_loginwelcom_tip=0x7f0c0021;
        public static final int ltbase_ui_redtipbox_confirm_btn=0x7f0c003b;
        public static final int ltbase_ui_redtipbox_content=0x7f0c003c;
        public static final int ltbase_redtipbox_ui_tip=0x7f0c003a;
        public static final int ltbase_account_ui_tip=0x7f0c003d;
        public static final int ltbase_loadingmsg=0x7f0c002e;
        /** loading的加载圈 */
        public static final int ltbase_loadingimg=0x7f0c0001;
        public static final int ltbase_upadate_tv2=0x7f0c004b;
        public static final int ltbase_upadate_tv1=0x7f0c004c;
        public static final int ltbase_update_progress=0x7f0c004a;
        public static final int ltbase_float_out=0x7f0c0024;
        public static final int ltbase_float_launcher_img=0x7f0c0023;
        public static final int ltbase_agreement_linearlayout=0x7f0c002f;
        public static final int ltbase_float_launcher_tv=0x7f0c0022;
        public static final int ltbase_video_view=0x7f0c0034;
        /** tip提示文本 */
        public static final int ltbase_tip_msg=0x7f0c003e;
        public static final int ltbase_tip_cancel_btn=0x7f0c003f;
        public static final int ltbase_tip_confirm_btn=0x7f0c0040;
        public static final int ltbase_tip_close_btn=0x7f0c0038;
        public static final int ltbase_tip_linearlayout=0x7f0c0039;
        public static final int ltbase_ui_webview_closebtn=0x7f0c0043;
        public static final int ltbase_ui_webview_tablayout=0x7f0c0045;
        public static final int ltbase_ui_webview_closelayout=0x7f0c0042;
        public static final int ltbase_ui_webview=0x7f0c0044;
        public static final int notificationLayout=0x7f0c004d;
        public static final int web=0x7f0c0007;
        public static final int webView=0x7f0c0008;
        public static final int pauseButton=0x7f0c0014;
        public static final int progressAsFraction=0x7f0c000f;
        public static final int progressAsPercentage=0x7f0c0010;
        public static final int progressAverageSpeed=0x7f0c0012;
        public static final int progressBar=0x7f0c0011;
        public static final int progressTimeRemaining=0x7f0c0013;
        public static final int resumeOverCellular=0x7f0c001a;
        public static final int statusText=0x7f0c000d;
        public static final int textPausedParagraph1=0x7f0c0017;
        public static final int textPausedParagraph2=0x7f0c0018;
        public static final int wifiSettingsButton=0x7f0c001b;
        public static final int title=0x7f0c0002;
        public static final int time_remaining=0x7f0c0050;
        public static final int progress_text=0x7f0c004f;
        public static final int progress_bar_frame=0x7f0c0051;
        public static final int progress_bar=0x7f0c0052;
        public static final int video_splash=0x7f0c0053;
    }
    public static final class integer {
        /** 必须CPU核心数量 */
        public static final int RequireCPUCores=0x7f080001;
        /** 必须内存大小 */
        public static final int RequireMemoryGB=0x7f080000;
    }
    public static final class layout {
        public static final int animation_splash=0x7f030000;
        /** 确定权限弹框 */
        public static final int authority_dialog=0x7f030001;
        /** 确定权限条目 */
        public static final int authority_item=0x7f030002;
        public static final int downloader_progress=0x7f030003;
        /** 自动登录界面 */
        public static final int ltbase_account_ui_autoloading=0x7f030004;
        /** 登录后的欢迎界面 */
        public static final int ltbase_account_ui_loginwelcome_bg=0x7f030005;
        public static final int ltbase_float_launcher=0x7f030006;
        public static final int ltbase_float_layout=0x7f030007;
        public static final int ltbase_floatview_show=0x7f030008;
        public static final int ltbase_loading=0x7f030009;
        /** 本地协议弹框 */
        public static final int ltbase_localagreement_layout=0x7f03000a;
        public static final int ltbase_logo_activity=0x7f03000b;
        public static final int ltbase_logo_video=0x7f03000c;
        /** 本地公告 */
        public static final int ltbase_nativenotice_layout=0x7f03000d;
        public static final int ltbase_redtitle_tipview_layout=0x7f03000e;
        public static final int ltbase_tip=0x7f03000f;
        public static final int ltbase_tip_exit=0x7f030010;
        public static final int ltbase_top_tip_layout=0x7f030011;
        public static final int ltbase_ui_baseview_webview=0x7f030012;
        public static final int ltbase_ui_forum_webview=0x7f030013;
        public static final int ltbase_update_loading=0x7f030014;
        public static final int status_bar_ongoing_event_progress_bar=0x7f030015;
        public static final int video_splash=0x7f030016;
    }
    public static final class raw {
        public static final int ltbase_logovideo=0x7f050000;
    }
    public static final class string {
        public static final int kilobytes_per_second=0x7f060014;
        public static final int time_remaining=0x7f060015;
        public static final int time_remaining_notification=0x7f060016;
        public static final int app_id=0x7f060017;
        public static final int not_valid_devices=0x7f060019;
        public static final int title_sorry=0x7f060018;
        public static final int ltbase_local_olanguage=0x7f06001c;
        public static final int ltbase_floatview_cfgerror=0x7f06001e;
        public static final int ltbase_tip_cfgerror=0x7f06001d;
        public static final int ltbase_tip_setlog_true=0x7f06001f;
        public static final int ltbase_tip_loading=0x7f060020;
        public static final int ltbase_tip_paying=0x7f060021;
        public static final int ltbase_tip_pay_prepareing=0x7f060022;
        public static final int ltbase_tip_getcharginfoerror=0x7f060023;
        public static final int ltbase_tip_prasecharginfoerror=0x7f060024;
        public static final int ltbase_tip_payurlerror=0x7f060025;
        public static final int ltbase_tip_backgame=0x7f060026;
        public static final int ltbase_tip_accounturlerror=0x7f060027;
        public static final int ltbase_tip_account_swittch_name_tip=0x7f060028;
        public static final int ltbase_dialog_update_title=0x7f060029;
        public static final int ltbase_update_now=0x7f06002a;
        public static final int ltbase_update_later=0x7f06002b;
        public static final int ltbase_update_exit=0x7f06002c;
        public static final int ltbase_update_version_size=0x7f06002d;
        public static final int ltbase_update_tip_newworktype=0x7f06002e;
        public static final int ltbase_update_text=0x7f06002f;
        public static final int ltbase_update_text_en=0x7f060030;
        public static final int ltbase_tip_title=0x7f060031;
        public static final int ltbase_tip_useriderror=0x7f060032;
        public static final int ltbase_net_usercenterurl_error=0x7f060033;
        public static final int ltbase_http_error_nodata=0x7f060034;
        public static final int ltbase_dialog_confirmpwd_string=0x7f060035;
        public static final int ltbase_dialog_login_login_fail=0x7f060038;
        public static final int ltbase_tip_paramserror=0x7f060039;
        public static final int ltbase_tip_regist_account_error=0x7f060036;
        public static final int ltbase_tip_regist_pwd_error=0x7f060037;
        public static final int ltbase_net_logincheck_loading=0x7f06003b;
        public static final int ltbase_net_logincheck_fail=0x7f06003a;
        public static final int ltbase_net_login_loading=0x7f060040;
        public static final int ltbase_loginsuccess_tip=0x7f06003c;
        public static final int ltbase_loginsuccess_loginwelcom_tip=0x7f06003d;
        public static final int ltbase_tip_account_notchinese_error=0x7f06003f;
        public static final int ltbase_LoginFail_Login_Error=0x7f060041;
        public static final int ltbase_LoginFail_Login_Cancel=0x7f060042;
        public static final int ltbase_dialog_loading_tip_tourist=0x7f06003e;
        public static final int ltbase_dialog_loading_tip_otherUser_FB=0x7f060093;
        public static final int ltbase_dialog_loading_tip_otherUser_Twitter=0x7f060096;
        public static final int ltbase_dialog_loading_tip_otherUser_AppleSign=0x7f060095;
        public static final int ltbase_dialog_loading_tip_otherUser_GOOGLE=0x7f060094;
        public static final int ltbase_tip_callbackerror=0x7f06004a;
        public static final int ltbase_tip_pbiderror=0x7f06004b;
        public static final int ltbase_tip_setgameinfoerror=0x7f06004c;
        public static final int ltbase_exit_title=0x7f060043;
        public static final int ltbase_exit_msg=0x7f060044;
        public static final int ltbase_dialog_confirm=0x7f060045;
        public static final int ltbase_dialog_cancel=0x7f060046;
        public static final int ltbase_dialog_Exit_confirm=0x7f060048;
        public static final int ltbase_dialog_Exit_cancel=0x7f060047;
        public static final int ltbase_logingading_tip=0x7f060049;
        public static final int ltbase_tip_gameinfologin_noset=0x7f06004d;
        public static final int ltbase_tip_opennetwork=0x7f06004e;
        public static final int ltbase_order_success=0x7f060051;
        public static final int ltbase_pay_success=0x7f060050;
        public static final int ltbase_pay_fail=0x7f060052;
        public static final int ltbase_pay_cancel=0x7f060053;
        public static final int ltbase_pay_fail_token_360=0x7f060054;
        public static final int ltbase_wx_login_fail_tencent=0x7f060055;
        public static final int ltbase_wx_refresh_ok_tencent=0x7f060056;
        public static final int ltbase_not_install_qq=0x7f060057;
        public static final int ltbase_not_install_weixin=0x7f060058;
        public static final int ltbase_pay_success_prompt_tencent=0x7f060059;
        public static final int ltbase_dialog_continue_tencent=0x7f06005b;
        public static final int ltbase_unbalance_tencent=0x7f06005a;
        public static final int ltbase_pay_success_tencent=0x7f06005c;
        public static final int ltbase_pay_webchath5_querying=0x7f06005d;
        public static final int ltbase_pay_webchath5_qqdisable=0x7f06005e;
        public static final int ltbase_pay_webchath5_wechatdisable=0x7f060061;
        public static final int ltbase_pay_webchath5_query_retry=0x7f06005f;
        public static final int ltbase_pay_webchath5_query=0x7f060060;
        public static final int ltbase_pay_webchath5_paydatanull=0x7f060062;
        public static final int ltbase_dialog_open=0x7f06004f;
        public static final int ltbase_tip_gw_chargsuccess=0x7f060066;
        public static final int ltbase_tip_gw_payurlerror=0x7f060063;
        public static final int ltbase_tip_gw_chargtype_disable=0x7f060064;
        public static final int ltbase_tip_gw_chargfail=0x7f060065;
        public static final int ltbase_tip_lenovo_chargefail=0x7f060067;
        public static final int ltbase_service_permission_msg=0x7f060068;
        public static final int ltbase_float_user=0x7f06006a;
        public static final int ltbase_float_ops=0x7f06006b;
        public static final int ltbase_float_colse=0x7f06006c;
        public static final int ltbase_float_msg=0x7f06006d;
        public static final int ltbase_float_tip=0x7f060072;
        public static final int ltbase_float_la_tiptext=0x7f06006e;
        public static final int ltbase_float_la_titile=0x7f06006f;
        public static final int ltbase_float_la_confirm=0x7f060070;
        public static final int ltbase_float_la_cancel=0x7f060071;
        public static final int ltbase_basewebview_loadurl_error_msg=0x7f060073;
        public static final int ltbase_basewebview_tab_text_update=0x7f060074;
        public static final int ltbase_basewebview_tab_text_close=0x7f060075;
        public static final int ltbase_libao_21185=0x7f060076;
        public static final int ltbase_libao_21186=0x7f060077;
        public static final int ltbase_libao_21187=0x7f060078;
        public static final int ltbase_libao_21188=0x7f060079;
        public static final int ltbase_libao_21189=0x7f06007a;
        public static final int ltbase_libao_21190=0x7f06007b;
        public static final int ltbase_libao_21191=0x7f06007c;
        public static final int ltbase_libao_21192=0x7f06007d;
        public static final int ltbase_libao_21193=0x7f06007e;
        public static final int ltbase_libao_21194=0x7f06007f;
        public static final int ltbase_libao_21195=0x7f060080;
        public static final int ltbase_libao_21196=0x7f060081;
        public static final int ltbase_libao_21197=0x7f060082;
        public static final int ltbase_libao_21198=0x7f060083;
        public static final int ltbase_libao_21199=0x7f060084;
        public static final int ltbase_libao_21200=0x7f060085;
        public static final int ltbase_libao_21201=0x7f060086;
        public static final int ltbase_libao_21202=0x7f060087;
        public static final int ltbase_libao_21203=0x7f060088;
        public static final int ltbase_libao_21204=0x7f060089;
        public static final int ltbase_libao_21205=0x7f06008a;
        public static final int ltbase_libao_21206=0x7f06008b;
        public static final int ltbase_libao_21207=0x7f06008c;
        public static final int ltbase_libao_21208=0x7f06008d;
        public static final int ltbase_libao_23157=0x7f06008e;
        public static final int ltbase_libao_21227=0x7f06008f;
        public static final int ltbase_libao_21228=0x7f060090;
        public static final int ltbase_libao_21229=0x7f060091;
        public static final int ltbase_service_question_NOPermission_tip=0x7f060069;
        public static final int ltbase_basetipview_title_tips=0x7f060092;
        public static final int ltbase_agreement_agree_title=0x7f060098;
        public static final int ltbase_agreement_agree_tip=0x7f060099;
        public static final int ltbase_agreement_agree_btn=0x7f06009a;
        public static final int ltbase_agreement_agree_checkbox=0x7f060097;
        public static final int ltbase_agreement_cancel_btn=0x7f06009c;
        public static final int ltbase_agreement_refuse_btn=0x7f06009b;
        public static final int ltbase_agreement_refuse_exit_btn=0x7f06009d;
        public static final int ltbase_agreement_refuse_btn_tip=0x7f06009e;
        public static final int ltbase_localagreement_agree_tip=0x7f06009f;
        public static final int ltbase_game_errortip_order_tip=0x7f0600a0;
        public static final int ltbase_game_errortip_qrcode_order_error=0x7f0600a1;
        public static final int ltbase_game_errortip_qrcode_order_paysuccess=0x7f0600a2;
        public static final int ltbase_game_errortip_qrcode_order_success=0x7f0600a3;
        public static final int ltbase_game_errortip_qrcode_order_nologin=0x7f0600a4;
        public static final int ltbase_game_errortip_qrcode_order_deviceType=0x7f0600a5;
        public static final int ltbase_game_errortip_qrcode_order_serviceId=0x7f0600a6;
        public static final int ltbase_game_errortip_qrcode_order_userId=0x7f0600a7;
        public static final int app_name=0x7f0600a8;
        public static final int text_button_resume_cellular=0x7f0600ab;
        public static final int text_button_wifi_settings=0x7f0600ac;
        public static final int text_paused_cellular=0x7f0600a9;
        public static final int text_paused_cellular_2=0x7f0600aa;
        public static final int text_validation_complete=0x7f0600ae;
        public static final int text_validation_failed=0x7f0600af;
        public static final int text_verifying_download=0x7f0600ad;
        public static final int text_button_pause=0x7f0600b0;
        public static final int text_button_resume=0x7f0600b1;
        public static final int text_button_cancel=0x7f0600b2;
        public static final int text_button_cancel_verify=0x7f0600b3;
        public static final int notification_download_complete=0x7f060000;
        public static final int notification_download_failed=0x7f060001;
        public static final int state_unknown=0x7f060002;
        public static final int state_idle=0x7f060003;
        public static final int state_fetching_url=0x7f060004;
        public static final int state_connecting=0x7f060005;
        public static final int state_downloading=0x7f060006;
        public static final int state_completed=0x7f060007;
        public static final int state_paused_network_unavailable=0x7f060008;
        public static final int state_paused_network_setup_failure=0x7f060009;
        public static final int state_paused_by_request=0x7f06000a;
        public static final int state_paused_wifi_unavailable=0x7f06000b;
        public static final int state_paused_wifi_disabled=0x7f06000c;
        public static final int state_paused_roaming=0x7f06000d;
        public static final int state_paused_sdcard_unavailable=0x7f06000e;
        public static final int state_failed_unlicensed=0x7f06000f;
        public static final int state_failed_fetching_url=0x7f060010;
        public static final int state_failed_sdcard_full=0x7f060011;
        public static final int state_failed_cancelled=0x7f060012;
        public static final int state_failed=0x7f060013;
        public static final int ReportBanDeviceUrl=0x7f06001a;
        public static final int RequireGLESVersion=0x7f06001b;
    }
    public static final class style {
        /** 通知样式 */
        public static final int NotificationText=0x7f070000;
        /** 通知样式 */
        public static final int NotificationTextShadow=0x7f070001;
        /** 通知样式 */
        public static final int NotificationTitle=0x7f070002;
        public static final int ButtonBackground=0x7f070003;
        /** 通知样式 */
        public static final int NotificationTextSecondary=0x7f070004;
        public static final int ltbase_LoginDialog=0x7f070005;
        public static final int ltbase_loading_style=0x7f070006;
        public static final int ltbase_dialog_style_notitle=0x7f070007;
        /** 本地公告界面样式 */
        public static final int ltbase_dialog_style_nativenotice_notitle=0x7f070008;
        public static final int ltbase_logo_video_style=0x7f070009;
        public static final int UE4BaseTheme=0x7f07000a;
        public static final int UE4SplashTheme=0x7f07000b;
    }
}
