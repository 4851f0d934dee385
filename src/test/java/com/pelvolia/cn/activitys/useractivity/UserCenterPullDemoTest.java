package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserCenterPullDemoTest {

	/**
	 * Builds a poll condition for ServerStandIn.until that holds once the view's text contains the
	 * fragment.
	 */
	private static Callable<Boolean> shows(final TextView view, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return view.getText().toString().contains(text);
			}
		};
	}

	/**
	 * Touches at the view's horizontal centre and recycles the event once it has been dispatched.
	 */
	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
	}

	@Test
	public void theGuideShowsOnTheFirstVisitOnly() {
		// The first screen must show the guide and the second must hide it, so the first visit is
		// remembered between builds.
		for (int visibility : new int[] { View.VISIBLE, View.GONE }) {
			UserCenterPullDemo centre = Robolectric.buildActivity(UserCenterPullDemo.class).setup().get();
			assertEquals(visibility, centre.findViewById(R.id.usercenter_firstguide).getVisibility());
		}
	}

	@Test
	public void aUserWhoLogsInElsewhereIsShownOnReturn() throws Exception {
		ServerStandIn.await();
		// The screen is first built with nobody logged in; the user is set only afterwards.
		BookApp.cleanUserBean();
		ActivityController<UserCenterPullDemo> controller = Robolectric.buildActivity(UserCenterPullDemo.class).setup();
		BookApp.setUserBean(ServerStandIn.register());
		try {
			// Only the return to the foreground can pick up the new user, shown by the balance and
			// the hidden login button.
			controller.pause().stop().restart().start().resume();
			ServerStandIn.until("the balance", shows((TextView) controller.get().findViewById(R.id.usercenter_user_yb), ": 0阅币"));
			assertEquals(View.GONE, controller.get().findViewById(R.id.usercenter_login).getVisibility());
		} finally {
			BookApp.cleanUserBean();
		}
	}

	@Test
	public void pullingTheListDownFetchesTheUsersNewBalance() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		try {
			UserCenterPullDemo centre = Robolectric.buildActivity(UserCenterPullDemo.class).setup().get();
			TextView balance = (TextView) centre.findViewById(R.id.usercenter_user_yb);
			ServerStandIn.until("the balance", shows(balance, ": 0阅币"));
			// Credits 5 on the server behind the screen's back; only a refresh can show it.
			ServerStandIn.call("test.php?a=credit&uid=" + user.getUid() + "&money=5");

			View list = centre.findViewById(R.id.xListView);
			// A drag from y 10 through moves at 40, 70 up to 400, then a release at 400, is long
			// enough to trigger the list's refresh.
			touch(list, MotionEvent.ACTION_DOWN, 10);
			for (int y = 40; y <= 400; y += 30) {
				touch(list, MotionEvent.ACTION_MOVE, y);
			}
			touch(list, MotionEvent.ACTION_UP, 400);
			ServerStandIn.until("the new balance", shows(balance, ": 5阅币"));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
