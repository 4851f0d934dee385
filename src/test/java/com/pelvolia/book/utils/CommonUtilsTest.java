/*
 * Checks the intents CommonUtils starts for ordering chapters from the reader, and that the order
 * screen then loads its page over TLS. assertStarted consumes one started-for-result intent per
 * call, so its calls must follow the order in which the screens were started. The reader is only
 * built, not set up, which is enough to start screens from it.
 */
package com.pelvolia.book.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.pelvolia.and_reader.CmccOrderActivity;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.charge.RechargeActivity;
import com.pelvolia.cn.activitys.reading.Readbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

	/**
	 * Reads the next intent started for a result and checks its target class, request code, "aid"
	 * extra and the chapter id under tidKey. The two order screens name that key differently:
	 * "textid" for the recharge page and "tid" for the other screen.
	 */
	private static void assertStarted(Activity from, Class<?> screen, int requestCode, String aid, String tid, String tidKey) {
		IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		assertEquals(aid, started.intent.getStringExtra("aid"));
		assertEquals(tid, started.intent.getStringExtra(tidKey));
	}

	@Test
	public void orderScreensReturnWithTheCodesThatClearTheReadersFlags() {
		Readbook reader = Robolectric.buildActivity(Readbook.class).get();
		// goOrderChapter receives no book id, yet its intent must carry "102", so the book id is
		// set on the reader beforehand.
		reader.aid = "102";
		CommonUtils.goOrderSingleChapter(reader, "102", "10203");
		assertStarted(reader, RechargeActivity.class, Readbook.CODE_REQUEST_CHAPS_ORDER, "102", "10203", "textid");
		CommonUtils.goOrderSingleChapterCmcc(reader, "qiyou9001", "900102");
		assertStarted(reader, CmccOrderActivity.class, Readbook.CODE_REQUEST_CHAPS_ORDER, "qiyou9001", "900102", "tid");
		CommonUtils.goOrderChapter(reader, new String[] { "10203", "10204" });
		// With several chapter ids only the first, "10203", travels as textid, and the request
		// code changes to the single-chapter one.
		assertStarted(reader, RechargeActivity.class, Readbook.CODE_REQUEST_ONE_CHAP_ORDER, "102", "10203", "textid");
	}

	@Test
	public void theOrderPageWithItsBridgeAndTheUsersTokenLoadsOverTls() {
		Readbook reader = Robolectric.buildActivity(Readbook.class).get();
		// The started intent is then used to build the recharge screen. The user with a token is
		// set before setup, so the page loads with a token already in place.
		CommonUtils.goOrderSingleChapter(reader, "102", "10203");
		UserBean u = new UserBean();
		u.setUid("1");
		u.setToken("t");
		BookApp.setUserBean(u);
		RechargeActivity order = Robolectric.buildActivity(RechargeActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));
	}
}
