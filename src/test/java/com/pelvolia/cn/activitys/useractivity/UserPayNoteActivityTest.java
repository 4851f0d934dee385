package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The recharge history shows each recharge's time as a date. */
@RunWith(RobolectricTestRunner.class)
public class UserPayNoteActivityTest {

	@Test
	public void aRechargeIsListedWithItsDate() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		// Crediting on the server first makes sure the history has at least one row.
		ServerStandIn.call("test.php?a=credit&uid=" + user.getUid() + "&money=5");
		BookApp.setUserBean(user);
		try {
			UserPayNoteActivity records = Robolectric.buildActivity(UserPayNoteActivity.class).setup().get();
			final ListView list = (ListView) records.findViewById(R.id.paynote_list);
			ServerStandIn.until("the records", new Callable<Boolean>() {
				public Boolean call() {
					return list.getAdapter() != null;
				}
			});
			// Builds the first row's view straight from the adapter, without waiting for the list
			// to lay itself out.
			String time = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.userpaynote_data)).getText().toString();
			// The pattern needs four-digit year, month and day joined by dashes, then hours and
			// minutes with a colon, so a raw timestamp fails.
			assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
