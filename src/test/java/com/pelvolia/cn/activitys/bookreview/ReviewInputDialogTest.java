package com.pelvolia.cn.activitys.bookreview;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** ReviewFragment starts the review dialog with "aid" as an int (BookReadReviewTest covers the String); the review still reaches the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewInputDialogTest {

	/**
	 * Each test writes as a newly registered user.
	 */
	@Before
	public void logIn() throws Exception {
		ServerStandIn.await();
		LocalStore.setCurLoginUserBean(RuntimeEnvironment.getApplication(), ServerStandIn.register());
	}

	/** Writes a review and waits until the dialog closes, which it does once the server took it. */
	private void write(Intent intent, String text) throws Exception {
		final ReviewInputDialog dialog = Robolectric.buildActivity(ReviewInputDialog.class, intent).setup().get();
		((EditText) dialog.findViewById(R.id.review_input)).setText(text);
		dialog.findViewById(R.id.review_submit).performClick();
		ServerStandIn.until("the dialog to close", new Callable<Boolean>() {
			public Boolean call() {
				return dialog.isFinishing();
			}
		});
	}

	/**
	 * Reads page 1 with 50 per page. It matches both text and aid, so a review with the same text
	 * on another book does not count.
	 */
	private boolean onServer(String aid, String text) throws Exception {
		for (BookReviewBean b : HttpImpl.Shupinginfo(aid, 1, 50).list) {
			if (b.getContent().equals(text) && b.getArticleId().equals(aid)) return true;
		}
		return false;
	}

	@Test
	public void reviewReachesTheServerWithAidAsAnInt() throws Exception {
		// Passes "aid" as an int extra, not as a String.
		Intent asInt = new Intent(RuntimeEnvironment.getApplication(), ReviewInputDialog.class).putExtra("aid", 103);
		write(asInt, "更夫那一夜写得好");
		assertTrue(onServer("103", "更夫那一夜写得好"));
	}
}
