package com.pelvolia.cn.activitys.bookreview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Writing a review: it reaches the server stand-in (Maven starts it) whichever type the starter gives "aid". */
@RunWith(RobolectricTestRunner.class)
public class ReviewInputDialogTest {

	@Before
	public void logIn() throws Exception {
		long end = System.currentTimeMillis() + 120000;
		RegisterResult r = null;
		while (r == null || r.getUid() == null) {
			try {
				r = HttpImpl.requestVerificationCode("13" + (100000000L + System.nanoTime() % 800000000L));
			} catch (HttpComm.NoNetException e) {
				if (System.currentTimeMillis() > end) throw e;
				Thread.sleep(500);
			}
		}
		UserBean u = new UserBean();
		u.setUid(r.getUid());
		u.setToken(r.getToken());
		LocalStore.setCurLoginUserBean(RuntimeEnvironment.getApplication(), u);
	}

	private ReviewInputDialog write(Intent intent, String text) throws Exception {
		ReviewInputDialog dialog = Robolectric.buildActivity(ReviewInputDialog.class, intent).setup().get();
		((EditText) dialog.findViewById(R.id.review_input)).setText(text);
		dialog.findViewById(R.id.review_submit).performClick();
		for (int i = 0; i < 500 && !dialog.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return dialog;
	}

	private boolean onServer(String aid, String text) throws Exception {
		for (BookReviewBean b : HttpImpl.Shupinginfo(aid, 1, 50).list) {
			if (b.getContent().equals(text) && b.getArticleId().equals(aid)) return true;
		}
		return false;
	}

	@Test
	public void reviewReachesTheServerWithAidAsIntOrString() throws Exception {
		Intent asInt = new Intent(RuntimeEnvironment.getApplication(), ReviewInputDialog.class).putExtra("aid", 103);
		assertTrue(write(asInt, "更夫那一夜写得好").isFinishing());
		assertTrue(onServer("103", "更夫那一夜写得好"));

		Intent asString = new Intent(RuntimeEnvironment.getApplication(), ReviewInputDialog.class).putExtra("aid", "102");
		assertTrue(write(asString, "想去无名星").isFinishing());
		assertTrue(onServer("102", "想去无名星"));
	}
}
