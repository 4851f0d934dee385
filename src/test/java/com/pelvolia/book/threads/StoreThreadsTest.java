/*
 * Runs the store's request threads against ServerStandIn and checks the message code each posts to
 * a recorder handler, along with the data it leaves on the thread object. Thread subclasses go
 * through runAndWait, which joins the thread and then still polls got. The recommended-books call
 * is not a Thread, so it is waited on by polling alone. got is shared within a test and is cleared
 * before each further request.
 */
package com.pelvolia.book.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.pelvolia.book.adapters.ShelfBookPushInfo;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The store's threads against the server stand-in: versions, recommended books, categories, new books, reviews. */
@RunWith(RobolectricTestRunner.class)
public class StoreThreadsTest {

	private Activity act;
	private final List<Message> got = new ArrayList<Message>();

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The join bounds the thread's own work. The poll then waits until got holds at least one
	 * message before the caller reads got.get(0).
	 */
	private void runAndWait(Thread t) throws Exception {
		t.start();
		t.join();
		ServerStandIn.until("a message", ServerStandIn.received(got));
	}

	@Test
	public void versionCheckReadsTheClientVersion() throws Exception {
		BanbenxinThread t = new BanbenxinThread(act, ServerStandIn.recorder(got));
		runAndWait(t);
		// Code 1 marks a parsed answer. versionInfo then carries the server's version code 2, two
		// feature lines and a first wrong-version entry of 1.
		assertEquals(1, got.get(0).what);
		assertEquals(2, t.versionInfo.getVersionCode());
		assertEquals(2, t.versionInfo.getFeatures().length);
		assertEquals(1, t.versionInfo.getWrongversion()[0]);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void recommendedBooksArriveAsMessage654() throws Exception {
		// getPushBook returns at once, so only the poll on got tells when the books have arrived.
		new FristgoShelf(ServerStandIn.recorder(got)).getPushBook();
		ServerStandIn.until("the recommended books", ServerStandIn.received(got));
		assertEquals(654, got.get(0).what);
		// The message's obj carries the parsed list itself; the cast is unchecked, hence the
		// suppression.
		List<ShelfBookPushInfo.PushItem> books = (List<ShelfBookPushInfo.PushItem>) got.get(0).obj;
		assertEquals("101", books.get(0).articleid);
		assertEquals(2, books.size());
	}

	@Test
	public void categoriesAndACategoryPage() throws Exception {
		FenleiThread sorts = new FenleiThread(act, ServerStandIn.recorder(got));
		runAndWait(sorts);
		assertEquals(1, got.get(0).what);
		assertEquals(3, sorts.list.size());
		assertEquals("玄幻", sorts.list.get(0).title);

		got.clear();
		// Category "1", page 1 posts 111 and fills list. The same category asked for page 2 posts
		// 222.
		FenleiItemThread page = new FenleiItemThread(act, ServerStandIn.recorder(got), "1", 1);
		runAndWait(page);
		assertEquals(111, got.get(0).what);
		assertEquals("青云剑歌", page.list.booklist.get(0).title);
		got.clear();
		runAndWait(new FenleiItemThread(act, ServerStandIn.recorder(got), "1", 2));
		assertEquals("a later page", 222, got.get(0).what);
	}

	@Test
	public void newBooksByPage() throws Exception {
		// Page 1 of the new books; the third entry's title shows the whole page was parsed in
		// order.
		NewBookThread t = new NewBookThread(act, ServerStandIn.recorder(got), 1, 0);
		runAndWait(t);
		assertEquals(111, got.get(0).what);
		assertEquals("长安夜话", t.list.booklist.get(2).title);
	}

	@Test
	public void reviewsAndTheirReplies() throws Exception {
		// The button is made the content view so it is attached. ShupingThread hides it when the
		// review page count is 1, which shows there is nothing more to load.
		Button more = new Button(act);
		act.setContentView(more);
		ShupingThread reviews = new ShupingThread(act, ServerStandIn.recorder(got), "101", 1, 10, more);
		runAndWait(reviews);
		assertEquals(1, got.get(0).what);
		assertEquals(1, reviews.reviewPage.getTotal_page_number());
		assertEquals("the last page hides load-more", View.GONE, more.getVisibility());

		got.clear();
		ShupinghuifuThread replies = new ShupinghuifuThread(act, ServerStandIn.recorder(got), "101", 1, 1);
		runAndWait(replies);
		assertEquals(1, got.get(0).what);
		// Replies only assert that a page object was built, besides code 1.
		assertTrue(replies.replyPage != null);
	}
}
