/*
 * Sets a known password hash for a new user directly on the server, then drives
 * editPassWordActivity twice through change(): first with a wrong old password, then with the
 * right one. A direct server call finally checks that the old hash is no longer accepted.
 */
package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class editPassWordActivityTest {

	@Test
	public void theOldPasswordIsCheckedAndTheNewOneTakesItsPlace() throws Exception {
		ServerStandIn.await();
		UserBean u = ServerStandIn.register();
		// The server stores Util.md5 of the password, so the page must hash the typed old password
		// the same way for the second attempt to pass.
		ServerStandIn.call("qy_reg.php?a=set_passwd&uid=" + u.getUid() + "&token=" + u.getToken() + "&passwd=" + Util.md5("secret1"));
		BookApp.setUserBean(u);
		editPassWordActivity edit = Robolectric.buildActivity(editPassWordActivity.class).setup().get();
		// The same activity serves both attempts, so the rejected attempt must leave it usable.
		assertEquals("密码验证失败", change(edit, "wrong11", "secret2"));
		assertEquals("用户密码修改成功", change(edit, "secret1", "secret2"));
		// Changing from the old hash again must now answer ret "204".
		assertEquals("the new hash is the password now", "204", ServerStandIn.call("qy_user.php?a=ch_passwd&uid=" + u.getUid()
				+ "&token=" + u.getToken() + "&oldpasswdhash=" + Util.md5("secret1") + "&newpass=x").getString("ret"));
	}

	/** Types the old and (twice) the new password, commits, and returns the answer's toast. */
	private static String change(editPassWordActivity edit, String old, String pass) throws Exception {
		// Clears earlier toasts so that the wait below cannot be satisfied by the previous
		// attempt's answer.
		ShadowToast.reset();
		((EditText) edit.findViewById(R.id.editpassword_old)).setText(old);
		((EditText) edit.findViewById(R.id.editpassword_new)).setText(pass);
		((EditText) edit.findViewById(R.id.editpassword_new1)).setText(pass);
		edit.findViewById(R.id.editpassword_commit).performClick();
		// The toast is the only sign that the server has answered; until idles the main looper
		// every 20 ms for up to 20 s.
		ServerStandIn.until("the answer", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}
}
