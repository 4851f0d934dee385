package com.pelvolia.cn.activitys.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The reader on book 101 of the server stand-in; the small screen gives each chapter two pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h280dp-mdpi")
public class ReadbookTest {

	/**
	 * Used for the clipboard, colour resources and LocalStore values.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so the tests can drive the lifecycle; reopen destroys it and open replaces it along
	 * with reader.
	 */
	private ActivityController<Readbook> controller;
	private Readbook reader;

	@Before
	public void open() throws Exception {
		open("101", "10101");
	}

	private void open(String aid, String tid) throws Exception {
		ServerStandIn.await();
		// A plain activity calls the app's launcher, so the reader gets exactly the intent the app
		// builds, taken from the launcher's next started activity.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityControler.openReadingActivity(from, aid, tid);
		controller = Robolectric.buildActivity(Readbook.class, shadowOf(from).getNextStartedActivity()).setup();
		reader = controller.get();
		// A null tid never equals a chapter id, so this only waits for the first page to exist.
		shown(null, -1);
	}

	/** Waits until the reader shows another page than chapter tid's page at begin. */
	private void shown(final String tid, final int begin) throws Exception {
		ServerStandIn.until("a page", new Callable<Boolean>() {
			public Boolean call() {
				// Both tests are needed: a turn into a new chapter can keep the same m_mbBufBegin
				// (e.g. 10101@0 to 10102@0), so the chapter id is compared too.
				return reader.mPageWidget.mNextPage != null && (!reader.mCurrentChapter.getId().equals(tid)
						|| reader.getPagefactory().m_mbBufBegin != begin);
			}
		});
	}

	private String at() {
		// Produces keys such as "10102@0" that the tests compare as strings.
		return reader.mCurrentChapter.getId() + "@" + reader.getPagefactory().m_mbBufBegin;
	}

