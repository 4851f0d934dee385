package com.pelvolia.book;

public final class R {
	public static final class anim {
		public static final int dhld = 0x7f040000;
		/**
		 * 缓存界面动画效果： 向左从右侧进入
		 */
		public static final int dircache_in = 0x7f040001;
		/**
		 * 缓存界面动画效果: 向右从左侧退出
		 */
		public static final int dircache_out = 0x7f040002;
		public static final int empty_anim = 0x7f040003;
		public static final int in_from_bottom = 0x7f040004;
		public static final int in_from_left = 0x7f040005;
		/**
		 * 缓存界面动画效果： 向左从右侧进入
		 */
		public static final int in_from_right = 0x7f040006;
		public static final int left_enteranim = 0x7f040007;
		public static final int left_outanim = 0x7f040008;
		/**
		 * 缓存界面loading画面转圈的动画效果
		 */
		public static final int load_rotate = 0x7f040009;
		public static final int loading_progree = 0x7f04000a;
		public static final int menu_in = 0x7f04000b;
		public static final int menu_in_share = 0x7f04000c;
		public static final int menu_ins = 0x7f04000d;
		public static final int menu_out = 0x7f04000e;
		public static final int menu_out_share = 0x7f04000f;
		public static final int menu_outs = 0x7f040010;
		public static final int out_from_left = 0x7f040011;
		/**
		 * 缓存界面动画效果：向右从左侧退出
		 */
		public static final int out_from_right = 0x7f040012;
		public static final int out_of_bottom = 0x7f040013;
		public static final int overrid_outanim = 0x7f040014;
		/**
		 * 缓存界面动画效果: 窗口顶部向下退出
		 */
		public static final int push_down_out = 0x7f040015;
		public static final int push_left_in = 0x7f040016;
		public static final int push_left_out = 0x7f040017;
		public static final int push_out = 0x7f040018;
		public static final int push_up = 0x7f040019;
		/**
		 * 缓存界面动画效果: 窗口自底部向上进入
		 */
		public static final int push_up_in = 0x7f04001a;
		/**
		 * 360搜索：头底升起
		 */
		public static final int qihoo_show_in = 0x7f04001b;
		/**
		 * 360搜索：头部消失
		 */
		public static final int qihoo_show_out = 0x7f04001c;
		public static final int right_enteranim = 0x7f04001d;
		public static final int right_outanim = 0x7f04001e;
		public static final int search_default_out = 0x7f04001f;
		public static final int searchresult_in = 0x7f040020;
		/**
		 * 循环播放 shake 5次
		 */
		public static final int shake_umeng_socialize_cycle_5 = 0x7f040021;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f040022;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f040023;
		/**
		 * 自定义shake动画
		 */
		public static final int shake_umeng_socialize_edit_anim = 0x7f040024;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f040025;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040026;
		/**
		 * 章节结尾底部消失动画
		 */
		public static final int shrink_anim = 0x7f040027;
		public static final int slide_in_from_bottom = 0x7f040028;
		public static final int slide_in_from_top = 0x7f040029;
		public static final int slide_out_to_bottom = 0x7f04002a;
		public static final int slide_out_to_top = 0x7f04002b;
		public static final int textset_menu_out = 0x7f04002c;
		public static final int umeng_socialize_fade_in = 0x7f04002d;
		public static final int umeng_socialize_fade_out = 0x7f04002e;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f04002f;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040030;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040031;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040032;
		/**
		 * 个人中心桌面各个item加载时动画效果
		 */
		public static final int usercenter_load = 0x7f040033;
	}

	public static final class array {
		public static final int bookdf_item = 0x7f0b0004;
		public static final int channel_partner = 0x7f0b0007;
		public static final int color = 0x7f0b0001;
		public static final int fenlei = 0x7f0b0000;
		public static final int month_ticket_success_msg = 0x7f0b0009;
		public static final int orcolor = 0x7f0b0003;
		public static final int pay_area = 0x7f0b0006;
		public static final int red_packet_success_msg = 0x7f0b0008;
		public static final int word = 0x7f0b0005;
		public static final int zwcolor = 0x7f0b0002;
	}

	public static final class attr {
		public static final int animationDuration = 0x7f010013;
		public static final int border_inside_color = 0x7f010020;
		public static final int border_outside_color = 0x7f01001f;
		public static final int border_thickness = 0x7f01001e;
		public static final int closedHandle = 0x7f010017;
		/**
		 * 人工动画设置
		 */
		public static final int frameDrawable = 0x7f010021;
		public static final int headimage = 0x7f01001d;
		public static final int linearFlying = 0x7f010015;
		public static final int openedHandle = 0x7f010016;
		public static final int position = 0x7f010014;
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int rightPadding = 0x7f01001c;
		public static final int sliderDrawable = 0x7f010024;
		public static final int stateDrawable = 0x7f010022;
		public static final int stateMaskDrawable = 0x7f010023;
		/**
		 * 动画播放作用
		 */
		public static final int transitionDrawable = 0x7f010018;
		public static final int transitionDrawableLength = 0x7f010019;
		public static final int transitionTextColorDown = 0x7f01001b;
		public static final int transitionTextColorUp = 0x7f01001a;
		public static final int withTextInterval = 0x7f010025;
	}

