package com.pelvolia.book.fragment.slidimenu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.pelvolia.book.common.Constants;
import com.pelvolia.cn.R;

/**
 * 书架的侧边栏。唯一的子视图是一个横向的 LinearLayout：[菜单 | 内容]。
 * 菜单打开时内容还露出 rightPadding 宽；滑动或 toggle() 打开、关闭菜单。
 */
public class SlidingMenu extends HorizontalScrollView {

	/** 用户滑动结束后通知菜单是否打开 */
	public interface CallBack {
		void onshapeShow(boolean isShowMenu);
	}

	public CallBack shapecall;

	private int rightPadding;
	private int menuWidth;
	private boolean isOpen;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rightPadding = (int) (80 * getResources().getDisplayMetrics().density);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyle, 0);
		rightPadding = a.getDimensionPixelSize(R.styleable.SlidingMenu_rightPadding, rightPadding);
		a.recycle();
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup wrapper = (ViewGroup) getChildAt(0);
		if (wrapper != null && wrapper.getChildCount() == 2) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			menuWidth = width - rightPadding;
			wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
			wrapper.getChildAt(1).getLayoutParams().width = width;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			scrollTo(isOpen ? 0 : menuWidth, 0);
		}
	}

	/** 焦点落到菜单里的控件时不要把菜单滚出来 */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP) {
			// 不要惯性滑动：松手后停在最近的一边
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		boolean handled = super.onTouchEvent(ev);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			boolean open = getScrollX() < menuWidth / 2;
			slideTo(open ? 0 : menuWidth);
			if (open != isOpen) {
				isOpen = open;
				Constants.isShowMenu = open;
				if (shapecall != null) {
					shapecall.onshapeShow(open);
				}
			}
		}
		return handled;
	}

	/** 打开或关闭菜单 */
	public void toggle() {
		isOpen = !isOpen;
		slideTo(isOpen ? 0 : menuWidth);
	}

	private void slideTo(int x) {
		ObjectAnimator slide = ObjectAnimator.ofInt(this, "scrollX", x);
		slide.setAutoCancel(true);
		slide.setDuration(250);
		slide.start();
	}

	/** 不带动画地关闭菜单；布局之前调用时在 onLayout 里生效 */
	public void initClose() {
		isOpen = false;
		Constants.isShowMenu = false;
		scrollTo(menuWidth, 0);
	}
}