	private void touch(int action, float x, float y) {
		// Down time and event time are the same instant, and no meta state is set.
		long t = SystemClock.uptimeMillis();
		reader.mPageWidget.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Taps the first text line of the page: on its right side to turn forward, left back, or at column 1. */
	private void tap(float x) {
		// The y lands in the middle of the first line: with marginHeight 10 and mLineHeight 20 it
		// is 10 + 10 = 20.
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		tap(x, c.marginHeight + c.mLineHeight / 2);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Lets main-thread work posted by the touch, including work delayed up to 500 ms, run
		// before the caller looks at the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void turn(boolean forward) throws Exception {
		String tid = reader.mCurrentChapter.getId();
		int begin = reader.getPagefactory().m_mbBufBegin;
		// A tap at 0.9 of reader.sw is taken as forward and one at 0.1 as back, and shown then
		// waits for the page to differ from (tid, begin).
		tap(forward ? reader.sw * 0.9f : reader.sw * 0.1f);
		shown(tid, begin);
	}

	private void pauseAndResume() throws Exception {
		// Same order as the user leaving and returning; the page must be drawn again before the
		// tests read at().
		controller.pause().stop().restart().start().resume();
		shown(null, -1);
	}

	private void reopen(String aid, String tid) throws Exception {
		controller.pause().stop().destroy();
		open(aid, tid);
	}

	/** A long press at (x, y) selects from there; the note button then opens the new note's dialog. */
	private EditText newNote(float x, float y) {
		// Holding the finger down while the looper idles one second lets the long-press timeout
		// fire before the release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, x, y);
		reader.pop3Note.performClick();
		return (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.noteInputBox1);
	}

	@Test
	public void pauseAndResumeComeBackToTheLastPageRead() throws Exception {
		// From 10101@0, with two pages per chapter: 10101's second page, then 10102@0, then
		// 10102's second page, which the assertion requires to be chapter 10102 at a nonzero
		// offset.
		turn(true);
		turn(true);
		turn(true);
		String read = at();
		assertTrue(read, read.startsWith("10102@") && !read.endsWith("@0"));
		DBAdapter db = reader.dbAdapter;
		pauseAndResume();
		assertEquals(read, at());
		// Resuming must keep the same adapter object rather than open another.
		assertSame("one database adapter across resumes", db, reader.dbAdapter);
		// Back over the chapter's start, onto the last page of the one before
		turn(false);
		turn(false);
		read = at();
		assertTrue(read, read.startsWith("10101@") && !read.endsWith("@0"));
		pauseAndResume();
		assertEquals(read, at());
	}

	private int bookmarkIcon() {
		// Tells which drawable resource the bookmark button currently shows.
		return shadowOf(reader.readbook_bookmark.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aBookmarkOnALaterChapterIsSavedAndShownThere() throws Exception {
		turn(true);
		turn(true);
		assertEquals("10102@0", at());
		// Bookmarks the current page, 10102@0.
		reader.btnBM.performClick();
		// The only mark for book 101 is the first in the list, and it must carry the later
		// chapter's id.
		BookMark mark = reader.dbAdapter.queryAllBookMark("101", reader).get(0);
		assertEquals("10102", mark.getChapterId());
		turn(false);
		// One page back, in chapter 10101, the unmarked icon is shown; forward again, the marked
		// one returns, so the mark is matched to its own page.
		assertEquals(R.drawable.bookmark1, bookmarkIcon());
		turn(true);
		assertEquals(R.drawable.bookmark_selected1, bookmarkIcon());
	}

	@Test
	public void tappingANoteAtTheFirstColumnShowsIt() throws Exception {
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		String firstLine = reader.mPageWidget.mNextPage.getLines().get(0);
		// Two pixels inside the left margin is the first column, in the middle of the first line.
		float x = c.marginWidth + 2, y = c.marginHeight + c.mLineHeight / 2;
		// A long press selects the line; its note is recorded when the note dialog closes
		touch(MotionEvent.ACTION_DOWN, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, x, y);
		reader.pop3Note.performClick();
		// Cancelling closes the note dialog; idling runs its close handling before the tap that
		// looks for the note.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		// A tap on a noted line opens the note popup instead of being handled as a page turn.
		tap(x);
		assertEquals(View.VISIBLE, reader.selectionPop4.getVisibility());
		reader.pop4Copy.performClick();
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy from that popup puts the whole noted first line on the clipboard.
		assertEquals(firstLine, cm.getText().toString());
	}

	@Test
	public void aNewNoteStartsEmptyAfterAnotherWasViewed() throws Exception {
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		float x = c.marginWidth + 2, y = c.marginHeight + c.mLineHeight / 2;
		// The first note's text is typed, then the dialog is cancelled so the note is recorded.
		newNote(x, y).setText("seen before");
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		tap(x);
		// Viewing the existing note fills the shared input box with its text.
		reader.pop4Note.performClick();
		assertEquals("seen before", reader.noteInputBox.getText().toString());
		// Two line heights lower is the third line; a note started there must not inherit the text
		// just viewed.
		assertEquals("", newNote(x, y + 2 * c.mLineHeight).getText().toString());
	}

	@Test
	public void cachingABlockOfNonConsecutiveIdsOrdersOnlyTheBooksOwnVipChapter() throws Exception {
		// Book 104 has chapters 10200 (free) and 10205 (VIP); 10203 and 10204 are book 102's VIP chapters
		reopen("104", "10200");
		// A newly registered user is stored as the current login, so the cache list can order paid
		// chapters.
		LocalStore.setCurLoginUserBean(app, ServerStandIn.register());
		// Opens the chapter cache list; a second of idling lets it load.
		reader.readbook_download.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The block's last chapter, 10205, is not on the device yet
		View block = reader.readbook_dircachelist.getChildAt(0);
		ImageView state = (ImageView) block.findViewById(R.id.dircache_loadimg);
		assertEquals(R.drawable.dircache_notload, shadowOf(state.getDrawable()).getCreatedFromResId());
		block.findViewById(R.id.dircache_download).performClick();
		// A one-slot array lets the anonymous Callable hand back the intent it finds, since it can
		// only capture final locals.
		final Intent[] order = new Intent[1];
		ServerStandIn.until("the order screen", new Callable<Boolean>() {
			public Boolean call() {
				return (order[0] = shadowOf(reader).getNextStartedActivity()) != null;
			}
		});
		// The order targets the book's own VIP chapter 10205, not 10203 or 10204 from book 102.
		assertEquals("10205", order[0].getStringExtra("textid"));
	}

	@Test
	public void theBrightnessBarStartsFromTheStoredValueAndItsStepsStayInRange() throws Exception {
		// The assertions fix the mapping: progress equals the stored value minus 20, so 170 shows
		// as 150; each button steps by 10 and progress stays within 0 to 235.
		LocalStore.setMrld(app, 170);
		reopen("101", "10101");
		assertEquals(150, reader.readltseek.getProgress());
		reader.btnReadlight1.performClick();
		// The button lowers progress from 150 to 140, stored as 160.
		assertEquals(160, LocalStore.getMrld(app));
		reader.readltseek.setProgress(231);
		reader.btnReadlight2.performClick();
		// 231 + 10 = 241 is held at 235, stored as 255.
		assertEquals(235, reader.readltseek.getProgress());
		assertEquals(255, LocalStore.getMrld(app));
		reader.readltseek.setProgress(5);
		reader.btnReadlight1.performClick();
		// 5 - 10 = -5 is held at 0, stored as 20.
		assertEquals(0, reader.readltseek.getProgress());
		assertEquals(20, LocalStore.getMrld(app));
	}

	@Test
	public void keepScreenOnAndTheChosenBackgroundSurviveAPauseAndResume() throws Exception {
		// The colour is resolved first so it can be compared with the page config's background.
		int red = app.getResources().getColor(R.color.readbook_bgred);
		reader.readbook_bgred.performClick();
		pauseAndResume();
		// The keep-screen-on window flag must be set again after the resume.
		assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(red, reader.mPageWidget.mNextPage.getConfig().mBackgroundColor);
		// and a reader opened again, which marks the stored choice in the background panel
		reopen("101", "10101");
		assertEquals(red, reader.mPageWidget.mNextPage.getConfig().mBackgroundColor);
	}

	@Test
	public void nightModeOnThenOffReturnsToTheChosenBackground() throws Exception {
		reader.readbook_bgchaki.performClick();
		// Night mode on, then off, must restore the khaki background chosen just before it rather
		// than a default.
		reader.readbook_night.performClick();
		reader.readbook_night.performClick();
		assertEquals(app.getResources().getColor(R.color.readbook_bgcahki), reader.mPageWidget.mNextPage.getConfig().mBackgroundColor);
	}

	@Test
	public void aTapOnTheRightOutsideTheTextLinesTurnsThePage() throws Exception {
		// In the title band, above the first line
		tap(reader.sw * 0.9f, reader.mPageWidget.mNextPage.getConfig().marginHeight / 2);
		// Waits until the reader leaves 10101@0, meaning the page turned.
		shown("10101", 0);
	}

	@Test
	public void aLongPressAboveTheTextLinesDrawsThePage() throws Exception {
		// A long press where there is no text line; the test passes if the widget then draws onto
		// a full-screen bitmap without throwing.
		float y = reader.mPageWidget.mNextPage.getConfig().marginHeight / 2;
		touch(MotionEvent.ACTION_DOWN, reader.sw * 0.5f, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, reader.sw * 0.5f, y);
		reader.mPageWidget.draw(new Canvas(Bitmap.createBitmap(reader.sw, reader.sh, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void aNoteRecordedThroughTheSelectionHelperStartsAtTheSelection() throws Exception {
		BookPageFactory.Config c = reader.mPageWidget.mNextPage.getConfig();
		// One and a half line heights down is the middle of the second line, where the selection
		// starts.
		float y = c.marginHeight + c.mLineHeight * 1.5f;
		touch(MotionEvent.ACTION_DOWN, c.marginWidth + 2, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, c.marginWidth + 2, y);
		new ReadTextSelectionUtil(reader).recordSelection("second line");
		// The note must start one first line past the page start, counted in that line's bytes.
		int firstLine = reader.mPageWidget.mNextPage.getLines().get(0).getBytes().length;
		assertEquals(reader.getPagefactory().getPageLocation() + firstLine, reader.note.getLocation());
	}

	@Test
	public void aBookTheServerDoesNotKnowClosesOrFailsItsShareWithAMessage() throws Exception {
		// No chapter list on the device or on the server: a message, and the reader closes
		Intent intent = new Intent(app, Readbook.class).putExtra("aid", "199").putExtra("textid", "10101");
		Readbook none = Robolectric.buildActivity(Readbook.class, intent).setup().get();
		assertTrue(none.isFinishing());
		assertEquals(app.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
		// A list kept on the device from before: the book reads, and its share reports the server's refusal
		Util.write("199", Util.loadBookMenuFromFile("101"));
		reopen("199", "10101");
		reader.findViewById(R.id.readbook_share).performClick();
		// The share request for book 199 is refused, and its message is awaited as a toast.
		ServerStandIn.until("the share's answer", new Callable<Boolean>() {
			public Boolean call() {
				return "网络不稳定...".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
