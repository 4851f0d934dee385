package com.pelvolia.cn.activitys.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.threads.CheckUpdateBookThread;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.MenuAndOtherActivity;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The detail page shows the server's book and adds it to the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

	private static BookDetail open(String aid, final String bookTitle) throws Exception {
		ServerStandIn.await();
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		BookDetail.open(from, aid, null);
		Intent started = shadowOf(from).getNextStartedActivity();
		BookDetail act = Robolectric.buildActivity(BookDetail.class, started).setup().get();
		final TextView title = (TextView) act.findViewById(R.id.bookdetail_title);
		ServerStandIn.until("the title", new Callable<Boolean>() {
			public Boolean call() {
				return bookTitle.equals(title.getText().toString());
			}
		});
		return act;
	}

	@Test
	public void showsTheBookAndAddsItToTheShelf() throws Exception {
		BookDetail act = open("101", "青云剑歌");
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

	@Test
	public void aBookAddedHereIsMarkedWhenTheServerHasANewerChapter() throws Exception {
		BookDetail act = open("103", "长安夜话");
		act.findViewById(R.id.bookdetail_addshelf).performClick();
		HttpImpl.firstDownloadChapters("103", act); // as the shelf does when the book is first opened
		ServerStandIn.call("test.php?a=publish&articleid=103&title=t&text=x");
		CheckUpdateBookThread check = new CheckUpdateBookThread(act);
		check.start();
		check.join();
		DBAdapter db = new DBAdapter(act);
		db.open();
		assertEquals(1, db.queryOneBook("103").getIsUp());
		db.close();
	}
}
