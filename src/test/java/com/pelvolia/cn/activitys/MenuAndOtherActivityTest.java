package com.pelvolia.cn.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelvolia.book.fragment.BookMenuFragment;
import com.pelvolia.book.fragment.MarkNoteReviewFragment;
import com.pelvolia.book.fragment.ReviewFragment;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The reader's menu host shows the fragment of each tab with the arguments it reads. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndOtherActivityTest {

	/** Lets the shown tab draw a frame, as it does before anyone can tap the next tab. */
	private static void drawn() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void eachTabShowsItsFragment() throws Exception {
		ServerStandIn.await();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuAndOtherActivity.class)
				.putExtra("aid", "101").putExtra("nowtxid", "10101");
		MenuAndOtherActivity act = Robolectric.buildActivity(MenuAndOtherActivity.class, intent).setup().get();
		drawn();
		Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertTrue(f instanceof BookMenuFragment);
		assertTrue(f.getArguments().getBoolean("has_detail_button"));

		act.findViewById(R.id.tab_mark).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertEquals(MarkNoteReviewFragment.W_BOOK_MARK, f.getArguments().getString(MarkNoteReviewFragment.WHICH));

		act.findViewById(R.id.tab_note).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertEquals(MarkNoteReviewFragment.W_BOOK_NOTE, f.getArguments().getString(MarkNoteReviewFragment.WHICH));

		act.findViewById(R.id.tab_review).performClick();
		drawn();
		f = act.getSupportFragmentManager().findFragmentById(R.id.menu_content);
		assertTrue(f instanceof ReviewFragment);
		assertEquals("101", f.getArguments().getString("aid"));
	}
}
