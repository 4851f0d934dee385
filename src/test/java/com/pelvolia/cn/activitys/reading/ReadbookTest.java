package com.pelvolia.cn.activitys.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.view.BookPageFactory;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.ActivityControler;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The reader on book 101 of the server stand-in; the small screen gives each chapter two pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h280dp-mdpi")
public class ReadbookTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<Readbook> controller;
	private Readbook reader;

	@Before
	public void open() throws Exception {
		ServerStandIn.await();
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityControler.openReadingActivity(from, "101", "10101");
		controller = Robolectric.buildActivity(Readbook.class, shadowOf(from).getNextStartedActivity()).setup();
		reader = controller.get();
		shown(null, -1);
	}

	/** Waits until the reader shows another page than chapter tid's page at begin. */
	private void shown(final String tid, final int begin) throws Exception {
		ServerStandIn.until("a page", new Callable<Boolean>() {
			public Boolean call() {
				return reader.mPageWidget.mNextPage != null && (!reader.mCurrentChapter.getId().equals(tid)
						|| reader.getPagefactory().m_mbBufBegin != begin);
			}
		});
	}

	private String at() {
		return reader.mCurrentChapter.getId() + "@" + reader.getPagefactory().m_mbBufBegin;
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		reader.mPageWidget.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Taps the first text line of the page: on its right side to turn forward, left back, or at column 1. */
	private void tap(float x) {
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		float y = c.marginHeight + c.mLineHeight / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void turn(boolean forward) throws Exception {
		String tid = reader.mCurrentChapter.getId();
		int begin = reader.getPagefactory().m_mbBufBegin;
		tap(forward ? reader.sw * 0.9f : reader.sw * 0.1f);
		shown(tid, begin);
	}

	private void pauseAndResume() throws Exception {
		controller.pause().stop().restart().start().resume();
		shown(null, -1);
	}

	@Test
	public void pauseAndResumeComeBackToTheLastPageRead() throws Exception {
		turn(true);
		turn(true);
		turn(true);
		String read = at();
		assertTrue(read, read.startsWith("10102@") && !read.endsWith("@0"));
		pauseAndResume();
		assertEquals(read, at());
		// Back over the chapter's start, onto the last page of the one before
		turn(false);
		turn(false);
		read = at();
		assertTrue(read, read.startsWith("10101@") && !read.endsWith("@0"));
		pauseAndResume();
		assertEquals(read, at());
	}

	private int bookmarkIcon() {
		return shadowOf(reader.readbook_bookmark.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aBookmarkOnALaterChapterIsSavedAndShownThere() throws Exception {
		turn(true);
		turn(true);
		assertEquals("10102@0", at());
		reader.btnBM.performClick();
		BookMark mark = reader.dbAdapter.queryAllBookMark("101", reader).get(0);
		assertEquals("10102", mark.getChapterId());
		turn(false);
		assertEquals(R.drawable.bookmark1, bookmarkIcon());
		turn(true);
		assertEquals(R.drawable.bookmark_selected1, bookmarkIcon());
	}

	@Test
	public void tappingANoteAtTheFirstColumnShowsIt() throws Exception {
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		String firstLine = reader.mPageWidget.mNextPage.getmContent().get(0);
		float x = c.marginWidth + 2, y = c.marginHeight + c.mLineHeight / 2;
		// A long press selects the line; its note is recorded when the note dialog closes
		touch(MotionEvent.ACTION_DOWN, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, x, y);
		reader.pop3Note.performClick();
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		tap(x);
		assertEquals(View.VISIBLE, reader.selectionPop4.getVisibility());
		reader.pop4Copy.performClick();
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(firstLine, cm.getText().toString());
	}
}
