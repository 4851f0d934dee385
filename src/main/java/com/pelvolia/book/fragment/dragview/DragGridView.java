package com.pelvolia.book.fragment.dragview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.pelvolia.book.common.Constants;

/**
 * 可以拖动格子换位置的 GridView。长按一本书后拖动，经过别的格子时通过 onChange(from, to) 通知调整顺序。
 * 最后一格（添加书籍）不能拖动，别的书也不能放到它的位置。
 */
public class DragGridView extends GridView {

	public interface OnChanageListener {
		void onChange(int from, int to);
	}

	private OnChanageListener onChanageListener;
	private final int touchSlop;
	private float downX, downY;
	private int downPosition = INVALID_POSITION;
	/** 正在拖动的位置，没有拖动时为 INVALID_POSITION */
	private int dragPosition = INVALID_POSITION;
	private Bitmap dragBitmap;
	private float offsetX, offsetY, touchX, touchY;
	/** 被隐藏起来的格子（拖动中的那本书原来的位置） */
	private View hiddenView;

	private final Runnable startDrag = new Runnable() {
		@Override
		public void run() {
			View cell = getChildAt(downPosition - getFirstVisiblePosition());
			if (cell == null || cell.getWidth() == 0 || cell.getHeight() == 0) {
				return;
			}
			dragBitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
			cell.draw(new Canvas(dragBitmap));
			offsetX = downX - cell.getLeft();
			offsetY = downY - cell.getTop();
			touchX = downX;
			touchY = downY;
			dragPosition = downPosition;
			hide(cell);
			invalidate();
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	};

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.gridViewStyle);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnChangeListener(OnChanageListener listener) {
		onChanageListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			downPosition = pointToPosition((int) x, (int) y);
			// 最后一格是添加书籍，不能拖
			if (downPosition != INVALID_POSITION && downPosition < getCount() - 1
					&& !Constants.isShowMenu && !Constants.isHasBookOpen) {
				postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			boolean moved = Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
			if (dragPosition == INVALID_POSITION) {
				if (moved) {
					removeCallbacks(startDrag);
				}
				break;
			}
			if (moved) {
				// 书在移动，这时的长按不进入编辑状态
				Constants.isMoveMore = true;
			}
			touchX = x;
			touchY = y;
			int to = pointToPosition((int) x, (int) y);
			if (to != INVALID_POSITION && to != dragPosition && to < getCount() - 1) {
				if (onChanageListener != null) {
					onChanageListener.onChange(dragPosition, to);
				}
				dragPosition = to;
				requestLayout();
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(startDrag);
			if (dragPosition != INVALID_POSITION) {
				dragPosition = INVALID_POSITION;
				dragBitmap = null;
				Constants.isMoveMore = false;
				hide(null);
				invalidate();
				// 让格子取消按下状态
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 显示原来隐藏的格子，再隐藏 cell */
	private void hide(View cell) {
		if (hiddenView != null) {
			hiddenView.setVisibility(View.VISIBLE);
		}
		hiddenView = cell;
		if (cell != null) {
			cell.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		// 刷新后拖动中的书可能换了格子
		if (dragPosition != INVALID_POSITION) {
			hide(getChildAt(dragPosition - getFirstVisiblePosition()));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY, null);
		}
	}
}
