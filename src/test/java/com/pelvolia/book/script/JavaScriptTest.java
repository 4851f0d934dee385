/*
 * Calls the "qiyue" JavaScript bridge with the calls the server's pages contain. Each test loads a
 * page from ServerStandIn, pulls out the first qiyue.method(...) call and invokes the matching
 * @JavascriptInterface method by reflection. It then checks the activity started, the dialogs and
 * toasts shown, or the server's account state. The bridge field is replaced when a test opens a
 * recharge screen, so later clicks go to that screen's bridge.
 */
package com.pelvolia.book.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.pelvolia.base.http.HttpHelper;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.activitys.charge.RechargeActivity;
import com.pelvolia.cn.activitys.charge.RechargeCenter;
import com.pelvolia.cn.activitys.charge.SMSRecharge;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The "qiyue" bridge, called as the server's pages call it (window.qiyue.<method>(...) in their links). */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptTest {

	private BookCityActivity act;
	private JavaScript bridge;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(BookCityActivity.class).setup().get();
		// The bridge is read back from the shadow WebView under the name the pages use.
		bridge = (JavaScript) shadowOf((android.webkit.WebView) act.findViewById(R.id.bookcity_webview)).getJavascriptInterface("qiyue");
	}

	/** Runs the page's first call of qiyue.method(...) on the bridge, with the page's arguments. */
	private void click(String page, String method) throws Exception {
		// Fetches the page and finds the first qiyue.method(...) call. Its argument text has
		// single quotes stripped and is split on commas, so qiyue.openBookDetail('101') gives
		// {"101"}. An empty argument list gives no arguments.
		Matcher m = Pattern.compile("qiyue\\." + method + "\\(([^)]*)\\)").matcher(HttpHelper.get(ServerStandIn.WEB + page, null));
		assertTrue(page + " calls " + method, m.find());
		String[] args = m.group(1).isEmpty() ? new String[0] : m.group(1).replace("'", "").split(",");
		// Invokes the first annotated bridge method with this name, passing every argument as a
		// String, so the call's argument count has to match that method's parameters.
		for (Method x : JavaScript.class.getMethods()) {
			if (x.getName().equals(method) && x.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
				x.invoke(bridge, (Object[]) args);
				return;
			}
		}
		throw new AssertionError("no bridge method " + method);
	}

	@Test
	public void theStorePageOpensADetailAndTheReader() throws Exception {
		click("store.php?a=bookcity", "openBookDetail");
		Intent detail = shadowOf(act).getNextStartedActivity();
		assertEquals(BookDetail.class.getName(), detail.getComponent().getClassName());
		// The aid and textid checked here come from the arguments in the store page's links.
		assertEquals("101", detail.getStringExtra("aid"));

		click("store.php?a=bookcity", "readBook");
		Intent read = shadowOf(act).getNextStartedActivity();
		assertEquals(Readbook.class.getName(), read.getComponent().getClassName());
		assertEquals("10101", read.getStringExtra("textid"));
	}

	@Test
	public void subscribingOpensTheChapterOnlyWhenPaidAndClosing() throws Exception {
		UserBean u = ServerStandIn.register();
		String page = "book.php?a=sub_web_new&uid=" + u.getUid() + "&token=" + u.getToken() + "&textid=10203";
		click(page, "subChapter");
		// The subscription shows a dialog while it asks the server; its closing marks the answer.
		ServerStandIn.until("the subscription's answer", new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		// With a zero balance the subscription must not open the reader.
		assertNull("no coins, no chapter", shadowOf(act).getNextStartedActivity());

		ServerStandIn.call("test.php?a=credit&uid=" + u.getUid() + "&money=100");
		click(page, "subChapter");
		ServerStandIn.until("the reader", new Callable<Boolean>() {
			public Boolean call() {
				// The intent is only peeked here, so the getNextStartedActivity call below still
				// finds it.
				return shadowOf(act).peekNextStartedActivity() != null;
			}
		});
		Intent read = shadowOf(act).getNextStartedActivity();
		assertEquals(Readbook.class.getName(), read.getComponent().getClassName());
		assertEquals("102", read.getStringExtra("aid"));
		assertEquals("10203", read.getStringExtra("textid"));

		click(page, "close");
		assertTrue(act.isFinishing());
	}

	/** The recharge centre, open for user u, with its bridge taking the pay page's calls. */
	private RechargeCenter openRechargeCenter(UserBean u) {
		// The user must be set before the centre is built so it opens for that user.
		BookApp.setUserBean(u);
		RechargeCenter center = Robolectric.buildActivity(RechargeCenter.class).setup().get();
		bridge = (JavaScript) shadowOf((android.webkit.WebView) center.mWebView).getJavascriptInterface("qiyue");
		assertTrue("the page with the bridge loads over TLS", shadowOf((android.webkit.WebView) center.mWebView).getLastLoadedUrl().startsWith("https://"));
		return center;
	}

	@Test
	public void theRechargeCentresAlipayAndWalletReachTheOrderAndEndUnpaid() throws Exception {
		UserBean u = ServerStandIn.register();
		openRechargeCenter(u);
		// Each pay method is tried twice, once logged in and once logged out.
		for (final String pay : new String[] { "alipay", "alipayWallet" }) {
			// The user is set again on each pass because the end of the previous pass logged out.
			BookApp.setUserBean(u);
			click("qy_user.php?a=pay_center", pay);
			ServerStandIn.until(pay + "'s answer", new Callable<Boolean>() {
				public Boolean call() {
					return "支付宝不可用，未付款".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			// Clearing the toast record lets the logged-out check below see that no new toast
			// appeared.
			ShadowToast.reset();

			BookApp.cleanUserBean();
			click("qy_user.php?a=pay_center", pay);
			ServerStandIn.until(pay + " asks to log in", new Callable<Boolean>() {
				public Boolean call() {
					return "请登录后支付".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
				}
			});
			assertNull("no order logged out", ShadowToast.getTextOfLatestToast());
		}
		// After both methods the account balance must still be "0": the orders reached Alipay but
		// nothing was paid.
		assertEquals("0", ServerStandIn.call("qy_user.php?a=get_one_userinfo&uid=" + u.getUid() + "&token=" + u.getToken())
				.getJSONObject("body").getString("remain"));
	}

	@Test
	public void theRechargeCentreOpensSmsPay() throws Exception {
		UserBean u = ServerStandIn.register();
		RechargeCenter center = openRechargeCenter(u);
		click("qy_user.php?a=pay_center", "smsPay");
		Intent sms = shadowOf(center).getNextStartedActivity();
		assertEquals(SMSRecharge.class.getName(), sms.getComponent().getClassName());
		SMSRecharge screen = Robolectric.buildActivity(SMSRecharge.class, sms).setup().get();
		// The SMS screen's page must be the SMS pay page for this Android user's uid.
		assertTrue(shadowOf((android.webkit.WebView) screen.mWebView).getLastLoadedUrl().contains("a=sms_pay&ct=android&uid=" + u.getUid()));
	}

	@Test
	public void aVolumeKeyLeavesTheRechargeScreensOpenAndBackClosesThem() throws Exception {
		BookApp.setUserBean(ServerStandIn.register());
		for (Class<? extends Activity> screen : Arrays.asList(RechargeActivity.class, RechargeCenter.class, SMSRecharge.class)) {
			Activity act = Robolectric.buildActivity(screen).setup().get();
			// Each recharge screen must ignore a volume key and finish on back.
			act.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
			assertFalse(screen.getSimpleName(), act.isFinishing());
			act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(screen.getSimpleName(), act.isFinishing());
		}
	}
}
