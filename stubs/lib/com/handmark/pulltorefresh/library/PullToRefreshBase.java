// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a label above and below a scrolling view; a pull
// past a threshold at the top or bottom of it shows the refreshing label and calls the OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Only three modes; the real library's Mode also has DISABLED and MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView header, footer;
	private CharSequence pullLabel = "Pull to refresh", releaseLabel = "Release to refresh", refreshingLabel = "Loading...";
	private Mode mode = Mode.PULL_FROM_START;
	/** The end being pulled (PULL_FROM_START or PULL_FROM_END), or null. */
	private Mode pulling;
	private boolean refreshing;
	private float downY;
	private final int touchSlop, threshold;
	private OnRefreshListener<T> listener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = makeLabel(context);
		footer = makeLabel(context);
		refreshableView = createRefreshableView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView makeLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		label.setPadding(pad, pad, pad, pad);
		label.setVisibility(GONE);
		return label;
	}

	/**
	 * Takes no AttributeSet, unlike the real library's createRefreshableView(Context,
	 * AttributeSet).
	 */
	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			public void setPullLabel(CharSequence label) {
				pullLabel = label;
			}

			public void setReleaseLabel(CharSequence label) {
				releaseLabel = label;
			}

			public void setRefreshingLabel(CharSequence label) {
				refreshingLabel = label;
			}
		};
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final boolean isHeaderShown() {
		return header.getVisibility() == VISIBLE;
	}

	public final boolean isFooterShown() {
		return footer.getVisibility() == VISIBLE;
	}

	/**
	 * Hides both labels at once, whereas the real library scrolls the header or footer back out of
	 * view.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
		pulling = null;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	/** Starts a pull when the finger has moved past the touch slop away from an end that the view rests at. */
	private boolean startPull(MotionEvent event) {
		float dy = event.getY() - downY;
		if (dy > touchSlop && mode != Mode.PULL_FROM_END && isReadyForPullStart()) {
			pulling = Mode.PULL_FROM_START;
		} else if (dy < -touchSlop && mode != Mode.PULL_FROM_START && isReadyForPullEnd()) {
			pulling = Mode.PULL_FROM_END;
		}
		return pulling != null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = null;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && pulling == null) {
			return startPull(event);
		}
		return pulling != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = null;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pulling == null && !startPull(event)) {
				return true;
			}
			TextView label = pulling == Mode.PULL_FROM_START ? header : footer;
			// Only the label text changes; the real library also moves the header with the finger
			// and shows an indicator.
			label.setText(Math.abs(event.getY() - downY) > threshold ? releaseLabel : pullLabel);
			label.setVisibility(VISIBLE);
			return true;
		case MotionEvent.ACTION_UP:
			if (pulling != null && Math.abs(event.getY() - downY) > threshold) {
				refreshing = true;
				TextView shown = pulling == Mode.PULL_FROM_START ? header : footer;
				shown.setText(refreshingLabel);
				if (listener != null) {
					listener.onRefresh(this);
				}
			} else {
				onRefreshComplete();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			onRefreshComplete();
			return true;
		}
		return false;
	}
}
