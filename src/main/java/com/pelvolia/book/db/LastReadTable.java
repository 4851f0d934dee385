package com.pelvolia.book.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvolia.book.beans.RDBook;

/**
 * The last reading position, one row per book in table lastread.
 */
public class LastReadTable extends BaseDBAccess {

	private static final String DB_LASTREAD = "lastread";

	public LastReadTable(Context ctx) {
		super(ctx);
	}

	/**
	 * Replaces the book's earlier record, so only the newest position is kept.
	 */
	public void insertLastRead(RDBook book) {
		ContentValues values = new ContentValues();
		values.put("articleid", book.getArticleId());
		values.put("bookname", book.getBookName());
		values.put("bookfile", book.getBookFile());
		values.put("textid", book.getTextId());
		values.put("isvip", book.getIsVip());
		values.put("time", System.currentTimeMillis());
		values.put("posi", book.getPosi());
		db.delete(DB_LASTREAD, "articleid=?", new String[] { book.getArticleId() });
		db.insert(DB_LASTREAD, null, values);
	}

	/**
	 * Opens the database when it is not open yet. Returns null when the book has no record.
	 */
	public RDBook queryLastBook(String aid) {
		if (db == null) {
			open();
		}
		Cursor c = db.query(DB_LASTREAD, new String[] { "articleid", "bookname", "bookfile",
				"textid", "isvip", "posi" }, "articleid=?", new String[] { aid }, null, null, null);
		RDBook book = null;
		if (c.moveToFirst()) {
			book = new RDBook();
			book.setArticleId(c.getString(0));
			book.setBookName(c.getString(1));
			book.setBookFile(c.getString(2));
			book.setTextId(c.getString(3));
			book.setIsVip(c.getInt(4));
			book.setPosi(c.getInt(5));
		}
		c.close();
		return book;
	}
}
