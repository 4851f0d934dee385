package com.pelvolia.cn.activitys.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Account login: a wrong password is refused with the server's message, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class QiyueLoginTest {

	@Test
	public void logsInWithTheRightPasswordOnly() throws Exception {
		ServerStandIn.await();
		String phone = ServerStandIn.newPhone();
		RegisterResult r = HttpImpl.requestVerificationCode(phone);
		// The server keeps the md5 of the plain text, while the screen is given plain text below,
		// so the login must hash it the same way for the second attempt to pass.
		HttpImpl.registSetPassword(r.getUid(), Util.md5("secret1"), r.getToken());
		final QiyueLogin login = Robolectric.buildActivity(QiyueLogin.class).setup().get();
		((EditText) login.findViewById(R.id.login_user)).setText(phone);
		((EditText) login.findViewById(R.id.login_password)).setText("wrong");
		login.findViewById(R.id.login).performClick();
		// The answer comes back asynchronously, so the test polls the latest toast until it holds
		// the server's message instead of asserting right after the click.
		ServerStandIn.until("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return "密码错误".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		((EditText) login.findViewById(R.id.login_password)).setText("secret1");
		login.findViewById(R.id.login).performClick();
		try {
			assertEquals(BookShelfFragment.class.getName(), ServerStandIn.started(login).getComponent().getClassName());
			assertEquals(r.getUid(), BookApp.getUserBean().getUid());
		} finally {
			// Runs even when an assertion fails, so the logged-in user set by this login is not
			// left in BookApp.
			BookApp.cleanUserBean();
		}
	}
}
