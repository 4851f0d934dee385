/*
 * Fetches version information off the main thread, choosing the HttpImpl call by the apptype
 * resource, keeps it in versionInfo and signals the handler.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.Banbenxinxi;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

/**
 * 检测版本 
 */


public class BanbenxinThread extends Thread {
	private Context ctx;
	private Handler handler;
	
	public Banbenxinxi versionInfo;
	
	public BanbenxinThread(Context ctx, Handler handler) {
		this.handler = handler;
		this.ctx = ctx;
	}

	@Override
	public void run() {
		// Only the exact resource value "single" takes the danbenxinxi path; any other value uses
		// banbenxinxi.
		if("single".equals(ctx.getResources().getString(R.string.apptype))){
			try {
				versionInfo=HttpImpl.danbenxinxi(ctx);
			} catch (HttpComm.NoNetException e) {
				e.printStackTrace();
			}
		}else{
			try {
				versionInfo=HttpImpl.banbenxinxi();
			} catch (HttpComm.NoNetException e) {
				e.printStackTrace();
			}
		}
		
		// A caught NoNetException leaves versionInfo null, so it also yields what 2.
		if(versionInfo==null){
			handler.sendEmptyMessage(2);
		}else{
			handler.sendEmptyMessage(1);
		}
	}

}
