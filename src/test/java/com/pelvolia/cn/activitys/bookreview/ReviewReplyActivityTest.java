/*
 * Robolectric test of ReviewReplyActivity. It is started through openReviewReplyActivity for book
 * 101 and review id 1 and first waits for the reply already on the server. It then sends a reply
 * and waits for that reply too, using the shows condition from BookReadReviewTest.
 */
package com.pelvolia.cn.activitys.bookreview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelvolia.cn.activitys.bookdetail.BookReadReviewTest.shows;

/** A review's replies come from the server, and a reply sent from there shows. */
@RunWith(RobolectricTestRunner.class)
public class ReviewReplyActivityTest {

	@Test
	public void listsRepliesAndSendsOne() throws Exception {
		ServerStandIn.await();
		LocalStore.setCurLoginUserBean(RuntimeEnvironment.getApplication(), ServerStandIn.register());
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The start is only recorded on the host, and the recorded intent carries
		// openReviewReplyActivity's extras to the activity built next.
		ReviewReplyActivity.openReviewReplyActivity(from, "101", 1L);
		Intent started = shadowOf(from).getNextStartedActivity();
		ReviewReplyActivity act = Robolectric.buildActivity(ReviewReplyActivity.class, started).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.list);
		ServerStandIn.until("the seeded reply", shows(list, "同意，第三章最好看。"));

		((EditText) act.findViewById(R.id.reply_input)).setText("第二章的茶馆也好看");
		act.findViewById(R.id.reply_send).performClick();
		// No pause or resume happens here, so the sent reply must reach the list on its own.
		ServerStandIn.until("the new reply", shows(list, "第二章的茶馆也好看"));
	}
}
