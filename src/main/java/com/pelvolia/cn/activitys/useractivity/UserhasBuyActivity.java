/*
 * Shows the signed-in user's monthly-subscribed books in a pull-to-refresh list. onCreate sets up
 * the list only when a user was found, and onResume then loads data on every resume under the same
 * check, so requestData never runs before initDate has bound the list views. Each load sends one
 * GET for page 1 and parses the JSON into userbuyBean. It then either builds a fresh
 * buyListAdapter from body.booklist or shows the empty-state image, and every path ends the
 * refresh indicator. The activity registers with CloseActivity on create and removes itself on
 * destroy.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.book.adapters.searchBitmapCache;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.userbuyBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import java.util.List;

/**
 *
 * 用户已包月的界面
 */
public class UserhasBuyActivity extends Activity implements View.OnClickListener {

	/**
	 * Read once when the activity object is built, so a later login or logout is not picked up by
	 * this instance. Both onCreate and onResume test it for null.
	 */
	UserBean user = BookApp.getUserBean();
	private ImageView userhasbuy_back;
	private PullToRefreshListView hasBuy_list;
	private ImageView hasBuy_none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userhasbuy_activity);
		userhasbuy_back = (ImageView) findViewById(R.id.userhasbuy_back);

		// Without a user, initDate is skipped, so hasBuy_list and hasBuy_none stay null; the
		// identical check in onResume keeps requestData from touching them.
		if (user != null) {
			initDate();// 得到并显示内容
		} else {
			Toast.makeText(this, "您还没有登录哦", Toast.LENGTH_SHORT).show();
		}
		CloseActivity.add(this);// 管理页面
		userhasbuy_back.setOnClickListener(this);
	}

	// 初始化数据
	private void initDate() {
		hasBuy_list = (PullToRefreshListView) findViewById(R.id.userbuy_list);
		hasBuy_none = (ImageView) findViewById(R.id.userbuy_none);
		// BOTH lets a pull from the top and a pull from the bottom fire the same listener; since
		// requestData always asks for page 1, either gesture reloads the first page.
		hasBuy_list.setMode(PullToRefreshBase.Mode.BOTH);// 可以进行上拉和下拉刷新
		hasBuy_list.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
		hasBuy_list.getLoadingLayoutProxy().setPullLabel("下拉刷新");
		hasBuy_list.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
		hasBuy_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						requestData();
					}
				});
	}

	// 请求数据
	private void requestData() {
		// 拼接URL
		String hasBuyUrl = String.format("http://dataapi.example/web/qy_user.php?a=myvip&uid=%s&token=%s&data=json&page=1&ct=android",
				user.getUid(), user.getToken());

		// 请求
		HttpUtils httputils = new HttpUtils();
		// A 3000 ms timeout, and a cache expiry of 0 so every call goes to the server instead of
		// reusing an earlier reply.
		httputils.configTimeout(3000);// 设置连接接超时为3秒
		httputils.configCurrentHttpCacheExpiry(0);// 不缓存
		// The URL is passed through the project's encryptUrl helper before it is sent.
		httputils.send(HttpRequest.HttpMethod.GET,
				com.pelvolia.base.util.HttpUtils.encryptUrl(hasBuyUrl),
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hasBuy_none.setVisibility(View.VISIBLE);
						Toast.makeText(UserhasBuyActivity.this, "没有网络，无法获取数据", Toast.LENGTH_SHORT)
								.show();
						// Ends the spinner whether the load was started by a pull gesture or by
						// onResume.
						hasBuy_list.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						userbuyBean userbuyBean = JsonUtils.fromJson(
								info.result, userbuyBean.class);
						// A parse failure, a missing body or a missing booklist all yield null
						// here and fall into the empty branch below.
						List<userbuyBean.BookItem> bookitems = userbuyBean == null || userbuyBean.body == null ? null : userbuyBean.body.booklist;

						if (bookitems != null && bookitems.size() > 0) {
							hasBuy_none.setVisibility(View.GONE);
							processDate(bookitems);// 显示
						} else {
							// This branch does not replace the adapter from an earlier load; it
							// only ends the refresh and shows the empty image.
							hasBuy_list.onRefreshComplete();
							hasBuy_none.setVisibility(View.VISIBLE);
						}

					}
				});
	}

	// 显示数据
	protected void processDate(List<userbuyBean.BookItem> bookitems) {
		// 初始化adapter
		buyListAdapter adapter = new buyListAdapter(bookitems);
		// 将adapter添加到listview里面去
		hasBuy_list.setAdapter(adapter);
		// ListView完成刷新
		hasBuy_list.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.userhasbuy_back:
			finish();
			overridePendingTransition(R.anim.left_enteranim,
					R.anim.left_outanim);
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (user != null) {
			requestData();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseActivity.remove(this);
	}

	/**
	 * Binds each BookItem to a row. A new instance is made for every successful load, and each one
	 * builds its own ImageLoader over the queue from BookApp.getRequestQueue with a
	 * searchBitmapCache.
	 */
	public class buyListAdapter extends BaseAdapter {
		List<userbuyBean.BookItem> hasbuylist;
		private RequestQueue queue;
		private ImageLoader loader;
		private LayoutInflater minflater = LayoutInflater.from(UserhasBuyActivity.this);

		public buyListAdapter(List<userbuyBean.BookItem> bookitems) {
			this.hasbuylist = bookitems;
			// 初始化请求
			queue = BookApp.getRequestQueue(UserhasBuyActivity.this);
			loader = new ImageLoader(queue, new searchBitmapCache());
		}

		@Override
		public int getCount() {
			return hasbuylist.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the BookItem, so callers that want the book must
			// index hasbuylist themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Rows are inflated only when no recycled view is offered; the ViewHolder stored as
			// the tag spares repeated findViewById calls when a row is reused.
			if (convertView == null) {
				ViewHolder holder = new ViewHolder();
				convertView = minflater.inflate(R.layout.userhasbuy_item, null);
				holder.hasbuy_bookimg = (NetworkImageView) convertView
						.findViewById(R.id.userhasbuy_bookimg);
				holder.hasbuy_bookname = (TextView) convertView
						.findViewById(R.id.userhasbuy_bookname);
				holder.hasbuy_bookauthor = (TextView) convertView
						.findViewById(R.id.userhasbuy_bookauthor);
				holder.hasbuy_newestchapter = (TextView) convertView
						.findViewById(R.id.userhasbuy_newestchapter);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			String bookimgUrl = hasbuylist.get(position).imagefname;
			// The image request is made only for a non-null, non-empty URL, and the placeholder
			// and error drawables are set first so they apply to this request.
			if (bookimgUrl != null && !bookimgUrl.equals("")) {
				holder.hasbuy_bookimg.setErrorImageResId(R.drawable.default_book_image);
				holder.hasbuy_bookimg.setDefaultImageResId(R.drawable.default_book_image);
				holder.hasbuy_bookimg.setImageUrl(bookimgUrl, loader);
			}
			holder.hasbuy_bookname.setText(hasbuylist.get(position).title);
			holder.hasbuy_bookauthor.setText(hasbuylist.get(position).author);
			holder.hasbuy_newestchapter
					.setText(hasbuylist.get(position).subhead);

			return convertView;
		}
	}

	public class ViewHolder {
		public TextView hasbuy_bookauthor;
		public TextView hasbuy_bookname;
		public TextView hasbuy_newestchapter;
		public NetworkImageView hasbuy_bookimg;
	}
}
