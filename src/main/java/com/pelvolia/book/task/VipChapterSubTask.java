/*
 * Sends a VIP chapter subscription request to the given URL in the background and hands the parsed
 * SubResultBean to a DataCallBack. A progress dialog is shown in onPreExecute and dismissed in
 * onPostExecute. The callback is reached only when the network is available and a non-null result
 * came back. A success toast comes before it when the code is "1".
 */
package com.pelvolia.book.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpComm;

import org.json.JSONObject;

public class VipChapterSubTask extends EasyTask<Activity, Void, Void, SubResultBean> {

	private Activity act;

	private ProgressDialog pd; // 章节的dialog

	private String url;

	private final DataCallBack<SubResultBean> callback;

	public VipChapterSubTask(Activity caller, String url,
			DataCallBack<SubResultBean> callback) {
		super(caller);
		this.act = caller;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onPreExecute() {
		// The null check keeps this task object to a single progress dialog.
		if (pd == null) {
			pd = new ProgressDialog(act);
			pd.show();
		}
		super.onPreExecute();
	}

	@Override
	public SubResultBean doInBackground(Void... params) {
		JSONObject obj = null;
		try {
			obj = HttpComm.sendJSONToServer(url);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		// A null JSON object, such as after NoNetException, maps to a null bean, which
		// onPostExecute reports as a failed subscription.
		return obj == null ? null : JsonUtils.fromJson(obj.toString(),SubResultBean.class);
	}

	@Override
	public void onPostExecute(SubResultBean obj) {
		if (pd != null) {
			pd.dismiss();
		}
		// Network state is checked again after the request. With no connection, the network error
		// toast shows and the callback is skipped even if a result arrived.
		if (!HttpComm.isNetworkAvalible(act)) {
			Toast.makeText(act,
					act.getResources().getString(R.string.network_err),
					Toast.LENGTH_SHORT).show();
		}else{
			if (obj == null || "".equals(obj.toString())) {
				Toast.makeText(act, "订阅失败,请重试!", 0).show();
				return;
			}

			// Codes other than "1" show no toast but still reach the callback, so the callback
			// must check the code itself.
			if (obj != null && obj.getCode().equals("1")) {
				Toast.makeText(act, "订阅成功了.", Toast.LENGTH_LONG).show();
			}
			callback.callBack(obj);
		}
	}
}
