/*
 * Loads the guess-you-like book list for an article in the background and passes it to a Handler
 * supplied by the caller. doInBackground asks HttpImpl.getMorebooks for size books related to aid.
 * onPostExecute either sends the list as message 2001 or shows a failure toast.
 */
package com.pelvolia.book.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.book.beans.LikeMoreBookBean;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.ArrayList;

/**
 * 获取猜你喜欢(标签中的猜你喜欢)
 */
public class LikeMoreTask extends EasyTask<Activity, Void, Void, ArrayList<LikeMoreBookBean>> {

	private Activity act;

	private Handler mHandler;

	private String aid;

	private int  size;
	
	public LikeMoreTask(Activity caller, String aid, int size, Handler handler) {
		super(caller);
		this.act = caller;

		this.aid = aid;
		this.size = size;

		this.mHandler = handler;
	}

	@Override
	public ArrayList<LikeMoreBookBean> doInBackground(Void... params) {
		ArrayList<LikeMoreBookBean> likeObj = null;
		try {
			// NoNetException is only printed, so having no network leads to the null result and
			// the toast.
			likeObj = HttpImpl.getMorebooks(act,aid,size);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		return likeObj;
	}

	@Override
	public void onPostExecute(ArrayList<LikeMoreBookBean> obj) {
		if (obj != null) {
			// obtainMessage binds the message to mHandler, so sendToTarget delivers it there. The
			// receiver must check what == 2001 and cast obj to ArrayList<LikeMoreBookBean>.
			Message message = mHandler.obtainMessage();
			message.obj = obj;
			message.what = 2001;
			message.sendToTarget();
		} else {
			Toast.makeText(act, "亲，获取数据失败", Toast.LENGTH_SHORT).show();
		}
	}

}
