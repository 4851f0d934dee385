package com.pelvolia.cn.activitys.useractivity;

import android.widget.EditText;

import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Binding a phone: the server's failure answer reaches the screen's own message. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneOneTest {

	@Test
	public void aBadPhoneShowsItsMessage() throws Exception {
		ServerStandIn.await();
		BookApp.setUserBean(ServerStandIn.register());
		try {
			BindPhoneOne act = Robolectric.buildActivity(BindPhoneOne.class).setup().get();
			((EditText) act.findViewById(R.id.bind_user_phone)).setText("12");
			act.findViewById(R.id.bind_next_step).performClick();
			ServerStandIn.until("the message", new Callable<Boolean>() {
				public Boolean call() {
					return "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
