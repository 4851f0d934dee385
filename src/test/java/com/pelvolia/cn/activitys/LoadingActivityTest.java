/*
 * Robolectric tests of the launcher activity. start() builds it and pumps the main looper until it
 * either finishes or shows its view pager, and the tests then check what it started, scheduled and
 * stored. The first test launches twice to compare a first launch with a later one. The second
 * reads the bundled book's shelf rows straight from the database through shelfRows and launches
 * again to check that no second row appears.
 */
package com.pelvolia.cn.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.service.MyPushMessageService;
import com.pelvolia.cn.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	/** Starts the launcher and lets the bundled-book import and the splash run out. */
	private LoadingActivity start() throws InterruptedException {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		View pager = activity.findViewById(R.id.viewpager);
		// Runs at most 200 rounds. Each round sleeps 20 ms of real time so background work can
		// progress, then advances the main looper by 100 ms. The loop ends early once the activity
		// finishes, as on a later launch, or once the pager becomes visible, as on a first launch.
		// After 200 rounds it returns whatever state was reached.
		for (int i = 0; i < 200 && !activity.isFinishing() && pager.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return activity;
	}

	private static List<BFBook> shelfRows(Context context, String aid) {
		DBAdapter db = new DBAdapter(context);
		db.open();
		List<BFBook> rows = new ArrayList<BFBook>();
		// Rows under uid "-1" are filtered down to the one article id, so the size of the result
		// counts how often that book sits on this shelf; a size of 2 would mean a duplicate
		// import.
		for (BFBook book : db.queryMyBFData("-1")) {
			if (aid.equals(book.getArticleid())) {
				rows.add(book);
			}
		}
		db.close();
		return rows;
	}

	@Test
	public void firstRunShowsWhatsNewThenTheShelfAndLaterRunsGoStraightToTheShelf() throws Exception {
		LoadingActivity first = start();
		assertEquals(MyPushMessageService.class.getName(), shadowOf(first).getNextStartedService().getComponent().getClassName());
		assertFalse(shadowOf((AlarmManager) first.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
		ViewPager pager = (ViewPager) first.findViewById(R.id.viewpager);
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(4, pager.getAdapter().getCount());
		assertNull(shadowOf(first).getNextStartedActivity());

		// Jumps without animation to the last of the four pages, then idles the looper so that
		// page's views exist before the go-home button is looked up and clicked.
		pager.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewById(R.id.iv_gohome).performClick();
		assertEquals(BookShelfFragment.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.isFinishing());

		// The second launch in the same test sees what the first one stored, so it skips the
		// pager, starts the shelf directly and finishes itself.
		LoadingActivity second = start();
		assertEquals(BookShelfFragment.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
		assertTrue(second.isFinishing());
	}

	@Test
	public void theBundledBookIsImportedOnce() throws Exception {
		LoadingActivity activity = start();
		String aid = activity.getString(R.string.insertbookid);
		List<BFBook> rows = shelfRows(activity, aid);
		assertEquals(1, rows.size());
		assertEquals(activity.getString(R.string.insertbookname), rows.get(0).getTitle());
		assertTrue(new File(rows.get(0).getBookFile()).length() > 0);
		assertTrue(new File(rows.get(0).getImgFile()).length() > 0);
		// The chapter list read back from the book's file has three entries, and a text file named
		// with the article id exists under the book directory.
		assertEquals(3, Util.loadBookMenuFromFile(aid).getMenuList().size());
		assertTrue(new File(Constants.READNOVEL_BOOK, "book_text_" + aid + ".txt").exists());

		// A second launch must not import the book again, so the count stays at one row.
		start();
		assertEquals(1, shelfRows(activity, aid).size());
	}
}