	public static final class color {
		public static final int a1 = 0x7f0a002b;
		public static final int a2 = 0x7f0a002c;
		public static final int a4 = 0x7f0a002d;
		/**
		 * 背景色
		 */
		public static final int background_color = 0x7f0a000d;
		public static final int background_color_transparent = 0x7f0a0010;
		public static final int background_color_white = 0x7f0a000e;
		public static final int background_color_white_notice = 0x7f0a0011;
		public static final int background_color_yellow = 0x7f0a000f;
		public static final int bg_color = 0x7f0a0038;
		public static final int black = 0x7f0a0035;
		public static final int book_city_tab_color_selector = 0x7f0a005d;
		public static final int bookcity_toptext_gree = 0x7f0a0053;
		public static final int bookcity_toptext_white = 0x7f0a0054;
		public static final int bookshel_news = 0x7f0a0055;
		/**
		 * 60%透明的顶部有阴影图层颜色值
		 */
		public static final int common_half_transparent = 0x7f0a0036;
		/**
		 * 书友互动之选择第三方图片时自定义分享图片颜色
		 */
		public static final int custom = 0x7f0a0030;
		public static final int d = 0x7f0a002f;
		/**
		 * 对话框title背景色,默认color
		 */
		public static final int dialog_title_blue = 0x7f0a0029;
		public static final int f3 = 0x7f0a002e;
		public static final int green = 0x7f0a003b;
		public static final int item_text_color = 0x7f0a0039;
		public static final int item_text_color_selected = 0x7f0a003a;
		public static final int light_orange = 0x7f0a003c;
		/** 列表背景色 */
		public static final int list_view = 0x7f0a002a;
		public static final int orange = 0x7f0a0037;
		public static final int praise_text_color = 0x7f0a005e;
		public static final int progress_bg = 0x7f0a0026;
		public static final int qihoo_line_down = 0x7f0a005b;
		public static final int qihoo_line_left = 0x7f0a005c;
		public static final int qihoo_text_content = 0x7f0a0059;
		public static final int qihoo_text_loading_content = 0x7f0a005a;
		public static final int qihoo_text_title = 0x7f0a0058;
		public static final int qihoo_transparent = 0x7f0a0057;
		public static final int qihoo_white = 0x7f0a0056;
		public static final int readbook_bg_night = 0x7f0a0016;
		/** 阅读界面背景暖 */
		public static final int readbook_bg_sun = 0x7f0a0018;
		/** 阅读界面背景 */
		public static final int readbook_bgblue = 0x7f0a001e;
		/** 更多界面背景橙色 */
		public static final int readbook_bgbron = 0x7f0a001c;
		/** 阅读界面背景 */
		public static final int readbook_bgcahki = 0x7f0a001b;
		/** 阅读界面背景 */
		public static final int readbook_bggree = 0x7f0a001d;
		/** 阅读界面背景 */
		public static final int readbook_bgred = 0x7f0a001f;
		/** 阅读界面背景 */
		public static final int readbook_bgwhite = 0x7f0a001a;
		public static final int readbook_readnight = 0x7f0a0023;
		public static final int readbook_redtitle = 0x7f0a0022;
		public static final int readbook_text_night = 0x7f0a0017;
		/**** 阅读界面背景暖 */
		public static final int readbook_text_sun = 0x7f0a0019;
		/** 阅读界面背景 */
		public static final int readbook_title1 = 0x7f0a0020;
		/** 阅读界面背景 */
		public static final int readbook_title3 = 0x7f0a0021;
		public static final int seekbar_day = 0x7f0a0033;
		public static final int seekbar_night = 0x7f0a0034;
		public static final int select_bg_gray = 0x7f0a0025;
		public static final int share_gray = 0x7f0a0031;
		public static final int style_black = 0x7f0a004b;
		public static final int style_black1 = 0x7f0a004c;
		public static final int style_black2 = 0x7f0a004d;
		public static final int style_book_detail_text_color = 0x7f0a0052;
		public static final int style_gray = 0x7f0a003d;
		public static final int style_gray2 = 0x7f0a003e;
		public static final int style_gray3 = 0x7f0a003f;
		public static final int style_gray4 = 0x7f0a0040;
		public static final int style_gray5 = 0x7f0a0041;
		public static final int style_gray_light = 0x7f0a0042;
		public static final int style_green = 0x7f0a0044;
		public static final int style_green1 = 0x7f0a0045;
		/** 用于替换调色中第一个颜色（划过颜色） */
		public static final int style_green_alpha = 0x7f0a0046;
		public static final int style_line_gray = 0x7f0a0043;
		public static final int style_navigation_title = 0x7f0a0051;
		public static final int style_orange = 0x7f0a004f;
		public static final int style_red = 0x7f0a004e;
		public static final int style_trunclunce = 0x7f0a0050;
		public static final int style_white = 0x7f0a0047;
		public static final int style_white1 = 0x7f0a0048;
		public static final int style_white2 = 0x7f0a0049;
		/** 图书详情消息界面的文字颜色 */
		public static final int style_white3 = 0x7f0a0024;
		public static final int style_white4 = 0x7f0a004a;
		public static final int text = 0x7f0a0032;
		public static final int text_color_black = 0x7f0a0013;
		public static final int text_color_black_0 = 0x7f0a0014;
		public static final int text_color_orange = 0x7f0a0015;
		public static final int text_color_selector = 0x7f0a005f;
		public static final int text_color_white = 0x7f0a0012;
		/**
		 * 右侧数字的颜色
		 */
		public static final int text_num_gray = 0x7f0a0028;
		public static final int transparent = 0x7f0a0027;
		public static final int umeng_socialize_color_group = 0x7f0a0001;
		public static final int umeng_socialize_comments_bg = 0x7f0a0000;
		public static final int umeng_socialize_divider = 0x7f0a0004;
		public static final int umeng_socialize_edit_bg = 0x7f0a000b;
		public static final int umeng_socialize_grid_divider_line = 0x7f0a000c;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0a0003;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0a0002;
		public static final int umeng_socialize_text_friends_list = 0x7f0a0007;
		public static final int umeng_socialize_text_share_content = 0x7f0a0008;
		public static final int umeng_socialize_text_time = 0x7f0a0005;
		public static final int umeng_socialize_text_title = 0x7f0a0006;
		public static final int umeng_socialize_text_ucenter = 0x7f0a000a;
		public static final int umeng_socialize_ucenter_bg = 0x7f0a0009;
	}

