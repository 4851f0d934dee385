package com.pelvolia.book.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the table classes: holds the database opened through DBOpenHelper. close() nulls db,
 * so subclasses that open lazily when db is null reopen it after a close.
 */
public class BaseDBAccess {

	protected SQLiteDatabase db;

	private final DBOpenHelper helper;

	public BaseDBAccess(Context ctx) {
		helper = new DBOpenHelper(ctx);
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}
}
