/*
 * Checks that the earn-points web page is loaded for the logged-in user: the last URL the WebView
 * loaded must contain the get_jf action and that user's uid and token. The user is local only and
 * is cleared in finally.
 */
package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserGetjfActivityTest {

	@Test
	public void theEarnPointsPageIsTheLoggedInUsers() {
		UserBean user = new UserBean();
		user.setUid("7");
		user.setToken("t7");
		BookApp.setUserBean(user);
		try {
			UserGetjfActivity page = Robolectric.buildActivity(UserGetjfActivity.class).setup().get();
			String url = shadowOf((WebView) page.findViewById(R.id.usergetjf_webview)).getLastLoadedUrl();
			// Checks substrings rather than the full URL, so parameter order and the host do not
			// matter.
			assertTrue(url, url.contains("a=get_jf") && url.contains("uid=7") && url.contains("token=t7"));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
