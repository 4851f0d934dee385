/*
 * Registers a user with ServerStandIn, binds a fresh phone number to it on the server, and gives
 * the local UserBean 200 points and no coins. It then types 40 points into UsercenterChange,
 * commits, and drives the main looper until the server's answer has been written to the page.
 */
package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Points buy coins at the rate the page previews, 20 points a coin, and the page shows the new sums with their labels. */
@RunWith(RobolectricTestRunner.class)
public class UsercenterChangeTest {

	@Test
	public void pointsBuyCoinsAtThePreviewedRate() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		ServerStandIn.call("qy_reg.php?a=bind_mobile&uid=" + user.getUid() + "&token=" + user.getToken() + "&mobile=" + ServerStandIn.newPhone());
		// These sums are set only on the local bean; the expected 160 below is 200 minus the 40
		// spent.
		user.setPoints("200");
		user.setAccountBalance("0");
		BookApp.setUserBean(user);
		try {
			UsercenterChange change = Robolectric.buildActivity(UsercenterChange.class).setup().get();
			((EditText) change.findViewById(R.id.userchange_jfcount)).setText("40");
			// At 20 points a coin, 40 points previews as 2 coins, before any request is made.
			assertEquals("2", ((EditText) change.findViewById(R.id.userchange_ybcount)).getText().toString());
			change.findViewById(R.id.userchange_commit).performClick();
			final TextView coins = (TextView) change.findViewById(R.id.userhas_money);
			// The balance text starts as "0" because of setAccountBalance above, so any other text
			// means the answer has been applied.
			ServerStandIn.until("the new balance", new Callable<Boolean>() {
				public Boolean call() {
					return !coins.getText().toString().equals("0");
				}
			});
			assertEquals("阅币余额：2", UsercenterTaskTest.row(coins));
			assertEquals("我的积分：160", UsercenterTaskTest.row(change.findViewById(R.id.userhas_jf)));
		} finally {
			// Runs even when an assertion fails, because the user set with setUserBean is static
			// and would still be logged in for later tests.
			BookApp.cleanUserBean();
		}
	}
}
