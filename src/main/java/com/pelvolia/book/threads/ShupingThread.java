/*
 * Loads one page of reviews for the given id into reviewPage. It notifies the handler with what 1
 * for page 1 or 2 for later pages, and a null result sends nothing.
 */
package com.pelvolia.book.threads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.pelvolia.book.beans.Shupinginfo;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class ShupingThread extends Thread {

	public Handler mhandler;
	public Context ctx;
	public Shupinginfo reviewPage;
	public String id;
	public int page;
	/**
	 * size is passed through to HttpImpl.Shupinginfo together with id and page.
	 */
	public int size;
	public Button loadMoreBtn;
	
	public ShupingThread(Context ctx,
			Handler mhandler,String id,int page,int size,Button loadMoreBtn){
		this.mhandler = mhandler;
		this.ctx = ctx;
		this.id = id;
		this.page = page;
		this.size = size;
		this.loadMoreBtn = loadMoreBtn;
	}

	public void run(){
		try {
			reviewPage = HttpImpl.Shupinginfo(id, page, size);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		if(reviewPage != null){
			if(page==1){
				mhandler.sendEmptyMessage(1);
			}else{
				mhandler.sendEmptyMessage(2);
			}
			// When a load-more button was given and this page equals the total page count, the
			// button is hidden; for example, page 3 of 3 hides it.
			if(loadMoreBtn!=null){
				int totalPageNumber = reviewPage.getTotal_page_number();
				if(totalPageNumber==page){
					// views may only be changed on the UI thread
					final Button btn = loadMoreBtn;
					btn.post(new Runnable() {
						@Override
						public void run() {
							btn.setVisibility(View.GONE);
						}
					});
				}
			}
			
		}
	}

}
