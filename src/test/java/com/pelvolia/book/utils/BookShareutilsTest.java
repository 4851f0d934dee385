/*
 * Checks that sharing a passage from a reader marks the daily share task in the "user_everytask"
 * preferences. The key is the task prefix followed by the logged-in user's uid, or the prefix
 * alone when no user is set. The same key is read before the share (false) and after picking the
 * first entry of the share dialog (true), with the success toast in between.
 */
package com.pelvolia.book.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookShareutilsTest {

	@Test
	public void aSharedPassageCountsAsTheDailyShareTask() {
		Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
		UserBean user = BookApp.getUserBean();
		// Built the same way whether a user exists or not, so the test holds in both cases.
		String task = "user_task_sharebook" + (user == null ? "" : user.getUid());
		assertFalse(reader.getSharedPreferences("user_everytask", Context.MODE_PRIVATE).getBoolean(task, false));
		BookShareutils.shareContent("清晨的雾还没散", "101", reader);
		// Taking the first item of the latest share dialog completes the share without leaving the
		// test.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(reader.getSharedPreferences("user_everytask", Context.MODE_PRIVATE).getBoolean(task, false));
	}
}
