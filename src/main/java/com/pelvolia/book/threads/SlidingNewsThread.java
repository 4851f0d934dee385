/*
 * Requests announcements from the store endpoint with a 3000 ms timeout and prints the response;
 * nothing is stored or sent to another component.
 */
package com.pelvolia.book.threads;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class SlidingNewsThread extends Thread
{
    
    public SlidingNewsThread()
    {
        
    }
    
    /**
     * send() is asynchronous, so run() returns without waiting for the callbacks.
     */
    public void run()
    {
        HttpUtils httputils = new HttpUtils();
        httputils.configTimeout(3000);
        // 前一个参数是一个uid后一个是token
        httputils.send(HttpRequest.HttpMethod.GET, "http://dataapi.bookserver.example/web/store.php?a=announcement&pos=1&uid=%s&token=%s", new RequestCallBack<String>()
        {
            
            @Override
            public void onSuccess(ResponseInfo<String> response)
            {
                // Prints the ResponseInfo object itself, not its result string.
                System.out.println("侧滑新闻" + response);
                
            }
            
            @Override
            public void onFailure(HttpException e, String msg)
            {
                
            }
        });
    }
    
}
