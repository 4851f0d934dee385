package com.pelvolia.book.script;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pelvolia.base.alipay.Alipay;
import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.task.AlipayTask;
import com.pelvolia.book.task.AlipayWalletPayTask;
import com.pelvolia.book.task.VipChapterSubTask;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.activitys.ActivityControler;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.activitys.charge.SMSRecharge;

/**
 * 网页调用的接口，注册为 "qiyue"：页面里用 window.qiyue.方法名(...) 调用
 */
public class JavaScript {

	private Activity act;
	private WebView mWebView;

	private JavaScript(Activity act, WebView webView) {
		this.act = act;
		this.mWebView = webView;
	}

	public static JavaScript newInstance(Activity act, WebView webView) {
		return new JavaScript(act, webView);
	}

	/** 打开书的详情 */
	@JavascriptInterface
	public void openBookDetail(String aid) {
		BookDetail.open(act, aid, null);
	}

	/** 阅读一本书，textid 为要打开的章节 */
	@JavascriptInterface
	public void readBook(String aid, String textid) {
		ActivityControler.openReadingActivity(act, aid, textid);
	}

	/** 订阅一章：url 为订阅地址，成功后打开这一章 */
	@JavascriptInterface
	public void subChapter(final String aid, final String textid, String url) {
		new VipChapterSubTask(act, url, new DataCallBack<SubResultBean>() {
			@Override
			public void callBack(SubResultBean obj) {
				if ("1".equals(obj.getCode())) {
					ActivityControler.openReadingActivity(act, aid, textid);
				} else {
					mWebView.reload();
				}
			}

			@Override
			public void loadFinish() {
			}
		}).execute();
	}

	/** 支付宝充值 money 元 */
	@JavascriptInterface
	public void alipay(String money) {
		new AlipayTask(act, Double.valueOf(money), new Alipay(act)).execute();
	}

	/** 支付宝钱包充值 money 元 */
	@JavascriptInterface
	public void alipayWallet(String money) {
		new AlipayWalletPayTask(act, new Alipay(act), Double.valueOf(money)).execute();
	}

	/** 短信充值 */
	@JavascriptInterface
	public void smsPay() {
		act.startActivity(new Intent(act, SMSRecharge.class));
	}

	/** 关闭页面 */
	@JavascriptInterface
	public void close() {
		act.finish();
	}
}
