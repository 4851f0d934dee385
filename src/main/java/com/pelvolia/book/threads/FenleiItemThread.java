package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.FenleiList;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class FenleiItemThread extends Thread{

	private Handler handler;
	public int i;
	private String SortId;
	private Context ctx;
	
	public FenleiList list;
	
	
	public FenleiItemThread(Context ctx, Handler handler,String SortId,int i){
		this.handler = handler;
		this.ctx = ctx;
		this.SortId = SortId;
		this.i = i;
	}
	
	public void run(){
		try {
			list = HttpImpl.fenleiItemList(SortId, i);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		
		if(list == null){
			handler.sendEmptyMessage(333);
		}else{
			if(i==1){
				handler.sendEmptyMessage(111);
			}else{
				handler.sendEmptyMessage(222);
			}
		}
	}
}
