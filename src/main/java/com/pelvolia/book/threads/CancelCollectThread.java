/*
 * Removes one book from the signed-in user's synced favourites by sending a GET to the
 * favourites-sync endpoint, with an empty add list and the given id as the delete list. The user
 * is read from BookApp when the thread is built. run() only queues the request, and xUtils
 * delivers the callbacks, which show and then dismiss a progress dialog.
 */
package com.pelvolia.book.threads;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.CenterCancelBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;

public class CancelCollectThread extends Thread
{

    private String booktitle;
    private String debookid;
    private UserBean muser;
    private Context mcontext;
    private Dialog dialog;
    public CancelCollectThread(Context context, String booktitle, String bookid)
    {
        this.mcontext = context;
        this.booktitle = booktitle;
        // The user is captured here, so a sign-in change after construction is not seen by run().
        this.muser = BookApp.getUserBean();
        this.debookid=bookid;
        
    }
    
    @Override
    public void run()
    {
        // With bookid "12", add_ids is empty and del_ids=12.
        String url = String.format(
                "https://dataapi.bookserver.example/web/qy_user.php?a=synchro_myfavor&uid=%s&token=%s&ct=android&data=json&add_ids=%s&del_ids=%s" ,
                muser.getUid(), muser.getToken(), "", debookid);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>()
        {
        	
        	// onStart creates the dialog that both later callbacks dismiss, so it has to run
        	// before them.
        	public void onStart(){
        		dialog=ViewUtils.showProgressBar(mcontext);
        	}
            
            @Override
            public void onFailure(HttpException e, String msg)
            {
            	dialog.dismiss();
                
            }
            
            @Override
            public void onSuccess(ResponseInfo<String> response)
            {
                Gson gson = new Gson();
                CenterCancelBean cancelBean;
                cancelBean = gson.fromJson(response.result, CenterCancelBean.class);
                if (cancelBean.ret.equals("200"))
                {
                    dialog.dismiss();
                }
                else
                {
                	dialog.dismiss();
                }
            }
        });
    }
}
