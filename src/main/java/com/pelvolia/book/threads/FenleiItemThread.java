/*
 * Loads one page of a category's book list into the public list field and tells the handler
 * whether it arrived and whether it was the first page.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.FenleiList;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class FenleiItemThread extends Thread{

	private Handler handler;
	public int page;
	private String sortId;
	private Context ctx;
	
	public FenleiList list;
	
	
	public FenleiItemThread(Context ctx, Handler handler,String sortId,int page){
		this.handler = handler;
		this.ctx = ctx;
		this.sortId = sortId;
		this.page = page;
	}
	
	public void run(){
		try {
			list = HttpImpl.fenleiItemList(sortId, page);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		
		// A null list, including after NoNetException, gives 333; page 1 gives 111, and any later
		// page gives 222.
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
