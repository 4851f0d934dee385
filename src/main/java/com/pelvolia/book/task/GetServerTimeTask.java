/*
 * Fetches the server's current Unix timestamp in the background and stores it in LocalStore once
 * the task is done. If the request or parse fails, it stores the device clock in seconds instead.
 * doInBackground returns the timestamp string or null, and onPostExecute picks between the two
 * sources on that basis.
 */
package com.pelvolia.book.task;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvolia.base.http.HttpHelper;
import com.pelvolia.book.common.LocalStore;

import org.json.JSONObject;

public class GetServerTimeTask extends AsyncTask<Object, Void, Object> {
	private String server_now_timestamp_url = "http://dataapi.novelreader.example/web/book.php?a=get_server_now_unix_timestamp";
	private final Context context;

	public GetServerTimeTask(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String serverTime = null;
		String strResult = HttpHelper.get(server_now_timestamp_url, null);
		if (strResult != null) {
			try {
				JSONObject jsonOBJ = new JSONObject(strResult);
				String json = jsonOBJ.getString("code");
				if ("1".equals(json)) {
					// 获取成功
					serverTime = jsonOBJ.optString("server_now_unix_timestamp");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return serverTime;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null) { // 请求成功之后，把服务器的时间也存到shared留着
			LocalStore.setTimeStamp(context,(String) result);
		} else {
			// Keeping the first ten characters of the 13-digit millisecond value drops its last
			// three digits, which leaves whole seconds.
			String lc = System.currentTimeMillis() + "";
			LocalStore.setTimeStamp(context,lc.substring(0, 10) + "");
		}
	}

}
