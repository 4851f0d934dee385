/*
 * Runs as a background thread that compares each local book's stored update time with the
 * server's. It reads a map of article id to local time, sends every id in one comma-joined
 * request, and marks a book as needing an update and stores the new time when the server's time is
 * newer. The database is opened first and closed in finally on every path.
 */
package com.pelvolia.book.threads;

import android.content.Context;

import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.http.HttpComm;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查书架上的书是否有新章节：服务器的更新时间比本地的新时，标记为有更新并记下新的时间
 */
public class CheckUpdateBookThread extends Thread {

	private Context ctx;

	public CheckUpdateBookThread(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public void run() {
		DBAdapter db = new DBAdapter(ctx);
		db.open();
		try {
			HashMap<String, Long> local = db.queryBookToUp();
			if (local.isEmpty()) {
				return;
			}
			StringBuilder ids = new StringBuilder();
			for (String aid : local.keySet()) {
				// The separator is added only once the builder already holds an id, so ids "12"
				// and "34" give "12,34" with no leading comma.
				ids.append(ids.length() == 0 ? "" : ",").append(aid);
			}
			JSONObject o = HttpComm.sendJSONToServer(
					"http://dataapi.bookserver.example/web/qy_book.php?a=get_book_uptime&articleid=" + ids);
			if (o == null || !"200".equals(o.optString("ret"))) {
				return;
			}
			JSONObject server = o.getJSONObject("body");
			for (Map.Entry<String, Long> e : local.entrySet()) {
				// An id missing from the server body reads as 0, so that book is not marked unless
				// its stored time is negative.
				long up = server.optLong(e.getKey(), 0);
				if (up > e.getValue()) {
					db.isNeedUp(e.getKey(), 1);
					db.upLasttime(e.getKey(), up);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}
}
