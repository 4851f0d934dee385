/*
 * Robolectric tests of the reader's menu host, MenuAndOtherActivity, and of the review list inside
 * MarkNoteReviewFragment. Each test first calls ServerStandIn.await and builds the activity from
 * an intent carrying "aid", plus "nowtxid" for the chapter list. It then clicks tabs or moves the
 * list and reads back the fragment in R.id.menu_content, its arguments or its views. drawn()
 * advances the main looper 100 ms after each step so posted work runs before the next check.
 */
package com.pelvolia.cn.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.BookDBUtils;
import com.pelvolia.book.fragment.BookMenuFragment;
import com.pelvolia.book.fragment.MarkNoteReviewFragment;
import com.pelvolia.book.fragment.ReviewFragment;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The reader's menu host shows the fragment of each tab with the arguments it reads. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndOtherActivityTest {

	/**
	 * Context for the intents, the stored last-read chapter and the stored login user.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Lets the shown tab draw a frame, as it does before anyone can tap the next tab. */
	private static void drawn() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void eachTabShowsItsFragment() throws Exception {
		ServerStandIn.await();
		// Book 101 opened at chapter 10101; the first tab must be BookMenuFragment with its
		// "has_detail_button" argument set to true.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuAndOtherActivity.class)
				.putExtra("aid", "101").putExtra("nowtxid", "10101");
		MenuAndOtherActivity act = Robolectric.buildActivity(MenuAndOtherActivity.class, intent).setup().get();
		drawn();
		Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertTrue(f instanceof BookMenuFragment);
		assertTrue(f.getArguments().getBoolean("has_detail_button"));

		// Each tab click replaces the fragment in menu_content. The mark and note tabs both use
		// MarkNoteReviewFragment and differ only in the WHICH argument, so the test checks that
		// string rather than the class.
		act.findViewById(R.id.tab_mark).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertEquals(MarkNoteReviewFragment.W_BOOK_MARK, f.getArguments().getString(MarkNoteReviewFragment.WHICH));

		act.findViewById(R.id.tab_note).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertEquals(MarkNoteReviewFragment.W_BOOK_NOTE, f.getArguments().getString(MarkNoteReviewFragment.WHICH));

		// The review tab shows ReviewFragment, which receives the same "aid" the activity was
		// given.
		act.findViewById(R.id.tab_review).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertTrue(f instanceof ReviewFragment);
		assertEquals("101", f.getArguments().getString("aid"));
	}

	@Test
	public void theChapterListStartsAtTheTopForALastReadChapterItLacksAndFollowsAnUpwardScroll() throws Exception {
		ServerStandIn.await();
		// Book 198 is not on the server: its list of 40 chapters stays the one on the device
		StringBuilder chapters = new StringBuilder();
		// Builds 40 chapter entries with ids "1981" to "19840" and display orders 1 to 40; for
		// example, i = 1 gives id "1981" and subhead 第1章. The entries are joined with commas into
		// one JSON array.
		for (int i = 1; i <= 40; i++) {
			chapters.append(i > 1 ? "," : "").append("{\"id\":\"198").append(i).append("\",\"subhead\":\"第").append(i)
					.append("章\",\"displayorder\":").append(i).append('}');
		}
		Util.write("198", new Gson().fromJson("{\"title\":\"长卷\",\"menuList\":[" + chapters + "]}", BookMenu.class));
		// The stored last-read chapter "19899" is not among the 40 ids, which is the case where
		// the list must open at position 0.
		BookDBUtils.saveLastRead("198", "长卷", "19899", 0, app);
		Intent intent = new Intent(app, MenuAndOtherActivity.class).putExtra("aid", "198").putExtra("nowtxid", "1981");
		MenuAndOtherActivity act = Robolectric.buildActivity(MenuAndOtherActivity.class, intent).setup().get();
		final ListView list = ((BookMenuFragment) act.getSupportFragmentManager().findFragmentById(R.id.menu_content)).getListView();
		// The wait ends only once the list has laid out at least one row, since the chapter list
		// fills after setup.
		ServerStandIn.until("the chapter list", new Callable<Boolean>() {
			public Boolean call() {
				return list.getChildCount() > 0;
			}
		});
		assertEquals(0, list.getFirstVisiblePosition());
		// Moves down to row 10 and lets a frame draw, so the later move to row 8 is an upward step
		// from 10.
		list.setSelection(10);
		drawn();
		// two rows up, as a finger moves the list: the bar's thumb follows to row 8, which it also selects
		list.setSelection(8);
		drawn();
		// Checking the list position as well as the thumb catches the case where the thumb's own
		// selection would send the list to some other row.
		assertEquals(8, ((SeekBar) act.findViewById(R.id.seekbar)).getProgress());
		assertEquals(8, list.getFirstVisiblePosition());
	}

	/** The review list of aid for the user stored as logged in, once the server has answered. */
	private static ListView reviews(String aid) throws Exception {
		// A bare FragmentActivity hosts the fragment in android.R.id.content, so only
		// MarkNoteReviewFragment's own code runs, with the review mode chosen through WHICH.
		FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MarkNoteReviewFragment f = new MarkNoteReviewFragment();
		Bundle args = new Bundle();
		args.putString("aid", aid);
		args.putString(MarkNoteReviewFragment.WHICH, MarkNoteReviewFragment.W_BOOK_REVIEW);
		f.setArguments(args);
		act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		drawn();
		// Captures the dialog showing after the first frame. The wait then ends once it is no
		// longer showing, in both the refused case and the answered case this test uses.
		final Dialog request = ShadowDialog.getLatestDialog();
		ServerStandIn.until("the reviews", new Callable<Boolean>() {
			public Boolean call() {
				return !request.isShowing();
			}
		});
		return (ListView) f.getView().findViewById(R.id.list);
	}

	@Test
	public void theReviewListShowsMyReviewsAndStaysEmptyWhenTheServerRefuses() throws Exception {
		ServerStandIn.await();
		// A registered user adds one review of book 103 directly through HttpImpl before any
		// screen is built.
		UserBean me = ServerStandIn.register();
		assertTrue(HttpImpl.addComment(me.getUid(), me.getToken(), "103", 0, "一夜读完"));
		// This bean has the right uid but the token "stale", so the request is refused; the list
		// must then stay INVISIBLE.
		UserBean stale = new UserBean();
		stale.setUid(me.getUid());
		stale.setToken("stale");
		LocalStore.setCurLoginUserBean(app, stale);
		assertEquals(View.INVISIBLE, reviews("103").getVisibility());

		// With the real token, the same request must give a VISIBLE list holding the single review
		// added above.
		LocalStore.setCurLoginUserBean(app, me);
		ListView list = reviews("103");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
	}
}
