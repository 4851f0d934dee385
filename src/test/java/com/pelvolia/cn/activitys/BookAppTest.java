/*
 * Checks that BookApp keeps the logged-in user beyond its static field. The test sets a user,
 * nulls the static field by reflection as a new process would start, and expects getUserBean to
 * rebuild uid, token and pay-month flag. After cleanUserBean and a second reset it expects null.
 */
package com.pelvolia.cn.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvolia.book.beans.UserBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookAppTest {

	/** A new process starts with the static user unset; only what was stored is left. */
	private void restart() throws Exception {
		// Reflection is needed because the field is private; clearing it leaves only the stored
		// copy for getUserBean to use.
		Field f = BookApp.class.getDeclaredField("userbean");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void loginUserIsKeptAcrossARestartUntilCleaned() throws Exception {
		UserBean u = new UserBean();
		u.setUid("u1");
		u.setToken("t1");
		u.setPayMonth(true);
		BookApp.setUserBean(u);
		restart();

		UserBean back = BookApp.getUserBean();
		assertEquals("u1", back.getUid());
		assertEquals("t1", back.getToken());
		assertEquals(true, back.isPayMonth());

		BookApp.cleanUserBean();
		restart();
		assertNull(BookApp.getUserBean());
	}
}
