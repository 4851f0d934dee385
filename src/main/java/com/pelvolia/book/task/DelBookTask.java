package com.pelvolia.book.task;

import android.os.AsyncTask;

import com.pelvolia.and_reader.QiYouChapterDownloader;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpComm;

import java.io.File;

/**
 * 从书架删除一本书：书架记录、分组记录，以及封面、目录和已下载的章节文件
 */
public class DelBookTask extends AsyncTask<Void, Void, Void> {
	private static final String SYNC_URL = "http://dataapi.bookserver.example/web/qy_user.php?a=synchro_myfavor&uid=%s&token=%s&ct=android&data=json&add_ids=&del_ids=%s";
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
		dbAdapter.deleteGxOne(aid, LocalStore.getLastUid(context), 0);
		dbAdapter.close();
		// 登录用户的云书架也删掉，否则下次同步书架时这本书又会回来
		UserBean user = BookApp.getUserBean();
		if (user != null) {
			try {
				HttpComm.sendJSONToServer(String.format(SYNC_URL, user.getUid(), user.getToken(), aid));
			} catch (HttpComm.NoNetException e) {
			}
		}

		BookMenu menu = Util.loadBookMenuFromFile(aid);
		if (menu != null && menu.getMenuList() != null) {
			for (Chapterinfo chapter : menu.getMenuList()) {
				String key = QiYouChapterDownloader.isCmccBook(aid) ? aid + "_" + chapter.getId() : chapter.getId();
				Constants1.File.getFileFromTid(key).delete();
			}
		}
		CommonUtils.delCacheAfterUpbook(book);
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
