/*
 * Runs AlipayTask and AlipayWalletPayTask against the server. An Alipay subclass records the order
 * string it is handed. Each task runs on the main looper until its progress dialog closes, and the
 * tests then check the recorded order and the account balance. A logged-in user comes from a QQ
 * login, and the balance is read by logging in again.
 */
package com.pelvolia.book.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.pelvolia.base.alipay.Alipay;
import com.pelvolia.base.openapi.AlipayAccessTokenKeeper;
import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Recharge by Alipay and by the Alipay wallet: the order comes from the server, Alipay gets it, nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookApp.class)
public class AlipayTaskTest {
	private Activity activity;
	private String order;
	private Alipay alipay;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// pay is overridden to record orderInfo before the real call, so tests can read the order
		// the task built; order stays null if pay is never reached.
		alipay = new Alipay(activity) {
			@Override
			public void pay(String orderInfo, String sign, String signType) {
				order = orderInfo;
				super.pay(orderInfo, sign, signType);
			}
		};
	}

	/** Runs the main looper until the task's progress dialog has gone (onPostExecute) or 10 s have passed. */
	private void runTask(EasyTask<Activity, Void, Void, Void> task) {
		task.execute();
		// The latest dialog right after execute is taken to be the task's progress dialog.
		Dialog progress = ShadowDialog.getLatestDialog();
		// Each loop runs posted main-thread work, then sleeps 20 ms of real time so the task's
		// background work can progress. The loop fails once 10 s have passed.
		for (long end = System.currentTimeMillis() + 10000; progress.isShowing(); SystemClock.sleep(20)) {
			assertTrue("the task did not finish", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private UserBean logIn(String openid) throws Exception {
		UserBean user = HttpImpl.qqLogin(openid, "qq-token");
		BookApp.setUserBean(user);
		return user;
	}

	private void assertUnpaidOrder(UserBean user, String openid) throws Exception {
		// The order must carry the 30.0 amount passed to the task and this user's uid.
		assertTrue(order, order.contains("total_fee=30.0") && order.contains("uid=" + user.getUid()));
		// Logging in again returns a fresh balance; "0" shows the order was never paid.
		assertEquals("0", HttpImpl.qqLogin(openid, "qq-token").getAccountBalance());
	}

	@Test
	public void alipayRechargeHandsTheServersOrderToAlipayAndEndsUnpaid() throws Exception {
		UserBean user = logIn("alipay-app");
		runTask(new AlipayTask(activity, 30.0, alipay));
		assertUnpaidOrder(user, "alipay-app");
	}

	@Test
	public void walletRechargeRefreshesTheTokenThenHandsTheOrderToAlipayAndEndsUnpaid() throws Exception {
		UserBean user = logIn("alipay-wallet");
		// The wallet task starts with no valid Alipay session and must leave a valid one.
		assertFalse(AlipayAccessTokenKeeper.readAccessToken(activity).isSessionValid());
		runTask(new AlipayWalletPayTask(activity, alipay, 30.0));
		assertTrue(AlipayAccessTokenKeeper.readAccessToken(activity).isSessionValid());
		assertUnpaidOrder(user, "alipay-wallet");
	}

	@Test
	public void aLoggedOutUserIsAskedToLogInFirst() {
		BookApp.cleanUserBean();
		runTask(new AlipayTask(activity, 30.0, alipay));
		assertEquals("请登录后支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		runTask(new AlipayWalletPayTask(activity, alipay, 30.0));
		assertEquals("请登录后支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Neither logged-out run may reach Alipay's pay call.
		assertNull(order);
	}
}
