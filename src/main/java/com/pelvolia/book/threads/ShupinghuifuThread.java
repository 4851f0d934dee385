/*
 * Loads one page of replies, keyed by id and tid, into replyPage off the main thread, and tells
 * the handler what 1 for the first page or 2 for any later one.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.Shuping_huifu;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class ShupinghuifuThread extends Thread {


	public Handler handler;
	public Context ctx;
	public Shuping_huifu replyPage;
	public String id;
	public int tid;
	public int page;
	
	public ShupinghuifuThread(Context ctx,Handler handler,String id,int tid,int page){
		this.handler = handler;
		this.ctx = ctx;
		this.id = id;
		this.tid = tid;
		this.page = page;
	}
	
	public void run(){
		try {
			replyPage = HttpImpl.Shuping_huifu(id, tid, page);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		// A null result, including after NoNetException, sends no message at all.
		if(replyPage != null){
			if(page==1){
				handler.sendEmptyMessage(1);
			}else{
				handler.sendEmptyMessage(2);
			}
		}
	}

}
