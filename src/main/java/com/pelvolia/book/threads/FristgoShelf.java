/*
 * Requests recommended books for the shelf and hands the list to the handler. It is not a Thread:
 * getPushBook() queues an asynchronous xUtils GET and returns at once, and the result arrives
 * later in onSuccess.
 */
package com.pelvolia.book.threads;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.adapters.ShelfBookPushInfo;

import java.util.ArrayList;

/**
 * 推荐书籍
 * 
 */
public class FristgoShelf
{
    private Handler mhandler;
    
    private ArrayList<ShelfBookPushInfo.PushItem> pushlist;
    
    public FristgoShelf(Handler handler)
    {
        this.mhandler = handler;
        
    }
    
    public void getPushBook()
    {
        String url = "http://dataapi.bookserver.example/web/qy_book.php?a=get_recommend_book&position=1&data=json&ct=android&v=20";
        HttpUtils httputils = new HttpUtils();
        // Gives up after 3000 ms; onFailure then does nothing, so the handler gets no message.
        httputils.configTimeout(3000);
        httputils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>()
        {
            
            @Override
            public void onFailure(HttpException e, String msg)
            {
            }
            
            @Override
            public void onSuccess(ResponseInfo<String> response)
            {
                Gson gson = new Gson();
                ShelfBookPushInfo shelfInfo = gson.fromJson(response.result, ShelfBookPushInfo.class);
                // Only a ret of "200" sends a message: what 654 with the booklist in obj, so the
                // receiver casts obj to an ArrayList of PushItem. Any other ret is dropped
                // silently.
                if (shelfInfo.ret.equals("200"))
                {
                    pushlist = shelfInfo.body.booklist;
                    Message msg = new Message();
                    msg.obj = pushlist;
                    msg.what = 654;
                    mhandler.sendMessage(msg);
                    
                }
            }
        });
    }
    
}
