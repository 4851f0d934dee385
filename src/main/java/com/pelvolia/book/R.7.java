package com.pelvolia.book;

public final class R {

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
	};
}
