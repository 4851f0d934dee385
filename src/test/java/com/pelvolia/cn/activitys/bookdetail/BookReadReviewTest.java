/*
 * Robolectric tests of BookReadReview, the review list of a book, and of writing a review through
 * ReviewInputDialog. shows() builds a wait condition that scans the pull-to-refresh list's adapter
 * for a BookReviewBean with the given content; ReviewReplyActivityTest imports it too. Each test
 * awaits ServerStandIn, prepares a user and then waits until a given text appears in the list.
 */
package com.pelvolia.cn.activitys.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookreview.ReviewInputDialog;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** A book's reviews come from the server; a review written from there reaches the server and shows on return. */
@RunWith(RobolectricTestRunner.class)
public class BookReadReviewTest {

	public static Callable<Boolean> shows(final PullToRefreshListView list, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				ListAdapter a = list.getRefreshableView().getAdapter();
				// The null check comes first because the list has no adapter until the first
				// answer arrives; items that are not BookReviewBean are skipped.
				for (int i = 0; a != null && i < a.getCount(); i++) {
					Object o = a.getItem(i);
					if (o instanceof BookReviewBean && text.equals(((BookReviewBean) o).getContent())) return true;
				}
				return false;
			}
		};
	}

	@Test
	public void listsReviewsAndAWrittenOneShows() throws Exception {
		ServerStandIn.await();
		LocalStore.setCurLoginUserBean(RuntimeEnvironment.getApplication(), ServerStandIn.register());
		// The extra key for this screen is "Articleid", not "aid".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookReadReview.class).putExtra("Articleid", "101");
		ActivityController<BookReadReview> c = Robolectric.buildActivity(BookReadReview.class, intent).setup();
		PullToRefreshListView list = (PullToRefreshListView) c.get().findViewById(R.id.list);
		ServerStandIn.until("the seeded review", shows(list, "剑仙的成长写得很好。"));

		c.get().findViewById(R.id.input_btn).performClick();
		Intent input = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(ReviewInputDialog.class.getName(), input.getComponent().getClassName());
		// The dialog is built from the intent the input button started, so it receives exactly the
		// extras BookReadReview put there.
		final ReviewInputDialog dialog = Robolectric.buildActivity(ReviewInputDialog.class, input).setup().get();
		((EditText) dialog.findViewById(R.id.review_input)).setText("青云山的雾写得真好");
		dialog.findViewById(R.id.review_submit).performClick();
		ServerStandIn.until("the dialog to close", new Callable<Boolean>() {
			public Boolean call() {
				return dialog.isFinishing();
			}
		});
		// Pausing and resuming the list activity, as happens on return from the dialog, must bring
		// the new review into the list.
		c.pause().resume();
		ServerStandIn.until("the new review", shows(list, "青云山的雾写得真好"));
	}

	@Test
	public void aReviewWrittenAsTheEleventhIsOnTheFirstPage() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		// Eleven reviews by one user on book 103. The eleventh, the newest, must be among the rows
		// of the first load.
		for (int i = 1; i <= 11; i++) {
			assertTrue(HttpImpl.addComment(user.getUid(), user.getToken(), "103", 0, "第" + i + "条"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookReadReview.class).putExtra("Articleid", "103");
		BookReadReview act = Robolectric.buildActivity(BookReadReview.class, intent).setup().get();
		ServerStandIn.until("the eleventh review", shows((PullToRefreshListView) act.findViewById(R.id.list), "第11条"));
	}
}
