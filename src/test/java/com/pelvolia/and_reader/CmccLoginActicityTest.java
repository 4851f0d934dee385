/*
 * Robolectric tests of the login screen and the registration screen it opens. Each test opens the
 * login activity with an aid and tid and drives its views by clicks. logIn resets the shadow
 * toasts, submits, polls until a toast appears and returns its text, which the assertions compare.
 * Registration is checked through the SMS recorded by the shadow SmsManager.
 */
package com.pelvolia.and_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.pelvolia.cn.R;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** China Mobile Reading login for a VIP chapter, and registration by SMS from its screen. */
@RunWith(RobolectricTestRunner.class)
public class CmccLoginActicityTest {

	private CmccLoginActicity login;

	@Before
	public void setUp() throws Exception {
		// ServerStandIn.await runs before every test.
		ServerStandIn.await();
	}

	/** Opens the login for qiyou9001's VIP chapter, as the reader does. */
	private void open() {
		Intent intent = new Intent().putExtra("aid", "qiyou9001").putExtra("tid", "900102");
		login = Robolectric.buildActivity(CmccLoginActicity.class, intent).setup().get();
	}

	/** Submits account and password on a new login screen and returns the toast that answers. */
	private String logIn(String account, String password) throws Exception {
		open();
		((EditText) login.findViewById(R.id.cmcclogin_account)).setText(account);
		((EditText) login.findViewById(R.id.cmcclogin_password)).setText(password);
		// Reset before the click, so an older toast cannot satisfy the wait below.
		ShadowToast.reset();
		login.findViewById(R.id.cmcclogin_submit).performClick();
		// The login answers asynchronously, so the test polls until a toast exists. The string
		// names what is being waited for.
		ServerStandIn.until("the login's answer", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void emptyFieldsAreRefused() throws Exception {
		assertEquals("输入账号密码不能为空！！", logIn("", ""));
		assertFalse(login.isFinishing());
	}

	@Test
	public void aWrongPasswordAfterAGoodLoginFails() throws Exception {
		// Makes an account name that differs between runs. For example, a nanoTime of
		// 12345678901234 keeps its last eight digits and gives 13978901234.
		String account = "139" + System.nanoTime() % 100000000L;
		ServerStandIn.call("test.php?a=cmcc_open&uname=" + account + "&passwd=123456&balance=10");
		assertEquals("登陆成功！", logIn(account, "123456"));
		// A successful login finishes the screen; a failed one leaves it open.
		assertTrue(login.isFinishing());

		assertEquals("登陆失败,请检查您输入的账户和密码！", logIn(account, "654321"));
		assertFalse(login.isFinishing());
	}

	@Test
	public void registrationSendsThePasswordBySms() throws Exception {
		open();
		login.findViewById(R.id.cmcclogin_regist).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		CmccRegistActivity regist = Robolectric.buildActivity(CmccRegistActivity.class, started).setup().get();
		// Gives the registration screen a subscriber id before the commit.
		shadowOf((TelephonyManager) regist.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
		((EditText) regist.findViewById(R.id.cmccregist_onepsw)).setText("123456");
		((EditText) regist.findViewById(R.id.cmccregist_twopsw)).setText("123456");
		regist.findViewById(R.id.cmccregist_commit).performClick();

		// The two matching passwords go out as the SMS text, and the registration screen finishes
		// afterwards.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("106580808", sms.getDestinationAddress());
		assertEquals("123456", sms.getText());
		assertTrue(regist.isFinishing());
	}
}
