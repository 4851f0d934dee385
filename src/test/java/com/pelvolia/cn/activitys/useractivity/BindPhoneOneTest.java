package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Binding a phone: its code, then the bind, which keeps the phone and adds the 200 points the app announces;
 * the server's failure answer reaches the screen's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneOneTest {

	@Test
	public void bindingAPhoneKeepsItAndAdds200Points() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		// Binding needs a logged-in user in BookApp before either screen is built.
		BookApp.setUserBean(user);
		try {
			String phone = ServerStandIn.newPhone();
			BindPhoneOne one = Robolectric.buildActivity(BindPhoneOne.class).setup().get();
			((EditText) one.findViewById(R.id.bind_user_phone)).setText(phone);
			one.findViewById(R.id.bind_next_step).performClick();
			// The second screen is built from the intent the first one started, so it receives
			// whatever extras the first passed along.
			BindPhoneTwo two = Robolectric.buildActivity(BindPhoneTwo.class, ServerStandIn.started(one)).setup().get();
			((EditText) two.findViewById(R.id.bind2_code)).setText(ServerStandIn.lastCode(phone));
			two.findViewById(R.id.bind2_finish).performClick();
			assertEquals(UserCenterPullDemo.class.getName(), ServerStandIn.started(two).getComponent().getClassName());
			assertEquals(phone, BookApp.getUserBean().getPhoneNum());
			// Asking the server directly confirms the 200 points were stored there, not only shown
			// on the device.
			assertEquals("200", ServerStandIn.call("qy_user.php?a=get_one_userinfo&uid=" + user.getUid() + "&token=" + user.getToken())
					.getJSONObject("body").getString("integral"));
		} finally {
			BookApp.cleanUserBean();
		}
	}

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
