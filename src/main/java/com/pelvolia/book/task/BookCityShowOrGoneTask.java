/*
 * Asks the server whether the book city section should be visible for this book, app version and
 * channel. It saves the answer through LocalStore and then signals the loading screen with message
 * 23.
 */
package com.pelvolia.book.task;

import android.os.AsyncTask;
import android.os.Handler;

import com.pelvolia.base.http.HttpHelper;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.PhoneInfo;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.LoadingActivity;

import org.json.JSONObject;

public class BookCityShowOrGoneTask extends AsyncTask{
	private final LoadingActivity context;
	private final Handler handler;

	public BookCityShowOrGoneTask(LoadingActivity context,Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	@Override
	protected Object doInBackground(Object... params) {
		 String visible=null;
		    PhoneInfo phoneInfo = new PhoneInfo(context);
        	String articid = context.getResources().getString(R.string.insertbookid);
			String version = "" + phoneInfo.getCurrentVersion();
			String source = CommonUtils.getChannel(context);
			String baseUrl = "http://dataapi.bookapp.example/web/book.php?a=show_bookcity&articleid=%s&ct=android&v=%s&data=json&pt=single&srcid=%s";
			String urlCheckBookCity = String.format(baseUrl, articid,
					version,source);
			System.out.println("bookCity:" + urlCheckBookCity);
			String result = HttpHelper.get(urlCheckBookCity, null);
			System.out.println("result:" + result);
			if (result != null)
			{
				try {
					JSONObject json = new JSONObject(result);
					// Only a response whose code is the string 1 yields a visibility value.
					// Malformed JSON or a missing key is caught and leaves visible null.
					if ("1".equals(json.getString("code"))) {
						visible=json.getString("visible");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		return visible;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		if(result!=null){
			LocalStore.setShowBookCity(context,result.toString());
		}
		// Message 23 is sent whether or not a value came back; on failure only the stored setting
		// is skipped.
		handler.sendEmptyMessage(23);
	}

}
