/*
 * Static helpers that write book state to the local database. One records a downloaded book's file
 * path and update time through DBAdapter; the other stores the reader's last position through
 * LastReadTable. Each opens its adapter, does one write, then closes it.
 */
package com.pelvolia.book.db;

import android.content.Context;

import com.pelvolia.base.util.LogUtils;
import com.pelvolia.book.beans.RDBook;
import com.pelvolia.book.common.CloseActivity;

public class BookDBUtils {
	
	public static void updateSetBookFile(String aid,String filepath,long bookUpdateTime)
	{
		LogUtils.info("下载信息 aid："+aid+"   时间     "+bookUpdateTime);
		// Requires CloseActivity.curActivity to hold a usable Activity when this runs, since it
		// supplies the context for the database.
		DBAdapter db = new DBAdapter(CloseActivity.curActivity);
		db.open();
		db.updateSetBookFile(filepath, aid, bookUpdateTime);
		db.close();

	}
	public static void saveLastRead(String aid,String bookname,String textid,int posi,Context context)
	{
		LastReadTable db = new LastReadTable(context);
		db.open();
		
		// The fields set here are the only RDBook fields filled in before insertion.
		RDBook rdBook = new RDBook();
		rdBook.setTextId(textid);
		rdBook.setArticleId(aid);
		rdBook.setBookName(bookname);
		rdBook.setPosi(posi);
		db.insertLastRead(rdBook);
		db.close();
	}
	
	
}
