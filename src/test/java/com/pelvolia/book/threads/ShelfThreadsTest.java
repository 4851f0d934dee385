/*
 * Runs three shelf threads against ServerStandIn for a freshly registered user, with a DBAdapter
 * over the test database. favourites reads the user's server favourite list back as a comma-joined
 * id string, and shelve puts a book row and its link row into the local database. Together they
 * let each test set up both sides and compare them after the thread has run. Threads that report
 * through a recorder or a dialog are waited on by polling, while the update check is joined
 * directly.
 */
package com.pelvolia.book.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The shelf's jobs on the server: remove a favourite, the update check, the sync of a logged-in user's shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfThreadsTest {

	private Activity act;
	private DBAdapter db;
	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
		db = new DBAdapter(act);
		db.open();
		// The registered user's uid and token go into every server URL and every local link row
		// below.
		user = ServerStandIn.register();
	}

	/**
	 * Joins the articleid of each favourite in server order, e.g. "101,102"; an empty list gives
	 * "".
	 */
	private String favourites() throws Exception {
		JSONArray l = ServerStandIn.call("qy_user.php?a=get_user_favor_booklist&uid=" + user.getUid() + "&token=" + user.getToken())
				.getJSONObject("body").getJSONArray("booklist");
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < l.length(); i++) {
			ids.append(i == 0 ? "" : ",").append(l.getJSONObject(i).getString("articleid"));
		}
		return ids.toString();
	}

	/**
	 * Writes the book row first, then the link row carrying uid, so queryGxBook(uid) lists the
	 * book only when the same uid is used.
	 */
	private void shelve(String aid, String uid) {
		BFBook b = new BFBook();
		b.setArticleid(aid);
		b.setTitle("t" + aid);
		db.insertBook(b);
		db.insertGx(aid, uid, 0);
	}

	@Test
	public void removingAFavouriteDeletesItOnTheServer() throws Exception {
		// Seeds the server with favourites 101 and 102 directly. The user is set in BookApp before
		// the thread starts, so it is already in place when the thread makes its request.
		ServerStandIn.call("qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken() + "&add_ids=101,102&del_ids=");
		BookApp.setUserBean(user);
		new CancelCollectThread(act, "青云剑歌", "101").start();
		ServerStandIn.until("the favourite to go and the progress to close", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Waits for both effects: a dialog was shown and is closed again, and the server
				// list has shrunk to just "102".
				return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing() && favourites().equals("102");
			}
		});
	}

	@Test
	public void updateCheckMarksBooksTheServerUpdatedSince() throws Exception {
		shelve("101", "-1");
		shelve("102", "-1");
		// 101 is stamped at 1 ms, so any server update time is later. 102 is stamped with the
		// current time, so the server's time is not newer.
		db.updateSetBookFile("f101", "101", 1L);
		long future = System.currentTimeMillis();
		db.updateSetBookFile("f102", "102", future);
		CheckUpdateBookThread t = new CheckUpdateBookThread(act);
		t.start();
		t.join();
		db.open();
		assertEquals(1, db.queryOneBook("101").getIsUp());
		// queryBookToUp maps articleid to the stored stamp. For 101 the thread replaced 1 with the
		// server's time, while 102 keeps its own.
		assertTrue("the server's time is kept", db.queryBookToUp().get("101") > 1L);
		assertEquals("not newer on the server", 0, db.queryOneBook("102").getIsUp());
		assertEquals(future, (long) db.queryBookToUp().get("102"));
	}

	@Test
	public void syncJoinsTheShelfAndTheServerFavourites() throws Exception {
		// The server starts with only 103 and the shelf with only 101; the sync must end with both
		// on both sides.
		ServerStandIn.call("qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken() + "&add_ids=103&del_ids=");
		shelve("101", user.getUid());
		assertFalse(db.queryGxBook(user.getUid()).contains("103"));
		List<Message> got = new ArrayList<Message>();
		new SyncBFBookThread(act, user.getUid(), user.getToken(), ServerStandIn.recorder(got), true).start();
		ServerStandIn.until("the shelf reload", ServerStandIn.received(got));
		// Message 2 is what the sync posts for the shelf to reload.
		assertEquals(2, got.get(0).what);
		db.open();
		assertTrue(db.queryGxBook(user.getUid()).contains("103"));
		// The server's order of ids is not fixed, so the check is a length of 7 ("101,103") plus
		// containing 101; 103 was already there.
		assertEquals("101,103".length(), favourites().length());
		assertTrue(favourites().contains("101"));
	}
}
