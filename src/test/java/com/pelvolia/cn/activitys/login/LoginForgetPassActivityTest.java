/*
 * Robolectric test of the forgotten-password flow, reusing LoginActivityTest's helpers with
 * LoginForgetPassActivity as the starting screen.
 */
package com.pelvolia.cn.activitys.login;

import static org.junit.Assert.assertEquals;

import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forgotten password is reset through a code screen titled for it. */
@RunWith(RobolectricTestRunner.class)
public class LoginForgetPassActivityTest {

	@Test
	public void theCodeScreenIsTitledForTheResetAndTheNewPasswordWorks() throws Exception {
		ServerStandIn.await();
		String phone = ServerStandIn.newPhone();
		// The code is requested once beforehand so the phone already has an account to reset.
		HttpImpl.requestVerificationCode(phone);
		try {
			LoginVerificationPhone codeScreen = LoginActivityTest.askCode(LoginForgetPassActivity.class, phone);
			assertEquals("忘记密码", LoginActivityTest.title(codeScreen));
			assertEquals("下一步", ((android.widget.Button) codeScreen.findViewById(com.pelvolia.cn.R.id.login)).getText().toString());
			LoginActivityTest.setPassword(LoginActivityTest.enterCode(codeScreen, phone), "newpass");
			assertEquals(200, HttpImpl.login(RuntimeEnvironment.getApplication(), phone, "newpass", true).getRet());
		} finally {
			// The stored user is cleared in finally because this class has no @After, so the login
			// made by setPassword does not outlive the test even when an assertion fails.
			BookApp.cleanUserBean();
		}
	}
}
