/*
 * Robolectric tests of login. askCode types a phone on a given login screen and builds the code
 * screen from the intent it starts. enterCode types the code ServerStandIn reports for that phone,
 * and setPassword completes the set-password step. The helpers are static and package-level so
 * LoginForgetPassActivityTest drives the reset flow with them. Each test waits for the server
 * first, and logOut clears the stored user afterwards so one test's login does not carry into the
 * next.
 */
package com.pelvolia.cn.activitys.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login by phone code (a new phone registers and sets a password, a known one logs in), and QQ sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void await() throws Exception {
		ServerStandIn.await();
	}

	@After
	public void logOut() {
		BookApp.cleanUserBean();
	}

	/** Asks for a code on the login screen and returns the code screen it opens. */
	static LoginVerificationPhone askCode(Class<? extends Activity> from, String phone) throws Exception {
		// The screen is given as a class so the same helper serves LoginActivity and
		// LoginForgetPassActivity; both must have the phone field and the next-step button.
		Activity act = Robolectric.buildActivity(from).setup().get();
		((EditText) act.findViewById(R.id.login_user_phone)).setText(phone);
		act.findViewById(R.id.login_next_step).performClick();
		return Robolectric.buildActivity(LoginVerificationPhone.class, ServerStandIn.started(act)).setup().get();
	}

	/** Types the code the server sent and returns what the code screen opens. */
	static Intent enterCode(LoginVerificationPhone codeScreen, String phone) throws Exception {
		((EditText) codeScreen.findViewById(R.id.verification_code)).setText(ServerStandIn.lastCode(phone));
		codeScreen.findViewById(R.id.login).performClick();
		return ServerStandIn.started(codeScreen);
	}

	static String title(Activity act) {
		return ((TextView) act.findViewById(R.id.navigation_title)).getText().toString();
	}

	/** Sets a password on the set-password screen and checks that it logs the user in. */
	static void setPassword(Intent toSetPassword, String password) throws Exception {
		// Both password fields get the same text. On OK the screen must start the shelf, and the
		// logged-in uid must equal the "uid" extra the code screen passed on.
		LoginSetPassword set = Robolectric.buildActivity(LoginSetPassword.class, toSetPassword).setup().get();
		((EditText) set.findViewById(R.id.new_password)).setText(password);
		((EditText) set.findViewById(R.id.password_again)).setText(password);
		set.findViewById(R.id.ok).performClick();
		assertEquals(BookShelfFragment.class.getName(), ServerStandIn.started(set).getComponent().getClassName());
		assertEquals(toSetPassword.getStringExtra("uid"), BookApp.getUserBean().getUid());
	}

	@Test
	public void aNewPhoneRegistersWithItsCodeAndSetsAPassword() throws Exception {
		// A fresh phone the server does not yet know makes the code lead to LoginSetPassword. The
		// password set there is then checked by a direct HttpImpl login that must return 200.
		String phone = ServerStandIn.newPhone();
		LoginVerificationPhone codeScreen = askCode(LoginActivity.class, phone);
		assertEquals("登录", title(codeScreen));
		Intent next = enterCode(codeScreen, phone);
		assertEquals(LoginSetPassword.class.getName(), next.getComponent().getClassName());
		setPassword(next, "secret1");
		assertEquals(200, HttpImpl.login(RuntimeEnvironment.getApplication(), phone, "secret1", true).getRet());
	}

	@Test
	public void aKnownPhoneLogsInWithItsCode() throws Exception {
		String phone = ServerStandIn.newPhone();
		// Requesting a code once through HttpImpl makes the phone known and yields its uid, so
		// here the code screen goes straight to the shelf.
		String uid = HttpImpl.requestVerificationCode(phone).getUid();
		Intent next = enterCode(askCode(LoginActivity.class, phone), phone);
		assertEquals(BookShelfFragment.class.getName(), next.getComponent().getClassName());
		assertEquals(uid, BookApp.getUserBean().getUid());
		assertEquals(phone, BookApp.getUserBean().getPhoneNum());
	}

	@Test
	public void qqSignInLogsInThroughTheServerAsTheSameUserEachTime() throws Exception {
		String[] uids = new String[2];
		// Two QQ sign-ins in a row. Each must start the shelf and store the qq login type, and
		// both must yield the same uid.
		for (int i = 0; i < 2; i++) {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			login.findViewById(R.id.login_qq).performClick();
			assertEquals(BookShelfFragment.class.getName(), ServerStandIn.started(login).getComponent().getClassName());
			assertEquals(Constants.LoginType.qq, LocalStore.getLastLoginType(login));
			uids[i] = BookApp.getUserBean().getUid();
		}
		assertEquals(uids[0], uids[1]);
	}
}
