/*
 * Checks that a tap turn on both page widgets, forward and back, animates to its end once the
 * clock moves on. After that the widget must draw pixel-for-pixel the same as the new page drawn
 * alone. The factory renders two pages told apart only by their titles. Each turn hands both to
 * the widget, sets the corner from the tap and sends an ACTION_UP. It then runs computeScroll
 * before and after advancing the Robolectric clock by one second.
 */
package com.pelvolia.book.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvolia.cn.activitys.reading.BaseReadBook;
import com.pelvolia.cn.activitys.reading.Pager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageWidgetTest {

	/**
	 * Empty bodies for the reader's abstract hooks, so the activity can be built without any
	 * reading flow.
	 */
	public static class Reader extends BaseReadBook {
		public void firstGuide() {}
		public void getIntentParams() {}
		public void openBookMenu() {}
		protected void openDirCache() {}
		public void onClick(View v) {}
		public void onPageDown() {}
		public void onPageUp() {}
	}

	/**
	 * One size for the factory, the widgets and every bitmap, so pixel arrays compare index for
	 * index.
	 */
	private static final int W = 320, H = 480;

	/**
	 * Renders either the widget (when v is given) or the page alone into a W by H bitmap and
	 * returns its ARGB pixels row by row.
	 */
	private int[] pixels(View v, Pager page) {
		Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		if (v != null)
			v.draw(new Canvas(b));
		else
			page.draw(new Canvas(b));
		int[] p = new int[W * H];
		b.getPixels(p, 0, W, 0, 0, W, H);
		return p;
	}

	// A tap turn, forward or back, runs to its end whatever the widget, and then shows the new page
	@Test
	public void aTurnRunsToItsEndAndShowsTheNewPage() throws Exception {
		Reader reader = Robolectric.buildActivity(Reader.class).get();
		BookPageFactory f = new BookPageFactory(reader, W, H, 1, null, null, null);
		for (PageWidget w : new PageWidget[] { new XPageWidget(reader, W, H), new RealPageWidget(reader, W, H) }) {
			// x 300 lies on the right half (300 > 160), x 20 on the left, which the widget must
			// treat as a drag to the right, i.e. a turn back.
			for (float x : new float[] { 300, 20 }) {
				f.setTitle("old");
				Pager old = f.getCurrentPage();
				// A different title for each pass makes the new page's pixels differ from the old
				// one's.
				f.setTitle("new " + x);
				Pager next = f.getCurrentPage();
				w.setBitmaps(old, next);
				w.calcCornerXY(x, 100);
				w.isFirstRefresh = true;
				assertTrue(w.isDragToRight() == (x < W / 2));
				long t = SystemClock.uptimeMillis();
				// The up event sits on the edge matching the side tapped: W for a right-side tap,
				// 0 for a left one.
				w.turnPager(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x > W / 2 ? W : 0, 0, 0));
				w.computeScroll();
				// Right after the up event the animation is still running; only the one-second
				// clock advance lets it finish.
				assertFalse(w.isTurnPageAnimFinished());
				ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
				w.computeScroll();
				assertTrue(w.isTurnPageAnimFinished());
				assertArrayEquals(pixels(null, next), pixels(w, null));
			}
		}
	}
}
