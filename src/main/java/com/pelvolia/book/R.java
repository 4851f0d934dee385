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
        public static final int px123 = 0x7f070084;
        public static final int px1230 = 0x7f0704d7;
        public static final int px1231 = 0x7f0704d8;
        public static final int px1232 = 0x7f0704d9;
        public static final int px1233 = 0x7f0704da;
        public static final int px1234 = 0x7f0704db;
        public static final int px1235 = 0x7f0704dc;
        public static final int px1236 = 0x7f0704dd;
        public static final int px1237 = 0x7f0704de;
        public static final int px1238 = 0x7f0704df;
        public static final int px1239 = 0x7f0704e0;
        public static final int px124 = 0x7f070085;
        public static final int px1240 = 0x7f0704e1;
        public static final int px1241 = 0x7f0704e2;
        public static final int px1242 = 0x7f0704e3;
        public static final int px1243 = 0x7f0704e4;
        public static final int px1244 = 0x7f0704e5;
        public static final int px1245 = 0x7f0704e6;
        public static final int px1246 = 0x7f0704e7;
        public static final int px1247 = 0x7f0704e8;
        public static final int px1248 = 0x7f0704e9;
        public static final int px1249 = 0x7f0704ea;
        public static final int px125 = 0x7f070086;
        public static final int px1250 = 0x7f0704eb;
        public static final int px1251 = 0x7f0704ec;
        public static final int px1252 = 0x7f0704ed;
        public static final int px1253 = 0x7f0704ee;
        public static final int px1254 = 0x7f0704ef;
        public static final int px1255 = 0x7f0704f0;
        public static final int px1256 = 0x7f0704f1;
        public static final int px1257 = 0x7f0704f2;
        public static final int px1258 = 0x7f0704f3;
        public static final int px1259 = 0x7f0704f4;
        public static final int px126 = 0x7f070087;
        public static final int px1260 = 0x7f0704f5;
        public static final int px1261 = 0x7f0704f6;
        public static final int px1262 = 0x7f0704f7;
        public static final int px1263 = 0x7f0704f8;
        public static final int px1264 = 0x7f0704f9;
        public static final int px1265 = 0x7f0704fa;
        public static final int px1266 = 0x7f0704fb;
        public static final int px1267 = 0x7f0704fc;
        public static final int px1268 = 0x7f0704fd;
        public static final int px1269 = 0x7f0704fe;
        public static final int px127 = 0x7f070088;
        public static final int px1270 = 0x7f0704ff;
        public static final int px1271 = 0x7f070500;
        public static final int px1272 = 0x7f070501;
        public static final int px1273 = 0x7f070502;
        public static final int px1274 = 0x7f070503;
        public static final int px1275 = 0x7f070504;
        public static final int px1276 = 0x7f070505;
        public static final int px1277 = 0x7f070506;
        public static final int px1278 = 0x7f070507;
        public static final int px1279 = 0x7f070508;
        public static final int px128 = 0x7f070089;
        public static final int px1280 = 0x7f070509;
        public static final int px1281 = 0x7f07050a;
        public static final int px1282 = 0x7f07050b;
        public static final int px1283 = 0x7f07050c;
        public static final int px1284 = 0x7f07050d;
        public static final int px1285 = 0x7f07050e;
        public static final int px1286 = 0x7f07050f;
        public static final int px1287 = 0x7f070510;
        public static final int px1288 = 0x7f070511;
        public static final int px1289 = 0x7f070512;
        public static final int px129 = 0x7f07008a;
        public static final int px1290 = 0x7f070513;
        public static final int px1291 = 0x7f070514;
        public static final int px1292 = 0x7f070515;
        public static final int px1293 = 0x7f070516;
        public static final int px1294 = 0x7f070517;
        public static final int px1295 = 0x7f070518;
        public static final int px1296 = 0x7f070519;
        public static final int px1297 = 0x7f07051a;
        public static final int px1298 = 0x7f07051b;
        public static final int px1299 = 0x7f07051c;
        public static final int px13 = 0x7f070016;
        public static final int px130 = 0x7f07008b;
        public static final int px1300 = 0x7f07051d;
        public static final int px1301 = 0x7f07051e;
        public static final int px1302 = 0x7f07051f;
        public static final int px1303 = 0x7f070520;
        public static final int px1304 = 0x7f070521;
        public static final int px1305 = 0x7f070522;
        public static final int px1306 = 0x7f070523;
        public static final int px1307 = 0x7f070524;
        public static final int px1308 = 0x7f070525;
        public static final int px1309 = 0x7f070526;
        public static final int px131 = 0x7f07008c;
        public static final int px1310 = 0x7f070527;
        public static final int px1311 = 0x7f070528;
        public static final int px1312 = 0x7f070529;
        public static final int px1313 = 0x7f07052a;
        public static final int px1314 = 0x7f07052b;
        public static final int px1315 = 0x7f07052c;
        public static final int px1316 = 0x7f07052d;
        public static final int px1317 = 0x7f07052e;
        public static final int px1318 = 0x7f07052f;
        public static final int px1319 = 0x7f070530;
        public static final int px132 = 0x7f07008d;
        public static final int px1320 = 0x7f070531;
        public static final int px1321 = 0x7f070532;
        public static final int px1322 = 0x7f070533;
        public static final int px1323 = 0x7f070534;
        public static final int px1324 = 0x7f070535;
        public static final int px1325 = 0x7f070536;
        public static final int px1326 = 0x7f070537;
        public static final int px1327 = 0x7f070538;
        public static final int px1328 = 0x7f070539;
        public static final int px1329 = 0x7f07053a;
        public static final int px133 = 0x7f07008e;
        public static final int px1330 = 0x7f07053b;
        public static final int px1331 = 0x7f07053c;
        public static final int px1332 = 0x7f07053d;
        public static final int px1333 = 0x7f07053e;
        public static final int px1334 = 0x7f07053f;
        public static final int px1335 = 0x7f070540;
        public static final int px1336 = 0x7f070541;
        public static final int px1337 = 0x7f070542;
        public static final int px1338 = 0x7f070543;
        public static final int px1339 = 0x7f070544;
        public static final int px134 = 0x7f07008f;
        public static final int px1340 = 0x7f070545;
        public static final int px1341 = 0x7f070546;
        public static final int px1342 = 0x7f070547;
        public static final int px1343 = 0x7f070548;
        public static final int px1344 = 0x7f070549;
        public static final int px1345 = 0x7f07054a;
        public static final int px1346 = 0x7f07054b;
        public static final int px1347 = 0x7f07054c;
        public static final int px1348 = 0x7f07054d;
        public static final int px1349 = 0x7f07054e;
        public static final int px135 = 0x7f070090;
        public static final int px1350 = 0x7f07054f;
        public static final int px1351 = 0x7f070550;
        public static final int px1352 = 0x7f070551;
        public static final int px1353 = 0x7f070552;
        public static final int px1354 = 0x7f070553;
        public static final int px1355 = 0x7f070554;
        public static final int px1356 = 0x7f070555;
        public static final int px1357 = 0x7f070556;
        public static final int px1358 = 0x7f070557;
        public static final int px1359 = 0x7f070558;
        public static final int px136 = 0x7f070091;
        public static final int px1360 = 0x7f070559;
        public static final int px1361 = 0x7f07055a;
        public static final int px1362 = 0x7f07055b;
        public static final int px1363 = 0x7f07055c;
        public static final int px1364 = 0x7f07055d;
        public static final int px1365 = 0x7f07055e;
        public static final int px1366 = 0x7f07055f;
        public static final int px1367 = 0x7f070560;
        public static final int px1368 = 0x7f070561;
        public static final int px1369 = 0x7f070562;
        public static final int px137 = 0x7f070092;
        public static final int px1370 = 0x7f070563;
        public static final int px1371 = 0x7f070564;
        public static final int px1372 = 0x7f070565;
        public static final int px1373 = 0x7f070566;
        public static final int px1374 = 0x7f070567;
        public static final int px1375 = 0x7f070568;
        public static final int px1376 = 0x7f070569;
        public static final int px1377 = 0x7f07056a;
        public static final int px1378 = 0x7f07056b;
        public static final int px1379 = 0x7f07056c;
        public static final int px138 = 0x7f070093;
        public static final int px1380 = 0x7f07056d;
        public static final int px1381 = 0x7f07056e;
        public static final int px1382 = 0x7f07056f;
        public static final int px1383 = 0x7f070570;
        public static final int px1384 = 0x7f070571;
        public static final int px1385 = 0x7f070572;
        public static final int px1386 = 0x7f070573;
        public static final int px1387 = 0x7f070574;
        public static final int px1388 = 0x7f070575;
        public static final int px1389 = 0x7f070576;
        public static final int px139 = 0x7f070094;
        public static final int px1390 = 0x7f070577;
        public static final int px1391 = 0x7f070578;
        public static final int px1392 = 0x7f070579;
        public static final int px1393 = 0x7f07057a;
        public static final int px1394 = 0x7f07057b;
        public static final int px1395 = 0x7f07057c;
        public static final int px1396 = 0x7f07057d;
        public static final int px1397 = 0x7f07057e;
        public static final int px1398 = 0x7f07057f;
        public static final int px1399 = 0x7f070580;
        public static final int px14 = 0x7f070017;
        public static final int px140 = 0x7f070095;
        public static final int px1400 = 0x7f070581;
        public static final int px1401 = 0x7f070582;
        public static final int px1402 = 0x7f070583;
        public static final int px1403 = 0x7f070584;
        public static final int px1404 = 0x7f070585;
        public static final int px1405 = 0x7f070586;
        public static final int px1406 = 0x7f070587;
        public static final int px1407 = 0x7f070588;
        public static final int px1408 = 0x7f070589;
        public static final int px1409 = 0x7f07058a;
        public static final int px141 = 0x7f070096;
        public static final int px1410 = 0x7f07058b;
        public static final int px1411 = 0x7f07058c;
        public static final int px1412 = 0x7f07058d;
        public static final int px1413 = 0x7f07058e;
        public static final int px1414 = 0x7f07058f;
        public static final int px1415 = 0x7f070590;
        public static final int px1416 = 0x7f070591;
        public static final int px1417 = 0x7f070592;
        public static final int px1418 = 0x7f070593;
        public static final int px1419 = 0x7f070594;
        public static final int px142 = 0x7f070097;
        public static final int px1420 = 0x7f070595;
        public static final int px1421 = 0x7f070596;
        public static final int px1422 = 0x7f070597;
        public static final int px1423 = 0x7f070598;
        public static final int px1424 = 0x7f070599;
        public static final int px1425 = 0x7f07059a;
        public static final int px1426 = 0x7f07059b;
        public static final int px1427 = 0x7f07059c;
        public static final int px1428 = 0x7f07059d;
        public static final int px1429 = 0x7f07059e;
        public static final int px143 = 0x7f070098;
        public static final int px1430 = 0x7f07059f;
        public static final int px1431 = 0x7f0705a0;
        public static final int px1432 = 0x7f0705a1;
        public static final int px1433 = 0x7f0705a2;
        public static final int px1434 = 0x7f0705a3;
        public static final int px1435 = 0x7f0705a4;
        public static final int px1436 = 0x7f0705a5;
        public static final int px1437 = 0x7f0705a6;
        public static final int px1438 = 0x7f0705a7;
        public static final int px1439 = 0x7f0705a8;
        public static final int px144 = 0x7f070099;
        public static final int px1440 = 0x7f0705a9;
        public static final int px1441 = 0x7f0705aa;
        public static final int px1442 = 0x7f0705ab;
        public static final int px1443 = 0x7f0705ac;
        public static final int px1444 = 0x7f0705ad;
        public static final int px1445 = 0x7f0705ae;
        public static final int px1446 = 0x7f0705af;
        public static final int px1447 = 0x7f0705b0;
        public static final int px1448 = 0x7f0705b1;
        public static final int px1449 = 0x7f0705b2;
        public static final int px145 = 0x7f07009a;
        public static final int px1450 = 0x7f0705b3;
        public static final int px1451 = 0x7f0705b4;
        public static final int px1452 = 0x7f0705b5;
        public static final int px1453 = 0x7f0705b6;
        public static final int px1454 = 0x7f0705b7;
        public static final int px1455 = 0x7f0705b8;
        public static final int px1456 = 0x7f0705b9;
        public static final int px1457 = 0x7f0705ba;
        public static final int px1458 = 0x7f0705bb;
        public static final int px1459 = 0x7f0705bc;
        public static final int px146 = 0x7f07009b;
        public static final int px1460 = 0x7f0705bd;
        public static final int px1461 = 0x7f0705be;
        public static final int px1462 = 0x7f0705bf;
        public static final int px1463 = 0x7f0705c0;
        public static final int px1464 = 0x7f0705c1;
        public static final int px1465 = 0x7f0705c2;
        public static final int px1466 = 0x7f0705c3;
        public static final int px1467 = 0x7f0705c4;
        public static final int px1468 = 0x7f0705c5;
        public static final int px1469 = 0x7f0705c6;
        public static final int px147 = 0x7f07009c;
        public static final int px1470 = 0x7f0705c7;
        public static final int px1471 = 0x7f0705c8;
        public static final int px1472 = 0x7f0705c9;
        public static final int px1473 = 0x7f0705ca;
        public static final int px1474 = 0x7f0705cb;
        public static final int px1475 = 0x7f0705cc;
        public static final int px1476 = 0x7f0705cd;
        public static final int px1477 = 0x7f0705ce;
        public static final int px1478 = 0x7f0705cf;
        public static final int px1479 = 0x7f0705d0;
        public static final int px148 = 0x7f07009d;
        public static final int px1480 = 0x7f0705d1;
        public static final int px1481 = 0x7f0705d2;
        public static final int px1482 = 0x7f0705d3;
        public static final int px1483 = 0x7f0705d4;
        public static final int px1484 = 0x7f0705d5;
        public static final int px1485 = 0x7f0705d6;
        public static final int px1486 = 0x7f0705d7;
        public static final int px1487 = 0x7f0705d8;
        public static final int px1488 = 0x7f0705d9;
        public static final int px1489 = 0x7f0705da;
        public static final int px149 = 0x7f07009e;
        public static final int px1490 = 0x7f0705db;
        public static final int px1491 = 0x7f0705dc;
        public static final int px1492 = 0x7f0705dd;
        public static final int px1493 = 0x7f0705de;
        public static final int px1494 = 0x7f0705df;
        public static final int px1495 = 0x7f0705e0;
        public static final int px1496 = 0x7f0705e1;
        public static final int px1497 = 0x7f0705e2;
        public static final int px1498 = 0x7f0705e3;
        public static final int px1499 = 0x7f0705e4;
        public static final int px15 = 0x7f070018;
        public static final int px150 = 0x7f07009f;
        public static final int px1500 = 0x7f0705e5;
        public static final int px1501 = 0x7f0705e6;
        public static final int px1502 = 0x7f0705e7;
        public static final int px1503 = 0x7f0705e8;
        public static final int px1504 = 0x7f0705e9;
        public static final int px1505 = 0x7f0705ea;
        public static final int px1506 = 0x7f0705eb;
        public static final int px1507 = 0x7f0705ec;
        public static final int px1508 = 0x7f0705ed;
        public static final int px1509 = 0x7f0705ee;
        public static final int px151 = 0x7f0700a0;
        public static final int px1510 = 0x7f0705ef;
        public static final int px1511 = 0x7f0705f0;
        public static final int px1512 = 0x7f0705f1;
        public static final int px1513 = 0x7f0705f2;
        public static final int px1514 = 0x7f0705f3;
        public static final int px1515 = 0x7f0705f4;
        public static final int px1516 = 0x7f0705f5;
        public static final int px1517 = 0x7f0705f6;
        public static final int px1518 = 0x7f0705f7;
        public static final int px1519 = 0x7f0705f8;
        public static final int px152 = 0x7f0700a1;
        public static final int px1520 = 0x7f0705f9;
        public static final int px1521 = 0x7f0705fa;
        public static final int px1522 = 0x7f0705fb;
        public static final int px1523 = 0x7f0705fc;
        public static final int px1524 = 0x7f0705fd;
        public static final int px1525 = 0x7f0705fe;
        public static final int px1526 = 0x7f0705ff;
        public static final int px1527 = 0x7f070600;
        public static final int px1528 = 0x7f070601;
        public static final int px1529 = 0x7f070602;
        public static final int px153 = 0x7f0700a2;
        public static final int px1530 = 0x7f070603;
        public static final int px1531 = 0x7f070604;
        public static final int px1532 = 0x7f070605;
        public static final int px1533 = 0x7f070606;
        public static final int px1534 = 0x7f070607;
        public static final int px1535 = 0x7f070608;
        public static final int px1536 = 0x7f070609;
        public static final int px1537 = 0x7f07060a;
        public static final int px1538 = 0x7f07060b;
        public static final int px1539 = 0x7f07060c;
        public static final int px154 = 0x7f0700a3;
        public static final int px1540 = 0x7f07060d;
        public static final int px1541 = 0x7f07060e;
        public static final int px1542 = 0x7f07060f;
        public static final int px1543 = 0x7f070610;
        public static final int px1544 = 0x7f070611;
        public static final int px1545 = 0x7f070612;
        public static final int px1546 = 0x7f070613;
        public static final int px1547 = 0x7f070614;
        public static final int px1548 = 0x7f070615;
        public static final int px1549 = 0x7f070616;
        public static final int px155 = 0x7f0700a4;
        public static final int px1550 = 0x7f070617;
        public static final int px1551 = 0x7f070618;
        public static final int px1552 = 0x7f070619;
        public static final int px1553 = 0x7f07061a;
        public static final int px1554 = 0x7f07061b;
        public static final int px1555 = 0x7f07061c;
        public static final int px1556 = 0x7f07061d;
        public static final int px1557 = 0x7f07061e;
        public static final int px1558 = 0x7f07061f;
        public static final int px1559 = 0x7f070620;
        public static final int px156 = 0x7f0700a5;
        public static final int px1560 = 0x7f070621;
        public static final int px1561 = 0x7f070622;
        public static final int px1562 = 0x7f070623;
        public static final int px1563 = 0x7f070624;
        public static final int px1564 = 0x7f070625;
        public static final int px1565 = 0x7f070626;
        public static final int px1566 = 0x7f070627;
        public static final int px1567 = 0x7f070628;
        public static final int px1568 = 0x7f070629;
        public static final int px1569 = 0x7f07062a;
        public static final int px157 = 0x7f0700a6;
        public static final int px1570 = 0x7f07062b;
        public static final int px1571 = 0x7f07062c;
        public static final int px1572 = 0x7f07062d;
        public static final int px1573 = 0x7f07062e;
        public static final int px1574 = 0x7f07062f;
        public static final int px1575 = 0x7f070630;
        public static final int px1576 = 0x7f070631;
        public static final int px1577 = 0x7f070632;
        public static final int px1578 = 0x7f070633;
        public static final int px1579 = 0x7f070634;
        public static final int px158 = 0x7f0700a7;
        public static final int px1580 = 0x7f070635;
        public static final int px1581 = 0x7f070636;
        public static final int px1582 = 0x7f070637;
        public static final int px1583 = 0x7f070638;
        public static final int px1584 = 0x7f070639;
        public static final int px1585 = 0x7f07063a;
        public static final int px1586 = 0x7f07063b;
        public static final int px1587 = 0x7f07063c;
        public static final int px1588 = 0x7f07063d;
        public static final int px1589 = 0x7f07063e;
        public static final int px159 = 0x7f0700a8;
        public static final int px1590 = 0x7f07063f;
        public static final int px1591 = 0x7f070640;
        public static final int px1592 = 0x7f070641;
        public static final int px1593 = 0x7f070642;
        public static final int px1594 = 0x7f070643;
        public static final int px1595 = 0x7f070644;
        public static final int px1596 = 0x7f070645;
        public static final int px1597 = 0x7f070646;
        public static final int px1598 = 0x7f070647;
        public static final int px1599 = 0x7f070648;
        public static final int px16 = 0x7f070019;
        public static final int px160 = 0x7f0700a9;
        public static final int px1600 = 0x7f070649;
        public static final int px1601 = 0x7f07064a;
        public static final int px1602 = 0x7f07064b;
        public static final int px1603 = 0x7f07064c;
        public static final int px1604 = 0x7f07064d;
        public static final int px1605 = 0x7f07064e;
        public static final int px1606 = 0x7f07064f;
        public static final int px1607 = 0x7f070650;
        public static final int px1608 = 0x7f070651;
        public static final int px1609 = 0x7f070652;
        public static final int px161 = 0x7f0700aa;
        public static final int px1610 = 0x7f070653;
        public static final int px1611 = 0x7f070654;
        public static final int px1612 = 0x7f070655;
        public static final int px1613 = 0x7f070656;
        public static final int px1614 = 0x7f070657;
        public static final int px1615 = 0x7f070658;
        public static final int px1616 = 0x7f070659;
        public static final int px1617 = 0x7f07065a;
        public static final int px1618 = 0x7f07065b;
        public static final int px1619 = 0x7f07065c;
        public static final int px162 = 0x7f0700ab;
        public static final int px1620 = 0x7f07065d;
        public static final int px1621 = 0x7f07065e;
        public static final int px1622 = 0x7f07065f;
        public static final int px1623 = 0x7f070660;
        public static final int px1624 = 0x7f070661;
        public static final int px1625 = 0x7f070662;
        public static final int px1626 = 0x7f070663;
        public static final int px1627 = 0x7f070664;
        public static final int px1628 = 0x7f070665;
        public static final int px1629 = 0x7f070666;
        public static final int px163 = 0x7f0700ac;
        public static final int px1630 = 0x7f070667;
        public static final int px1631 = 0x7f070668;
        public static final int px1632 = 0x7f070669;
        public static final int px1633 = 0x7f07066a;
        public static final int px1634 = 0x7f07066b;
        public static final int px1635 = 0x7f07066c;
        public static final int px1636 = 0x7f07066d;
        public static final int px1637 = 0x7f07066e;
        public static final int px1638 = 0x7f07066f;
        public static final int px1639 = 0x7f070670;
        public static final int px164 = 0x7f0700ad;
        public static final int px1640 = 0x7f070671;
        public static final int px1641 = 0x7f070672;
        public static final int px1642 = 0x7f070673;
        public static final int px1643 = 0x7f070674;
        public static final int px1644 = 0x7f070675;
        public static final int px1645 = 0x7f070676;
        public static final int px1646 = 0x7f070677;
        public static final int px1647 = 0x7f070678;
        public static final int px1648 = 0x7f070679;
        public static final int px1649 = 0x7f07067a;
        public static final int px165 = 0x7f0700ae;
        public static final int px1650 = 0x7f07067b;
        public static final int px1651 = 0x7f07067c;
        public static final int px1652 = 0x7f07067d;
        public static final int px1653 = 0x7f07067e;
        public static final int px1654 = 0x7f07067f;
        public static final int px1655 = 0x7f070680;
        public static final int px1656 = 0x7f070681;
        public static final int px1657 = 0x7f070682;
        public static final int px1658 = 0x7f070683;
        public static final int px1659 = 0x7f070684;
        public static final int px166 = 0x7f0700af;
        public static final int px1660 = 0x7f070685;
        public static final int px1661 = 0x7f070686;
        public static final int px1662 = 0x7f070687;
        public static final int px1663 = 0x7f070688;
        public static final int px1664 = 0x7f070689;
        public static final int px1665 = 0x7f07068a;
        public static final int px1666 = 0x7f07068b;
        public static final int px1667 = 0x7f07068c;
        public static final int px1668 = 0x7f07068d;
        public static final int px1669 = 0x7f07068e;
        public static final int px167 = 0x7f0700b0;
        public static final int px1670 = 0x7f07068f;
        public static final int px1671 = 0x7f070690;
        public static final int px1672 = 0x7f070691;
        public static final int px1673 = 0x7f070692;
        public static final int px1674 = 0x7f070693;
        public static final int px1675 = 0x7f070694;
        public static final int px1676 = 0x7f070695;
        public static final int px1677 = 0x7f070696;
        public static final int px1678 = 0x7f070697;
        public static final int px1679 = 0x7f070698;
        public static final int px168 = 0x7f0700b1;
        public static final int px1680 = 0x7f070699;
        public static final int px1681 = 0x7f07069a;
        public static final int px1682 = 0x7f07069b;
        public static final int px1683 = 0x7f07069c;
        public static final int px1684 = 0x7f07069d;
        public static final int px1685 = 0x7f07069e;
        public static final int px1686 = 0x7f07069f;
        public static final int px1687 = 0x7f0706a0;
        public static final int px1688 = 0x7f0706a1;
        public static final int px1689 = 0x7f0706a2;
        public static final int px169 = 0x7f0700b2;
        public static final int px1690 = 0x7f0706a3;
        public static final int px1691 = 0x7f0706a4;
        public static final int px1692 = 0x7f0706a5;
        public static final int px1693 = 0x7f0706a6;
        public static final int px1694 = 0x7f0706a7;
        public static final int px1695 = 0x7f0706a8;
        public static final int px1696 = 0x7f0706a9;
        public static final int px1697 = 0x7f0706aa;
        public static final int px1698 = 0x7f0706ab;
        public static final int px1699 = 0x7f0706ac;
        public static final int px17 = 0x7f07001a;
        public static final int px170 = 0x7f0700b3;
        public static final int px1700 = 0x7f0706ad;
        public static final int px1701 = 0x7f0706ae;
        public static final int px1702 = 0x7f0706af;
        public static final int px1703 = 0x7f0706b0;
        public static final int px1704 = 0x7f0706b1;
        public static final int px1705 = 0x7f0706b2;
        public static final int px1706 = 0x7f0706b3;
        public static final int px1707 = 0x7f0706b4;
        public static final int px1708 = 0x7f0706b5;
        public static final int px1709 = 0x7f0706b6;
        public static final int px171 = 0x7f0700b4;
        public static final int px1710 = 0x7f0706b7;
        public static final int px1711 = 0x7f0706b8;
        public static final int px1712 = 0x7f0706b9;
        public static final int px1713 = 0x7f0706ba;
        public static final int px1714 = 0x7f0706bb;
        public static final int px1715 = 0x7f0706bc;
        public static final int px1716 = 0x7f0706bd;
        public static final int px1717 = 0x7f0706be;
        public static final int px1718 = 0x7f0706bf;
        public static final int px1719 = 0x7f0706c0;
        public static final int px172 = 0x7f0700b5;
        public static final int px1720 = 0x7f0706c1;
        public static final int px1721 = 0x7f0706c2;
        public static final int px1722 = 0x7f0706c3;
        public static final int px1723 = 0x7f0706c4;
        public static final int px1724 = 0x7f0706c5;
        public static final int px1725 = 0x7f0706c6;
        public static final int px1726 = 0x7f0706c7;
        public static final int px1727 = 0x7f0706c8;
        public static final int px1728 = 0x7f0706c9;
        public static final int px1729 = 0x7f0706ca;
        public static final int px173=0x7f0700b6;
        public static final int px1730=0x7f0706cb;
        public static final int px1731=0x7f0706cc;
        public static final int px1732=0x7f0706cd;
        public static final int px1733=0x7f0706ce;
        public static final int px1734=0x7f0706cf;
        public static final int px1735=0x7f0706d0;
        public static final int px1736=0x7f0706d1;
        public static final int px1737=0x7f0706d2;
        public static final int px1738=0x7f0706d3;
        public static final int px1739=0x7f0706d4;
        public static final int px174=0x7f0700b7;
        public static final int px1740=0x7f0706d5;
        public static final int px1741=0x7f0706d6;
        public static final int px1742=0x7f0706d7;
        public static final int px1743=0x7f0706d8;
        public static final int px1744=0x7f0706d9;
        public static final int px1745=0x7f0706da;
        public static final int px1746=0x7f0706db;
        public static final int px1747=0x7f0706dc;
        public static final int px1748=0x7f0706dd;
        public static final int px1749=0x7f0706de;
        public static final int px175=0x7f0700b8;
        public static final int px1750=0x7f0706df;
        public static final int px1751=0x7f0706e0;
        public static final int px1752=0x7f0706e1;
        public static final int px1753=0x7f0706e2;
        public static final int px1754=0x7f0706e3;
        public static final int px1755=0x7f0706e4;
        public static final int px1756=0x7f0706e5;
        public static final int px1757=0x7f0706e6;
        public static final int px1758=0x7f0706e7;
        public static final int px1759=0x7f0706e8;
        public static final int px176=0x7f0700b9;
        public static final int px1760=0x7f0706e9;
        public static final int px1761=0x7f0706ea;
        public static final int px1762=0x7f0706eb;
        public static final int px1763=0x7f0706ec;
        public static final int px1764=0x7f0706ed;
        public static final int px1765=0x7f0706ee;
        public static final int px1766=0x7f0706ef;
        public static final int px1767=0x7f0706f0;
        public static final int px1768=0x7f0706f1;
        public static final int px1769=0x7f0706f2;
        public static final int px177=0x7f0700ba;
        public static final int px1770=0x7f0706f3;
        public static final int px1771=0x7f0706f4;
        public static final int px1772=0x7f0706f5;
        public static final int px1773=0x7f0706f6;
        public static final int px1774=0x7f0706f7;
        public static final int px1775=0x7f0706f8;
        public static final int px1776=0x7f0706f9;
        public static final int px1777=0x7f0706fa;
        public static final int px1778=0x7f0706fb;
        public static final int px1779=0x7f0706fc;
        public static final int px178=0x7f0700bb;
        public static final int px1780=0x7f0706fd;
        public static final int px1781=0x7f0706fe;
        public static final int px1782=0x7f0706ff;
        public static final int px1783=0x7f070700;
        public static final int px1784=0x7f070701;
        public static final int px1785=0x7f070702;
        public static final int px1786=0x7f070703;
        public static final int px1787=0x7f070704;
        public static final int px1788=0x7f070705;
        public static final int px1789=0x7f070706;
        public static final int px179=0x7f0700bc;
        public static final int px1790=0x7f070707;
        public static final int px1791=0x7f070708;
        public static final int px1792=0x7f070709;
        public static final int px1793=0x7f07070a;
        public static final int px1794=0x7f07070b;
        public static final int px1795=0x7f07070c;
        public static final int px1796=0x7f07070d;
        public static final int px1797=0x7f07070e;
        public static final int px1798=0x7f07070f;
        public static final int px1799=0x7f070710;
        public static final int px18=0x7f07001b;
        public static final int px180=0x7f0700bd;
        public static final int px1800=0x7f070711;
        public static final int px1801=0x7f070712;
        public static final int px1802=0x7f070713;
        public static final int px1803=0x7f070714;
        public static final int px1804=0x7f070715;
        public static final int px1805=0x7f070716;
        public static final int px1806=0x7f070717;
        public static final int px1807=0x7f070718;
        public static final int px1808=0x7f070719;
        public static final int px1809=0x7f07071a;
        public static final int px181=0x7f0700be;
        public static final int px1810=0x7f07071b;
        public static final int px1811=0x7f07071c;
        public static final int px1812=0x7f07071d;
        public static final int px1813=0x7f07071e;
        public static final int px1814=0x7f07071f;
        public static final int px1815=0x7f070720;
        public static final int px1816=0x7f070721;
        public static final int px1817=0x7f070722;
        public static final int px1818=0x7f070723;
        public static final int px1819=0x7f070724;
        public static final int px182=0x7f0700bf;
        public static final int px1820=0x7f070725;
        public static final int px1821=0x7f070726;
        public static final int px1822=0x7f070727;
        public static final int px1823=0x7f070728;
        public static final int px1824=0x7f070729;
        public static final int px1825=0x7f07072a;
        public static final int px1826=0x7f07072b;
        public static final int px1827=0x7f07072c;
        public static final int px1828=0x7f07072d;
        public static final int px1829=0x7f07072e;
        public static final int px183=0x7f0700c0;
        public static final int px1830=0x7f07072f;
        public static final int px1831=0x7f070730;
        public static final int px1832=0x7f070731;
        public static final int px1833=0x7f070732;
        public static final int px1834=0x7f070733;
        public static final int px1835=0x7f070734;
        public static final int px1836=0x7f070735;
        public static final int px1837=0x7f070736;
        public static final int px1838=0x7f070737;
        public static final int px1839=0x7f070738;
        public static final int px184=0x7f0700c1;
        public static final int px1840=0x7f070739;
        public static final int px1841=0x7f07073a;
        public static final int px1842=0x7f07073b;
        public static final int px1843=0x7f07073c;
        public static final int px1844=0x7f07073d;
        public static final int px1845=0x7f07073e;
        public static final int px1846=0x7f07073f;
        public static final int px1847=0x7f070740;
        public static final int px1848=0x7f070741;
        public static final int px1849=0x7f070742;
        public static final int px185=0x7f0700c2;
        public static final int px1850=0x7f070743;
        public static final int px1851=0x7f070744;
        public static final int px1852=0x7f070745;
        public static final int px1853=0x7f070746;
        public static final int px1854=0x7f070747;
        public static final int px1855=0x7f070748;
        public static final int px1856=0x7f070749;
        public static final int px1857=0x7f07074a;
        public static final int px1858=0x7f07074b;
        public static final int px1859=0x7f07074c;
        public static final int px186=0x7f0700c3;
        public static final int px1860=0x7f07074d;
        public static final int px1861=0x7f07074e;
        public static final int px1862=0x7f07074f;
        public static final int px1863=0x7f070750;
        public static final int px1864=0x7f070751;
        public static final int px1865=0x7f070752;
        public static final int px1866=0x7f070753;
        public static final int px1867=0x7f070754;
        public static final int px1868=0x7f070755;
        public static final int px1869=0x7f070756;
        public static final int px187=0x7f0700c4;
        public static final int px1870=0x7f070757;
        public static final int px1871=0x7f070758;
        public static final int px1872=0x7f070759;
        public static final int px1873=0x7f07075a;
        public static final int px1874=0x7f07075b;
        public static final int px1875=0x7f07075c;
        public static final int px1876=0x7f07075d;
        public static final int px1877=0x7f07075e;
        public static final int px1878=0x7f07075f;
        public static final int px1879=0x7f070760;
        public static final int px188=0x7f0700c5;
        public static final int px1880=0x7f070761;
        public static final int px1881=0x7f070762;
        public static final int px1882=0x7f070763;
        public static final int px1883=0x7f070764;
        public static final int px1884=0x7f070765;
        public static final int px1885=0x7f070766;
        public static final int px1886=0x7f070767;
        public static final int px1887=0x7f070768;
        public static final int px1888=0x7f070769;
        public static final int px1889=0x7f07076a;
        public static final int px189=0x7f0700c6;
        public static final int px1890=0x7f07076b;
        public static final int px1891=0x7f07076c;
        public static final int px1892=0x7f07076d;
        public static final int px1893=0x7f07076e;
        public static final int px1894=0x7f07076f;
        public static final int px1895=0x7f070770;
        public static final int px1896=0x7f070771;
        public static final int px1897=0x7f070772;
        public static final int px1898=0x7f070773;
        public static final int px1899=0x7f070774;
        public static final int px19=0x7f07001c;
        public static final int px190=0x7f0700c7;
        public static final int px1900=0x7f070775;
        public static final int px1901=0x7f070776;
        public static final int px1902=0x7f070777;
        public static final int px1903=0x7f070778;
        public static final int px1904=0x7f070779;
        public static final int px1905=0x7f07077a;
        public static final int px1906=0x7f07077b;
        public static final int px1907=0x7f07077c;
        public static final int px1908=0x7f07077d;
        public static final int px1909=0x7f07077e;
        public static final int px191=0x7f0700c8;
        public static final int px1910=0x7f07077f;
        public static final int px1911=0x7f070780;
        public static final int px1912=0x7f070781;
        public static final int px1913=0x7f070782;
        public static final int px1914=0x7f070783;
        public static final int px1915=0x7f070784;
        public static final int px1916=0x7f070785;
        public static final int px1917=0x7f070786;
        public static final int px1918=0x7f070787;
        public static final int px1919=0x7f070788;
        public static final int px192=0x7f0700c9;
        public static final int px1920=0x7f070789;
        public static final int px1921=0x7f07078a;
        public static final int px1922=0x7f07078b;
        public static final int px1923=0x7f07078c;
        public static final int px1924=0x7f07078d;
        public static final int px1925=0x7f07078e;
        public static final int px1926=0x7f07078f;
        public static final int px1927=0x7f070790;
        public static final int px1928=0x7f070791;
        public static final int px1929=0x7f070792;
        public static final int px193=0x7f0700ca;
        public static final int px1930=0x7f070793;
        public static final int px1931=0x7f070794;
        public static final int px1932=0x7f070795;
        public static final int px1933=0x7f070796;
        public static final int px1934=0x7f070797;
        public static final int px1935=0x7f070798;
        public static final int px1936=0x7f070799;
        public static final int px1937=0x7f07079a;
        public static final int px1938=0x7f07079b;
        public static final int px1939=0x7f07079c;
        public static final int px194=0x7f0700cb;
        public static final int px1940=0x7f07079d;
        public static final int px1941=0x7f07079e;
        public static final int px1942=0x7f07079f;
        public static final int px1943=0x7f0707a0;
        public static final int px1944=0x7f0707a1;
        public static final int px1945=0x7f0707a2;
        public static final int px1946=0x7f0707a3;
        public static final int px1947=0x7f0707a4;
        public static final int px1948=0x7f0707a5;
        public static final int px1949=0x7f0707a6;
        public static final int px195=0x7f0700cc;
        public static final int px1950=0x7f0707a7;
        public static final int px1951=0x7f0707a8;
        public static final int px1952=0x7f0707a9;
        public static final int px1953=0x7f0707aa;
        public static final int px1954=0x7f0707ab;
        public static final int px1955=0x7f0707ac;
        public static final int px1956=0x7f0707ad;
        public static final int px1957=0x7f0707ae;
        public static final int px1958=0x7f0707af;
        public static final int px1959=0x7f0707b0;
        public static final int px196=0x7f0700cd;
        public static final int px1960=0x7f0707b1;
        public static final int px1961=0x7f0707b2;
        public static final int px1962=0x7f0707b3;
        public static final int px1963=0x7f0707b4;
        public static final int px1964=0x7f0707b5;
        public static final int px1965=0x7f0707b6;
        public static final int px1966=0x7f0707b7;
        public static final int px1967=0x7f0707b8;
        public static final int px1968=0x7f0707b9;
        public static final int px1969=0x7f0707ba;
        public static final int px197=0x7f0700ce;
        public static final int px1970=0x7f0707bb;
        public static final int px1971=0x7f0707bc;
        public static final int px1972=0x7f0707bd;
        public static final int px1973=0x7f0707be;
        public static final int px1974=0x7f0707bf;
        public static final int px1975=0x7f0707c0;
        public static final int px1976=0x7f0707c1;
        public static final int px1977=0x7f0707c2;
        public static final int px1978=0x7f0707c3;
        public static final int px1979=0x7f0707c4;
        public static final int px198=0x7f0700cf;
        public static final int px1980=0x7f0707c5;
        public static final int px1981=0x7f0707c6;
        public static final int px1982=0x7f0707c7;
        public static final int px1983=0x7f0707c8;
        public static final int px1984=0x7f0707c9;
        public static final int px1985=0x7f0707ca;
        public static final int px1986=0x7f0707cb;
        public static final int px1987=0x7f0707cc;
        public static final int px1988=0x7f0707cd;
        public static final int px1989=0x7f0707ce;
        public static final int px199=0x7f0700d0;
        public static final int px1990=0x7f0707cf;
        public static final int px1991=0x7f0707d0;
        public static final int px1992=0x7f0707d1;
        public static final int px1993=0x7f0707d2;
        public static final int px1994=0x7f0707d3;
        public static final int px1995=0x7f0707d4;
        public static final int px1996=0x7f0707d5;
        public static final int px1997=0x7f0707d6;
        public static final int px1998=0x7f0707d7;
        public static final int px1999=0x7f0707d8;
        public static final int px2=0x7f07000b;
        public static final int px20=0x7f07001d;
        public static final int px200=0x7f0700d1;
        public static final int px2000=0x7f0707d9;
        public static final int px201=0x7f0700d2;
        public static final int px202=0x7f0700d3;
        public static final int px203=0x7f0700d4;
        public static final int px204=0x7f0700d5;
        public static final int px205=0x7f0700d6;
        public static final int px206=0x7f0700d7;
        public static final int px207=0x7f0700d8;
        public static final int px208=0x7f0700d9;
        public static final int px209=0x7f0700da;
        public static final int px21=0x7f07001e;
        public static final int px210=0x7f0700db;
        public static final int px211=0x7f0700dc;
        public static final int px212=0x7f0700dd;
        public static final int px213=0x7f0700de;
        public static final int px214=0x7f0700df;
        public static final int px215=0x7f0700e0;
        public static final int px216=0x7f0700e1;
        public static final int px217=0x7f0700e2;
        public static final int px218=0x7f0700e3;
        public static final int px219=0x7f0700e4;
        public static final int px22=0x7f07001f;
        public static final int px220=0x7f0700e5;
        public static final int px221=0x7f0700e6;
        public static final int px222=0x7f0700e7;
        public static final int px223=0x7f0700e8;
        public static final int px224=0x7f0700e9;
        public static final int px225=0x7f0700ea;
        public static final int px226=0x7f0700eb;
        public static final int px227=0x7f0700ec;
        public static final int px228=0x7f0700ed;
        public static final int px229=0x7f0700ee;
        public static final int px23=0x7f070020;
        public static final int px230=0x7f0700ef;
        public static final int px231=0x7f0700f0;
        public static final int px232=0x7f0700f1;
        public static final int px233=0x7f0700f2;
        public static final int px234=0x7f0700f3;
        public static final int px235=0x7f0700f4;
        public static final int px236=0x7f0700f5;
        public static final int px237=0x7f0700f6;
        public static final int px238=0x7f0700f7;
        public static final int px239=0x7f0700f8;
        public static final int px24=0x7f070021;
        public static final int px240=0x7f0700f9;
        public static final int px241=0x7f0700fa;
        public static final int px242=0x7f0700fb;
        public static final int px243=0x7f0700fc;
        public static final int px244=0x7f0700fd;
        public static final int px245=0x7f0700fe;
        public static final int px246=0x7f0700ff;
        public static final int px247=0x7f070100;
        public static final int px248=0x7f070101;
        public static final int px249=0x7f070102;
        public static final int px25=0x7f070022;
        public static final int px250=0x7f070103;
        public static final int px251=0x7f070104;
        public static final int px252=0x7f070105;
        public static final int px253=0x7f070106;
        public static final int px254=0x7f070107;
        public static final int px255=0x7f070108;
        public static final int px256=0x7f070109;
        public static final int px257=0x7f07010a;
        public static final int px258=0x7f07010b;
        public static final int px259=0x7f07010c;
        public static final int px26=0x7f070023;
        public static final int px260=0x7f07010d;
        public static final int px261=0x7f07010e;
        public static final int px262=0x7f07010f;
        public static final int px263=0x7f070110;
        public static final int px264=0x7f070111;
        public static final int px265=0x7f070112;
        public static final int px266=0x7f070113;
        public static final int px267=0x7f070114;
        public static final int px268=0x7f070115;
        public static final int px269=0x7f070116;
        public static final int px27=0x7f070024;
        public static final int px270=0x7f070117;
        public static final int px271=0x7f070118;
        public static final int px272=0x7f070119;
        public static final int px273=0x7f07011a;
        public static final int px274=0x7f07011b;
        public static final int px275=0x7f07011c;
        public static final int px276=0x7f07011d;
        public static final int px277=0x7f07011e;
        public static final int px278=0x7f07011f;
        public static final int px279=0x7f070120;
        public static final int px28=0x7f070025;
        public static final int px280=0x7f070121;
        public static final int px281=0x7f070122;
        public static final int px282=0x7f070123;
        public static final int px283=0x7f070124;
        public static final int px284=0x7f070125;
        public static final int px285=0x7f070126;
        public static final int px286=0x7f070127;
        public static final int px287=0x7f070128;
        public static final int px288=0x7f070129;
        public static final int px289=0x7f07012a;
        public static final int px29=0x7f070026;
        public static final int px290=0x7f07012b;
        public static final int px291=0x7f07012c;
        public static final int px292=0x7f07012d;
        public static final int px293=0x7f07012e;
        public static final int px294=0x7f07012f;
        public static final int px295=0x7f070130;
        public static final int px296=0x7f070131;
        public static final int px297=0x7f070132;
        public static final int px298=0x7f070133;
        public static final int px299=0x7f070134;
        public static final int px3=0x7f07000c;
        public static final int px30=0x7f070027;
        public static final int px300=0x7f070135;
        public static final int px301=0x7f070136;
        public static final int px302=0x7f070137;
        public static final int px303=0x7f070138;
        public static final int px304=0x7f070139;
        public static final int px305=0x7f07013a;
        public static final int px306=0x7f07013b;
        public static final int px307=0x7f07013c;
        public static final int px308=0x7f07013d;
        public static final int px309=0x7f07013e;
        public static final int px31=0x7f070028;
        public static final int px310=0x7f07013f;
        public static final int px311=0x7f070140;
        public static final int px312=0x7f070141;
        public static final int px313=0x7f070142;
        public static final int px314=0x7f070143;
        public static final int px315=0x7f070144;
        public static final int px316=0x7f070145;
        public static final int px317=0x7f070146;
        public static final int px318=0x7f070147;
        public static final int px319=0x7f070148;
        public static final int px32=0x7f070029;
        public static final int px320=0x7f070149;
        public static final int px321=0x7f07014a;
        public static final int px322=0x7f07014b;
        public static final int px323=0x7f07014c;
        public static final int px324=0x7f07014d;
        public static final int px325=0x7f07014e;
        public static final int px326=0x7f07014f;
        public static final int px327=0x7f070150;
        public static final int px328=0x7f070151;
        public static final int px329=0x7f070152;
        public static final int px33=0x7f07002a;
        public static final int px330=0x7f070153;
        public static final int px331=0x7f070154;
        public static final int px332=0x7f070155;
        public static final int px333=0x7f070156;
        public static final int px334=0x7f070157;
        public static final int px335=0x7f070158;
        public static final int px336=0x7f070159;
        public static final int px337=0x7f07015a;
        public static final int px338=0x7f07015b;
        public static final int px339=0x7f07015c;
        public static final int px34=0x7f07002b;
        public static final int px340=0x7f07015d;
        public static final int px341=0x7f07015e;
        public static final int px342=0x7f07015f;
        public static final int px343=0x7f070160;
        public static final int px344=0x7f070161;
        public static final int px345=0x7f070162;
        public static final int px346=0x7f070163;
        public static final int px347=0x7f070164;
        public static final int px348=0x7f070165;
        public static final int px349=0x7f070166;
        public static final int px35=0x7f07002c;
        public static final int px350=0x7f070167;
        public static final int px351=0x7f070168;
        public static final int px352=0x7f070169;
        public static final int px353=0x7f07016a;
        public static final int px354=0x7f07016b;
        public static final int px355=0x7f07016c;
        public static final int px356=0x7f07016d;
        public static final int px357=0x7f07016e;
        public static final int px358=0x7f07016f;
        public static final int px359=0x7f070170;
        public static final int px36=0x7f07002d;
        public static final int px360=0x7f070171;
        public static final int px361=0x7f070172;
        public static final int px362=0x7f070173;
        public static final int px363=0x7f070174;
        public static final int px364=0x7f070175;
        public static final int px365=0x7f070176;
        public static final int px366=0x7f070177;
        public static final int px367=0x7f070178;
        public static final int px368=0x7f070179;
        public static final int px369=0x7f07017a;
        public static final int px37=0x7f07002e;
        public static final int px370=0x7f07017b;
        public static final int px371=0x7f07017c;
        public static final int px372=0x7f07017d;
        public static final int px373=0x7f07017e;
        public static final int px374=0x7f07017f;
        public static final int px375=0x7f070180;
        public static final int px376=0x7f070181;
        public static final int px377=0x7f070182;
        public static final int px378=0x7f070183;
        public static final int px379=0x7f070184;
        public static final int px38=0x7f07002f;
        public static final int px380=0x7f070185;
        public static final int px381=0x7f070186;
        public static final int px382=0x7f070187;
        public static final int px383=0x7f070188;
        public static final int px384=0x7f070189;
        public static final int px385=0x7f07018a;
        public static final int px386=0x7f07018b;
        public static final int px387=0x7f07018c;
        public static final int px388=0x7f07018d;
        public static final int px389=0x7f07018e;
        public static final int px39=0x7f070030;
        public static final int px390=0x7f07018f;
        public static final int px391=0x7f070190;
        public static final int px392=0x7f070191;
        public static final int px393=0x7f070192;
        public static final int px394=0x7f070193;
        public static final int px395=0x7f070194;
        public static final int px396=0x7f070195;
        public static final int px397=0x7f070196;
        public static final int px398=0x7f070197;
        public static final int px399=0x7f070198;
        public static final int px4=0x7f07000d;
        public static final int px40=0x7f070031;
        public static final int px400=0x7f070199;
        public static final int px401=0x7f07019a;
        public static final int px402=0x7f07019b;
        public static final int px403=0x7f07019c;
        public static final int px404=0x7f07019d;
        public static final int px405=0x7f07019e;
        public static final int px406=0x7f07019f;
        public static final int px407=0x7f0701a0;
        public static final int px408=0x7f0701a1;
        public static final int px409=0x7f0701a2;
        public static final int px41=0x7f070032;
        public static final int px410=0x7f0701a3;
        public static final int px411=0x7f0701a4;
        public static final int px412=0x7f0701a5;
        public static final int px413=0x7f0701a6;
        public static final int px414=0x7f0701a7;
        public static final int px415=0x7f0701a8;
        public static final int px416=0x7f0701a9;
        public static final int px417=0x7f0701aa;
        public static final int px418=0x7f0701ab;
        public static final int px419=0x7f0701ac;
        public static final int px42=0x7f070033;
        public static final int px420=0x7f0701ad;
        public static final int px421=0x7f0701ae;
        public static final int px422=0x7f0701af;
        public static final int px423=0x7f0701b0;
        public static final int px424=0x7f0701b1;
        public static final int px425=0x7f0701b2;
        public static final int px426=0x7f0701b3;
        public static final int px427=0x7f0701b4;
        public static final int px428=0x7f0701b5;
        public static final int px429=0x7f0701b6;
        public static final int px43=0x7f070034;
        public static final int px430=0x7f0701b7;
        public static final int px431=0x7f0701b8;
        public static final int px432=0x7f0701b9;
        public static final int px433=0x7f0701ba;
        public static final int px434=0x7f0701bb;
        public static final int px435=0x7f0701bc;
        public static final int px436=0x7f0701bd;
        public static final int px437=0x7f0701be;
        public static final int px438=0x7f0701bf;
        public static final int px439=0x7f0701c0;
        public static final int px44=0x7f070035;
        public static final int px440=0x7f0701c1;
        public static final int px441=0x7f0701c2;
        public static final int px971=0x7f0703d4;
        public static final int px972=0x7f0703d5;
        public static final int px973=0x7f0703d6;
        public static final int px974=0x7f0703d7;
        public static final int px975=0x7f0703d8;
        public static final int px976=0x7f0703d9;
        public static final int px977=0x7f0703da;
        public static final int px978=0x7f0703db;
        public static final int px979=0x7f0703dc;
        public static final int px98=0x7f07006b;
        public static final int px980=0x7f0703dd;
        public static final int px981=0x7f0703de;
        public static final int px982=0x7f0703df;
        public static final int px983=0x7f0703e0;
        public static final int px984=0x7f0703e1;
        public static final int px985=0x7f0703e2;
        public static final int px986=0x7f0703e3;
        public static final int px987=0x7f0703e4;
        public static final int px988=0x7f0703e5;
        public static final int px989=0x7f0703e6;
        public static final int px99=0x7f07006c;
        public static final int px990=0x7f0703e7;
        public static final int px991=0x7f0703e8;
        public static final int px992=0x7f0703e9;
        public static final int px993=0x7f0703ea;
        public static final int px994=0x7f0703eb;
        public static final int px995=0x7f0703ec;
        public static final int px996=0x7f0703ed;
        public static final int px997=0x7f0703ee;
        public static final int px998=0x7f0703ef;
        public static final int px999=0x7f0703f0;
        public static final int qihoo_activity_horizontal_margin=0x7f070826;
        public static final int qihoo_activity_vertical_margin=0x7f070827;
        public static final int read_bottom_font_size=0x7f0707f0;
        public static final int read_duanbetween_height=0x7f0707f2;
        public static final int read_hang_height=0x7f0707f1;
        public static final int read_leftright_bianju=0x7f0707f4;
        public static final int read_share_tools_width=0x7f07081c;
        public static final int read_text_font_size_1=0x7f070808;
        public static final int read_text_font_size_2=0x7f070809;
        public static final int read_text_font_size_3=0x7f07080a;
        public static final int read_text_font_size_4=0x7f07080b;
        public static final int read_text_font_size_5=0x7f07080c;
        public static final int read_text_font_size_6=0x7f07080d;
        public static final int read_text_font_size_7=0x7f07080e;
        public static final int read_text_font_size_big=0x7f0707ee;
        public static final int read_text_font_size_middle=0x7f0707ed;
        public static final int read_text_font_size_small=0x7f0707ec;
        public static final int read_text_font_space_size=0x7f070811;
        public static final int read_text_left_right_size=0x7f070812;
        public static final int read_text_time_bottom_space_size=0x7f070814;
        public static final int read_text_title_font_size=0x7f07080f;
        public static final int read_text_title_top_space_size=0x7f070810;
        public static final int read_text_top_bottom_size=0x7f070813;
        public static final int read_titletotop_height=0x7f070815;
        public static final int read_topbetweencontent_height=0x7f0707f3;
        public static final int read_topbottom_bianju=0x7f0707f5;
        public static final int read_zhangjie_font_size=0x7f0707ef;
        public static final int read_zhangjieming_top_bianju=0x7f0707f6;
        public static final int switch_logo_bottom_padding=0x7f0707de;
        public static final int tools_height=0x7f0707e0;
        public static final int tools_more_bg_height=0x7f0707f8;
        public static final int tools_more_bg_pay_height=0x7f0707f9;
        public static final int tools_more_bg_width=0x7f0707f7;
        public static final int tools_more_bianju_height=0x7f0707fb;
        public static final int tools_more_bianju_width=0x7f0707fa;
        public static final int top_bar_height=0x7f07081a;
        public static final int top_bar_right_buttion_width=0x7f07081b;
        public static final int shadow_width=0x7f07081d;
        public static final int umeng_socialize_pad_window_height=0x7f070006;
        public static final int umeng_socialize_pad_window_width=0x7f070007;
        public static final int weibosdk_dialog_bottom_margin=0x7f0707ff;
        public static final int weibosdk_dialog_left_margin=0x7f0707fc;
        public static final int weibosdk_dialog_right_margin=0x7f0707fe;
        public static final int weibosdk_dialog_top_margin=0x7f0707fd;
	}
	public static final class drawable {
        public static final int activity_discount=0x7f020000;
        public static final int activity_free=0x7f020001;
        public static final int activity_time_limit=0x7f020002;
        public static final int add_to_shelf=0x7f020003;
        public static final int addbooks=0x7f020004;
        public static final int addin_bookshelf=0x7f020005;
        public static final int alipay_icon=0x7f020006;
        public static final int back_button=0x7f020007;
        public static final int back_to_normal=0x7f020008;
        public static final int back_to_pressed=0x7f020009;
        public static final int background_chargecenter=0x7f02000a;
        public static final int banyuan=0x7f02000b;
        public static final int bg=0x7f02000c;
        public static final int bg_add_to_bookshelf=0x7f02000d;
        public static final int bg_bottom_bar=0x7f02000e;
        public static final int bg_edit=0x7f02000f;
        public static final int bg_go_memu=0x7f020010;
        public static final int bg_login=0x7f020011;
        public static final int bg_login_top=0x7f020012;
        public static final int bg_orange=0x7f020013;
        public static final int bg_read_set=0x7f020014;
        public static final int bg_regist=0x7f020015;
        public static final int bg_title=0x7f020016;
        public static final int bg_top_bar=0x7f020017;
        public static final int bg_white=0x7f020018;
        public static final int bg_yellow=0x7f020019;
        public static final int biankuang1=0x7f02001a;
        public static final int biankuang2=0x7f02001b;
        public static final int biankuang3=0x7f02001c;
        public static final int biankuangsbxxy=0x7f02001d;
        public static final int biankuangsbxxy2=0x7f02001e;
        public static final int biankuangsbxxy3=0x7f02001f;
        public static final int biankuangsbxxy4=0x7f020020;
        public static final int biankuangsbxxy_pinglun=0x7f020021;
        public static final int biankuangsearch=0x7f020022;
        public static final int biankuangsearch2=0x7f020023;
        public static final int boder=0x7f020024;
        public static final int book1=0x7f020025;
        public static final int book2=0x7f020026;
        public static final int book3=0x7f020027;
        public static final int book4=0x7f020028;
        public static final int book5=0x7f020029;
        public static final int book_city_normal=0x7f02002a;
        public static final int book_city_pressed=0x7f02002b;
        public static final int book_detail_background=0x7f02002c;
        public static final int book_detail_favorite=0x7f02002d;
        public static final int book_detail_favorite_checked=0x7f02002e;
        public static final int book_detail_favorite_unchecked=0x7f02002f;
        public static final int book_detail_navigation=0x7f020030;
        public static final int book_detail_tab=0x7f020031;
        public static final int book_detail_tab_checked=0x7f020032;
        public static final int book_detail_tab_unchecked=0x7f020033;
        public static final int book_exist=0x7f020034;
        public static final int book_mark_empty=0x7f020035;
        public static final int book_mark_list_context_menu=0x7f020036;
        public static final int book_menu_tab_bg=0x7f020037;
        public static final int book_note_empty=0x7f020038;
        public static final int book_review_empty=0x7f020039;
        public static final int book_selecked=0x7f02003a;
        public static final int book_shelf_button=0x7f02003b;
        public static final int book_topbar_qiyue=0x7f02003c;
        public static final int book_topbar_shop=0x7f02003d;
        public static final int bookcity_booksf=0x7f02003e;
        public static final int bookcity_booksf_no=0x7f02003f;
        public static final int bookcity_boosf_yes=0x7f020040;
        public static final int bookcity_bottom_bg=0x7f020041;
        public static final int bookcity_gocenter_bg=0x7f020042;
        public static final int bookcity_my_no=0x7f020043;
        public static final int bookcity_my_yes=0x7f020044;
        public static final int bookcity_search_bg=0x7f020045;
        public static final int bookcity_search_no=0x7f020046;
        public static final int bookcity_search_yes=0x7f020047;
        public static final int bookcity_searchbg=0x7f020048;
        public static final int bookcity_top_bg=0x7f020049;
        public static final int bookdetail_firstguide=0x7f02004a;
        public static final int bookinfo_nonet=0x7f02004b;
        public static final int bookmark=0x7f02004c;
        public static final int bookmark1=0x7f02004d;
        public static final int bookmark_selected=0x7f02004e;
        public static final int bookmark_selected1=0x7f02004f;
        public static final int bookread_bgbron=0x7f020050;
        public static final int bookreview_praise=0x7f020051;
        public static final int bookreview_reply=0x7f020052;
        public static final int bookshelf_addbook=0x7f020053;
        public static final int bookshelf_delete=0x7f020054;
        public static final int bookshelf_finish=0x7f020055;
        public static final int bookshelf_firstguide=0x7f020056;
        public static final int bookshelf_item_shape=0x7f020057;
        public static final int bookshelf_noselect=0x7f020058;
        public static final int bookshelf_notice=0x7f020059;
        public static final int bookshelf_share=0x7f02005a;
        public static final int bookshelf_top=0x7f02005b;
        public static final int bookshelf_topbar=0x7f02005c;
        public static final int bookshelf_topmenu=0x7f02005d;
        public static final int bottom_bar_bg=0x7f02005e;
        public static final int btn_back=0x7f02005f;
        public static final int btn_bg_mo_second=0x7f020060;
        public static final int btn_bg_yys=0x7f020061;
        public static final int btn_color=0x7f020062;
        public static final int btn_color2=0x7f020063;
        public static final int btn_confirm_reg=0x7f020064;
        public static final int btn_login_back=0x7f020065;
        public static final int btn_readbg1=0x7f020066;
        public static final int btn_readbg2=0x7f020067;
        public static final int btn_readbg3=0x7f020068;
        public static final int btn_readbg4=0x7f020069;
        public static final int btn_text_color_black=0x7f02006a;
        public static final int btn_text_color_white=0x7f02006b;
        public static final int butten_pressed=0x7f02006c;
        public static final int butten_unpress=0x7f02006d;
        public static final int center_biankuang=0x7f02006e;
        public static final int center_bookcity=0x7f02006f;
        public static final int center_bookshelf=0x7f020070;
        public static final int center_pull_guide=0x7f020071;
        public static final int center_top_bg=0x7f020072;
        public static final int changeimg_cacel=0x7f020073;
        public static final int changimg_check=0x7f020074;
        public static final int cmccdialog_fffbg=0x7f020075;
        public static final int cmccdialog_shape=0x7f020076;
        public static final int cmccorder_box=0x7f020077;
        public static final int cmccorder_boxfalse=0x7f020078;
        public static final int cmccregist_commit=0x7f020079;
        public static final int consume_alipay_selector=0x7f02007a;
        public static final int contetn_shadow=0x7f02007b;
        public static final int cuo1=0x7f02007c;
        public static final int cuo2=0x7f02007d;
        public static final int cursor=0x7f02007e;
        public static final int czk_icon=0x7f02007f;
        public static final int dark=0x7f02026c;
        public static final int dark_dot=0x7f020080;
        public static final int dashurukuang=0x7f020081;
        public static final int day_normal=0x7f020082;
        public static final int default_book_image=0x7f020083;
        public static final int default_ptr_flip=0x7f020084;
        public static final int default_ptr_rotate=0x7f020085;
        public static final int delete=0x7f020086;
        public static final int dh1=0x7f020087;
        public static final int dh2=0x7f020088;
        public static final int dh3=0x7f020089;
        public static final int dh4=0x7f02008a;
        public static final int dh5=0x7f02008b;
        public static final int dh6=0x7f02008c;
        public static final int dh7=0x7f02008d;
        public static final int dh8=0x7f02008e;
        public static final int dialog_bottom=0x7f02008f;
        public static final int dialog_top=0x7f020090;
        public static final int dircache_hasload=0x7f020091;
        public static final int dircache_loading=0x7f020092;
        public static final int dircache_notload=0x7f020093;
        public static final int dircacheshape=0x7f020094;
        public static final int discount_icon=0x7f020095;
        public static final int dot=0x7f020096;
        public static final int dui1=0x7f020097;
        public static final int dui2=0x7f020098;
        public static final int edit_normal=0x7f020099;
        public static final int edit_pressed=0x7f02009a;
        public static final int fengexian_qian=0x7f02009b;
        public static final int fengexian_s=0x7f02009c;
        public static final int fontsize_big_nornal=0x7f02009d;
        public static final int fontsize_big_pressed=0x7f02009e;
        public static final int fontsize_small_normal=0x7f02009f;
        public static final int fontsize_small_pressed=0x7f0200a0;
        public static final int free_read=0x7f0200a1;
        public static final int go_detail=0x7f0200a2;
        public static final int guide_01=0x7f0200a3;
        public static final int guide_02=0x7f0200a4;
        public static final int guide_03=0x7f0200a5;
        public static final int guide_04=0x7f0200a6;
        public static final int guide_gomain=0x7f0200a7;
        public static final int half_round_back=0x7f0200a8;
        public static final int has_in_shelf=0x7f0200a9;
        public static final int hot_review=0x7f0200aa;
        public static final int huakuai=0x7f0200ab;
        public static final int ic_launcher=0x7f0200ac;
        public static final int icon=0x7f0200ad;
        public static final int icon_calendar=0x7f0200ae;
        public static final int icon_fee=0x7f0200af;
        public static final int icon_goods=0x7f0200b0;
        public static final int icon_home=0x7f0200b1;
        public static final int icon_mobile=0x7f0200b2;
        public static final int icon_notice=0x7f0200b3;
        public static final int icon_profile=0x7f0200b4;
        public static final int icon_red_dot=0x7f0200b5;
        public static final int icon_result_error=0x7f0200b6;
        public static final int icon_result_right=0x7f0200b7;
        public static final int icon_settings=0x7f0200b8;
        public static final int icon_tel=0x7f0200b9;
        public static final int icon_user_pay=0x7f0200ba;
        public static final int icon_user_qiandao=0x7f0200bb;
        public static final int icon_user_setting=0x7f0200bc;
        public static final int image_default=0x7f0200bd;
        public static final int img_1=0x7f0200be;
        public static final int img_2=0x7f0200bf;
        public static final int img_3=0x7f0200c0;
        public static final int img_4=0x7f0200c1;
        public static final int img_5=0x7f0200c2;
        public static final int imge_onekey_reg=0x7f0200c3;
        public static final int imgupdate=0x7f0200c4;
        public static final int indicator_arrow=0x7f0200c5;
        public static final int indicator_bg_bottom=0x7f0200c6;
        public static final int indicator_bg_top=0x7f0200c7;
        public static final int info=0x7f0200c8;
        public static final int infoicon=0x7f0200c9;
        public static final int inner_cover=0x7f0200ca;
        public static final int input_blank=0x7f0200cb;
        public static final int jianjie=0x7f0200cc;
        public static final int jiantoured=0x7f0200cd;
        public static final int kszc=0x7f0200ce;
        public static final int lastes_review=0x7f0200cf;
        public static final int light_high=0x7f0200d0;
        public static final int light_low=0x7f0200d1;
        public static final int line=0x7f0200d2;
        public static final int line_drawable=0x7f0200d3;
        public static final int line_drawable_green=0x7f0200d4;
        public static final int line_drawable_white=0x7f0200d5;
        public static final int line_left=0x7f0200d6;
        public static final int line_light=0x7f0200d7;
        public static final int line_right=0x7f0200d8;
        public static final int listview_selector=0x7f0200d9;
        public static final int loading1=0x7f0200da;
        public static final int loading2=0x7f0200db;
        public static final int loading3=0x7f0200dc;
        public static final int login=0x7f0200dd;
        public static final int login_biankuang=0x7f0200de;
        public static final int login_line=0x7f0200df;
        public static final int login_ok_big=0x7f0200e0;
        public static final int menu_background=0x7f0200e1;
        public static final int menu_bottom=0x7f0200e2;
        public static final int menu_normal=0x7f0200e3;
        public static final int menu_pressed=0x7f0200e4;
        public static final int menu_tab_bg=0x7f0200e5;
        public static final int menu_tab_left_bg=0x7f0200e6;
        public static final int menu_tab_right_bg=0x7f0200e7;
        public static final int message_icon=0x7f0200e8;
        public static final int mo2_btn_bg_normal=0x7f0200e9;
        public static final int mo2_btn_bg_press=0x7f0200ea;
        public static final int mo_second_layout=0x7f0200eb;
        public static final int mulu_normal=0x7f0200ec;
        public static final int mulu_pressed=0x7f0200ed;
        public static final int navigation_background=0x7f0200ee;
        public static final int network_not_available=0x7f0200ef;
        public static final int newdialog_bg=0x7f0200f0;
        public static final int next_step=0x7f0200f1;
        public static final int next_step_disabled=0x7f0200f2;
        public static final int next_step_enabled=0x7f0200f3;
        public static final int night_normal=0x7f0200f4;
        public static final int no_bookreview=0x7f0200f5;
        public static final int note_input_handle=0x7f0200f6;
        public static final int notebox=0x7f0200f7;
        public static final int notebox_triangle1=0x7f0200f8;
        public static final int notice_line=0x7f0200f9;
        public static final int novel_sbxxy_button_selector=0x7f0200fa;
        public static final int ok=0x7f0200fb;
        public static final int phone_blank=0x7f0200fc;
        public static final int praise=0x7f0200fd;
        public static final int praise_checked=0x7f0200fe;
        public static final int praise_unchecked=0x7f0200ff;
        public static final int preference_center_normal=0x7f020100;
        public static final int preference_center_pressed=0x7f020101;
        public static final int preference_center_selected=0x7f020102;
        public static final int preference_complete_normal=0x7f020103;
        public static final int preference_complete_pressed=0x7f020104;
        public static final int preference_complete_selected=0x7f020105;
        public static final int preference_footer_normal=0x7f020106;
        public static final int preference_footer_pressed=0x7f020107;
        public static final int preference_footer_selected=0x7f020108;
        public static final int preference_header_normal=0x7f020109;
        public static final int preference_header_pressed=0x7f02010a;
        public static final int preference_header_selected=0x7f02010b;
        public static final int prigress_bg=0x7f02010c;
        public static final int progress=0x7f02010d;
        public static final int progress_bg=0x7f02010e;
        public static final int progress_drawable=0x7f02010f;
        public static final int pwd_icon=0x7f020110;
        public static final int qiyue_icon=0x7f020111;
        public static final int qq_icon=0x7f020112;
        public static final int qqappwall_launcher=0x7f020113;
        public static final int read_book_share_shape=0x7f020114;
        public static final int read_selection_popmenu3=0x7f020115;
        public static final int read_selection_popmenu4=0x7f020116;
        public static final int readbg1_new1=0x7f020117;
        public static final int readbg1_new2=0x7f020118;
        public static final int readbg2_new1=0x7f020119;
        public static final int readbg2_new2=0x7f02011a;
        public static final int readbg3_new1=0x7f02011b;
        public static final int readbg3_new2=0x7f02011c;
        public static final int readbg4_new1=0x7f02011d;
        public static final int readbg4_new2=0x7f02011e;
        public static final int readbook_autoread=0x7f02011f;
        public static final int readbook_back=0x7f020120;
        public static final int readbook_bgblue=0x7f020121;
        public static final int readbook_bgbrown=0x7f020122;
        public static final int readbook_bgchaki=0x7f020123;
        public static final int readbook_bggree=0x7f020124;
        public static final int readbook_bgred=0x7f020125;
        public static final int readbook_bgwhite=0x7f020126;
        public static final int readbook_bottom_menu=0x7f020127;
        public static final int readbook_cache_huasuan=0x7f020128;
        public static final int readbook_cache_top=0x7f020129;
        public static final int readbook_day_model=0x7f02012a;
        public static final int readbook_light_add=0x7f02012b;
        public static final int readbook_lightdel=0x7f02012c;
        public static final int readbook_man_voice=0x7f02012d;
        public static final int readbook_night_model=0x7f02012e;
        public static final int readbook_review=0x7f02012f;
        public static final int readbook_seekbarnum=0x7f020130;
        public static final int readbook_share=0x7f020131;
        public static final int readbook_simulation=0x7f020132;
        public static final int readbook_sliding=0x7f020133;
        public static final int readbook_stop_voice=0x7f020134;
        public static final int readbook_textset_bg=0x7f020135;
        public static final int readbook_textsize_add=0x7f020136;
        public static final int readbook_textsize_del=0x7f020137;
        public static final int readbook_tomenu=0x7f020138;
        public static final int readbook_topbar=0x7f020139;
        public static final int readbook_voice_bg=0x7f02013a;
        public static final int readbook_voice_rect=0x7f02013b;
        public static final int readbook_woman_voice=0x7f02013c;
        public static final int recharge_dialog_bottom=0x7f02013d;
        public static final int recharge_dialog_top=0x7f02013e;
        public static final int reply=0x7f02013f;
        public static final int reply_count=0x7f020140;
        public static final int review_head=0x7f020141;
        public static final int review_inputbox=0x7f020142;
        public static final int right_button=0x7f020143;
        public static final int s666=0x7f02026a;
        public static final int sbxxy_add_button_bg=0x7f020144;
        public static final int sbxxy_add_button_pressed_bg=0x7f020145;
        public static final int sbxxy_support_author_button_bg=0x7f020146;
        public static final int sbxxy_support_author_button_pressed_bg=0x7f020147;
        public static final int scroll_bar_bg=0x7f020148;
        public static final int scroll_thumb=0x7f020149;
        public static final int scrollbar=0x7f02014a;
        public static final int search_bg=0x7f02014b;
        public static final int seek_bar=0x7f02014c;
        public static final int seekbar_fffbg=0x7f02014d;
        public static final int seekbar_light_bg=0x7f02014e;
        public static final int seekbar_light_progress=0x7f02014f;
        public static final int seekbar_thumb=0x7f020150;
        public static final int seekbarpic=0x7f020151;
        public static final int select_fff_bg=0x7f020152;
        public static final int selected_white_bg=0x7f020153;
        public static final int selector_back_to=0x7f020154;
        public static final int selector_book_city=0x7f020155;
        public static final int selector_bookshelf_edit=0x7f020156;
        public static final int selector_day=0x7f020157;
        public static final int selector_fontsize_big=0x7f020158;
        public static final int selector_fontsize_small=0x7f020159;
        public static final int selector_menu=0x7f02015a;
        public static final int selector_mulu=0x7f02015b;
        public static final int selector_night=0x7f02015c;
        public static final int selector_preference_center=0x7f02015d;
        public static final int selector_preference_complete=0x7f02015e;
        public static final int selector_preference_footer=0x7f02015f;
        public static final int selector_preference_header=0x7f020160;
        public static final int selector_search=0x7f020161;
        public static final int selector_setting=0x7f020162;
        public static final int selector_switch_slider=0x7f020163;
        public static final int selector_switch_state=0x7f020164;
        public static final int selector_tab_bookcity=0x7f020165;
        public static final int selector_tab_bookshelf=0x7f020166;
        public static final int selector_tab_ucenter=0x7f020167;
        public static final int setting_normal=0x7f020168;
        public static final int setting_pressed=0x7f020169;
        public static final int shadow=0x7f02016a;
        public static final int shadow_bottom=0x7f02016b;
        public static final int shadowlr=0x7f02016c;
        public static final int shadowrl=0x7f02016d;
        public static final int shake_umeng_socialize_close=0x7f02016e;
        public static final int shake_umeng_socialize_close_button_style=0x7f02016f;
        public static final int shake_umeng_socialize_close_pressed=0x7f020170;
        public static final int shake_umeng_socialize_edittext_corner=0x7f020171;
        public static final int shake_umeng_socialize_imgview_border=0x7f020172;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f020173;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f020174;
        public static final int shake_umeng_socialize_share_btn_style=0x7f020175;
        public static final int share_icon_qq=0x7f020176;
        public static final int share_icon_qqzone=0x7f020177;
        public static final int share_icon_sina=0x7f020178;
        public static final int shelfguide_cacel=0x7f020179;
        public static final int shelfguide_next=0x7f02017a;
        public static final int show_all=0x7f02017b;
        public static final int shuqian_wujilu=0x7f02017c;
        public static final int shurukuang=0x7f02017d;
        public static final int skip=0x7f02017e;
        public static final int sl_bookcity_nomal=0x7f02017f;
        public static final int sl_bookcity_pressed=0x7f020180;
        public static final int sl_bookshelf_normal=0x7f020181;
        public static final int sl_bookshelf_pressed=0x7f020182;
        public static final int sl_ucenter_normal=0x7f020183;
        public static final int sl_ucenter_pressed=0x7f020184;
        public static final int sliding_below_discount=0x7f020185;
        public static final int sliding_below_free=0x7f020186;
	}
	public static final class integer {
        public static final int push_down_out_duration = 0x7f0c0001;
        public static final int push_up_in_duration = 0x7f0c0000;
	}
	public static final class layout {
        public static final int about_me = 0x7f030000;
        public static final int aboutus_activity = 0x7f030001;
        public static final int activity_alipay = 0x7f030002;
        public static final int activity_browser = 0x7f030003;
        public static final int activity_charge_center = 0x7f030004;
        public static final int activity_charge_czk = 0x7f030005;
        public static final int activity_choose_money_czk = 0x7f030006;
        public static final int activity_msgpay = 0x7f030007;
        public static final int ad = 0x7f030008;
        public static final int add_book_item = 0x7f030009;
        public static final int autotitle_item = 0x7f03000a;
        public static final int banbenxinxi_item = 0x7f03000b;
        public static final int base_layout = 0x7f03000c;
        public static final int bindphone1 = 0x7f03000d;
        public static final int bindphone2 = 0x7f03000e;
        public static final int book_city_layout = 0x7f03000f;
        public static final int book_city_tab = 0x7f030010;
        public static final int book_detail1 = 0x7f030011;
        public static final int book_detail_book_menu = 0x7f030012;
        public static final int book_menu = 0x7f030013;
        public static final int book_menu_list_item = 0x7f030014;
        public static final int book_note_edit = 0x7f030015;
        public static final int book_pop = 0x7f030016;
        public static final int book_review_list = 0x7f030017;
        public static final int bookcsearch_activity = 0x7f030018;
        public static final int bookmenu_and_other_menu = 0x7f030019;
        public static final int bookreview_item = 0x7f03001a;
        public static final int booksearch_default_item = 0x7f03001b;
        public static final int booksearch_item = 0x7f03001c;
        public static final int bookshelf_itemnew = 0x7f03001d;
        public static final int bookshelf_row = 0x7f03001e;
        public static final int businesscooperationitems = 0x7f03001f;
        public static final int businesscooperationitems1 = 0x7f030020;
        public static final int chapter_order = 0x7f030021;
        public static final int cmcclogin_activity = 0x7f030022;
        public static final int cmccorder_activity = 0x7f030023;
        public static final int cmccregist_activity = 0x7f030024;
        public static final int consume_center_czk = 0x7f030025;
        public static final int context_menu = 0x7f030026;
        public static final int custom_dialog_cfm_button_layout = 0x7f030027;
        public static final int custom_dialog_confirm = 0x7f030028;
        public static final int custom_dialog_info = 0x7f030029;
        public static final int custom_dialog_msg_layout = 0x7f03002a;
        public static final int custom_dialog_title_layout = 0x7f03002b;
        public static final int detailpush_item = 0x7f03002c;
        public static final int dhld_user_center = 0x7f03002d;
        public static final int dircache_item = 0x7f03002e;
        public static final int editname_activity = 0x7f03002f;
        public static final int editpassword_activity = 0x7f030030;
        public static final int fragment_browser = 0x7f030031;
        public static final int fragment_login_acitivty = 0x7f030032;
        public static final int fragment_tab1 = 0x7f030033;
        public static final int fragment_tab2 = 0x7f030034;
        public static final int fristgobookshel = 0x7f030035;
        public static final int fristshelf_item = 0x7f030036;
        public static final int gallerylist = 0x7f030037;
        public static final int gallerytest = 0x7f030038;
        public static final int gofence_pop = 0x7f030039;
        public static final int goreadbook = 0x7f03003a;
        public static final int guiactivity_main = 0x7f03003b;
        public static final int guide = 0x7f03003c;
        public static final int header = 0x7f03003d;
        public static final int headerc = 0x7f03003e;
        public static final int help_item = 0x7f03003f;
        public static final int her = 0x7f030040;
        public static final int hot_review_layout = 0x7f030041;
        public static final int include_read_radiogroup_new = 0x7f030042;
        public static final int include_top_bar = 0x7f030043;
        public static final int include_top_bfbar = 0x7f030044;
        public static final int index = 0x7f030045;
        public static final int latest_review_layout = 0x7f030046;
        public static final int layout_menu1 = 0x7f030047;
        public static final int likemore_footer = 0x7f030048;
        public static final int likemore_head = 0x7f030049;
        public static final int listview_selector = 0x7f03004a;
        public static final int load_layout = 0x7f03004b;
        public static final int loading_dialog = 0x7f03004c;
        public static final int login_forget_pass_activity = 0x7f03004d;
        public static final int login_main_activity = 0x7f03004e;
        public static final int login_qiyue_activity = 0x7f03004f;
        public static final int login_set_password_activity = 0x7f030050;
        public static final int login_verification_activity = 0x7f030051;
        public static final int main = 0x7f030052;
        public static final int main2 = 0x7f030053;
        public static final int main_sliding_menu = 0x7f030054;
        public static final int main_sliding_menu_content = 0x7f030055;
        public static final int mark_note_list = 0x7f030056;
        public static final int mark_note_review_list_item = 0x7f030057;
        public static final int menu_fenlei = 0x7f030058;
        public static final int menu_review_list = 0x7f030059;
        public static final int menu_search = 0x7f03005a;
        public static final int mo_layout = 0x7f03005b;
        public static final int mo_second_layout = 0x7f03005c;
        public static final int moneybtn = 0x7f03005d;
        public static final int more_book_item = 0x7f03005e;
        public static final int my = 0x7f03005f;
        public static final int my_info = 0x7f030060;
        public static final int my_sub_vip = 0x7f030061;
        public static final int network_not_available = 0x7f030062;
        public static final int newcomm_dailog = 0x7f030063;
        public static final int notification_download = 0x7f030064;
        public static final int novel_set = 0x7f030065;
        public static final int novel_set_items = 0x7f030066;
        public static final int order_layout = 0x7f030067;
        public static final int other_book_head = 0x7f030068;
        public static final int other_book_layout = 0x7f030069;
        public static final int pay_rdo = 0x7f03006a;
        public static final int photo_upload_layout = 0x7f03006b;
        public static final int progress = 0x7f03006c;
        public static final int pull_to_refresh_header_horizontal = 0x7f03006d;
        public static final int pull_to_refresh_header_vertical = 0x7f03006e;
        public static final int qihoo_app_item = 0x7f03006f;
        public static final int qihoopay = 0x7f030070;
        public static final int readbook_direct_cache = 0x7f030071;
        public static final int readbook_new = 0x7f030072;
        public static final int readbook_textset = 0x7f030073;
        public static final int readbookhelp = 0x7f030074;
        public static final int reading = 0x7f030075;
        public static final int recharge_center = 0x7f030076;
        public static final int residemenu_item = 0x7f030077;
        public static final int result_error_layout = 0x7f030078;
        public static final int result_error_with_back_input_layout = 0x7f030079;
        public static final int result_success_layout = 0x7f03007a;
        public static final int review_input_dialog = 0x7f03007b;
        public static final int review_list_item = 0x7f03007c;
        public static final int review_reply_activity = 0x7f03007d;
        public static final int select_recharge = 0x7f03007e;
        public static final int setting_updata = 0x7f03007f;
        public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030080;
        public static final int shake_umeng_socialize_share_dlg = 0x7f030081;
        public static final int shuping_head = 0x7f030082;
        public static final int slide_view_merge = 0x7f030083;
        public static final int sliding_newsitem = 0x7f030084;
        public static final int sliding_user_activitis = 0x7f030085;
        public static final int slidinginfo_webview = 0x7f030086;
        public static final int sms_pay_dialog_cfm = 0x7f030087;
        public static final int sub_free_time = 0x7f030088;
        public static final int subfencesub_pop = 0x7f030089;
        public static final int top_bar_read = 0x7f03008a;
        public static final int top_bar_red = 0x7f03008b;
        public static final int top_img = 0x7f03008c;
        public static final int tuijian_clickgallery = 0x7f03008d;
        public static final int umeng_bak_at_list = 0x7f03008e;
        public static final int umeng_bak_at_list_item = 0x7f03008f;
        public static final int umeng_bak_platform_item_simple = 0x7f030090;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030091;
        public static final int umeng_common_download_notification = 0x7f030092;
        public static final int umeng_socialize_actionbar = 0x7f030093;
        public static final int umeng_socialize_at_item = 0x7f030094;
        public static final int umeng_socialize_at_overlay = 0x7f030095;
        public static final int umeng_socialize_at_view = 0x7f030096;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030097;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030098;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030099;
        public static final int umeng_socialize_comment_content = 0x7f03009a;
        public static final int umeng_socialize_comment_detail = 0x7f03009b;
        public static final int umeng_socialize_comment_detail_nomap = 0x7f03009c;
        public static final int umeng_socialize_comment_item = 0x7f03009d;
        public static final int umeng_socialize_comment_more = 0x7f03009e;
        public static final int umeng_socialize_comment_view = 0x7f03009f;
        public static final int umeng_socialize_composer_header = 0x7f0300a0;
        public static final int umeng_socialize_facebook_login_activity_layout = 0x7f0300a1;
        public static final int umeng_socialize_failed_load_page = 0x7f0300a2;
        public static final int umeng_socialize_full_alert_dialog = 0x7f0300a3;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300a4;
        public static final int umeng_socialize_full_curtain = 0x7f0300a5;
        public static final int umeng_socialize_oauth_dialog = 0x7f0300a6;
        public static final int umeng_socialize_post_comment = 0x7f0300a7;
        public static final int umeng_socialize_post_comment_platform = 0x7f0300a8;
        public static final int umeng_socialize_post_share = 0x7f0300a9;
        public static final int umeng_socialize_pull_to_refresh_header = 0x7f0300aa;
        public static final int umeng_socialize_shareboard_item = 0x7f0300ab;
        public static final int umeng_socialize_simple_spinner_item = 0x7f0300ac;
        public static final int umeng_socialize_titile_bar = 0x7f0300ad;
        public static final int umeng_socialize_titile_bar_comment = 0x7f0300ae;
        public static final int umeng_socialize_ucenter = 0x7f0300af;
        public static final int umeng_socialize_ucenter_platform_item = 0x7f0300b0;
        public static final int umeng_update_dialog = 0x7f0300b1;
        public static final int updatemima = 0x7f0300b2;
        public static final int userbookreview_activity = 0x7f0300b3;
        public static final int usercenter_change = 0x7f0300b4;
        public static final int usercenter_task = 0x7f0300b5;
        public static final int usercenterpull_bottom = 0x7f0300b6;
        public static final int usercenterpull_item = 0x7f0300b7;
        public static final int usercneter_pull = 0x7f0300b8;
        public static final int usercollect_activity = 0x7f0300b9;
        public static final int usercollect_item = 0x7f0300ba;
        public static final int usereditinfo_activity = 0x7f0300bb;
        public static final int usergetjf_activity = 0x7f0300bc;
        public static final int userhasbuy_activity = 0x7f0300bd;
        public static final int userhasbuy_item = 0x7f0300be;
        public static final int useridea_activity = 0x7f0300bf;
        public static final int userimgdialog = 0x7f0300c0;
        public static final int userpaynote_activity = 0x7f0300c1;
        public static final int userpaynote_item = 0x7f0300c2;
        public static final int usersetting_activity = 0x7f0300c3;
        public static final int usersign_activity = 0x7f0300c4;
        public static final int webview = 0x7f0300c5;
        public static final int what_new_four = 0x7f0300c6;
        public static final int what_new_one = 0x7f0300c7;
        public static final int what_new_three = 0x7f0300c8;
        public static final int what_new_two = 0x7f0300c9;
	}
	public static final class id {
        public static final int umeng_socialize_avatar_imv = 0x7f060283;
        public static final int umeng_socialize_bind_cancel = 0x7f0602b5;
        public static final int umeng_socialize_bind_douban = 0x7f0602b3;
        public static final int umeng_socialize_bind_no_tip = 0x7f0602b4;
        public static final int umeng_socialize_bind_qzone = 0x7f0602af;
        public static final int umeng_socialize_bind_renren = 0x7f0602b2;
        public static final int umeng_socialize_bind_sina = 0x7f0602b1;
        public static final int umeng_socialize_bind_tel = 0x7f0602b0;
        public static final int umeng_socialize_comment_avatar = 0x7f0602b8;
        public static final int umeng_socialize_comment_bt = 0x7f060295;
        public static final int umeng_socialize_comment_item = 0x7f0602b6;
        public static final int umeng_socialize_comment_item_content = 0x7f0602ba;
        public static final int umeng_socialize_comment_item_has_location = 0x7f0602bc;
        public static final int umeng_socialize_comment_item_name = 0x7f0602b9;
        public static final int umeng_socialize_comment_item_profile_gp = 0x7f0602b7;
        public static final int umeng_socialize_comment_item_time = 0x7f0602bb;
        public static final int umeng_socialize_comment_list = 0x7f0602c6;
        public static final int umeng_socialize_comment_list_progress = 0x7f0602c7;
        public static final int umeng_socialize_comment_more_root = 0x7f0602c0;
        public static final int umeng_socialize_comment_write = 0x7f0602c5;
        public static final int umeng_socialize_content = 0x7f0602c1;
        public static final int umeng_socialize_divider = 0x7f060306;
        public static final int umeng_socialize_first_area = 0x7f0602cc;
        public static final int umeng_socialize_first_area_title = 0x7f0602cb;
        public static final int umeng_socialize_follow = 0x7f0602d1;
        public static final int umeng_socialize_follow_check = 0x7f0602d2;
        public static final int umeng_socialize_follow_layout = 0x7f0602e3;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0602cf;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f060285;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f060287;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f060286;
        public static final int umeng_socialize_funcation_area = 0x7f060294;
        public static final int umeng_socialize_ic = 0x7f0602fa;
        public static final int umeng_socialize_icon = 0x7f060303;
        public static final int umeng_socialize_info = 0x7f0602bf;
        public static final int umeng_socialize_like_bt = 0x7f060298;
        public static final int umeng_socialize_like_bt_progress = 0x7f06029c;
        public static final int umeng_socialize_like_bt_show = 0x7f060299;
        public static final int umeng_socialize_like_icon = 0x7f06029a;
        public static final int umeng_socialize_line_edit = 0x7f0602c4;
        public static final int umeng_socialize_line_serach = 0x7f0602a6;
        public static final int umeng_socialize_list_fds = 0x7f060280;
        public static final int umeng_socialize_list_fds_root = 0x7f060282;
        public static final int umeng_socialize_list_progress = 0x7f060281;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f06027f;
        public static final int umeng_socialize_load_error = 0x7f0602f8;
        public static final int umeng_socialize_location_ic = 0x7f0602d9;
        public static final int umeng_socialize_location_progressbar = 0x7f0602da;
        public static final int umeng_socialize_loginAddr = 0x7f0602ff;
        public static final int umeng_socialize_loginButton = 0x7f0602fe;
        public static final int umeng_socialize_loginNm = 0x7f0602fc;
        public static final int umeng_socialize_login_switch = 0x7f0602fd;
        public static final int umeng_socialize_map = 0x7f0602bd;
        public static final int umeng_socialize_map_invisable = 0x7f0602be;
        public static final int umeng_socialize_msg = 0x7f060304;
        public static final int umeng_socialize_pb = 0x7f0602c3;
        public static final int umeng_socialize_platforms_lv = 0x7f06028a;
        public static final int umeng_socialize_platforms_lv_second = 0x7f06028b;
        public static final int umeng_socialize_post_comment_bottom_area = 0x7f0602d6;
        public static final int umeng_socialize_post_comment_edittext = 0x7f0602dc;
        public static final int umeng_socialize_post_comment_fetch_img = 0x7f0602dd;
        public static final int umeng_socialize_post_comment_location = 0x7f0602d7;
        public static final int umeng_socialize_post_comment_previewImg = 0x7f0602d8;
        public static final int umeng_socialize_post_comment_titlebar = 0x7f0602d5;
        public static final int umeng_socialize_post_cws_ic = 0x7f0602de;
        public static final int umeng_socialize_post_cws_selected = 0x7f0602df;
        public static final int umeng_socialize_post_fetch_image = 0x7f0602eb;
        public static final int umeng_socialize_post_ws_area = 0x7f0602db;
        public static final int umeng_socialize_progress = 0x7f0602aa;
        public static final int umeng_socialize_second_area = 0x7f0602ce;
        public static final int umeng_socialize_second_area_title = 0x7f0602cd;
        public static final int umeng_socialize_share_area = 0x7f060300;
        public static final int umeng_socialize_share_at = 0x7f0602e5;
        public static final int umeng_socialize_share_bottom_area = 0x7f0602e2;
        public static final int umeng_socialize_share_bt = 0x7f06029d;
        public static final int umeng_socialize_share_config_area = 0x7f060302;
        public static final int umeng_socialize_share_edittext = 0x7f0602e9;
        public static final int umeng_socialize_share_info = 0x7f060289;
        public static final int umeng_socialize_share_location = 0x7f0602e4;
        public static final int umeng_socialize_share_previewImg = 0x7f0602e6;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0602e8;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0602e7;
        public static final int umeng_socialize_share_root = 0x7f0602e0;
        public static final int umeng_socialize_share_titlebar = 0x7f0602e1;
        public static final int umeng_socialize_share_tv = 0x7f060301;
        public static final int umeng_socialize_share_word_num = 0x7f0602ea;
        public static final int umeng_socialize_shareboard_image = 0x7f0602ed;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0602ee;
        public static final int umeng_socialize_spinner_img = 0x7f0602ef;
        public static final int umeng_socialize_spinner_txt = 0x7f0602f0;
        public static final int umeng_socialize_switcher = 0x7f06027e;
        public static final int umeng_socialize_text = 0x7f0602c2;
        public static final int umeng_socialize_text_view = 0x7f060284;
        public static final int umeng_socialize_tipinfo = 0x7f0602ab;
        public static final int umeng_socialize_title = 0x7f060288;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0602f1;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0602f2;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0602f3;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0602f6;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0602f7;
        public static final int umeng_socialize_title_middle_left = 0x7f0602f4;
        public static final int umeng_socialize_title_middle_right = 0x7f0602f5;
        public static final int umeng_socialize_title_tv = 0x7f0602fb;
        public static final int umeng_socialize_titlebar = 0x7f0602d0;
        public static final int umeng_socialize_toggle = 0x7f060305;
        public static final int umeng_socialize_ucenter_info = 0x7f0602f9;
        public static final int umeng_socialize_user_center_bt = 0x7f0602a0;
        public static final int umeng_update_content = 0x7f060309;
        public static final int umeng_update_id_cancel = 0x7f06030c;
        public static final int umeng_update_id_check = 0x7f06030a;
        public static final int umeng_update_id_close = 0x7f060308;
        public static final int umeng_update_id_ignore = 0x7f06030d;
        public static final int umeng_update_id_ok = 0x7f06030b;
        public static final int umeng_update_wifi_indicator = 0x7f060307;
        public static final int umeng_xp_ScrollView = 0x7f0602ca;
        public static final int updata_cancel = 0x7f060241;
        public static final int updata_content = 0x7f060240;
        public static final int updata_ensure = 0x7f060242;
        public static final int updata_title = 0x7f06023f;
        public static final int update_newcode1 = 0x7f060310;
        public static final int update_newcode2 = 0x7f060311;
        public static final int update_over = 0x7f060312;
        public static final int update_to = 0x7f060079;
        public static final int update_username = 0x7f06030f;
        public static final int updatemima_top_bar = 0x7f06030e;
        public static final int upload_button = 0x7f0601ba;
        public static final int user_has2 = 0x7f06031b;
        public static final int user_orderinfo = 0x7f0600d5;
        public static final int user_orderten = 0x7f0600d6;
        public static final int user_ordertwenty = 0x7f0600d7;
        public static final int user_phone = 0x7f060163;
        public static final int userbookreview_back = 0x7f060314;
        public static final int userbuy_list = 0x7f060353;
        public static final int userbuy_none = 0x7f060354;
        public static final int usercenter_bindphone = 0x7f06032f;
        public static final int usercenter_bookview_num = 0x7f06027a;
        public static final int usercenter_change = 0x7f060333;
        public static final int usercenter_collect_num = 0x7f06027c;
        public static final int usercenter_copy = 0x7f060331;
        public static final int usercenter_firstguide = 0x7f060337;
        public static final int usercenter_hasbuy_num = 0x7f060278;
        public static final int usercenter_login = 0x7f060272;
        public static final int usercenter_name_money = 0x7f060273;
        public static final int usercenter_paynote = 0x7f060332;
        public static final int usercenter_task = 0x7f060335;
        public static final int usercenter_user_bookreview = 0x7f060279;
        public static final int usercenter_user_collect = 0x7f06027b;
        public static final int usercenter_user_editinfo = 0x7f06026d;
        public static final int usercenter_user_hasbuy = 0x7f060277;
        public static final int usercenter_user_img = 0x7f06026e;
        public static final int usercenter_user_jf = 0x7f060275;
        public static final int usercenter_user_yb = 0x7f060276;
        public static final int usercenter_usermonth = 0x7f060271;
        public static final int usercenter_username = 0x7f060270;
        public static final int userchange_back = 0x7f060318;
        public static final int userchange_commit = 0x7f06031f;
        public static final int userchange_jfcount = 0x7f06031d;
        public static final int userchange_ybcount = 0x7f06031e;
        public static final int usercnter_level = 0x7f06026f;
        public static final int usercollect_author = 0x7f06033f;
        public static final int usercollect_back = 0x7f060339;
        public static final int usercollect_bookauthor = 0x7f06033e;
        public static final int usercollect_bookimg = 0x7f06033c;
        public static final int usercollect_bookname = 0x7f06033d;
        public static final int usercollect_cancle = 0x7f060342;
        public static final int usercollect_list = 0x7f06033a;
        public static final int usercollect_newest = 0x7f060340;
        public static final int usercollect_none = 0x7f06033b;
        public static final int useredit_dialogcancel = 0x7f06035e;
        public static final int userget_jf = 0x7f060334;
        public static final int usergetjf_back = 0x7f06034d;
        public static final int usergetjf_icon = 0x7f06034e;
        public static final int usergetjf_loaderror = 0x7f060350;
        public static final int usergetjf_webview = 0x7f06034f;
        public static final int userhas_jf = 0x7f06031a;
        public static final int userhas_money = 0x7f06031c;
        public static final int userhasbuy_back = 0x7f060352;
        public static final int userhasbuy_bookauthor = 0x7f060357;
        public static final int userhasbuy_bookimg = 0x7f060355;
        public static final int userhasbuy_bookname = 0x7f060356;
        public static final int userhasbuy_newest = 0x7f060358;
        public static final int userhasbuy_newestchapter = 0x7f060359;
        public static final int useridea_back = 0x7f06035a;
        public static final int useridea_commit = 0x7f06035d;
        public static final int useridea_content = 0x7f06035b;
        public static final int userinfo_back = 0x7f060343;
        public static final int userinfo_changeaccount = 0x7f06034c;
        public static final int userinfo_editimg = 0x7f060344;
        public static final int userinfo_editpassword = 0x7f060348;
        public static final int userinfo_editusername = 0x7f06034a;
        public static final int userinfo_qiyid = 0x7f060346;
        public static final int userinfo_userimg = 0x7f060345;
        public static final int userinfo_usernic = 0x7f06034b;
        public static final int userinfo_userphone = 0x7f060347;
        public static final int username = 0x7f060196;
        public static final int userpaynote_back = 0x7f060364;
        public static final int userpaynote_count = 0x7f060367;
        public static final int userpaynote_data = 0x7f060368;
        public static final int usersign_back = 0x7f060372;
        public static final int usertask_back = 0x7f060320;
        public static final int usertask_current_exp = 0x7f060325;
        public static final int usertask_exp = 0x7f060324;
        public static final int usertask_exp_progress = 0x7f060323;
        public static final int usertask_icon = 0x7f060328;
        public static final int usertask_level = 0x7f060322;
        public static final int usertask_levelnext = 0x7f060327;
        public static final int usertask_total_exp = 0x7f060326;
        public static final int vPager = 0x7f060062;
        public static final int verification_code = 0x7f060164;
        public static final int view_content = 0x7f060253;
        public static final int viewpage = 0x7f060117;
        public static final int viewpager = 0x7f060118;
        public static final int webView = 0x7f0602d3;
        public static final int webview = 0x7f06000a;
        public static final int write_bookreview = 0x7f060329;
        public static final int wrong_btn = 0x7f060226;
        public static final int wv_usersign_view = 0x7f060373;
        public static final int xListView = 0x7f060336;
	}
	public static final class raw {
        public static final int demo_fragment_shader = 2131034112;
        public static final int demo_vertex_shader = 2131034113;
        public static final int shake_sound = 2131034114;
	}
	public static final class string {
        public static final int UMAppUpdate = 2131231037;
        public static final int UMBreak_Network = 2131231029;
        public static final int UMDialog_InstallAPK = 2131231041;
        public static final int UMGprsCondition = 2131231035;
        public static final int UMIgnore = 2131231039;
        public static final int UMNewVersion = 2131231031;
        public static final int UMNotNow = 2131231038;
        public static final int UMTargetSize = 2131231034;
        public static final int UMToast_IsUpdating = 2131231040;
        public static final int UMUpdateCheck = 2131231042;
        public static final int UMUpdateContent = 2131231032;
        public static final int UMUpdateNow = 2131231036;
        public static final int UMUpdateSize = 2131231033;
        public static final int UMUpdateTitle = 2131231030;
        public static final int action_settings = 2131230821;
        public static final int add_to_shelf = 2131230985;
        public static final int albums_info = 2131230864;
        public static final int albums_info_api = 2131230865;
        public static final int albums_info_invoke = 2131230894;
        public static final int alipay_app = 2131230940;
        public static final int alipay_pay = 2131231010;
        public static final int alipay_tips = 2131230937;
        public static final int alipay_wap = 2131230941;
        public static final int app_name = 2131230820;
        public static final int apptype = 2131230845;
        public static final int auth_failed = 2131230907;
        public static final int auth_site_mode = 2131230855;
        public static final int author_name = 2131230980;
        public static final int book_city = 2131230991;
        public static final int book_detail = 2131230992;
        public static final int book_name = 2131230979;
        public static final int book_review = 2131230987;
        public static final int book_review1 = 2131230993;
        public static final int bookcity = 2131230945;
        public static final int bookcity_girl = 2131230948;
        public static final int bookcity_male = 2131230949;
        public static final int bookcity_school = 2131230950;
        public static final int booksearch = 2131230946;
        public static final int bookshelf = 2131230944;
        public static final int cacel = 2131230825;
        public static final int change_one = 2131230990;
        public static final int channel = 2131230848;
        public static final int channel_type = 2131230849;
        public static final int chapter_order = 2131231009;
        public static final int charge_tips = 2131230936;
        public static final int check_sign_failed = 2131230826;
        public static final int class_name = 2131230982;
        public static final int clear_log = 2131230914;
        public static final int close = 2131230996;
        public static final int com_facebook_choose_friends = 2131230741;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131230726;
        public static final int com_facebook_internet_permission_error_message = 2131230744;
        public static final int com_facebook_internet_permission_error_title = 2131230743;
        public static final int com_facebook_loading = 2131230815;
        public static final int com_facebook_loginview_cancel_action = 2131230732;
        public static final int com_facebook_loginview_log_in_button = 2131230728;
        public static final int com_facebook_loginview_log_out_action = 2131230731;
        public static final int com_facebook_loginview_log_out_button = 2131230727;
        public static final int com_facebook_loginview_logged_in_as = 2131230729;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131230730;
        public static final int com_facebook_logo_content_description = 2131230733;
        public static final int com_facebook_nearby = 2131230742;
        public static final int com_facebook_picker_done_button_text = 2131230740;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131230738;
        public static final int com_facebook_placepicker_subtitle_format = 2131230737;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131230739;
        public static final int com_facebook_requesterror_password_changed = 2131230747;
        public static final int com_facebook_requesterror_permissions = 2131230749;
        public static final int com_facebook_requesterror_reconnect = 2131230748;
        public static final int com_facebook_requesterror_relogin = 2131230746;
        public static final int com_facebook_requesterror_web_login = 2131230745;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131230734;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131230735;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131230736;
        public static final int common_dialog_title = 2131230829;
        public static final int common_loading_msg = 2131230830;
        public static final int confirm_install = 2131230832;
        public static final int confirm_install_hint = 2131230831;
        public static final int create_album = 2131230879;
        public static final int create_album_api = 2131230880;
        public static final int create_album_invoke = 2131230902;
        public static final int cunchuka_app = 2131230943;
        public static final int czkpay_tips = 2131230938;
        public static final int db_name = 2131230827;
        public static final int db_version = 2131230828;
        public static final int dialog_feed = 2131230889;
        public static final int dialog_feed_api = 2131230890;
        public static final int dialog_feed_invoke = 2131230900;
        public static final int dialog_group = 2131230888;
        public static final int dialog_status = 2131230891;
        public static final int dialog_status_api = 2131230892;
        public static final int dialog_status_invoke = 2131230901;
        public static final int downloading = 2131230919;
        public static final int empty_mark = 2131230976;
        public static final int empty_note = 2131230977;
        public static final int empty_review = 2131230978;
        public static final int ensure = 2131230824;
        public static final int fmt_book_price_unit = 2131230995;
        public static final int fmt_chapter_count = 2131230994;
        public static final int forget_password = 2131231003;
        public static final int forget_password_hint = 2131231006;
        public static final int free_read = 2131230984;
        public static final int friends_get = 2131230868;
        public static final int friends_get_api = 2131230869;
        public static final int friends_get_friends = 2131230870;
        public static final int friends_get_friends_api = 2131230871;
        public static final int friends_get_friends_invoke = 2131230906;
        public static final int friends_get_invoke = 2131230905;
        public static final int get_back = 2131230915;
        public static final int getting_logged_in_user = 2131230925;
        public static final int go_menu = 2131230988;
        public static final int hello_world = 2131230822;
        public static final int insertbookid = 2131230846;
        public static final int insertbookids = 2131230850;
        public static final int insertbookname = 2131230847;
        public static final int intro = 2131230986;
        public static final int json_upload_photo_result = 2131230935;
        public static final int limit_input = 2131230851;
        public static final int linkedin_content = 2131230755;
        public static final int linkedin_no_client = 2131230754;
        public static final int linkedin_showword = 2131230753;
        public static final int loading_photo = 2131230924;
        public static final int log_title = 2131230916;
        public static final int login = 2131230853;
        public static final int login_hint = 2131230854;
        public static final int login_main_hint = 2131231005;
        public static final int login_main_phone_hint = 2131231004;
        public static final int login_phone_hint = 2131231002;
        public static final int logined_user_info = 2131230862;
        public static final int logined_user_info_api = 2131230863;
        public static final int logined_user_info_invoke = 2131230893;
        public static final int logout = 2131230859;
        public static final int money_10 = 2131230958;
        public static final int money_100 = 2131230962;
        public static final int money_2 = 2131230956;
        public static final int money_20 = 2131230959;
        public static final int money_30 = 2131230960;
        public static final int money_300 = 2131230963;
        public static final int money_5 = 2131230957;
        public static final int money_50 = 2131230961;
        public static final int money_500 = 2131230964;
        public static final int msgpay_tips = 2131230939;
        public static final int net_err_need_check_msg = 2131230929;
        public static final int network_cancel = 2131230953;
        public static final int network_err = 2131230852;
        public static final int network_retry = 2131230952;
        public static final int network_ungelivable = 2131230951;
        public static final int next = 2131230997;
        public static final int one_click_album = 2131230886;
        public static final int one_click_album_api = 2131230887;
        public static final int one_click_album_invoke = 2131230903;
        public static final int one_click_photo = 2131230884;
        public static final int one_click_photo_api = 2131230885;
        public static final int one_click_photo_invoke = 2131230899;
        public static final int one_click_publish_group = 2131230881;
        public static final int one_click_status = 2131230882;
        public static final int one_click_status_api = 2131230883;
        public static final int one_click_status_invoke = 2131230898;
        public static final int other_login = 2131231001;
        public static final int password = 2131230909;
        public static final int password_flow_mode = 2131230857;
        public static final int pocket_content = 2131230758;
        public static final int pocket_no_client = 2131230757;
        public static final int pocket_showword = 2131230756;
        public static final int post_record_empty_content = 2131230921;
        public static final int post_record_fail = 2131230923;
        public static final int post_record_success = 2131230922;
        public static final int prepaidcard_pay = 2131231012;
        public static final int price = 2131230981;
        public static final int productName_fmt = 2131231013;
        public static final int publish_feed = 2131230875;
        public static final int publish_feed_api = 2131230876;
        public static final int publish_feed_invoke = 2131230896;
        public static final int publish_group = 2131230872;
        public static final int publish_photo = 2131230877;
        public static final int publish_photo_api = 2131230878;
        public static final int publish_photo_invoke = 2131230897;
        public static final int publish_status = 2131230873;
        public static final int publish_status_api = 2131230874;
        public static final int publish_status_invoke = 2131230895;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
        public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
        public static final int pull_to_refresh_pull_label = 2131230720;
        public static final int pull_to_refresh_refreshing_label = 2131230722;
        public static final int pull_to_refresh_release_label = 2131230721;
        public static final int pull_to_refresh_tap_label = 2131230759;
        public static final int qihoo_action_settings = 2131230834;
        public static final int qihoo_app_name = 2131230833;
        public static final int qihoo_download_10_thousand = 2131230844;
        public static final int qihoo_download_count = 2131230843;
        public static final int qihoo_loading = 2131230841;
        public static final int qihoo_loading_installed_all = 2131230839;
        public static final int qihoo_loading_net_config = 2131230842;
        public static final int qihoo_loading_no_data = 2131230837;
        public static final int qihoo_loading_no_net = 2131230840;
        public static final int qihoo_loading_not_in_union = 2131230838;
        public static final int qihoo_title = 2131230836;
        public static final int qihoo_title_back = 2131230835;
        public static final int qiyue_login = 2131230998;
        public static final int qq_login = 2131230999;
        public static final int read_coin_100 = 2131230966;
        public static final int read_coin_1000 = 2131230971;
        public static final int read_coin_12000 = 2131230975;
        public static final int read_coin_1500 = 2131230972;
        public static final int read_coin_2000 = 2131230973;
        public static final int read_coin_250 = 2131230967;
        public static final int read_coin_30 = 2131230965;
        public static final int read_coin_400 = 2131230968;
        public static final int read_coin_500 = 2131230969;
        public static final int read_coin_7000 = 2131230974;
        public static final int read_coin_800 = 2131230970;
        public static final int recharge_center = 2131231008;
        public static final int renren_demo_status_hint = 2131230918;
        public static final int replyTo_fmt = 2131231007;
        public static final int response_result = 2131230913;
        public static final int run = 2131230917;
        public static final int sina_login = 2131231000;
        public static final int sms_pay = 2131231011;
        public static final int sso_mode = 2131230856;
        public static final int status = 2131230983;
        public static final int status_label = 2131230911;
        public static final int status_pub_button = 2131230912;
        public static final int status_pub_title = 2131230910;
        public static final int suggested = 2131230989;
        public static final int task_cancel_auth_success = 2131230930;
        public static final int task_failed = 2131230926;
        public static final int task_failed_arg_err = 2131230927;
        public static final int task_failed_class_cast_err = 2131230931;
        public static final int task_failed_encoder_err = 2131230934;
        public static final int task_failed_json_parse_err = 2131230932;
        public static final int task_failed_malformed_url_err = 2131230933;
        public static final int task_failed_network_err = 2131230928;
        public static final int umeng_common_action_cancel = 2131231019;
        public static final int umeng_common_action_continue = 2131231018;
        public static final int umeng_common_action_info_exist = 2131231015;
        public static final int umeng_common_action_pause = 2131231017;
        public static final int umeng_common_download_failed = 2131231025;
        public static final int umeng_common_download_finish = 2131231026;
        public static final int umeng_common_download_notification_prefix = 2131231020;
        public static final int umeng_common_icon = 2131231014;
        public static final int umeng_common_info_interrupt = 2131231016;
        public static final int umeng_common_network_break_alert = 2131231024;
        public static final int umeng_common_patch_finish = 2131231027;
        public static final int umeng_common_pause_notification_prefix = 2131231021;
        public static final int umeng_common_silent_download_finish = 2131231028;
        public static final int umeng_common_start_download_notification = 2131231022;
        public static final int umeng_common_start_patch_notification = 2131231023;
        public static final int umeng_example_home_btn_plus = 2131230808;
        public static final int umeng_socialize_back = 2131230763;
        public static final int umeng_socialize_cancel_btn_str = 2131230811;
        public static final int umeng_socialize_comment = 2131230761;
        public static final int umeng_socialize_comment_detail = 2131230762;
        public static final int umeng_socialize_content_hint = 2131230810;
        public static final int umeng_socialize_friends = 2131230765;
        public static final int umeng_socialize_img_des = 2131230813;
        public static final int umeng_socialize_laiwang_default_content = 2131230752;
        public static final int umeng_socialize_login = 2131230776;
        public static final int umeng_socialize_login_qq = 2131230775;
        public static final int umeng_socialize_msg_hor = 2131230771;
        public static final int umeng_socialize_msg_min = 2131230770;
        public static final int umeng_socialize_msg_sec = 2131230769;
        public static final int umeng_socialize_near_At = 2131230764;
        public static final int umeng_socialize_network_break_alert = 2131230760;
        public static final int umeng_socialize_send = 2131230766;
        public static final int umeng_socialize_send_btn_str = 2131230812;
        public static final int umeng_socialize_share = 2131230814;
        public static final int umeng_socialize_share_content = 2131230774;
        public static final int umeng_socialize_text_add_custom_platform = 2131230807;
        public static final int umeng_socialize_text_authorize = 2131230778;
        public static final int umeng_socialize_text_choose_account = 2131230777;
        public static final int umeng_socialize_text_comment_hint = 2131230782;
        public static final int umeng_socialize_text_douban_key = 2131230804;
        public static final int umeng_socialize_text_friend_list = 2131230783;
        public static final int umeng_socialize_text_laiwang_dynamic_key = 2131230751;
        public static final int umeng_socialize_text_laiwang_key = 2131230750;
        public static final int umeng_socialize_text_loading_message = 2131230798;
        public static final int umeng_socialize_text_login_fail = 2131230781;
        public static final int umeng_socialize_text_qq_key = 2131230801;
        public static final int umeng_socialize_text_qq_zone_key = 2131230802;
        public static final int umeng_socialize_text_renren_key = 2131230803;
        public static final int umeng_socialize_text_sina_key = 2131230800;
        public static final int umeng_socialize_text_tencent_key = 2131230799;
        public static final int umeng_socialize_text_tencent_no_connection = 2131230785;
        public static final int umeng_socialize_text_tencent_no_install = 2131230788;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230786;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131230787;
        public static final int umeng_socialize_text_ucenter = 2131230780;
        public static final int umeng_socialize_text_unauthorize = 2131230779;
        public static final int umeng_socialize_text_visitor = 2131230784;
        public static final int umeng_socialize_text_waitting = 2131230789;
        public static final int umeng_socialize_text_waitting_message = 2131230797;
        public static final int umeng_socialize_text_waitting_qq = 2131230794;
        public static final int umeng_socialize_text_waitting_qzone = 2131230795;
        public static final int umeng_socialize_text_waitting_redirect = 2131230796;
        public static final int umeng_socialize_text_waitting_share = 2131230809;
        public static final int umeng_socialize_text_waitting_weixin = 2131230790;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131230791;
        public static final int umeng_socialize_text_waitting_yixin = 2131230792;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131230793;
        public static final int umeng_socialize_text_weixin_circle_key = 2131230806;
        public static final int umeng_socialize_text_weixin_key = 2131230805;
        public static final int umeng_socialize_tip_blacklist = 2131230767;
        public static final int umeng_socialize_tip_loginfailed = 2131230768;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131230772;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131230773;
        public static final int upload_photo = 2131230858;
        public static final int uploading = 2131230920;
        public static final int user_info_group = 2131230861;
        public static final int usercenter = 2131230947;
        public static final int username = 2131230908;
        public static final int users_getinfo = 2131230866;
        public static final int users_getinfo_api = 2131230867;
        public static final int users_getinfo_invoke = 2131230904;
        public static final int values_dir = 2131230823;
        public static final int view_log = 2131230860;
        public static final int vip_auto = 2131230954;
        public static final int vip_auto_contents = 2131230955;
        public static final int xinyongka_app = 2131230942;
        public static final int ynote_content = 2131230818;
        public static final int ynote_no_client = 2131230817;
        public static final int ynote_no_content = 2131230819;
        public static final int ynote_showword = 2131230816;
	}
	public static final class style {
        public static final int AppBaseTheme = 2131296275;
        public static final int Animation = 2131296305;
        public static final int AppTheme = 2131296276;
        public static final int CFullscreen = 2131296277;
        public static final int ContentOverlay = 2131296284;
        public static final int DialogStyle = 2131296278;
        public static final int Dialog_Fullscreen = 2131296260;
        public static final int MenuAndOtherActivityAnimation = 2131296312;
        public static final int Notitle_Fullscreen = 2131296261;
        public static final int Theme = 2131296304;
        public static final int Theme_FullHeightDialog = 2131296279;
        public static final int Theme_UMDefault = 2131296271;
        public static final int Theme_UMDialog = 2131296270;
        public static final int applicationTheme = 2131296316;
        public static final int custom_dialog_style = 2131296308;
        public static final int dddialog = 2131296314;
        public static final int dddialog1 = 2131296315;
        public static final int dialog = 2131296283;
        public static final int item = 2131296285;
        public static final int lan_DialogWindowAnim = 2131296257;
        public static final int loading_dialog = 2131296280;
        public static final int main_tab_bottom = 2131296309;
        public static final int menu_tab_button = 2131296310;
        public static final int myAppTheme = 2131296318;
        public static final int mySpinnerStyle = 2131296317;
        public static final int navigation_title = 2131296313;
        public static final int notitleDialog = 2131296259;
        public static final int qihoo_AppBaseTheme = 2131296281;
        public static final int qihoo_AppTheme = 2131296282;
        public static final int scrshot_dlg_style = 2131296256;
        public static final int snapshotDialogWindowAnim = 2131296258;
        public static final int style_bookshelf_btn = 2131296286;
        public static final int style_bookshelf_btn1 = 2131296296;
        public static final int style_bookshelf_btn2 = 2131296287;
        public static final int style_bookshelf_btn320 = 2131296293;
        public static final int style_bookshelf_delete = 2131296299;
        public static final int style_bookshelf_selected = 2131296300;
        public static final int style_bookshelf_txt = 2131296298;
        public static final int style_bookshelf_update = 2131296301;
        public static final int style_bookshelf_update3 = 2131296302;
        public static final int style_bookshelf_yy = 2131296291;
        public static final int style_bookshelf_yy2 = 2131296294;
        public static final int style_bookshelf_yy2320 = 2131296295;
        public static final int style_bookshelf_yy320 = 2131296292;
        public static final int style_read_radiobutton = 2131296288;
        public static final int style_read_radiobutton540 = 2131296289;
        public static final int style_read_rdbg = 2131296290;
        public static final int style_rnpopbtn = 2131296303;
        public static final int style_support_author_webview = 2131296307;
        public static final int style_textview_bottom = 2131296306;
        public static final int style_txtx = 2131296297;
        public static final int transparent_window = 2131296311;
        public static final int umeng_socialize_action_bar_item_im = 2131296263;
        public static final int umeng_socialize_action_bar_item_tv = 2131296264;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296262;
        public static final int umeng_socialize_dialog_anim_fade = 2131296268;
        public static final int umeng_socialize_dialog_animations = 2131296267;
        public static final int umeng_socialize_divider = 2131296272;
        public static final int umeng_socialize_edit_padding = 2131296274;
        public static final int umeng_socialize_list_item = 2131296273;
        public static final int umeng_socialize_popup_dialog = 2131296266;
        public static final int umeng_socialize_popup_dialog_anim = 2131296265;
        public static final int umeng_socialize_shareboard_animation = 2131296269;
	}
	public static final class styleable {
		/**
		 *  Attributes that can be used with a ImgListView.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #ImgListView_headimage com.pelvolia.book:headimage}</code></td><td></td></tr>
		 *         </table>
		 *         @see #ImgListView_headimage
		 */
		public static final int[] ImgListView = {
			0x7f01001d
		};
		public static final int ImgListView_headimage = 0;
		/**
		 *  Attributes that can be used with a Panel.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #Panel_animationDuration com.pelvolia.book:animationDuration}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #Panel_closedHandle com.pelvolia.book:closedHandle}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #Panel_linearFlying com.pelvolia.book:linearFlying}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #Panel_openedHandle com.pelvolia.book:openedHandle}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #Panel_position com.pelvolia.book:position}</code></td><td></td></tr>
		 *         </table>
		 *         @see #Panel_animationDuration
		 *         @see #Panel_closedHandle
		 *         @see #Panel_linearFlying
		 *         @see #Panel_openedHandle
		 *         @see #Panel_position
		 */
		public static final int[] Panel = {
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
			0x7f010017
		};
		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 4;
		public static final int Panel_linearFlying = 2;
		public static final int Panel_openedHandle = 3;
		public static final int Panel_position = 1;
		/**
		 *  Attributes that can be used with a PullToRefresh.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.pelvolia.book:ptrAdapterViewBackground}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.pelvolia.book:ptrAnimationStyle}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.pelvolia.book:ptrDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.pelvolia.book:ptrDrawableBottom}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.pelvolia.book:ptrDrawableEnd}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.pelvolia.book:ptrDrawableStart}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.pelvolia.book:ptrDrawableTop}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.pelvolia.book:ptrHeaderBackground}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.pelvolia.book:ptrHeaderSubTextColor}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.pelvolia.book:ptrHeaderTextAppearance}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.pelvolia.book:ptrHeaderTextColor}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.pelvolia.book:ptrListViewExtrasEnabled}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrMode com.pelvolia.book:ptrMode}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.pelvolia.book:ptrOverScroll}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.pelvolia.book:ptrRefreshableViewBackground}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.pelvolia.book:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.pelvolia.book:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.pelvolia.book:ptrShowIndicator}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.pelvolia.book:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
		 *         </table>
		 *         @see #PullToRefresh_ptrAdapterViewBackground
		 *         @see #PullToRefresh_ptrAnimationStyle
		 *         @see #PullToRefresh_ptrDrawable
		 *         @see #PullToRefresh_ptrDrawableBottom
		 *         @see #PullToRefresh_ptrDrawableEnd
		 *         @see #PullToRefresh_ptrDrawableStart
		 *         @see #PullToRefresh_ptrDrawableTop
		 *         @see #PullToRefresh_ptrHeaderBackground
		 *         @see #PullToRefresh_ptrHeaderSubTextColor
		 *         @see #PullToRefresh_ptrHeaderTextAppearance
		 *         @see #PullToRefresh_ptrHeaderTextColor
		 *         @see #PullToRefresh_ptrListViewExtrasEnabled
		 *         @see #PullToRefresh_ptrMode
		 *         @see #PullToRefresh_ptrOverScroll
		 *         @see #PullToRefresh_ptrRefreshableViewBackground
		 *         @see #PullToRefresh_ptrRotateDrawableWhilePulling
		 *         @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 *         @see #PullToRefresh_ptrShowIndicator
		 *         @see #PullToRefresh_ptrSubHeaderTextAppearance
		 */
		public static final int[] PullToRefresh = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 *  Attributes that can be used with a SlidingMenu.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #SlidingMenu_rightPadding com.pelvolia.book:rightPadding}</code></td><td></td></tr>
		 *         </table>
		 *         @see #SlidingMenu_rightPadding
		 */
		public static final int[] SlidingMenu = {
			0x7f01001c
		};
		public static final int SlidingMenu_rightPadding = 0;
		/**
		 *  Attributes that can be used with a SmoothButton.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #SmoothButton_transitionDrawable com.pelvolia.book:transitionDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SmoothButton_transitionDrawableLength com.pelvolia.book:transitionDrawableLength}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SmoothButton_transitionTextColorDown com.pelvolia.book:transitionTextColorDown}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SmoothButton_transitionTextColorUp com.pelvolia.book:transitionTextColorUp}</code></td><td></td></tr>
		 *         </table>
		 *         @see #SmoothButton_transitionDrawable
		 *         @see #SmoothButton_transitionDrawableLength
		 *         @see #SmoothButton_transitionTextColorDown
		 *         @see #SmoothButton_transitionTextColorUp
		 */
		public static final int[] SmoothButton = {
			0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
		};
		public static final int SmoothButton_transitionDrawable = 0;
		public static final int SmoothButton_transitionDrawableLength = 1;
		public static final int SmoothButton_transitionTextColorDown = 3;
		public static final int SmoothButton_transitionTextColorUp = 2;
		/**
		 *  Attributes that can be used with a SwitchButton.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #SwitchButton_frameDrawable com.pelvolia.book:frameDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SwitchButton_sliderDrawable com.pelvolia.book:sliderDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SwitchButton_stateDrawable com.pelvolia.book:stateDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SwitchButton_stateMaskDrawable com.pelvolia.book:stateMaskDrawable}</code></td><td></td></tr>
		 *           <tr><td><code>{@link #SwitchButton_withTextInterval com.pelvolia.book:withTextInterval}</code></td><td></td></tr>
		 *         </table>
		 *         @see #SwitchButton_frameDrawable
		 *         @see #SwitchButton_sliderDrawable
		 *         @see #SwitchButton_stateDrawable
		 *         @see #SwitchButton_stateMaskDrawable
		 *         @see #SwitchButton_withTextInterval
		 */
		public static final int[] SwitchButton = {
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
			0x7f010025
		};
		public static final int SwitchButton_frameDrawable = 0;
		public static final int SwitchButton_sliderDrawable = 3;
		public static final int SwitchButton_stateDrawable = 1;
		public static final int SwitchButton_stateMaskDrawable = 2;
		public static final int SwitchButton_withTextInterval = 4;
		/**
		 *  Attributes that can be used with a round_image_view.
		 *         <p>Includes the following attributes:</p>
		 *         <table>
		 *         <colgroup align="left" />
		 *         <colgroup align="left" />
		 *         <tr><th>Attribute</th><th>Description</th></tr>
		 *         <tr><td><code>{@link #round_image_view_border_inside_color com.pelvolia.book:border_inside_color}</code></td><td> </td></tr>
		 *           <tr><td><code>{@link #round_image_view_border_outside_color com.pelvolia.book:border_outside_color}</code></td><td> </td></tr>
		 *           <tr><td><code>{@link #round_image_view_border_thickness com.pelvolia.book:border_thickness}</code></td><td> </td></tr>
		 *         </table>
		 *         @see #round_image_view_border_inside_color
		 *         @see #round_image_view_border_outside_color
		 *         @see #round_image_view_border_thickness
		 */
		public static final int[] round_image_view = {
			0x7f01001e, 0x7f01001f, 0x7f010020
		};
		public static final int round_image_view_border_inside_color = 2;
		public static final int round_image_view_border_outside_color = 1;
		public static final int round_image_view_border_thickness = 0;
	}
}
