/*
 * Reconciles a signed-in user's shelf with the server's favourites in both directions. Server
 * books not linked locally are added to the shelf and linked to the uid. Locally linked books the
 * server lacks are uploaded as additions. A null reply or a ret other than "200" ends the run
 * early. The database is closed in finally either way.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookCollectBean;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.http.HttpComm;

import org.json.JSONObject;

import java.util.HashSet;

/**
 * 同步登录用户的书架和服务器上的收藏：服务器上有、本地没有的书加到书架，本地有、服务器没有的书加到收藏
 */
public class SyncBFBookThread extends Thread {

	private static final String URL = "http://dataapi.bookserver.example/web/qy_user.php?a=%s&uid=%s&token=%s&ct=android&data=json";

	private Context ctx;
	private String uid;
	private String token;
	private Handler handler;
	private boolean reload;

	/**
	 * @param reload 同步后让书架（handler 的消息 2）重新读取
	 */
	public SyncBFBookThread(Context ctx, String uid, String token, Handler handler, boolean reload) {
		this.ctx = ctx;
		this.uid = uid;
		this.token = token;
		this.handler = handler;
		this.reload = reload;
	}

	@Override
	public void run() {
		DBAdapter db = new DBAdapter(ctx);
		db.open();
		try {
			JSONObject o = HttpComm.sendJSONToServer(String.format(URL, "get_user_favor_booklist", uid, token));
			// A null reply skips parsing, so the check below sees null and returns.
			BookCollectBean server = o == null ? null : new Gson().fromJson(o.toString(), BookCollectBean.class);
			if (server == null || !"200".equals(server.ret)) {
				return;
			}
			HashSet<String> local = db.queryGxBook(uid);
			HashSet<String> onServer = new HashSet<String>();
			for (BookCollectBean.CollectList item : server.body.booklist) {
				onServer.add(item.articleid);
				// A book this uid already links needs no work here, but its id is still recorded
				// in onServer so it is not uploaded later.
				if (local.contains(item.articleid)) {
					continue;
				}
				// The book row may already exist without this uid's link, so only a missing row is
				// created, with its cover saved locally; the link is inserted in both cases.
				if (!db.exitBookBF1(item.articleid)) {
					BFBook book = new BFBook();
					book.setArticleid(item.articleid);
					book.setTitle(item.title);
					book.setImgFile(Util.saveImgFile(ctx, item.imagefname));
					db.insertBook(book);
				}
				db.insertGx(item.articleid, uid, 0);
			}
			// Ids linked locally but absent from the server list become add_ids; del_ids is always
			// sent empty, so nothing is removed on the server.
			StringBuilder add = new StringBuilder();
			for (String aid : local) {
				if (!onServer.contains(aid)) {
					add.append(add.length() == 0 ? "" : ",").append(aid);
				}
			}
			if (add.length() > 0) {
				HttpComm.sendJSONToServer(String.format(URL, "synchro_myfavor", uid, token) + "&add_ids=" + add + "&del_ids=");
				// The daily collect-book task flag is set for this uid only when an upload was
				// actually sent.
				ctx.getSharedPreferences("user_everytask", Context.MODE_PRIVATE).edit().putBoolean("user_task_collectbook" + uid, true).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		// This is reached when the try finishes or an exception is caught; the early returns
		// inside the try leave the method after finally, so no reload message is sent on a failed
		// reply.
		if (reload && handler != null) {
			handler.sendEmptyMessage(2);
		}
	}
}
