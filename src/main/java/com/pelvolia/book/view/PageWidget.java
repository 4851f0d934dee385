/*
 * Abstract page-turning view for the reader. It owns two off-screen bitmaps, one for the current
 * page and one for the next, each the full widget size, with a Canvas wrapped around each.
 * setBitmaps takes two Pager objects and has each one draw itself into its bitmap, while
 * subclasses supply the turn animation and touch handling through the abstract methods. A mode
 * flag switches between normal reading and word selection. destroy releases both bitmaps and must
 * be the last call, since the canvases keep pointing at them.
 */
package com.pelvolia.book.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.activitys.reading.BaseReadBook;
import com.pelvolia.cn.activitys.reading.Pager;

public abstract class PageWidget extends View {
	private static final String TAG = PageWidget.class.getSimpleName();
	/**
	 * 选词模式
	 */
	public static final int MODE_SELECTION = 0;
	public static final int MODE_NORMAL = 1;//默认模式
	private int mMode=MODE_NORMAL;

	public boolean isFirstRefresh = true;//第一次刷新

	public Pager mCurrentPage;//当前Pager
	public Pager mNextPage;//下一个Pager
	protected int mWidth;
	protected int mHeight;
	protected Bitmap mCurPageBitmap = null;// 当前页
	protected Bitmap mNextPageBitmap = null;
	/**
	 * 显示页面的Canvas
	 */
	protected Canvas mCurPageCanvas = null;
	protected Canvas mNextPageCanvas = null;
	protected BaseReadBook mReader;

	/**
	 * Both bitmaps are allocated up front at 4 bytes per pixel, e.g. 1080×1920 takes about 8.3 MB
	 * each. Width and height must be positive, and every extra widget adds that cost again.
	 */
	public PageWidget(BaseReadBook reader, int width, int height) {
		super(reader);
		mReader =  reader;
		mWidth = width;
		mHeight = height;
		mCurPageBitmap = Bitmap.createBitmap(mWidth, mHeight,
				Bitmap.Config.ARGB_8888);
		mNextPageBitmap = Bitmap.createBitmap(mWidth, mHeight,
		Bitmap.Config.ARGB_8888);
		mCurPageCanvas = new Canvas(mCurPageBitmap);
		mNextPageCanvas = new Canvas(mNextPageBitmap);
	}

	/**
	 * A null pager leaves its bitmap holding whatever was drawn last, even though the matching
	 * field is set to null.
	 */
	public void setBitmaps(Pager curPage, Pager nextPage) {
		DebugUtils.dlog(TAG, "setBitmaps : cur object = " + curPage);
		DebugUtils.dlog(TAG, "setBitmaps : next object = " + nextPage);
		this.mCurrentPage = curPage;
		this.mNextPage = nextPage;
		if(curPage!=null)
		curPage.draw(mCurPageCanvas);
		if(nextPage!=null)
		nextPage.draw(mNextPageCanvas);
	}

	public abstract boolean isTurnPageAnimFinished();

	public abstract void calcCornerXY(float x, float y);

	public abstract void abortAnimation();

	public abstract void turnPager(MotionEvent event);

	public abstract void refresh(MotionEvent event);

	public abstract boolean isDragToRight();

	public int getMode() {
		return mMode;
	}

	public void setMode(int mode) {
		this.mMode = mode;
	}

	/**
	 * After recycle neither the bitmaps nor the canvases wrapping them can be drawn into, so
	 * setBitmaps must not run after this.
	 */
	public void destroy() {
		mCurPageBitmap.recycle();
		mNextPageBitmap.recycle();
	}
}
