/*
 * Uploads a paid single-book chapter sync for the logged-in user on a background thread. When the
 * server returns a success code, it marks the matching local history row as synced. doInBackground
 * builds a GET request from the stored user's uid and token plus the article and chapter ids. It
 * parses the JSON reply and posts message 1 or 2 to the handler. Only message 1 opens
 * RecodeHistoryTable and calls updateSync with db_id, so any failure leaves the row unmarked.
 */
package com.pelvolia.book.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.pelvolia.base.http.HttpHelper;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.db.RecodeHistoryTable;
import com.pelvolia.cn.activitys.BookApp;

import org.json.JSONException;
import org.json.JSONObject;

// 单本订阅API 之上传数据
public class DanBenTongBuTask extends AsyncTask {

	private String articid, textid;
	private int db_id;//数据库主键id，用来更新记录是否已上传数据

	public DanBenTongBuTask(Context dingyueSuccessActvity, String articid,
                            String textid, int db_id) {
		this.dingyueSuccessActvity = dingyueSuccessActvity;
		this.articid = articid;
		this.textid = textid;
		this.db_id = db_id;
	}

	private Context dingyueSuccessActvity;
	/**
	 * Results come in as what codes: 1 updates the database row, 2 only logs, and any other value
	 * is ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					System.out.println("同步数据成功");
					RecodeHistoryTable table = new RecodeHistoryTable(
							dingyueSuccessActvity);
					// The table is opened just for this one update and closed right after it.
					table.open();
					table.updateSync(db_id);
					table.close();
					break;

				case 2:
					System.out.println("同步数据失败");
					break;

				default:
					break;
			}
		}
	};

	@Override
	protected Object doInBackground(Object... params) {
		UserBean userbean = BookApp.getUserBean();
		// With no logged-in user, no request is sent and failure is reported at once.
		if (userbean == null) {
			handler.sendEmptyMessage(2);
		} else {
			String mid = userbean.getUid();
			String token = userbean.getToken();
			String urlpath = String
					.format("https://dataapi.novelreader.example/web/user.php?a=sync_singlebook_paid&uid=%s&articleid=%s&chapters_info=%s&token=%s",
							mid, articid, textid, token);
			String httpResultJson = HttpHelper.get(urlpath, null);
			System.out.println("result:" + httpResultJson);
			if (httpResultJson != null) {
				try {
					JSONObject jsonObject = new JSONObject(httpResultJson);
					String json = jsonObject.getString("code");
					// Only a code string equal to "1" counts as success. A reply without a "code"
					// key throws JSONException and goes to the same failure message.
					if ("1".equals(json)) {
						// 请求成功
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}else {
				handler.sendEmptyMessage(2);
			}
		}
		return null;
	}

}
