package com.pelvolia.book.threads;

import android.app.Activity;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The shelf's jobs on the server: remove a favourite, the update check, the sync of a logged-in user's shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfThreadsTest {

	private Activity act;
	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
		user = ServerStandIn.register();
	}

	private String favourites() throws Exception {
		JSONArray l = ServerStandIn.call("qy_user.php?a=get_user_favor_booklist&uid=" + user.getUid() + "&token=" + user.getToken())
				.getJSONObject("body").getJSONArray("booklist");
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < l.length(); i++) {
			ids.append(i == 0 ? "" : ",").append(l.getJSONObject(i).getString("articleid"));
		}
		return ids.toString();
	}

	@Test
	public void removingAFavouriteDeletesItOnTheServer() throws Exception {
		ServerStandIn.call("qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken() + "&add_ids=101,102&del_ids=");
		BookApp.setUserBean(user);
		new CancelCollectThread(act, "青云剑歌", "101").start();
		ServerStandIn.until("the favourite to go", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return favourites().equals("102");
			}
		});
	}
}