	public static final class dimen {
		public static final int aboutwe_text_size = 0x7f070817;
		public static final int activity_horizontal_margin = 0x7f070008;
		public static final int activity_vertical_margin = 0x7f070009;
		/**
		 * 广告高度
		 */
		public static final int ad_height = 0x7f0707df;
		public static final int alipay_radiobutton_big_text_size = 0x7f070818;
		public static final int alipay_radiobutton_small_text_size = 0x7f070819;
		public static final int alphabet_size = 0x7f070005;
		public static final int bookshelf_item_height = 0x7f07081f;
		public static final int bookshelf_item_height1 = 0x7f070821;
		public static final int bookshelf_item_width = 0x7f07081e;
		public static final int bookshelf_item_width1 = 0x7f070820;
		public static final int bottom_tab_font_size = 0x7f0707db;
		public static final int bottom_tab_padding_drawable = 0x7f0707dd;
		public static final int bottom_tab_padding_up = 0x7f0707dc;
		public static final int button_height = 0x7f0707da;
		/**
		 * 全局的button文字大小
		 */
		public static final int button_text_size = 0x7f070825;
		public static final int chapter_list_every_content = 0x7f0707ea;
		public static final int chapter_list_text_font_size = 0x7f0707e6;
		public static final int chapter_list_text_font_size_big = 0x7f0707e7;
		public static final int chapter_list_text_margin = 0x7f0707e9;
		public static final int chapter_list_vip = 0x7f0707eb;
		public static final int chapter_list_zuozhe = 0x7f0707e8;
		/**
		 * 标题栏的统一高度
		 */
		public static final int common_title_height = 0x7f070822;
		public static final int context_text_size = 0x7f070816;
		/** 对话框底部间距 */
		public static final int dialog_bottom_margin = 0x7f070803;
		/** 对话框关闭按钮右侧对齐间距 */
		public static final int dialog_btn_close_right_margin = 0x7f070804;
		/** 对话框关闭按钮顶部对齐间距 */
		public static final int dialog_btn_close_top_margin = 0x7f070805;
		/** 弹窗中空间的间距 */
		public static final int dialog_common_gap = 0x7f070823;
		/** 对话框左侧间距 */
		public static final int dialog_left_margin = 0x7f070800;
		/** 对话框右侧间距 */
		public static final int dialog_right_margin = 0x7f070802;
		/** 对话框顶部间距 */
		public static final int dialog_top_margin = 0x7f070801;
		/** 对话框标题高度 */
		public static final int dialog_title_height = 0x7f070807;
		/**
		 * 对话框标题左侧logo间距
		 */
		public static final int dialog_title_logo_left_margin = 0x7f070806;
		/** 标题与内容之间的间距 */
		public static final int dialog_title_gap = 0x7f070824;
		public static final int header_footer_left_right_padding = 0x7f070003;
		public static final int header_footer_top_bottom_padding = 0x7f070004;
		public static final int indicator_corner_radius = 0x7f070001;
		public static final int indicator_internal_padding = 0x7f070002;
		public static final int indicator_right_padding = 0x7f070000;
		public static final int pay_record_date_font_size = 0x7f0707e5;
		public static final int pay_record_font_size = 0x7f0707e2;
		public static final int pay_record_margin = 0x7f0707e3;
		public static final int pay_record_second_font_size = 0x7f0707e4;
		public static final int popsize_height = 0x7f0707e1;
		/**
		 * 1px
		 */
		public static final int px1 = 0x7f07000a;
		/**
		 * 10px
		 */
		public static final int px10 = 0x7f070013;
		/**
		 * 100px
		 */
		public static final int px100 = 0x7f07006d;
		/**
		 * 1000px
		 */
		public static final int px1000 = 0x7f0703f1;
		/**
		 * 1001px
		 */
		public static final int px1001 = 0x7f0703f2;
		/**
		 * 1002px
		 */
		public static final int px1002 = 0x7f0703f3;
		/**
		 * 1003px
		 */
		public static final int px1003 = 0x7f0703f4;
		/**
		 * 1004px
		 */
		public static final int px1004 = 0x7f0703f5;
		/**
		 * 1005px
		 */
		public static final int px1005 = 0x7f0703f6;
		/**
		 * 1006px
		 */
		public static final int px1006 = 0x7f0703f7;
		/**
		 * 1007px
		 */
		public static final int px1007 = 0x7f0703f8;
		/**
		 * 1008px
		 */
		public static final int px1008 = 0x7f0703f9;
		/**
		 * 1009px
		 */
		public static final int px1009 = 0x7f0703fa;
		/**
		 * 101px
		 */
		public static final int px101 = 0x7f07006e;
		/**
		 * 1010px
		 */
		public static final int px1010 = 0x7f0703fb;
		/**
		 * 1011px
		 */
		public static final int px1011 = 0x7f0703fc;
		/**
		 * 1012px
		 */
		public static final int px1012 = 0x7f0703fd;
		/**
		 * 1013px
		 */
		public static final int px1013 = 0x7f0703fe;
		/**
		 * 1014px
		 */
		public static final int px1014 = 0x7f0703ff;
		/**
		 * 1015px
		 */
		public static final int px1015 = 0x7f070400;
		/**
		 * 1016px
		 */
		public static final int px1016 = 0x7f070401;
		/**
		 * 1017px
		 */
		public static final int px1017 = 0x7f070402;
		/**
		 * 1018px
		 */
		public static final int px1018 = 0x7f070403;
		/**
		 * 1019px
		 */
		public static final int px1019 = 0x7f070404;
		/**
		 * 102px
		 */
		public static final int px102 = 0x7f07006f;
		/**
		 * 1020px
		 */
		public static final int px1020 = 0x7f070405;
		/**
		 * 1021px
		 */
		public static final int px1021 = 0x7f070406;
		/**
		 * 1022px
		 */
		public static final int px1022 = 0x7f070407;
		/**
		 * 1023px
		 */
		public static final int px1023 = 0x7f070408;
		/**
		 * 1024px
		 */
		public static final int px1024 = 0x7f070409;
		/**
		 * 1025px
		 */
		public static final int px1025 = 0x7f07040a;
		/**
		 * 1026px
		 */
		public static final int px1026 = 0x7f07040b;
		/**
		 * 1027px
		 */
		public static final int px1027 = 0x7f07040c;
		/**
		 * 1028px
		 */
		public static final int px1028 = 0x7f07040d;
		/**
		 * 1029px
		 */
		public static final int px1029 = 0x7f07040e;
		/**
		 * 103px
		 */
		public static final int px103 = 0x7f070070;
		/**
		 * 1030px
		 */
		public static final int px1030 = 0x7f07040f;
		/**
		 * 1031px
		 */
		public static final int px1031 = 0x7f070410;
		/**
		 * 1032px
		 */
		public static final int px1032 = 0x7f070411;
		/**
		 * 1033px
		 */
		public static final int px1033 = 0x7f070412;
		/**
		 * 1034px
		 */
		public static final int px1034 = 0x7f070413;
		/**
		 * 1035px
		 */
		public static final int px1035 = 0x7f070414;
		/**
		 * 1036px
		 */
		public static final int px1036 = 0x7f070415;
		/**
		 * 1037px
		 */
		public static final int px1037 = 0x7f070416;
		/**
		 * 1038px
		 */
		public static final int px1038 = 0x7f070417;
		/**
		 * 1039px
		 */
		public static final int px1039 = 0x7f070418;
		/**
		 * 104px
		 */
		public static final int px104 = 0x7f070071;
		/**
		 * 1040px
		 */
		public static final int px1040 = 0x7f070419;
		/**
		 * 1041px
		 */
		public static final int px1041 = 0x7f07041a;
		/**
		 * 1042px
		 */
		public static final int px1042 = 0x7f07041b;
		/**
		 * 1043px
		 */
		public static final int px1043 = 0x7f07041c;
		/**
		 * 1044px
		 */
		public static final int px1044 = 0x7f07041d;
		/**
		 * 1045px
		 */
		public static final int px1045 = 0x7f07041e;
		/**
		 * 1046px
		 */
		public static final int px1046 = 0x7f07041f;
		/**
		 * 1047px
		 */
		public static final int px1047 = 0x7f070420;
		/**
		 * 1048px
		 */
		public static final int px1048 = 0x7f070421;
		/**
		 * 1049px
		 */
		public static final int px1049 = 0x7f070422;
		/**
		 * 105px
		 */
		public static final int px105 = 0x7f070072;
		/**
		 * 1050px
		 */
		public static final int px1050 = 0x7f070423;
		/**
		 * 1051px
		 */
		public static final int px1051 = 0x7f070424;
		/**
		 * 1052px
		 */
		public static final int px1052 = 0x7f070425;
		/**
		 * 1053px
		 */
		public static final int px1053 = 0x7f070426;
		/**
		 * 1054px
		 */
		public static final int px1054 = 0x7f070427;
		/**
		 * 1055px
		 */
		public static final int px1055 = 0x7f070428;
		/**
		 * 1056px
		 */
		public static final int px1056 = 0x7f070429;
		/**
		 * 1057px
		 */
		public static final int px1057 = 0x7f07042a;
		/**
		 * 1058px
		 */
		public static final int px1058 = 0x7f07042b;
		/**
		 * 1059px
		 */
		public static final int px1059 = 0x7f07042c;
		/**
		 * 106px
		 */
		public static final int px106 = 0x7f070073;
		/**
		 * 1060px
		 */
		public static final int px1060 = 0x7f07042d;
		/**
		 * 1061px
		 */
		public static final int px1061 = 0x7f07042e;
		/**
		 * 1062px
		 */
		public static final int px1062 = 0x7f07042f;
		/**
		 * 1063px
		 */
		public static final int px1063 = 0x7f070430;
		/**
		 * 1064px
		 */
		public static final int px1064 = 0x7f070431;
		/**
		 * 1065px
		 */
		public static final int px1065 = 0x7f070432;
		/**
		 * 1066px
		 */
		public static final int px1066 = 0x7f070433;
		/**
		 * 1067px
		 */
		public static final int px1067 = 0x7f070434;
		/**
		 * 1068px
		 */
		public static final int px1068 = 0x7f070435;
		/**
		 * 1069px
		 */
		public static final int px1069 = 0x7f070436;
		/**
		 * 107px
		 */
		public static final int px107 = 0x7f070074;
		/**
		 * 1070px
		 */
		public static final int px1070 = 0x7f070437;
		/**
		 * 1071px
		 */
		public static final int px1071 = 0x7f070438;
		/**
		 * 1072px
		 */
		public static final int px1072 = 0x7f070439;
		/**
		 * 1073px
		 */
		public static final int px1073 = 0x7f07043a;
		/**
		 * 1074px
		 */
		public static final int px1074 = 0x7f07043b;
		/**
		 * 1075px
		 */
		public static final int px1075 = 0x7f07043c;
		/**
		 * 1076px
		 */
		public static final int px1076 = 0x7f07043d;
		/**
		 * 1077px
		 */
		public static final int px1077 = 0x7f07043e;
		/**
		 * 1078px
		 */
		public static final int px1078 = 0x7f07043f;
		/**
		 * 1079px
		 */
		public static final int px1079 = 0x7f070440;
		/**
		 * 108px
		 */
		public static final int px108 = 0x7f070075;
		/**
		 * 1080px
		 */
		public static final int px1080 = 0x7f070441;
		/**
		 * 1081px
		 */
		public static final int px1081 = 0x7f070442;
		/**
		 * 1082px
		 */
		public static final int px1082 = 0x7f070443;
		/**
		 * 1083px
		 */
		public static final int px1083 = 0x7f070444;
		/**
		 * 1084px
		 */
		public static final int px1084 = 0x7f070445;
		/**
		 * 1085px
		 */
		public static final int px1085 = 0x7f070446;
		/**
		 * 1086px
		 */
		public static final int px1086 = 0x7f070447;
		/**
		 * 1087px
		 */
		public static final int px1087 = 0x7f070448;
		/**
		 * 1088px
		 */
		public static final int px1088 = 0x7f070449;
		/**
		 * 1089px
		 */
		public static final int px1089 = 0x7f07044a;
		/**
		 * 109px
		 */
		public static final int px109 = 0x7f070076;
		/**
		 * 1090px
		 */
		public static final int px1090 = 0x7f07044b;
		/**
		 * 1091px
		 */
		public static final int px1091 = 0x7f07044c;
		/**
		 * 1092px
		 */
		public static final int px1092 = 0x7f07044d;
		/**
		 * 1093px
		 */
		public static final int px1093 = 0x7f07044e;
		/**
		 * 1094px
		 */
		public static final int px1094 = 0x7f07044f;
		/**
		 * 1095px
		 */
		public static final int px1095 = 0x7f070450;
		/**
		 * 1096px
		 */
		public static final int px1096 = 0x7f070451;
		/**
		 * 1097px
		 */
		public static final int px1097 = 0x7f070452;
		/**
		 * 1098px
		 */
		public static final int px1098 = 0x7f070453;
		/**
		 * 1099px
		 */
		public static final int px1099 = 0x7f070454;
		/**
		 * 11px
		 */
		public static final int px11 = 0x7f070014;
		/**
		 * 110px
		 */
		public static final int px110 = 0x7f070077;
		/**
		 * 1100px
		 */
		public static final int px1100 = 0x7f070455;
		/**
		 * 1101px
		 */
		public static final int px1101 = 0x7f070456;
		/**
		 * 1102px
		 */
		public static final int px1102 = 0x7f070457;
		/**
		 * 1103px
		 */
		public static final int px1103 = 0x7f070458;
		/**
		 * 1104px
		 */
		public static final int px1104 = 0x7f070459;
		/**
		 * 1105px
		 */
		public static final int px1105 = 0x7f07045a;
		/**
		 * 1106px
		 */
		public static final int px1106 = 0x7f07045b;
		/**
		 * 1107px
		 */
		public static final int px1107 = 0x7f07045c;
		/**
		 * 1108px
		 */
		public static final int px1108 = 0x7f07045d;
		/**
		 * 1109px
		 */
		public static final int px1109 = 0x7f07045e;
		/**
		 * 111px
		 */
		public static final int px111 = 0x7f070078;
		/**
		 * 1110px
		 */
		public static final int px1110 = 0x7f07045f;
		/**
		 * 1111px
		 */
		public static final int px1111 = 0x7f070460;
		/**
		 * 1112px
		 */
		public static final int px1112 = 0x7f070461;
		/**
		 * 1113px
		 */
		public static final int px1113 = 0x7f070462;
		/**
		 * 1114px
		 */
		public static final int px1114 = 0x7f070463;
		/**
		 * 1115px
		 */
		public static final int px1115 = 0x7f070464;
		/**
		 * 1116px
		 */
		public static final int px1116 = 0x7f070465;
		/**
		 * 1117px
		 */
		public static final int px1117 = 0x7f070466;
		/**
		 * 1118px
		 */
		public static final int px1118 = 0x7f070467;
		/**
		 * 1119px
		 */
		public static final int px1119 = 0x7f070468;
		/**
		 * 112px
		 */
		public static final int px112 = 0x7f070079;
		/**
		 * 1120px
		 */
		public static final int px1120 = 0x7f070469;
		/**
		 * 1121px
		 */
		public static final int px1121 = 0x7f07046a;
		/**
		 * 1122px
		 */
		public static final int px1122 = 0x7f07046b;
		/**
		 * 1123px
		 */
		public static final int px1123 = 0x7f07046c;
		/**
		 * 1124px
		 */
		public static final int px1124 = 0x7f07046d;
		/**
		 * 1125px
		 */
		public static final int px1125 = 0x7f07046e;
		/**
		 * 1126px
		 */
		public static final int px1126 = 0x7f07046f;
		/**
		 * 1127px
		 */
		public static final int px1127 = 0x7f070470;
		/**
		 * 1128px
		 */
		public static final int px1128 = 0x7f070471;
		/**
		 * 1129px
		 */
		public static final int px1129 = 0x7f070472;
		/**
		 * 113px
		 */
		public static final int px113 = 0x7f07007a;
		/**
		 * 1130px
		 */
		public static final int px1130 = 0x7f070473;
		/**
		 * 1131px
		 */
		public static final int px1131 = 0x7f070474;
		/**
		 * 1132px
		 */
		public static final int px1132 = 0x7f070475;
		/**
		 * 1133px
		 */
		public static final int px1133 = 0x7f070476;
		/**
		 * 1134px
		 */
		public static final int px1134 = 0x7f070477;
		/**
		 * 1135px
		 */
		public static final int px1135 = 0x7f070478;
		/**
		 * 1136px
		 */
		public static final int px1136 = 0x7f070479;
		/**
		 * 1137px
		 */
		public static final int px1137 = 0x7f07047a;
		/**
		 * 1138px
		 */
		public static final int px1138 = 0x7f07047b;
		/**
		 * 1139px
		 */
		public static final int px1139 = 0x7f07047c;
		/**
		 * 114px
		 */
		public static final int px114 = 0x7f07007b;
		/**
		 * 1140px
		 */
		public static final int px1140 = 0x7f07047d;
		/**
		 * 1141px
		 */
		public static final int px1141 = 0x7f07047e;
		/**
		 * 1142px
		 */
		public static final int px1142 = 0x7f07047f;
		/**
		 * 1143px
		 */
		public static final int px1143 = 0x7f070480;
		/**
		 * 1144px
		 */
		public static final int px1144 = 0x7f070481;
		/**
		 * 1145px
		 */
		public static final int px1145 = 0x7f070482;
		/**
		 * 1146px
		 */
		public static final int px1146 = 0x7f070483;
		/**
		 * 1147px
		 */
		public static final int px1147 = 0x7f070484;
		/**
		 * 1148px
		 */
		public static final int px1148 = 0x7f070485;
		/**
		 * 1149px
		 */
		public static final int px1149 = 0x7f070486;
		/**
		 * 115px
		 */
		public static final int px115 = 0x7f07007c;
		/**
		 * 1150px
		 */
		public static final int px1150 = 0x7f070487;
		/**
		 * 1151px
		 */
		public static final int px1151 = 0x7f070488;
		/**
		 * 1152px
		 */
		public static final int px1152 = 0x7f070489;
		/**
		 * 1153px
		 */
		public static final int px1153 = 0x7f07048a;
		/**
		 * 1154px
		 */
		public static final int px1154 = 0x7f07048b;
		/**
		 * 1155px
		 */
		public static final int px1155 = 0x7f07048c;
		/**
		 * 1156px
		 */
		public static final int px1156 = 0x7f07048d;
		/**
		 * 1157px
		 */
		public static final int px1157 = 0x7f07048e;
		/**
		 * 1158px
		 */
		public static final int px1158 = 0x7f07048f;
		/**
		 * 1159px
		 */
		public static final int px1159 = 0x7f070490;
		/**
		 * 116px
		 */
		public static final int px116 = 0x7f07007d;
		/**
		 * 1160px
		 */
		public static final int px1160 = 0x7f070491;
		/**
		 * 1161px
		 */
		public static final int px1161 = 0x7f070492;
		/**
		 * 1162px
		 */
		public static final int px1162 = 0x7f070493;
		/**
		 * 1163px
		 */
		public static final int px1163 = 0x7f070494;
		/**
		 * 1164px
		 */
		public static final int px1164 = 0x7f070495;
		/**
		 * 1165px
		 */
		public static final int px1165 = 0x7f070496;
		/**
		 * 1166px
		 */
		public static final int px1166 = 0x7f070497;
		/**
		 * 1167px
		 */
		public static final int px1167 = 0x7f070498;
		/**
		 * 1168px
		 */
		public static final int px1168 = 0x7f070499;
		/**
		 * 1169px
		 */
		public static final int px1169 = 0x7f07049a;
		/**
		 * 117px
		 */
		public static final int px117 = 0x7f07007e;
		/**
		 * 1170px
		 */
		public static final int px1170 = 0x7f07049b;
		/**
		 * 1171px
		 */
		public static final int px1171 = 0x7f07049c;
		/**
		 * 1172px
		 */
		public static final int px1172 = 0x7f07049d;
		/**
		 * 1173px
		 */
		public static final int px1173 = 0x7f07049e;
		/**
		 * 1174px
		 */
		public static final int px1174 = 0x7f07049f;
		/**
		 * 1175px
		 */
		public static final int px1175 = 0x7f0704a0;
		/**
		 * 1176px
		 */
		public static final int px1176 = 0x7f0704a1;
		/**
		 * 1177px
		 */
		public static final int px1177 = 0x7f0704a2;
		/**
		 * 1178px
		 */
		public static final int px1178 = 0x7f0704a3;
		/**
		 * 1179px
		 */
		public static final int px1179 = 0x7f0704a4;
		/**
		 * 118px
		 */
		public static final int px118 = 0x7f07007f;
		/**
		 * 1180px
		 */
		public static final int px1180 = 0x7f0704a5;
		/**
		 * 1181px
		 */
		public static final int px1181 = 0x7f0704a6;
		/**
		 * 1182px
		 */
		public static final int px1182 = 0x7f0704a7;
		/**
		 * 1183px
		 */
		public static final int px1183 = 0x7f0704a8;
		/**
		 * 1184px
		 */
		public static final int px1184 = 0x7f0704a9;
		/**
		 * 1185px
		 */
		public static final int px1185 = 0x7f0704aa;
		/**
		 * 1186px
		 */
		public static final int px1186 = 0x7f0704ab;
		/**
		 * 1187px
		 */
		public static final int px1187 = 0x7f0704ac;
		/**
		 * 1188px
		 */
		public static final int px1188 = 0x7f0704ad;
		/**
		 * 1189px
		 */
		public static final int px1189 = 0x7f0704ae;
		/**
		 * 119px
		 */
		public static final int px119 = 0x7f070080;
		/**
		 * 1190px
		 */
		public static final int px1190 = 0x7f0704af;
		/**
		 * 1191px
		 */
		public static final int px1191 = 0x7f0704b0;
		/**
		 * 1192px
		 */
		public static final int px1192 = 0x7f0704b1;
		/**
		 * 1193px
		 */
		public static final int px1193 = 0x7f0704b2;
		/**
		 * 1194px
		 */
		public static final int px1194 = 0x7f0704b3;
		/**
		 * 1195px
		 */
		public static final int px1195 = 0x7f0704b4;
		/**
		 * 1196px
		 */
		public static final int px1196 = 0x7f0704b5;
		/**
		 * 1197px
		 */
		public static final int px1197 = 0x7f0704b6;
		/**
		 * 1198px
		 */
		public static final int px1198 = 0x7f0704b7;
		/**
		 * 1199px
		 */
		public static final int px1199 = 0x7f0704b8;
		/**
		 * 12px
		 */
		public static final int px12 = 0x7f070015;
		/**
		 * 120px
		 */
		public static final int px120 = 0x7f070081;
		/**
		 * 1200px
		 */
		public static final int px1200 = 0x7f0704b9;
		/**
		 * 1201px
		 */
		public static final int px1201 = 0x7f0704ba;
		/**
		 * 1202px
		 */
		public static final int px1202 = 0x7f0704bb;
		/**
		 * 1203px
		 */
		public static final int px1203 = 0x7f0704bc;
		/**
		 * 1204px
		 */
		public static final int px1204 = 0x7f0704bd;
		/**
		 * 1205px
		 */
		public static final int px1205 = 0x7f0704be;
		/**
		 * 1206px
		 */
		public static final int px1206 = 0x7f0704bf;
		/**
		 * 1207px
		 */
		public static final int px1207 = 0x7f0704c0;
		/**
		 * 1208px
		 */
		public static final int px1208 = 0x7f0704c1;
		/**
		 * 1209px
		 */
		public static final int px1209 = 0x7f0704c2;
		/**
		 * 121px
		 */
		public static final int px121 = 0x7f070082;
		/**
		 * 1210px
		 */
		public static final int px1210 = 0x7f0704c3;
		/**
		 * 1211px
		 */
		public static final int px1211 = 0x7f0704c4;
		/**
		 * 1212px
		 */
		public static final int px1212 = 0x7f0704c5;
		/**
		 * 1213px
		 */
		public static final int px1213 = 0x7f0704c6;
		/**
		 * 1214px
		 */
		public static final int px1214 = 0x7f0704c7;
		/**
		 * 1215px
		 */
		public static final int px1215 = 0x7f0704c8;
		/**
		 * 1216px
		 */
		public static final int px1216 = 0x7f0704c9;
		/**
		 * 1217px
		 */
		public static final int px1217 = 0x7f0704ca;
		/**
		 * 1218px
		 */
		public static final int px1218 = 0x7f0704cb;
		/**
		 * 1219px
		 */
		public static final int px1219 = 0x7f0704cc;
		/**
		 * 122px
		 */
		public static final int px122 = 0x7f070083;
		/**
		 * 1220px
		 */
		public static final int px1220 = 0x7f0704cd;
		/**
		 * 1221px
		 */
		public static final int px1221 = 0x7f0704ce;
		/**
		 * 1222px
		 */
		public static final int px1222 = 0x7f0704cf;
		/**
		 * 1223px
		 */
		public static final int px1223 = 0x7f0704d0;
		/**
		 * 1224px
		 */
		public static final int px1224 = 0x7f0704d1;
		/**
		 * 1225px
		 */
		public static final int px1225 = 0x7f0704d2;
		/**
		 * 1226px
		 */
		public static final int px1226 = 0x7f0704d3;
		/**
		 * 1227px
		 */
		public static final int px1227 = 0x7f0704d4;
		/**
		 * 1228px
		 */
		public static final int px1228 = 0x7f0704d5;
		/**
		 * 1229px
		 */
		public static final int px1229 = 0x7f0704d6;
	}
}
