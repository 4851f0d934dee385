/*
 * Checks the purchase-record flow of RecodeHistoryTable. updateRecord returns the number of rows
 * it changed, so 0 tells the caller to insert. Records are kept per user and article. updateSync
 * on a record's id drops it from the unsynced query.
 */
package com.pelvolia.book.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvolia.book.beans.UnLoginRecode;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecodeHistoryTableTest {

	@Test
	public void purchaseRecordIsKeptUntilTheServerHasIt() {
		RecodeHistoryTable table = new RecodeHistoryTable(RuntimeEnvironment.getApplication());
		table.open();
		// as the pay pages do: update the user's record of the book, insert it when there is none
		assertEquals(0, table.updateRecord("u1", "a1", 0, "[c1]"));
		table.insertRecord("u1", "a1", 0, "[c1]");
		assertEquals(1, table.updateRecord("u1", "a1", 0, "[c1, c2]"));
		// A record for another user on the same book must stay out of u1's unsynced list below.
		table.insertRecord("u2", "a1", 0, "[c5]");

		List<UnLoginRecode> unsynced = table.queryUnSyncToServerForOldVersion("a1", "u1");
		assertEquals(1, unsynced.size());
		assertEquals("[c1, c2]", unsynced.get(0).getTextId());

		table.updateSync(unsynced.get(0).get_id());
		assertTrue(table.queryUnSyncToServerForOldVersion("a1", "u1").isEmpty());
		table.close();
	}
}
