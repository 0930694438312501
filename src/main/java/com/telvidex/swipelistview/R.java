package com.telvidex.swipelistview;

public final class R {
	public static final class attr {
		public static final int backViewId = 0x7f03003f;
		public static final int closeAllWhenScrolling = 0x7f03005d;
		public static final int coordinatorLayoutStyle = 0x7f03007a;
		public static final int font = 0x7f0300a3;
		public static final int fontProviderAuthority = 0x7f0300a5;
		public static final int fontProviderCerts = 0x7f0300a6;
		public static final int fontProviderFetchStrategy = 0x7f0300a7;
		public static final int fontProviderFetchTimeout = 0x7f0300a8;
		public static final int fontProviderPackage = 0x7f0300a9;
		public static final int fontProviderQuery = 0x7f0300aa;
		public static final int fontStyle = 0x7f0300ab;
		public static final int fontWeight = 0x7f0300ac;
		public static final int frontViewId = 0x7f0300ae;
		public static final int keylines = 0x7f0300d0;
		public static final int layout_anchor = 0x7f0300d3;
		public static final int layout_anchorGravity = 0x7f0300d4;
		public static final int layout_behavior = 0x7f0300d6;
		public static final int layout_dodgeInsetEdges = 0x7f0300fb;
		public static final int layout_insetEdge = 0x7f030105;
		public static final int layout_keyline = 0x7f030106;
		public static final int openOnLongPress = 0x7f030132;
		public static final int statusBarBackground = 0x7f030176;
		public static final int swipeDirection = 0x7f03017f;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 0x7f090004;
		public static final int status_bar_notification_info_maxnum = 0x7f090009;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f060064;
		public static final int compat_button_inset_vertical_material = 0x7f060065;
		public static final int compat_button_padding_horizontal_material = 0x7f060066;
		public static final int compat_button_padding_vertical_material = 0x7f060067;
		public static final int compat_control_corner_material = 0x7f060068;
		public static final int notification_action_icon_size = 0x7f0600a2;
		public static final int notification_action_text_size = 0x7f0600a3;
		public static final int notification_big_circle_margin = 0x7f0600a4;
		public static final int notification_content_margin_start = 0x7f0600a5;
		public static final int notification_large_icon_height = 0x7f0600a6;
		public static final int notification_large_icon_width = 0x7f0600a7;
		public static final int notification_main_column_padding_top = 0x7f0600a8;
		public static final int notification_media_narrow_margin = 0x7f0600a9;
		public static final int notification_right_icon_size = 0x7f0600aa;
		public static final int notification_right_side_padding_top = 0x7f0600ab;
		public static final int notification_small_icon_background_padding = 0x7f0600ac;
		public static final int notification_small_icon_size_as_large = 0x7f0600ad;
		public static final int notification_subtext_size = 0x7f0600ae;
		public static final int notification_top_pad = 0x7f0600af;
		public static final int notification_top_pad_large_text = 0x7f0600b0;
	}

	public static final class color {
		public static final int notification_action_color_filter = 0x7f05006b;
		public static final int notification_icon_bg_color = 0x7f05006c;
		public static final int notification_material_background_media_default_color = 0x7f05006d;
		public static final int primary_text_default_material_dark = 0x7f050078;
		public static final int ripple_material_light = 0x7f0500b4;
		public static final int secondary_text_default_material_dark = 0x7f0500bc;
		public static final int secondary_text_default_material_light = 0x7f0500bd;
	}

	public static final class drawable {
		public static final int notification_action_background = 0x7f0700b7;
		public static final int notification_bg = 0x7f0700b8;
		public static final int notification_bg_low = 0x7f0700b9;
		public static final int notification_bg_low_normal = 0x7f0700ba;
		public static final int notification_bg_low_pressed = 0x7f0700bb;
		public static final int notification_bg_normal = 0x7f0700bc;
		public static final int notification_bg_normal_pressed = 0x7f0700bd;
		public static final int notification_icon_background = 0x7f0700be;
		public static final int notification_template_icon_bg = 0x7f0700bf;
		public static final int notification_template_icon_low_bg = 0x7f0700c0;
		public static final int notification_tile_bg = 0x7f0700c1;
		public static final int notify_panel_notification_icon_bg = 0x7f0700c2;
	}

	public static final class id {
		public static final int action0 = 0x7f080006;
		public static final int action_container = 0x7f08000e;
		public static final int action_divider = 0x7f080010;
		public static final int action_image = 0x7f080011;
		public static final int action_text = 0x7f080018;
		public static final int actions = 0x7f080019;
		public static final int async = 0x7f080028;
		public static final int blocking = 0x7f080032;
		public static final int both = 0x7f080033;
		public static final int bottom = 0x7f080034;
		public static final int cancel_action = 0x7f080066;
		public static final int chronometer = 0x7f080075;
		public static final int end = 0x7f08009d;
		public static final int end_padder = 0x7f08009f;
		public static final int forever = 0x7f0800fc;
		public static final int icon = 0x7f080115;
		public static final int icon_group = 0x7f080116;
		public static final int info = 0x7f08017a;
		public static final int italic = 0x7f08017b;
		public static final int left = 0x7f08022b;
		public static final int line1 = 0x7f080235;
		public static final int line3 = 0x7f080236;
		public static final int media_actions = 0x7f08025a;
		public static final int none = 0x7f080264;
		public static final int normal = 0x7f080265;
		public static final int notification_background = 0x7f080266;
		public static final int notification_main_column = 0x7f080267;
		public static final int notification_main_column_container = 0x7f080268;
		public static final int right = 0x7f08029f;
		public static final int right_icon = 0x7f0802a6;
		public static final int right_side = 0x7f0802a7;
		public static final int start = 0x7f0802e9;
		public static final int status_bar_latest_event_content = 0x7f0802ec;
		public static final int tag_transition_group = 0x7f0802f4;
		public static final int text = 0x7f0802f5;
		public static final int text2 = 0x7f0802f6;
		public static final int time = 0x7f0802ff;
		public static final int title = 0x7f080300;
		public static final int top = 0x7f080305;
	}

