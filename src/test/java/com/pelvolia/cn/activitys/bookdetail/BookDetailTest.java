/*
 * Robolectric tests of the book detail page, each waiting for ServerStandIn in setUp. open()
 * starts BookDetail the way other screens do, through BookDetail.open and the intent it records,
 * then waits for a title or a toast. shelfRows counts the database rows for one uid and article
 * id. The later tests chain pushed, readHere and markAfterAPublish to check request threads, the
 * month ticket dialog and the update mark left by CheckUpdateBookThread.
 */
package com.pelvolia.cn.activitys.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.threads.CheckUpdateBookThread;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.MenuAndOtherActivity;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The detail page shows the server's book, or the server's message for a book it doesn't have, and adds it to the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
	}

	private static BookDetail open(String aid, final String until) throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The start made by BookDetail.open is only recorded on the host's shadow, so the intent
		// is taken from there and BookDetail is built from it with the extras open really sets.
		BookDetail.open(from, aid, null);
		Intent started = shadowOf(from).getNextStartedActivity();
		BookDetail act = Robolectric.buildActivity(BookDetail.class, started).setup().get();
		final TextView title = (TextView) act.findViewById(R.id.bookdetail_title);
		// The wait ends when until matches either the title text, for a known book, or the latest
		// toast, for the server's message about an unknown one, so one helper serves both cases.
		ServerStandIn.until(until, new Callable<Boolean>() {
			public Boolean call() {
				return until.equals(title.getText().toString()) || until.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		return act;
	}

	private static int shelfRows(BookDetail act, String uid, String aid) {
		DBAdapter db = new DBAdapter(act);
		db.open();
		int rows = 0;
		// Counts matches instead of stopping at the first, so a duplicate row for the same uid and
		// article id shows as 2.
		for (BFBook b : db.queryMyBFData(uid)) {
			if (aid.equals(b.getArticleid())) rows++;
		}
		db.close();
		return rows;
	}

	@Test
	public void showsTheBookAndAddsItToTheShelf() throws Exception {
		BookDetail act = open("101", "青云剑歌");
		assertEquals("作者：林风", ((TextView) act.findViewById(R.id.bookdetail_author)).getText().toString());

		// Two clicks on add; the second must not insert a second row under uid "-1".
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		assertEquals("one shelf row, however often it is added", 1, shelfRows(act, "-1", "101"));

		// The menu button must start MenuAndOtherActivity with the same article id passed as
		// "aid".
		act.findViewById(R.id.bookdetail_menu).performClick();
		Intent menu = shadowOf(act).getNextStartedActivity();
		assertEquals(MenuAndOtherActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("101", menu.getStringExtra("aid"));
	}

	@Test
	public void aLoggedInAddOfABookOnTheShelfLeavesOneRow() throws Exception {
		BookDetail act = open("102", "星河旅人");
		// Sets the last uid to 10001 and writes the book and its link row for that uid directly,
		// so book 102 is already on that user's shelf before the click.
		LocalStore.setLastUid(act, "10001");
		DBAdapter db = new DBAdapter(act);
		db.open();
		BFBook book = new BFBook();
		book.setArticleid("102");
		db.insertBook(book);
		db.insertGx("102", "10001", 0);
		db.close();
		// Adding a book that is already there must leave the count at one rather than adding
		// another row.
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		assertEquals(1, shelfRows(act, "10001", "102"));
	}

	/** Waits for the row of three pushed books. */
	private static BookDetail pushed(BookDetail act) throws Exception {
		final ListView push = (ListView) act.findViewById(R.id.bookdetail_push_list);
		ServerStandIn.until("the pushed books", new Callable<Boolean>() {
			public Boolean call() {
				return push.getAdapter() != null;
			}
		});
		return act;
	}

	@Test
	public void aDetailOpenedAgainStartsNoRequestThreadsAndShowsItsOwnMonthTicketDialog() throws Exception {
		BookDetail first = pushed(open("101", "青云剑歌"));
		// With a registered user stored, the ticket click shows a dialog whose content's first
		// child is the WebView checked below.
		LocalStore.setCurLoginUserBean(first, ServerStandIn.register());
		first.findViewById(R.id.bookdetail_ticket).performClick();
		Dialog ticket = ShadowDialog.getLatestDialog();
		assertTrue(ticket.isShowing());
		WebView page = (WebView) ((ViewGroup) ticket.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue("the page with the bridge loads over TLS", shadowOf(page).getLastLoadedUrl().startsWith("https://"));
		first.finish(); // gone with its dialog open
		// The request thread count is taken after the first page finishes with its dialog still
		// open; reopening the same book must not raise it.
		long threads = ServerStandIn.requestThreads();

		BookDetail second = pushed(open("101", "青云剑歌"));
		assertTrue("no new request threads", ServerStandIn.requestThreads() <= threads);
		second.findViewById(R.id.bookdetail_ticket).performClick();
		// The second page's ticket click must give a new dialog object, not the one left over from
		// the finished page.
		assertNotSame(ticket, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void anUnknownBookShowsTheServersMessage() throws Exception {
		// The wait inside open is the whole check here: it passes only when the title or a toast
		// shows exactly that message for article 999.
		open("999", "没有这本书");
	}

	/** 开始阅读, and waits for the chapter list the reader writes. */
	private static void readHere(BookDetail act) throws Exception {
		act.findViewById(R.id.bookdetail_read).performClick();
		// Building Readbook from the intent the read button recorded runs the reader, and the
		// chapter list file it writes for 103 is what ends the wait.
		Robolectric.buildActivity(Readbook.class, shadowOf(act).getNextStartedActivity()).setup();
		ServerStandIn.until("the chapter list the reader writes", new Callable<Boolean>() {
			public Boolean call() {
				return Util.loadBookMenuFromFile("103") != null;
			}
		});
	}

	/** Waits for the time the add stores, publishes a chapter of book 103, runs the shelf's update check and gives the book's mark. */
	private static int markAfterAPublish(final BookDetail act) throws Exception {
		// The publish below happens only after queryBookToUp holds an entry for 103, so the new
		// chapter comes after the stored time the check compares against.
		ServerStandIn.until("the time of book 103's chapter list", new Callable<Boolean>() {
			public Boolean call() {
				DBAdapter db = new DBAdapter(act);
				db.open();
				boolean stored = db.queryBookToUp().containsKey("103");
				db.close();
				return stored;
			}
		});
		// Publishing a chapter of 103 on the server and then running CheckUpdateBookThread to
		// completion with start and join ensures the check has finished before getIsUp is read.
		// After that the mark must be 1.
		ServerStandIn.call("test.php?a=publish&articleid=103&title=t&text=x");
		CheckUpdateBookThread check = new CheckUpdateBookThread(act);
		check.start();
		check.join();
		DBAdapter db = new DBAdapter(act);
		db.open();
		int mark = db.queryOneBook("103").getIsUp();
		db.close();
		return mark;
	}

	@Test
	public void aBookAddedAndThenReadHereIsMarkedWhenTheServerHasANewerChapter() throws Exception {
		// This test and the next differ only in order: here the book is added and then read, there
		// it is read and then added.
		BookDetail act = open("103", "长安夜话");
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		readHere(act);
		assertEquals(1, markAfterAPublish(act));
	}

	@Test
	public void aBookReadBeforeItIsAddedIsMarkedWhenTheServerHasANewerChapter() throws Exception {
		BookDetail act = open("103", "长安夜话");
		readHere(act);
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		assertEquals(1, markAfterAPublish(act));
	}
}
