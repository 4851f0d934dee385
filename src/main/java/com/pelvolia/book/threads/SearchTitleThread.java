/*
 * Fetches title suggestions for a search key with one asynchronous xUtils GET and reports through
 * the handler. It sends what 100 once resultList holds the body, and what 101 when ret is anything
 * but "200". getAutoTitle() returns before the reply arrives, and network failures send no
 * message. The key can be replaced with setSearchkey before the next call.
 */
package com.pelvolia.book.threads;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.beans.searchTitlebean;

import java.util.ArrayList;

public class SearchTitleThread
{
    private searchTitlebean titlebean;
    private Handler mHandler;
    private String searchkey;
    public ArrayList<searchTitlebean.bodyItem> resultList;

    public SearchTitleThread(Handler handler, String searchkey)
    {
        this.mHandler = handler;
        this.searchkey = searchkey;

    }

    public String getSearchkey()
    {
        return searchkey;
    }

    public void setSearchkey(String searchkey)
    {
        this.searchkey = searchkey;
    }

    public void getAutoTitle()
    {
        // Uses the same search endpoint as the book search but without detail=1, and the key is
        // URL-encoded with Uri.encode.
        String url = String.format(
                "http://dataapi.bookserver.example/web/search.php?a=so&app=1&k=%s",
                Uri.encode(searchkey));
        HttpUtils httputils = new HttpUtils();
        httputils.configTimeout(3000);
        // Zero cache expiry makes each call go to the server rather than reuse a cached reply for
        // the same key.
        httputils.configCurrentHttpCacheExpiry(0);
        httputils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException e, String msg)
            {
                    
            }

            @Override
            public void onSuccess(ResponseInfo<String> response)
            {
                System.out.println("搜索标题" + response.result);
                Gson gson = new Gson();
                // The parsed bean is kept in titlebean as well as copied to resultList.
                titlebean = gson.fromJson(response.result, searchTitlebean.class);
                if(titlebean.ret.equals("200")){
                    resultList = titlebean.body;
                    Message msg =  new Message();
                    msg.what = 100;
                    mHandler.sendMessage(msg);
                }else{
                    Message msg =  new Message();
                    msg.what = 101;
                    mHandler.sendMessage(msg);
                }

            }
        });
    }

}
