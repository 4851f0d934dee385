package com.pelvolia.book.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvolia.book.beans.UnLoginRecode;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-book purchase records in table recodehistory: the chapter ids bought by a user in a book,
 * and whether the server already has them (KEY_sync 1) or not (0).
 */
public class RecodeHistoryTable extends BaseDBAccess {

	private static final String DB_RECODE = "recodehistory";

	public RecodeHistoryTable(Context ctx) {
		super(ctx);
	}

	public long insertRecord(String uid, String aid, int sync, String tids) {
		ContentValues values = new ContentValues();
		values.put("KEY_uid", uid);
		values.put("articleid", aid);
		values.put("tid", tids);
		values.put("KEY_sync", sync);
		return db.insert(DB_RECODE, null, values);
	}

	/**
	 * Replaces the chapter ids of the user's record for the book; returns the rows changed, 0 when
	 * there is no record yet.
	 */
	public int updateRecord(String uid, String aid, int sync, String tids) {
		ContentValues values = new ContentValues();
		values.put("tid", tids);
		values.put("KEY_sync", sync);
		return db.update(DB_RECODE, values, "KEY_uid=? and articleid=?", new String[] { uid, aid });
	}

	public List<UnLoginRecode> queryUnSyncToServerForOldVersion(String aid, String uid) {
		Cursor c = db.query(DB_RECODE, new String[] { "_id", "tid" },
				"articleid=? and KEY_uid=? and KEY_sync=0", new String[] { aid, uid }, null, null, null);
		List<UnLoginRecode> list = new ArrayList<UnLoginRecode>();
		while (c.moveToNext()) {
			UnLoginRecode r = new UnLoginRecode();
			r.set_id(c.getInt(0));
			r.setTextId(c.getString(1));
			list.add(r);
		}
		c.close();
		return list;
	}

	public int updateSync(int _id) {
		ContentValues values = new ContentValues();
		values.put("KEY_sync", 1);
		return db.update(DB_RECODE, values, "_id=?", new String[] { String.valueOf(_id) });
	}
}
