/*
 * Searches books by name against the book server and, when it reports no result, falls back to a
 * second search service whose entries are mapped into the same searchbook shape. Both requests are
 * asynchronous xUtils GETs. Results land in searchlist and the handler is told through message
 * codes, so the receiver reads getSearchlist() after what 200. Only the fallback shows a progress
 * dialog, held in pd between its start and finish callbacks.
 */
package com.pelvolia.book.threads;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.CMCCBean;
import com.pelvolia.book.beans.searchBookbean;
import com.pelvolia.book.utils.CommonUtils;

import java.util.ArrayList;

public class SearchBookThread
{
    /**
     * 搜索到的书籍
     */
    private ArrayList<searchBookbean.searchbook> searchlist;
    
    private String bookname;
    private Handler mhandler;
    private Context mcontext;
    
    /**
     * Set in the fallback's onStart and dismissed on each of its outcomes.
     */
    private Dialog pd;
    
    public ArrayList<searchBookbean.searchbook> getSearchlist()
    {
        return searchlist;
    }
    
    public void setSearchlist(ArrayList<searchBookbean.searchbook> searchlist)
    {
        this.searchlist = searchlist;
    }
    
    public SearchBookThread(Context context, Handler handler, String searchname)
    {
        this.bookname = searchname;
        this.mhandler = handler;
        this.mcontext = context;
        
    }
    
    public void searchBook()
    {
        // Uri.encode escapes the name for the query, so a title such as "a b" is sent as k=a%20b.
        String url = String.format("http://dataapi.bookserver.example/web/search.php?a=so&app=1&detail=1&k=%s&src=submit" , Uri.encode(bookname));
        HttpUtils httputils = new HttpUtils();
        httputils.configTimeout(3000);
        // Cache expiry 0 keeps xUtils from returning a cached reply for a repeated query.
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
                Gson gson = new Gson();
                searchBookbean searBookbean = gson.fromJson(response.result, searchBookbean.class);
                // A ret of "200" publishes the body and sends what 200, while "204" goes on to
                // SearchCMCC with the same name; any other ret sends nothing.
                if (searBookbean.ret.equals("200"))
                {
                    searchlist = searBookbean.body;
                    Message msg = new Message();
                    msg.what = 200;
                    mhandler.sendMessage(msg);
                }
                else if (searBookbean.ret.equals("204"))
                {
                    // 移动的api
                    SearchCMCC(bookname);
                }
                
            }
        });
    }
    
    /**
     * 从移动接口搜索
     * 
     * @param keyword
     */
    protected void SearchCMCC(final String keyword)
    {
        // The keyword is encoded the same way, and only the first page of results is requested.
        String url = "http://wap.cmread.com/r/p/SearchInterface.jsp?vt=9&kw=" + Uri.encode(keyword) + "&ot=1&it=1&st=3&vt=9&page=1&ssr=3";
        HttpUtils httputils = new HttpUtils();
        httputils.configTimeout(3000);
        httputils.configCurrentHttpCacheExpiry(0);
        httputils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>()
        {
            public void onStart()
            {
                super.onStart();
                pd = ViewUtils.showProgressBar(mcontext);
            };
            
            @Override
            public void onFailure(HttpException e, String msg)
            {
                pd.dismiss();
            }
            
            @Override
            public void onSuccess(ResponseInfo<String> response)
            {
                Gson gson = new Gson();
                CMCCBean cmccbean = gson.fromJson(response.result, CMCCBean.class);
                // SearchResultTotalSize arrives as a string and is parsed; only a count above zero
                // builds a list, and otherwise what 345 is sent.
                if (Integer.parseInt(cmccbean.SearchResultTotalSize) > 0)
                {
                    ArrayList<searchBookbean.searchbook> cmcclist = new ArrayList<searchBookbean.searchbook>();
                    for (int i = 0; i < cmccbean.SearchResultList.size(); i++)
                    {
                        searchBookbean.searchbook book = new searchBookbean().new searchbook();
                        book.author = cmccbean.SearchResultList.get(i).BookAuthor;
                        // Each id is the source's BookId with the fixed prefix "qiyou", so 123
                        // becomes qiyou123.
                        book.bookid = "qiyou" + cmccbean.SearchResultList.get(i).BookId;
                        // The relative cover path is joined to the source's host and passed
                        // through CommonUtils.toUtf8String with "utf-8".
                        book.coverpic = CommonUtils.toUtf8String("http://wap.cmread.com" + cmccbean.SearchResultList.get(i).BookCoverLogo, "utf-8");
                        System.out.println("盘龙：：：" + book.coverpic);
                        book.title = cmccbean.SearchResultList.get(i).BookName;
                        book.description = cmccbean.SearchResultList.get(i).BookBrief;
                        cmcclist.add(book);
                    }
                    // The mapped list replaces searchlist before the handler is told, so a
                    // receiver reading it on what 200 sees these entries.
                    searchlist = cmcclist;
                    Message msg = new Message();
                    msg.what = 200;
                    mhandler.sendMessage(msg);
                    pd.dismiss();
                    Log.i("移动", cmcclist.size() + "");
                }
                else
                {
                    mhandler.sendEmptyMessage(345);
                    pd.dismiss();
                }
            }
        });
    }
    
}
