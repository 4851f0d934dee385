/*
 * Loads the list of book categories off the main thread, stores it in the public list field, and
 * sends the handler what 1 on success or 2 when it is null.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;

import com.pelvolia.book.beans.BookType;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.ArrayList;

public class FenleiThread extends Thread{

	private Handler handler;
	private Context ctx;
	
	public ArrayList<BookType> list;
	
	
	public FenleiThread(Context ctx, Handler handler){
		this.handler = handler;
		this.ctx = ctx;
	}
	
	public void run(){
		try {
			list = HttpImpl.fenleiList();
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		
		if(list == null){
			handler.sendEmptyMessage(2);
		}else{
			handler.sendEmptyMessage(1);
		}
	}
}
