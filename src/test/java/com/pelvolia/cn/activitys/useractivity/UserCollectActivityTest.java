package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** A book on the user's shelf goes to the favourites: they list it, and the daily task is ticked; a refresh or a refused request ends its loading. */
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
			// Adds book 101 to the user's local shelf; the sync below carries it to the server's
			// favourites.
			db.insertGx("101", user.getUid(), 0);
			db.close();
			// run rather than start: the sync finishes on the test thread before the screen is
			// built.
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
			// Records the thread count so the second opening can be shown not to add request
			// threads.
			long threads = ServerStandIn.requestThreads();
			final ListView again = ((PullToRefreshListView) Robolectric.buildActivity(UserCollectActivity.class).setup().get()
					.findViewById(R.id.usercollect_list)).getRefreshableView();
			ServerStandIn.until("the favourites again", new Callable<Boolean>() {
				public Boolean call() {
					return again.getAdapter() != null && again.getAdapter().getCount() > 0;
				}
			});
			assertTrue("no new request threads", ServerStandIn.requestThreads() <= threads);
			// Reuses the task screen test's helper to check the collect-book task is ticked.
			assertTrue(UsercenterTaskTest.ticked(Robolectric.buildActivity(UsercenterTask.class).setup().get(), R.id.collect_book));
		} finally {
			BookApp.cleanUserBean();
		}
	}

	private static void pullDown(PullToRefreshListView view) {
		long now = SystemClock.uptimeMillis();
		for (int y = 10; y <= 400; y += 30) {
			// One gesture at a single timestamp: DOWN at y 10, MOVE from 40 to 370 in steps of 30,
			// UP at 400, since 10 + 13 × 30 = 400.
			MotionEvent ev = MotionEvent.obtain(now, now, y == 10 ? MotionEvent.ACTION_DOWN : y < 400 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 10, y, 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
	}

	/** The list (if any) no longer refreshes and the last progress dialog is closed. */
	private static Callable<Boolean> loaded(final PullToRefreshListView view) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// A null view covers screens without a pull list, so only the dialog is checked.
				return (view == null || !view.isRefreshing()) && !ShadowDialog.getLatestDialog().isShowing();
			}
		};
	}

	@Test
	public void aRefreshThatFindsNoFavouritesEmptiesTheListAndStops() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		String favour = "qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken();
		// The favourite is added on the server before the screen opens, so the first load has one
		// entry.
		ServerStandIn.call(favour + "&add_ids=101");
		BookApp.setUserBean(user);
		try {
			UserCollectActivity favourites = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
			final PullToRefreshListView view = (PullToRefreshListView) favourites.findViewById(R.id.usercollect_list);
			ServerStandIn.until("the favourites", new Callable<Boolean>() {
				public Boolean call() {
					return view.getRefreshableView().getAdapter() != null;
				}
			});
			// Removing it on the server means the pull-down refresh must come back empty.
			ServerStandIn.call(favour + "&del_ids=101");
			pullDown(view);
			// Refreshing starts as soon as the gesture ends, before any answer arrives.
			assertTrue(view.isRefreshing());
			ServerStandIn.until("the refresh", loaded(view));
			assertEquals(0, view.getRefreshableView().getAdapter().getCount());
		} finally {
			BookApp.cleanUserBean();
		}
	}

	@Test
	public void aRefusedRequestEndsTheLoadingOfTheFavouritesBoughtBooksAndReviews() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		// A token the server does not accept makes every request below be refused.
		user.setToken("expired");
		BookApp.setUserBean(user);
		try {
			UserCollectActivity favourites = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
			PullToRefreshListView view = (PullToRefreshListView) favourites.findViewById(R.id.usercollect_list);
			// The first load must also close its progress dialog after the refusal.
			ServerStandIn.until("the dialog to close", loaded(view));
			pullDown(view);
			assertTrue(view.isRefreshing());
			ServerStandIn.until("the refresh", loaded(view));

			final UserhasBuyActivity bought = Robolectric.buildActivity(UserhasBuyActivity.class).setup().get();
			ServerStandIn.until("the bought books", new Callable<Boolean>() {
				public Boolean call() {
					// On refusal, the bought-books screen shows its empty view.
					return bought.findViewById(R.id.userbuy_none).getVisibility() == View.VISIBLE;
				}
			});

			Robolectric.buildActivity(UserBookReviewActivity.class).setup();
			ServerStandIn.until("the reviews", loaded(null));
			// The reviews screen reports the refusal as the server's login message.
			assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
