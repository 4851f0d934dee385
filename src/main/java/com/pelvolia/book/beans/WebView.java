/*
 * Extends the platform web view so that all three constructors apply one setup: JavaScript on,
 * network images held back until a page finishes, and a cache mode picked from the network state.
 * Each page start shows a progress dialog and arms a timeout timer. Reaching 40 progress or
 * finishing dismisses the dialog, and finishing also stops the timer and calls loadFinish. A
 * timeout makes the handler stop loading and blank the view, then runs the error check, which
 * passes qualifying error descriptions to the callback.
 */
package com.pelvolia.book.beans;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.utils.DataCallBack;

import java.util.Timer;
import java.util.TimerTask;

public class WebView extends android.webkit.WebView {
    protected Dialog pd = null;
    /**
     * Timeout in milliseconds (30000 is 30 seconds); it is read at each page start, so a change
     * applies from the next start.
     */
    protected int timeout = 30000;
    protected Timer timer;
    /**
     * A single callback for both loadFinish and error descriptions; null turns both off.
     */
    private DataCallBack dataCallBack;

    public WebView(Context context) {
        super(context);
        init(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(final Context context) {
        WebSettings setting = this.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Checked once here, so a connection gained or lost later does not change the cache mode.
        if (NetType.TYPE_NONE.equals(NetUtils.checkNet())) {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        } else {
            this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // pd is set to null whenever it is dismissed, so a later page start builds a
                    // fresh dialog.
                    if (pd == null) {
                        pd = ViewUtils.showProgressBar(context);
                    } else if (!pd.isShowing()) {
                        pd.show();
                    }
                    // A new Timer per page start; the one of an earlier start (a redirect) is
                    // cancelled here, the last one in onPageFinished.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // This runs on the Timer's own thread, so it only queues work on the handler.
                    // Message 2 stops and blanks the view first, and only then does the posted
                    // runnable run the error check.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(2);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onReceivedError(view, -6, "Connection time-out", url);
                                }
                            });
                        }
                    };
                    timer.schedule(task, timeout);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                // Reports only when this view's progress is below 10 or the host lookup failed;
                // other errors leave the page as it is. Message 1 delivers the description to
                // callBack on the handler's thread.
                if (getProgress() < 10 || errorCode == android.webkit.WebViewClient.ERROR_HOST_LOOKUP) {
                    WebView.this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    handler.sendMessage(handler.obtainMessage(1, description));
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {

                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                    pd = null;
                }
                // Called on every finished load, with no check of whether an error was reported
                // before.
                if (dataCallBack != null) {
                    dataCallBack.loadFinish();
                }
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                // Images stay unblocked after the first finished page; nothing in this class
                // blocks them again.
                WebView.this.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Every link opens in this same view; returning true stops the platform from
                // handling it any other way.
                view.loadUrl(url);
                return true;
            }
        });
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Dismisses the dialog once loading reaches 40, before the page finishes.
                if (getProgress() >= 40) {
                    if (pd != null && pd.isShowing()) {
                        pd.cancel();
                        pd = null;
                    }
                }

            }
        });
    }

    public void setonReceiveErrorCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * view. Being a field initializer, it is set before init runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {// 接收网页错误类型
                if (dataCallBack != null) {// 接收网页错误信息
                    dataCallBack.callBack(msg.obj.toString());
                }

            } else if (msg.what == 2) {
                stopLoading();
                loadUrl("about:blank");
            }
        }
    };

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void loadUrl(String url, boolean loadCache) {
        loadUrl(url);
    }
}
