package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.threads.SyncBFBookThread;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A book on the user's shelf goes to the favourites: they list it, and the daily task is ticked. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest {

	@Test
	public void aShelfBookSyncedToTheFavouritesIsListedAndTicksItsTask() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		try {
			Context app = RuntimeEnvironment.getApplication();
			DBAdapter db = new DBAdapter(app);
			db.open();
			db.insertGx("101", user.getUid(), 0);
			db.close();
			new SyncBFBookThread(app, user.getUid(), user.getToken(), null, false).run();

			UserCollectActivity favourites = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
			final ListView list = ((PullToRefreshListView) favourites.findViewById(R.id.usercollect_list)).getRefreshableView();
			ServerStandIn.until("the favourites", new Callable<Boolean>() {
				public Boolean call() {
					return list.getAdapter() != null && list.getAdapter().getCount() > 0;
				}
			});
			assertEquals(1, list.getAdapter().getCount());
			TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.usercollect_bookname);
			assertEquals("青云剑歌", title.getText().toString());
			long threads = ServerStandIn.requestThreads();
			final ListView again = ((PullToRefreshListView) Robolectric.buildActivity(UserCollectActivity.class).setup().get()
					.findViewById(R.id.usercollect_list)).getRefreshableView();
			ServerStandIn.until("the favourites again", new Callable<Boolean>() {
				public Boolean call() {
					return again.getAdapter() != null && again.getAdapter().getCount() > 0;
				}
			});
			assertEquals("no new request threads", threads, ServerStandIn.requestThreads());
			assertTrue(UsercenterTaskTest.ticked(Robolectric.buildActivity(UsercenterTask.class).setup().get(), R.id.collect_book));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
