package com.pelvolia.book.view;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.pelvolia.cn.activitys.reading.BaseReadBook;

/**
 * Slide page turn: the two pages move sideways together. Also used for the vertical setting.
 * At rest it shows mNextPageBitmap, the page the reader holds as current.
 */
public class XPageWidget extends PageWidget {
	private static final int DURATION = 400;

	protected final Scroller mScroller;
	protected float mOriginX, mOriginY;// where the gesture began
	protected float mX, mY;// how far the turn has gone, in the terms of follow()
	protected boolean mToRight;// back to the previous page
	protected boolean mTurning;

	public XPageWidget(BaseReadBook reader, int width, int height) {
		super(reader, width, height);
		mScroller = new Scroller(reader);
	}

	@Override
	public void calcCornerXY(float x, float y) {
		mOriginX = x;
		mOriginY = y;
		// A touch on the left half turns back.
		mToRight = x <= mWidth / 2;
	}

	@Override
	public boolean isDragToRight() {
		return mToRight;
	}

	/** Where a turn starts and ends; here the old page's shift. */
	protected float startX() {
		return 0;
	}

	protected float endX() {
		return mToRight ? mWidth : -mWidth;
	}

	protected float startY() {
		return 0;
	}

	/** Moves the turn with the finger. */
	protected void follow(MotionEvent event) {
		float dx = event.getX() - mOriginX;
		// A drag the wrong way stops at 0 instead of showing the other side's page.
		mX = mToRight ? Math.max(0, Math.min(mWidth, dx)) : Math.max(-mWidth, Math.min(0, dx));
	}

	@Override
	public void refresh(MotionEvent event) {
		// After a drag, turnPager carries on from the finger, not from the start.
		isFirstRefresh = false;
		mTurning = true;
		follow(event);
		postInvalidate();
	}

	/** Runs the turn to its end, from the finger, or from the start after a tap. */
	@Override
	public void turnPager(MotionEvent event) {
		// Still true means no drag came first (a tap), so the turn plays from its start.
		if (isFirstRefresh) {
			mX = startX();
			mY = startY();
		} else {
			follow(event);
		}
		mTurning = true;
		// y runs back to startY. For the slide both are 0.
		mScroller.startScroll((int) mX, (int) mY, (int) (endX() - mX), (int) (startY() - mY), DURATION);
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			mX = mScroller.getCurrX();
			mY = mScroller.getCurrY();
			// Cleared on the last frame, so the next draw shows the settled page.
			if (mScroller.isFinished())
				mTurning = false;
			postInvalidate();
		}
	}

	@Override
	public void abortAnimation() {
		mScroller.abortAnimation();
		// mX stays where it was. Clearing mTurning makes onDraw show the settled page.
		mTurning = false;
	}

	@Override
	public boolean isTurnPageAnimFinished() {
		return mScroller.isFinished();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Selection marks change without new bitmaps, so the page is painted again
		if (getMode() == MODE_SELECTION && mNextPage != null)
			mNextPage.draw(mNextPageCanvas);
		if (mTurning)
			drawTurn(canvas);
		else
			canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
	}

	protected void drawTurn(Canvas canvas) {
		canvas.drawBitmap(mCurPageBitmap, mX, 0, null);
		// The other page sits one width beside: on the left when turning back, on the right when
		// going forward.
		canvas.drawBitmap(mNextPageBitmap, mX + (mToRight ? -mWidth : mWidth), 0, null);
	}
}
