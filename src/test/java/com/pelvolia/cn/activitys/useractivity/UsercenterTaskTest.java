/*
 * Three helpers read state from activities that have been built: ticked, row (which
 * UsercenterChangeTest also uses) and shows. The single test registers a user, posts a review on
 * book 101, opens the book city, and adds the same book to the shelf. It then builds
 * UsercenterTask and checks which task icons show the finished drawable and what the experience
 * row reads.
 */
package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.activitys.bookreview.ReviewInputDialog;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The daily tasks page ticks a task once it is done, and shows the level's experience as "current/total". */
@RunWith(RobolectricTestRunner.class)
public class UsercenterTaskTest {

	/**
	 * Robolectric's shadow records the resource id a drawable was inflated from, so a task counts
	 * as ticked when its icon's background came from R.drawable.task_finished; no pixels are
	 * compared.
	 */
	static boolean ticked(Activity tasks, int icon) {
		return shadowOf(tasks.findViewById(icon).getBackground()).getCreatedFromResId() == R.drawable.task_finished;
	}

	/** The text of the row that holds view, as the user reads it. */
	static String row(View view) {
		// Concatenates the text of every TextView child of view's parent, view included, in child
		// order, with no separator and skipping other views. For example, the task page's
		// experience row reads "2/100". A parent that is not a ViewGroup would throw
		// ClassCastException.
		ViewGroup row = (ViewGroup) view.getParent();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof TextView) text.append(((TextView) row.getChildAt(i)).getText());
		}
		return text.toString();
	}

	/**
	 * Rereads the view on each call, so that inside ServerStandIn.until it becomes true once an
	 * asynchronous load has set exactly this text.
	 */
	private static Callable<Boolean> shows(final Activity act, final int textView, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) act.findViewById(textView)).getText().toString().equals(text);
			}
		};
	}

	@Test
	public void aReviewTheBookCityAndAShelvedBookTickTheirTasks() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		try {
			// The extra "aid" selects book 101, the same book that is opened in BookDetail below.
			final ReviewInputDialog review = Robolectric.buildActivity(ReviewInputDialog.class,
					new Intent().putExtra("aid", "101")).setup().get();
			((EditText) review.findViewById(R.id.review_input)).setText("好看");
			review.findViewById(R.id.review_submit).performClick();
			// The dialog finishing itself is taken as the sign that the server has answered the
			// post.
			ServerStandIn.until("the review to be posted", new Callable<Boolean>() {
				public Boolean call() {
					return review.isFinishing();
				}
			});
			// Building and showing the book city is the visit the book-city task must record.
			Robolectric.buildActivity(BookCityActivity.class).setup();
			BookDetail detail = Robolectric.buildActivity(BookDetail.class, new Intent().putExtra("aid", "101")).setup().get();
			// Waits for the title so that the shelf click acts on a loaded book.
			ServerStandIn.until("the book", shows(detail, R.id.bookdetail_title, "青云剑歌"));
			detail.findViewById(R.id.bookdetail_addshelf).performClick();

			// Built after all three actions. The collect task was never performed, so its icon
			// must stay unticked.
			UsercenterTask tasks = Robolectric.buildActivity(UsercenterTask.class).setup().get();
			assertTrue(ticked(tasks, R.id.write_bookreview));
			assertTrue(ticked(tasks, R.id.goto_bookcity));
			assertTrue(ticked(tasks, R.id.addbook_bookshelf));
			assertFalse(ticked(tasks, R.id.collect_book));
			// The total is loaded asynchronously, so the test waits for "100" before reading the
			// whole row.
			ServerStandIn.until("the experience", shows(tasks, R.id.usertask_total_exp, "100"));
			assertEquals("2/100", row(tasks.findViewById(R.id.usertask_current_exp)));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
