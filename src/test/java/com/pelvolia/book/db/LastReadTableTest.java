/*
 * Checks that LastReadTable keeps one last-read position per article. Each save opens a fresh
 * table, writes an RDBook and closes it. A later query returns the newest chapter and position for
 * that article, or null for an article never saved, and it does so on a table that was never
 * opened.
 */
package com.pelvolia.book.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvolia.book.beans.RDBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LastReadTableTest {

	/** What the reader saves on each page turn (BookDBUtils.saveLastRead). */
	private void save(String aid, String textid, int posi) {
		LastReadTable db = new LastReadTable(RuntimeEnvironment.getApplication());
		db.open();
		RDBook rdBook = new RDBook();
		rdBook.setTextId(textid);
		rdBook.setArticleId(aid);
		rdBook.setBookName("Book " + aid);
		rdBook.setPosi(posi);
		db.insertLastRead(rdBook);
		db.close();
	}

	@Test
	public void lastPositionIsRestoredPerBook() {
		save("a1", "c3", 120);
		save("a2", "c9", 7);
		// This second save for a1 must replace c3 at 120, so the query below expects c4 and 30
		// rather than the first entry.
		save("a1", "c4", 30);

		// the chapter menu asks without opening the table first
		LastReadTable table = new LastReadTable(RuntimeEnvironment.getApplication());
		RDBook a1 = table.queryLastBook("a1");
		assertEquals("c4", a1.getTextId());
		assertEquals(30, a1.getPosi());
		assertEquals("c9", table.queryLastBook("a2").getTextId());
		assertNull(table.queryLastBook("a3"));
		table.close();
	}
}
