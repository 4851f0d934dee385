/*
 * Fetches one page of new books of the given type into the public list field and signals the
 * handler from the worker thread.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.NewBookList;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class NewBookThread extends Thread{

	public Handler handler;
	public int page;
	public int type;
	public Context ctx;
	
	public NewBookList list;
	
	
	public NewBookThread(Context ctx, Handler handler,int page,int type){
		this.handler = handler;
		this.ctx = ctx;
		this.page = page;
		this.type = type;
	}
	
	public void run(){
		try {
			list = HttpImpl.newbook(page,type);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		
		// The handler gets 333 when nothing was loaded, 111 for page 1, and 222 for later pages.
		if(list == null){
			handler.sendEmptyMessage(333);
		}else{
			if(page==1){
				handler.sendEmptyMessage(111);
			}else{
				handler.sendEmptyMessage(222);
			}
		}
	}
}
