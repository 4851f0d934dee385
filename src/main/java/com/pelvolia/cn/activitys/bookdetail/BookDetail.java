/*
 * Shows one book's details. Two GET requests to the same endpoint with different action names
 * fetch the book info and the pushed books, and LikeMoreTask fetches the "guess you like" list.
 * The handler opens another detail page on message 100 with an aid in msg.obj, and fills the
 * like-more list on message 2001. info stays null until the info request succeeds, and adding to
 * the shelf depends on it.
 */
package com.pelvolia.cn.activitys.bookdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.adapters.AdapterForLikeMoreBook;
import com.pelvolia.book.adapters.DetailPushAdapter;
import com.pelvolia.book.adapters.searchBitmapCache;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookDetaiPushBean;
import com.pelvolia.book.beans.BookDetailBean;
import com.pelvolia.book.beans.LikeMoreBookBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.task.LikeMoreTask;
import com.pelvolia.book.task.MonthTicketPageTask;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.ActivityControler;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.MenuAndOtherActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.ArrayList;

/**
 * 书籍详情：封面、简介，加入书架、阅读、目录、书评、投月票，下面是推荐的书和猜你喜欢
 */
public class BookDetail extends Activity implements View.OnClickListener {

	/**
	 * The first %s is the action name and the second is the article id, e.g. String.format(URL,
	 * "get_article_info", aid).
	 */
	private static final String URL = "http://dataapi.bookserver.example/web/qy_book.php?a=%s&articleid=%s&data=json";