	public static final class layout {
		public static final int notification_action = 0x7f0a0163;
		public static final int notification_action_tombstone = 0x7f0a0164;
		public static final int notification_media_action = 0x7f0a0165;
		public static final int notification_media_cancel_action = 0x7f0a0166;
		public static final int notification_template_big_media = 0x7f0a0167;
		public static final int notification_template_big_media_custom = 0x7f0a0168;
		public static final int notification_template_big_media_narrow = 0x7f0a0169;
		public static final int notification_template_big_media_narrow_custom = 0x7f0a016a;
		public static final int notification_template_custom_big = 0x7f0a016b;
		public static final int notification_template_icon_group = 0x7f0a016c;
		public static final int notification_template_lines_media = 0x7f0a016d;
		public static final int notification_template_media = 0x7f0a016e;
		public static final int notification_template_media_custom = 0x7f0a016f;
		public static final int notification_template_part_chronometer = 0x7f0a0170;
		public static final int notification_template_part_time = 0x7f0a0171;
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f0e0156;
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f0f0108;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0109;
		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f010a;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f010b;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f010c;
		public static final int TextAppearance_Compat_Notification_Media = 0x7f0f010d;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0f010e;
		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f010f;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0110;
		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f0111;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0f0188;
		public static final int Widget_Compat_NotificationActionText = 0x7f0f0189;
		public static final int Widget_Support_CoordinatorLayout = 0x7f0f0195;
	}

	public static final class styleable {
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00000000;
		public static final int CoordinatorLayout_Layout_layout_anchor = 0x00000001;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000002;
		public static final int CoordinatorLayout_Layout_layout_behavior = 0x00000003;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000004;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00000005;
		public static final int CoordinatorLayout_Layout_layout_keyline = 0x00000006;
		public static final int CoordinatorLayout_keylines = 0x00000000;
		public static final int CoordinatorLayout_statusBarBackground = 0x00000001;
		public static final int FontFamilyFont_android_font = 0x00000000;
		public static final int FontFamilyFont_android_fontStyle = 0x00000002;
		public static final int FontFamilyFont_android_fontWeight = 0x00000001;
		public static final int FontFamilyFont_font = 0x00000003;
		public static final int FontFamilyFont_fontStyle = 0x00000004;
		public static final int FontFamilyFont_fontWeight = 0x00000005;
		public static final int FontFamily_fontProviderAuthority = 0x00000000;
		public static final int FontFamily_fontProviderCerts = 0x00000001;
		public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
		public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
		public static final int FontFamily_fontProviderPackage = 0x00000004;
		public static final int FontFamily_fontProviderQuery = 0x00000005;
		public static final int SwipeListView_backViewId = 0x00000000;
		public static final int SwipeListView_closeAllWhenScrolling = 0x00000001;
		public static final int SwipeListView_frontViewId = 0x00000002;
		public static final int SwipeListView_openOnLongPress = 0x00000003;
		public static final int SwipeListView_swipeDirection = 0x00000004;
		public static final int[] CoordinatorLayout = new int[]{
				com.telvidex.swipelistview.R.attr.keylines, com.telvidex.swipelistview.R.attr.statusBarBackground
		};
		public static final int[] CoordinatorLayout_Layout = new int[]{
				android.R.attr.layout_gravity, com.telvidex.swipelistview.R.attr.layout_anchor,
				com.telvidex.swipelistview.R.attr.layout_anchorGravity, com.telvidex.swipelistview.R.attr.layout_behavior,
				com.telvidex.swipelistview.R.attr.layout_dodgeInsetEdges, com.telvidex.swipelistview.R.attr.layout_insetEdge,
				com.telvidex.swipelistview.R.attr.layout_keyline
		};
		public static final int[] FontFamily = new int[]{
				com.telvidex.swipelistview.R.attr.fontProviderAuthority, com.telvidex.swipelistview.R.attr.fontProviderCerts,
				com.telvidex.swipelistview.R.attr.fontProviderFetchStrategy, com.telvidex.swipelistview.R.attr.fontProviderFetchTimeout,
				com.telvidex.swipelistview.R.attr.fontProviderPackage, com.telvidex.swipelistview.R.attr.fontProviderQuery
		};
		public static final int[] FontFamilyFont = new int[]{
				android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
				com.telvidex.swipelistview.R.attr.font, com.telvidex.swipelistview.R.attr.fontStyle,
				com.telvidex.swipelistview.R.attr.fontWeight
		};
		public static final int[] SwipeListView = new int[]{
				com.telvidex.swipelistview.R.attr.backViewId, com.telvidex.swipelistview.R.attr.closeAllWhenScrolling,
				com.telvidex.swipelistview.R.attr.frontViewId, com.telvidex.swipelistview.R.attr.openOnLongPress,
				com.telvidex.swipelistview.R.attr.swipeDirection
		};
	}
}
