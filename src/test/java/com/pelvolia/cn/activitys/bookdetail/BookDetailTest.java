package com.pelvolia.cn.activitys.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.MenuAndOtherActivity;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The detail page shows the server's book and adds it to the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

	@Test
	public void showsTheBookAndAddsItToTheShelf() throws Exception {
		ServerStandIn.await();
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		BookDetail.open(from, "101", null);
		Intent started = shadowOf(from).getNextStartedActivity();
		final BookDetail act = Robolectric.buildActivity(BookDetail.class, started).setup().get();
		final TextView title = (TextView) act.findViewById(R.id.bookdetail_title);
		ServerStandIn.until("the title", new Callable<Boolean>() {
			public Boolean call() {
				return "青云剑歌".equals(title.getText().toString());
			}
		});
		assertEquals("作者：林风", ((TextView) act.findViewById(R.id.bookdetail_author)).getText().toString());

		act.findViewById(R.id.bookdetail_addshelf).performClick();
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		DBAdapter db = new DBAdapter(act);
		db.open();
		int rows = 0;
		for (BFBook b : db.queryMyBFData("-1")) {
			if ("101".equals(b.getArticleid())) rows++;
		}
		db.close();
		assertEquals("one shelf row, however often it is added", 1, rows);

		act.findViewById(R.id.bookdetail_menu).performClick();
		Intent menu = shadowOf(act).getNextStartedActivity();
		assertEquals(MenuAndOtherActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("101", menu.getStringExtra("aid"));
	}
}
