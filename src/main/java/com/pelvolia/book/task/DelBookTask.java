package com.pelvolia.book.task;

import android.os.AsyncTask;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.BookShelfFragment;

import java.io.File;

/**
 * 从书架删除一本书：书架记录、分组记录，以及封面、目录和已下载的章节文件
 */
public class DelBookTask extends AsyncTask<Void, Void, Void> {
	private final BookShelfFragment context;
	private final BFBook book;

	public DelBookTask(BookShelfFragment context, BFBook book) {
		this.context = context;
		this.book = book;
	}

	@Override
	protected Void doInBackground(Void... params) {
		String aid = book.getArticleid();
		DBAdapter dbAdapter = new DBAdapter(context.getApplicationContext());
		dbAdapter.open();
		dbAdapter.deleteBookById(aid);
		dbAdapter.deleteGxOne(aid, "-1", 0);
		String uid = LocalStore.getLastUid(context);
		if (uid != null) {
			dbAdapter.deleteGxOne(aid, uid, 0);
		}
		dbAdapter.close();

		BookMenu menu = Util.loadBookMenuFromFile(aid);
		if (menu != null && menu.getMenuList() != null) {
			for (Chapterinfo chapter : menu.getMenuList()) {
				Constants1.File.getFileFromTid(chapter.getId()).delete();
			}
		}
		delete(Constants.READNOVEL_DownML + "dlml" + aid);
		delete(book.getBookFile());
		delete(book.getImgFile());
		return null;
	}

	private static void delete(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}
}
