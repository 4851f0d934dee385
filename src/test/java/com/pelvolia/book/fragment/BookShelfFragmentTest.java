/*
 * Drives BookShelfFragment under Robolectric against ServerStandIn for a returning user whose
 * shelf holds A, B and C. Tests open the activity, wait until the grid shows the expected number
 * of cells, then act through clicks, touches and lifecycle calls. They check the shelf list, the
 * static Constants flags and the database or server afterwards. Because Constants flags and the
 * user in BookApp are static, setup resets them before every test.
 */
package com.pelvolia.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.dragview.DragGridView;
import com.pelvolia.book.fragment.slidimenu.SlidingMenu;
import com.pelvolia.book.threads.CheckUpdateBookThread;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.http.ServerStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** A returning user: the guides were seen, and the shelf holds three books in order A, B, C. */
	@Before
	public void returningUser() {
		// Marking the first-run guides as seen keeps any guide overlay off the shelf, so touches
		// and clicks reach the grid and the menu.
		app.getSharedPreferences("user_firstguide", Context.MODE_PRIVATE).edit()
				.putBoolean("firstbooksellf", false).putBoolean("firstsliding", false).commit();
		app.getSharedPreferences("IsFristGoBookshelf", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		// Constants and the BookApp user are static and outlive a test, so they are reset here;
		// otherwise one test's open menu or drag would leak into the next.
		BookApp.cleanUserBean();
		Constants.isShowMenu = false;
		Constants.isMoveMore = false;
		Constants.isHasBookOpen = false;
		DBAdapter db = new DBAdapter(app);
		db.open();
		String[] aids = { "A", "B", "C" };
		for (int i = 0; i < aids.length; i++) {
			BFBook book = new BFBook();
			book.setArticleid(aids[i]);
			book.setTitle("book " + aids[i]);
			db.insertBook(book);
			db.insertGx(aids[i], "-1", 0);
			// Sort ids become -1, 0 and 1 for A, B and C, which is what makes the shelf list read
			// "ABC" before the add cell.
			db.UpDateSortId(aids[i], i - 1);
		}
		db.close();
	}

	/**
	 * The shelf loads its books asynchronously, so this polls until the grid has the given number
	 * of child views. That number counts the trailing add cell: three books give 4.
	 */
	private ActivityController<BookShelfFragment> open(final int cells) throws Exception {
		final ActivityController<BookShelfFragment> shelf = Robolectric.buildActivity(BookShelfFragment.class).setup();
		ServerStandIn.until("the shelf's books", new Callable<Boolean>() {
			public Boolean call() {
				return shelf.get().getListView().getChildCount() == cells;
			}
		});
		return shelf;
	}

	/**
	 * Encodes a shelf list as a string: each book adds its article id, and a layout-type-1 entry
	 * (the add cell) adds "+". For example, A, B, C and the add cell give "ABC+".
	 */
	private static String order(List<BFBook> books) {
		StringBuilder s = new StringBuilder();
		for (BFBook book : books) {
			s.append(book.getLayoutType() == 1 ? "+" : book.getArticleid());
		}
		return s.toString();
	}

	private static void idle(long ms) {
		// Advances the paused main looper's clock, running any delayed posts, such as the menu's
		// scroll animation or a long-press timer, that fall due within ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void theMenuButtonOpensAndClosesTheSideMenu() throws Exception {
		BookShelfFragment shelf = open(4).get();
		SlidingMenu menu = (SlidingMenu) shelf.findViewById(R.id.id_menu);
		int closed = menu.getScrollX();
		// A closed menu sits scrolled out of view, so its scroll offset is positive; 0 below means
		// fully open.
		assertTrue(closed > 0);
		View menuButton = shelf.findViewById(R.id.btnMenu);

		menuButton.performClick();
		idle(400);
		assertTrue(Constants.isShowMenu);
		assertEquals(0, menu.getScrollX());
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.sliding_leftshadow).getVisibility());

		menuButton.performClick();
		idle(400);
		assertFalse(Constants.isShowMenu);
		assertEquals(closed, menu.getScrollX());
		assertEquals(View.GONE, shelf.findViewById(R.id.sliding_leftshadow).getVisibility());
	}

	/**
	 * Sends one touch at the centre of cell. The cell's left and top are relative to the grid,
	 * which is the frame the grid's dispatchTouchEvent expects.
	 */
	private static void touch(View view, int action, View cell) {
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, cell.getLeft() + cell.getWidth() / 2f,
				cell.getTop() + cell.getHeight() / 2f, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
	}

	@Test
	public void draggingABookMovesItAndTheOrderIsKept() throws Exception {
		BookShelfFragment shelf = open(4).get();
		DragGridView grid = (DragGridView) shelf.getListView();
		assertEquals("ABC+", order(shelf.getList()));

		// Pressing book A and idling past the long-press delay starts the drag.
		touch(grid, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
		idle(600);
		Thread.sleep(200);
		// Moving over the third cell must set the shared drag flag.
		touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(2));
		assertTrue(Constants.isMoveMore);
		// Dropping on the add cell at index 3 puts A last among the books while the add cell stays
		// at the end, so "ABC+" becomes "BCA+".
		touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(3));
		touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(3));
		idle(100);
		assertFalse(Constants.isMoveMore);
		assertEquals("BCA+", order(shelf.getList()));

		final List<String> saved = new ArrayList<String>();
		// The new order is written to the database asynchronously, so this polls a fresh DBAdapter
		// until it reads "BCA". The add cell is not stored, so no "+" appears.
		ServerStandIn.until("the new order in the database", new Callable<Boolean>() {
			public Boolean call() {
				DBAdapter db = new DBAdapter(app);
				db.open();
				saved.add(order(db.queryMyBFData("-1")));
				db.close();
				return "BCA".equals(saved.get(saved.size() - 1));
			}
		});
	}

	@Test
	public void updateBringsTheNewChapterAndTheMarkStaysGoneAfterARecreate() throws Exception {
		// Book 101 is added with a book file record before CheckUpdateBookThread runs. join waits
		// for that check to finish, so the shelf opens with its result already in the database.
		ServerStandIn.await();
		DBAdapter db = new DBAdapter(app);
		db.open();
		BFBook book = new BFBook();
		book.setArticleid("101");
		db.insertBook(book);
		db.insertGx("101", "-1", 0);
		db.updateSetBookFile("f", "101", 1L);
		db.close();
		CheckUpdateBookThread check = new CheckUpdateBookThread(app);
		check.start();
		check.join();
		// Five cells: the four books (101 plus A, B and C) and the add cell; 101 comes first and
		// must carry the update mark (isUp 1).
		final BookShelfFragment shelf = open(5).get();
		assertEquals(1, shelf.getList().get(0).getIsUp());
		View cover = shelf.getListView().getChildAt(0).findViewById(R.id.bfitem_img1);
		cover.performClick();
		idle(0);
		// The click on the marked cover raises a dialog; its positive button starts the update,
		// and the mark clearing to 0 shows the update finished.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServerStandIn.until("the update", new Callable<Boolean>() {
			public Boolean call() {
				return shelf.getList().get(0).getIsUp() == 0;
			}
		});

		// Clicking the cover again makes the shelf fetch the chapter list, which is saved to a
		// file; the test waits for that file.
		cover.performClick();
		ServerStandIn.until("the book's chapter list", new Callable<Boolean>() {
			public Boolean call() {
				return Util.loadBookMenuFromFile("101") != null;
			}
		});
		assertEquals("the server's fourth chapter", 4, Util.loadBookMenuFromFile("101").getMenuList().size());
		// A freshly opened shelf must still show isUp 0, so the cleared mark was stored and not
		// only held in memory.
		assertEquals(0, open(5).get().getList().get(0).getIsUp());
	}

	@Test
	public void aLoginOnTheRunningShelfSyncsItAndTheRedDotComesBack() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		// The server is told that this user's favourites include 103, so syncing the shelf after
		// the login must bring 103 in.
		ServerStandIn.call("qy_user.php?a=synchro_myfavor&uid=" + user.getUid() + "&token=" + user.getToken() + "&add_ids=103&del_ids=");
		ActivityController<BookShelfFragment> controller = open(4);
		final BookShelfFragment shelf = controller.get();
		// The user is set while the shelf is already open; the pause and resume make it notice the
		// login and read the red-dot preference.
		BookApp.setUserBean(user);
		app.getSharedPreferences("controdot", Context.MODE_PRIVATE).edit().putBoolean("showdot", true).commit();
		controller.pause().resume();
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.sliding_reddot).getVisibility());
		ServerStandIn.until("the user's books from the server", new Callable<Boolean>() {
			public Boolean call() {
				return order(shelf.getList()).contains("103");
			}
		});
	}

	@Test
	public void aBookAddedInTheDetailIsInTheGridWhenTheLoggedOutShelfComesBack() throws Exception {
		ServerStandIn.await();
		ActivityController<BookShelfFragment> controller = open(4);
		BookShelfFragment shelf = controller.pause().get();
		// The shelf is paused as if the detail screen covered it; the detail is built from the
		// intent the shelf started.
		BookDetail.open(shelf, "102", null);
		BookDetail detail = Robolectric.buildActivity(BookDetail.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
		final TextView title = (TextView) detail.findViewById(R.id.bookdetail_title);
		// Waits for the detail to show the title the server gives book 102, so the add button acts
		// on loaded data.
		ServerStandIn.until("the book's detail", new Callable<Boolean>() {
			public Boolean call() {
				return "星河旅人".equals(title.getText().toString());
			}
		});
		detail.findViewById(R.id.bookdetail_addshelf).performClick();
		controller.resume();
		// With no user logged in, resuming must put the added book 102 at the front, ahead of A, B
		// and C and the add cell, and the adapter must count 5.
		assertEquals("102ABC+", order(shelf.getList()));
		assertEquals(5, shelf.getListView().getAdapter().getCount());
	}

	@Test
	public void theShelfOpensAsANewClearedTaskFromAnyContext() {
		BookShelfFragment.openBy(app);
		Intent shelf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Opening from the application context needs a new task, and clearing it leaves the shelf
		// alone in that task.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shelf.getFlags());
	}

	@Test
	public void aBookTheServerDoesNotHaveIsReportedAndNotOpened() throws Exception {
		ServerStandIn.await();
		BookShelfFragment shelf = open(4).get();
		// Book A exists only in the local database, so the server has no download for it; the
		// shelf must show its error toast and leave isHasBookOpen false.
		shelf.getListView().getChildAt(0).findViewById(R.id.bfitem_img1).performClick();
		ServerStandIn.until("the shelf's answer", new Callable<Boolean>() {
			public Boolean call() {
				return "书籍下载错误，可能已下架".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(Constants.isHasBookOpen);
	}
}
