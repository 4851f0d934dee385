/*
 * Runs background tasks against the server with a freshly registered, logged-in user. Each test
 * starts a task and polls with ServerStandIn.until for its effect. That effect is a synced record,
 * a stored server time, a recorded Message or a subscription result. The tests then check the
 * server's view, where requestIsSubChapters returning null is treated as the chapter being bought.
 */
package com.pelvolia.book.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.pelvolia.book.beans.LikeMoreBookBean;
import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.db.RecodeHistoryTable;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Tasks against the server stand-in: purchase sync, server time, like-more books, chapter subscription. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	private Activity act;
	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
		user = ServerStandIn.register();
		BookApp.setUserBean(user);
	}

	@Test
	public void offlinePurchaseIsUploadedAndMarkedSynced() throws Exception {
		final RecodeHistoryTable table = new RecodeHistoryTable(act);
		table.open();
		table.insertRecord(user.getUid(), "102", 0, "10203"); // 0: not yet synced
		int id = table.queryUnSyncToServerForOldVersion("102", user.getUid()).get(0).get_id();
		// The record's id is passed so the task can mark that exact record synced once the upload
		// succeeds.
		new DanBenTongBuTask(act, "102", "10203", id).execute();
		ServerStandIn.until("the record to be synced", new Callable<Boolean>() {
			public Boolean call() {
				return table.queryUnSyncToServerForOldVersion("102", user.getUid()).isEmpty();
			}
		});
		assertNull("the server now counts the chapter as bought",
				HttpImpl.requestIsSubChapters(user.getUid(), user.getToken(), "102", true, "10203"));
	}

	@Test
	public void serverTimeIsStored() throws Exception {
		ServerStandIn.call("test.php?a=clock&offset=100000"); // the server's clock runs a day ahead
		try {
			new GetServerTimeTask(act).execute();
			// The expected server time in seconds is now plus the 100000 offset; the check allows
			// 60 s of drift between this moment and the task's request.
			final long server = System.currentTimeMillis() / 1000 + 100000;
			ServerStandIn.until("the server's time stamp", new Callable<Boolean>() {
				public Boolean call() {
					String t = act.getSharedPreferences("localstore", 0).getString("server_timestamp", null);
					return t != null && Math.abs(Long.parseLong(t) - server) < 60;
				}
			});
		} finally {
			// The clock offset lives on the server, so it is reset in finally to keep other tests
			// on normal time.
			ServerStandIn.call("test.php?a=clock&offset=0");
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void likeMoreBooksLeaveOutTheBookItself() throws Exception {
		List<Message> got = new ArrayList<Message>();
		// The recorder collects the Messages the task sends, and received(got) is true once one
		// arrives.
		new LikeMoreTask(act, "101", 2, ServerStandIn.recorder(got)).execute();
		ServerStandIn.until("the books", ServerStandIn.received(got));
		// The task reports the books with what set to 2001; two were asked for, and neither may be
		// book 101 itself.
		assertEquals(2001, got.get(0).what);
		List<LikeMoreBookBean> books = (List<LikeMoreBookBean>) got.get(0).obj;
		assertEquals(2, books.size());
		assertFalse("101".equals(books.get(0).getAid()) || "101".equals(books.get(1).getAid()));
	}

	private SubResultBean subscribe(String textid) throws Exception {
		final List<SubResultBean> got = new ArrayList<SubResultBean>();
		String url = ServerStandIn.WEB + "book.php?a=sub_chapters&uid=" + user.getUid() + "&token=" + user.getToken()
				+ "&articleid=102&textid=" + textid;
		new VipChapterSubTask(act, url, new DataCallBack<SubResultBean>() {
			// The callback stores the result so the wait below can end once it arrives.
			public void callBack(SubResultBean data) {
				got.add(data);
			}

			public void loadFinish() {
			}
		}).execute();
		ServerStandIn.until("the subscription", new Callable<Boolean>() {
			public Boolean call() {
				return !got.isEmpty();
			}
		});
		return got.get(0);
	}

	@Test
	public void subscriptionSpendsTheBalanceAndNeedsEnoughOfIt() throws Exception {
		// With no balance the subscription answers "0" and the chapter stays unbought (a non-null
		// check result).
		assertEquals("no balance", "0", subscribe("10203").getCode());
		assertTrue(HttpImpl.requestIsSubChapters(user.getUid(), user.getToken(), "102", true, "10203") != null);

		ServerStandIn.call("test.php?a=credit&uid=" + user.getUid() + "&money=25");
		assertEquals("1", subscribe("10203").getCode());
		assertNull(HttpImpl.requestIsSubChapters(user.getUid(), user.getToken(), "102", true, "10203"));
		// After a credit of 25 the balance drops to 5, so this chapter cost 20; 5 is below 20, so
		// the next subscription answers "0".
		assertEquals("the price is spent", "5", ServerStandIn.call("qy_user.php?a=get_one_userinfo&uid=" + user.getUid()
				+ "&token=" + user.getToken()).getJSONObject("body").getString("remain"));
		assertEquals("5 left is not enough for another", "0", subscribe("10204").getCode());
	}
}