	private String aid;
	private BookDetailBean.body.bookinfo info;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				open(BookDetail.this, (String) msg.obj, null);
			} else if (msg.what == 2001) {
				((ListView) findViewById(R.id.bookdetail_likemore_list)).setAdapter(
						new AdapterForLikeMoreBook(BookDetail.this, (ArrayList<LikeMoreBookBean>) msg.obj));
			}
		}
	};

	/** @param from 打开详情的地方，目前都是 null */
	public static void open(Context context, String aid, String from) {
		// from is not used; only aid goes into the intent.
		Intent intent = new Intent(context, BookDetail.class);
		intent.putExtra("aid", aid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_detail1);
		aid = getIntent().getStringExtra("aid");
		for (int id : new int[] { R.id.bookdetail_back, R.id.bookdetail_read, R.id.bookdetail_addshelf, R.id.bookdetail_menu,
				R.id.bookdetail_review, R.id.bookdetail_ticket }) {
			findViewById(id).setOnClickListener(this);
		}
		HttpUtils http = new HttpUtils();
		// Both requests below share this client and its 3000 ms timeout.
		http.configTimeout(3000);
		http.send(HttpRequest.HttpMethod.GET, String.format(URL, "get_article_info", aid), new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(BookDetail.this, R.string.network_err, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				BookDetailBean bean = new Gson().fromJson(response.result, BookDetailBean.class);
				if ("200".equals(bean.ret)) {
					show(bean.body.bookinfo);
				} else {
					// Any ret other than "200" shows the server's msg and leaves info null.
					Toast.makeText(BookDetail.this, bean.msg, Toast.LENGTH_SHORT).show();
				}
			}
		});
		http.send(HttpRequest.HttpMethod.GET, String.format(URL, "get_push_book", aid), new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String msg) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				BookDetaiPushBean bean = new Gson().fromJson(response.result, BookDetaiPushBean.class);
				// 推荐栏一行三本，不够三本就不显示
				if ("200".equals(bean.ret) && bean.body.size() >= 3) {
					((ListView) findViewById(R.id.bookdetail_push_list)).setAdapter(
							new DetailPushAdapter(BookDetail.this, bean.body, handler));
				}
			}
		});
		new LikeMoreTask(this, aid, 3, handler).execute();
	}

	/**
	 * Stores the book for addToShelf and fills the views. A null sortname drops the category and
	 * its separator, and finishflag "1" shows as finished while any other value shows as ongoing.
	 */
	private void show(BookDetailBean.body.bookinfo book) {
		info = book;
		((TextView) findViewById(R.id.bookdetail_title)).setText(book.title);
		((TextView) findViewById(R.id.bookdetail_author)).setText("作者：" + book.author);
		((TextView) findViewById(R.id.bookdetail_info)).setText((book.sortname == null ? "" : book.sortname.title + " | ")
				+ book.word_format + " | " + ("1".equals(book.finishflag) ? "已完结" : "连载中"));
		((TextView) findViewById(R.id.bookdetail_lastupdate)).setText("更新：" + Util.getStandardDate(book.lastupdate));
		((TextView) findViewById(R.id.bookdetail_description)).setText(book.description);
		NetworkImageView cover = (NetworkImageView) findViewById(R.id.bookdetail_cover);
		cover.setDefaultImageResId(R.drawable.default_book_image);
		// Loads the cover through the app's request queue, with the default image shown until the
		// cover arrives.
		cover.setImageUrl(book.imagefname, new ImageLoader(BookApp.getRequestQueue(this), new searchBitmapCache()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bookdetail_back) {
			finish();
		} else if (id == R.id.bookdetail_read) {
			// Opens reading with a null third argument, with no chapter chosen here.
			ActivityControler.openReadingActivity(this, aid, null);
		} else if (id == R.id.bookdetail_addshelf) {
			addToShelf();
		} else if (id == R.id.bookdetail_menu) {
			startActivity(new Intent(this, MenuAndOtherActivity.class).putExtra("aid", aid));
		} else if (id == R.id.bookdetail_review) {
			startActivity(new Intent(this, BookReadReview.class).putExtra("Articleid", aid));
		} else if (id == R.id.bookdetail_ticket) {
			// Voting needs a logged-in user because the dialog takes the uid and token.
			UserBean user = LocalStore.getCurLoginUserBean(this);
			if (user == null) {
				Toast.makeText(this, "请登录后再投月票", Toast.LENGTH_SHORT).show();
			} else {
				MonthTicketPageTask.createDialog(this, aid, user.getUid(), user.getToken());
			}
		}
	}

	/** 和书架自己加书一样：书架表里没有就插入，再加上当前书架用户（LocalStore.getLastUid）的分组记录 */
	private void addToShelf() {
		// Null info means the detail request failed or has not returned, so there is no title or
		// cover to store yet.
		if (info == null) {
			Toast.makeText(this, R.string.network_err, Toast.LENGTH_SHORT).show();
			return;
		}
		DBAdapter db = new DBAdapter(this);
		db.open();
		// The book row is inserted only when missing, but the shelf relation for the current shelf
		// uid is inserted on every tap.
		if (!db.exitBookBF1(aid)) {
			BFBook book = new BFBook();
			book.setArticleid(aid);
			book.setTitle(info.title);
			book.setFinishFlag(info.finishflag);
			// Saves the cover locally and keeps the path that saveImgFile returns.
			book.setImgFile(Util.saveImgFile(this, info.imagefname));
			db.insertBook(book);
		}
		db.insertGx(aid, LocalStore.getLastUid(this), 0);
		db.close();
		// 和书架第一次打开书一样在后台下载目录、记下更新时间，好让检查更新能标出新章节
		HttpComm.asyncRequest(this, new HttpComm.Task() {
			public Object run() throws HttpComm.NoNetException {
				return HttpImpl.firstDownloadChapters(aid, BookDetail.this);
			}
		}, null, false);
		UserBean user = BookApp.getUserBean();
		// Marks the daily "add a book" task with the same uid-suffixed key pattern as the other
		// daily tasks.
		getSharedPreferences("user_everytask", MODE_PRIVATE).edit().putBoolean("user_task_addbook" + (user == null ? "" : user.getUid()), true).commit();
		Toast.makeText(this, "已加入书架", Toast.LENGTH_SHORT).show();
	}
}
