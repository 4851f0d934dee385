/*
 * Checks that DelBookTask removes a book everywhere. The local test installs the bundled book,
 * creates a file for its first chapter, runs the task and then checks that the shelf rows, the
 * group link, the chapter file, the book and image files and the saved chapter list are gone. The
 * server test checks that a logged-in user's server favourites lose only the deleted book.
 */
package com.pelvolia.book.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.book.utils.initLocalBook;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import java.io.File;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelBookTaskTest {

	@Test
	public void deletingABookRemovesItsShelfRowsAndFiles() throws Exception {
		// The activity is built but not set up; it serves only as a Context.
		BookShelfFragment shelf = Robolectric.buildActivity(BookShelfFragment.class).get();
		// initLocalBook installs the bundled book onto the shelf; the callbacks are not needed,
		// and the book is expected as the only row in group -1.
		initLocalBook.initLocalBook(shelf, new DataCallBack() {
			public void callBack(Object data) {
			}

			public void loadFinish() {
			}
		});
		String aid = shelf.getString(R.string.insertbookid);
		DBAdapter db = new DBAdapter(shelf);
		db.open();
		BFBook book = db.queryMyBFData("-1").get(0);
		db.close();
		assertEquals(aid, book.getArticleid());
		// A file is created for the first chapter so the task's deletion of chapter files can be
		// seen; createNewFile returns false if the file is already there, hence the exists
		// fallback.
		String tid = Util.loadBookMenuFromFile(aid).getMenuList().get(0).getId();
		File chapter = Constants1.File.getFileFromTid(tid);
		chapter.getParentFile().mkdirs();
		assertTrue(chapter.createNewFile() || chapter.exists());

		// get() blocks until the task has finished, so the checks below see its result.
		new DelBookTask(shelf, book).execute().get();

		db.open();
		Vector<BFBook> left = db.queryMyBFData("-1");
		// exitBookGx false means the book's link to group -1 was removed along with the book row.
		boolean linked = db.exitBookGx(aid, "-1");
		db.close();
		assertTrue(left.isEmpty());
		assertFalse(linked);
		assertFalse(chapter.exists());
		assertFalse(new File(book.getBookFile()).exists());
		assertFalse(new File(book.getImgFile()).exists());
		assertEquals(null, Util.loadBookMenuFromFile(aid));
	}

	@Test
	public void aLoggedInUsersCloudShelfLosesTheBookToo() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		String favs = "qy_user.php?a=get_user_favor_booklist&uid=" + user.getUid() + "&token=" + user.getToken();
		// The user's server favourites start as 101 and 102, so deleting 101 must leave only 102.
		ServerStandIn.call("qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken() + "&add_ids=101,102&del_ids=");
		BFBook book = new BFBook();
		book.setArticleid("101");

		try {
			new DelBookTask(Robolectric.buildActivity(BookShelfFragment.class).get(), book).execute().get();
		} finally {
			// The user is cleared in finally so a failed task cannot leave it set for other tests.
			BookApp.cleanUserBean();
		}

		String left = ServerStandIn.call(favs).toString();
		// The quoted ids keep "101" from matching inside a longer id.
		assertFalse(left.contains("\"101\""));
		assertTrue(left.contains("\"102\""));
	}
}
