/*
 * Runs AppsDatabaseHelper through the life of one download row, "d1": insert, an update of size
 * and state, a bulk state change, a lookup by state, and removal. request() builds each row from a
 * fixed URL, name and file, differing only in the id.
 */
package com.youku.tv.app.downloadcomponent.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.youku.tv.app.downloadcomponent.data.DownloadRequest;
import com.youku.tv.app.downloadcomponent.data.DownloadResult;
import com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsDatabaseHelperTest {

	private DownloadResult request(String id) {
		DownloadResult r = new DownloadResult(new DownloadRequest("http://dataapi.example/a.apk", "a", new File("/tmp/a.apk")));
		r.setmDownloadId(id);
		return r;
	}

	@Test
	public void downloadRowsMoveThroughTheirStates() {
		AppsDatabaseHelper db = new AppsDatabaseHelper(RuntimeEnvironment.getApplication());
		// Insertion returns the stored id, and null for a row without one.
		assertEquals("d1", db.insertDownloadRequest(request("d1")));
		assertNull("a row without its id is refused", db.insertDownloadRequest(request(null)));

		DownloadResult r = db.getDownloadResult("d1");
		r.setmCurrentSize(5);
		r.setmState(DOWNLOAD_STATE.STATE_DOWNLOADING);
		// With d1 the only row, the update, the bulk change and the removal each return 1.
		assertEquals(1, db.updateDownload(r));
		assertEquals(5, db.getDownloadResult("d1").getmCurrentSize());

		// Moves every DOWNLOADING row to PAUSED; d1 was set to DOWNLOADING just above.
		assertEquals(1, db.setAStateToBState(DOWNLOAD_STATE.STATE_DOWNLOADING, DOWNLOAD_STATE.STATE_PAUSED));
		assertEquals(1, db.getDownloadResults(DOWNLOAD_STATE.STATE_PAUSED).size());
		assertEquals(1, db.removeDownload("d1"));
		assertNull(db.getDownloadResult("d1"));
	}
}
