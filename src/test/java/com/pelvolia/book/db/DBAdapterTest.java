/*
 * Robolectric tests of DBAdapter on the application's database, opened before and closed after
 * each test. They cover shelf listing order and the link table, handing anonymous shelf rows to a
 * user who logs in, bookmarks, notes keyed by place, and chapter readability. addToShelf and item
 * build rows the way the app does, and ids flattens a book list into space-separated ids for
 * one-line assertions.
 */
package com.pelvolia.book.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDebug;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BaseItemBean;
import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.beans.BookNote;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	private DBAdapter db;

	@Before
	public void open() {
		db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
	}

	@After
	public void close() {
		db.close();
	}

	/** What the shelf guide does for a picked book: a shelf row plus an anonymous link. */
	private void addToShelf(String aid) {
		BFBook b = new BFBook();
		b.setArticleid(aid);
		b.setTitle("title " + aid);
		assertTrue(db.insertBook(b));
		// The link is made with uid "-1", which the handover test later reassigns to the user who
		// logs in.
		db.insertGx(aid, "-1", 0);
	}

	private String ids(List<BFBook> books) {
		StringBuilder s = new StringBuilder();
		for (BFBook b : books) {
			s.append(b.getArticleid()).append(' ');
		}
		// trim drops the trailing space, so three books give "a3 a2 a1".
		return s.toString().trim();
	}

	private <T extends BaseItemBean> T item(T it, String chapter, int location, String content, long time) {
		it.setArticleid("a1");
		it.setChapterId(chapter);
		it.setChapterTitle("chapter " + chapter);
		it.setLocation(location);
		// Every item is in article a1 and spans 4 characters at the given location.
		it.setLength(4);
		it.setContent(content);
		it.setTime(time);
		return it;
	}

	@Test
	public void shelfListsLinkedBooksInSortOrder() {
		addToShelf("a1");
		addToShelf("a2");
		// Sort ids 1 and 0 put a2 before a1; a3 is added after this and gets no explicit sort id.
		db.UpDateSortId("a1", 1);
		db.UpDateSortId("a2", 0);
		addToShelf("a3");
		// a4 has a shelf row but no link, so it must not be listed for u1.
		BFBook unlinked = new BFBook();
		unlinked.setArticleid("a4");
		db.insertBook(unlinked);

		// a book just added comes first, then the order the user dragged the others into
		assertEquals("a3 a2 a1", ids(db.queryMyBFData("u1")));
	}

	@Test
	public void anonymousShelfRowsGoToTheUserWhoLogsIn() {
		addToShelf("a1");
		BFBook other = new BFBook();
		other.setArticleid("a2");
		db.insertBook(other);
		// a2 is linked to u2, and the handover must leave it there.
		db.insertGx("a2", "u2", 0);

		db.UpDateBFUid("u1");

		assertEquals("a1", ids(db.queryMyBFData("u1")));
		assertEquals("a2", ids(db.queryMyBFData("u2")));
	}

	@Test
	public void bookmarksAreAddedFoundListedNewestFirstAndDeleted() {
		assertEquals("添加书签成功", db.insertBookMark(item(new BookMark(), "c1", 120, "old", 1000)));
		// The later time on c2 makes it the first mark listed.
		db.insertBookMark(item(new BookMark(), "c2", 0, "new", 2000));

		assertTrue(db.existBookMark("a1", "c1", 120, null));
		// Existence matches the exact location, so 121 misses the mark at 120.
		assertFalse(db.existBookMark("a1", "c1", 121, null));
		List<BookMark> marks = db.queryAllBookMark("a1", null);
		assertEquals("new", marks.get(0).getContent());
		assertEquals(2, marks.size());

		// Deletes by article, chapter and location and returns the number of rows removed.
		assertEquals(1, db.deleteOneMarkaid("a1", "c1", 120));
		assertFalse(db.existBookMark("a1", "c1", 120, null));

		// the forms that name the table's isd and isv columns
		assertEquals(1, db.queryAllBookMark("a1", 0, null).size());
		db.deleteAllMark("a1", 0);
	}

	@Test
	public void noteAtTheSamePlaceIsEditedInPlaceAndKeepsItsId() {
		// A note elsewhere in the same chapter, which the edit below must leave alone.
		db.insertBookNote(item(new BookNote(), "c1", 10, "other", 1000), null);
		long id = db.insertBookNote(item(new BookNote(), "c1", 50, "first", 1000), null);

		// the reader records a fresh note (id 0) for a selection that already has one
		assertEquals(id, db.insertBookNote(item(new BookNote(), "c1", 50, "edited", 2000), null));
		// The content is replaced under the same id, and the note count stays 2.
		assertEquals("edited", db.queryBookNote(id, null).getContent());
		assertEquals(2, db.queryBookNotes("a1", null).size());

		assertTrue(db.deleteNote(id));
		assertNull(db.queryBookNote(id, null));
		assertEquals(1, db.queryBookNotes("a1", null).size());
	}

	@Test
	public void chapterReadabilityIsStoredAndItsChecksLeaveNoConnectionOpen() {
		Context app = RuntimeEnvironment.getApplication();
		// Counts open database connections before the checks. The last assertion expects the same
		// count, so each readability call must close what it opens.
		int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
		assertFalse(db.isChapterReadable(app, "u1", "c1"));
		// true marks chapter c1 readable for u1 and false clears it again; both calls report
		// success.
		assertTrue(db.changeChapterReadable(app, "u1", "a1", "c1", true));
		assertTrue(db.isChapterReadable(app, "u1", "c1"));
		assertTrue(db.changeChapterReadable(app, "u1", "a1", "c1", false));
		assertFalse(db.isChapterReadable(app, "u1", "c1"));
		assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
	}
}
