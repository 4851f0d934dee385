/*
 * Shows the signed-in user's collected books in a pull-to-refresh list and reloads them over HTTP
 * on every resume and every pull. A response whose ret is "200" is saved as raw JSON in shared
 * preferences and bound to a new BookCollectAdapter. On network failure the last saved JSON is
 * parsed and shown instead, or the empty-state image appears. The adapter is given the activity's
 * handler, and message 110 on that handler removes a row. The user and request URL are set once in
 * onCreate; with no user, no refresh listener is registered and no load runs.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.BookCollectAdapter;
import com.pelvolia.book.beans.BookCollectBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import java.util.List;

/**
 * <p>
 * <br>功能描述: 用户收藏界面，加载用户收藏的列表
 * <br>使用说明: 与BookCollectAdapter 配套使用
 */
public class UserCollectActivity extends Activity implements View.OnClickListener {

	private ImageView usercollect_back;
	private PullToRefreshListView collect_list;
	
	private UserBean user;
	private BookCollectAdapter adapter;
	private List<BookCollectBean.CollectList> collectList;
	private String collectUrl;
	private Dialog pb;
	private ImageView collect_none;
	/**
	 * Runs on the main thread. For message 110, arg1 is a list index; it is removed from
	 * collectList, the same list instance the adapter was built with in processDate, so
	 * notifyDataSetChanged redraws without that row.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 110:
				int position = msg.arg1;
				collectList.remove(position);
				adapter.notifyDataSetChanged();
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercollect_activity);
		CloseActivity.add(this);
		user = BookApp.getUserBean();
		usercollect_back = (ImageView) findViewById(R.id.usercollect_back);
		collect_list = (PullToRefreshListView) findViewById(R.id.usercollect_list);
		// BOTH lets a pull-down and a pull-up each fire onRefresh, and both reload the whole list.
		collect_list.setMode(PullToRefreshBase.Mode.BOTH);
		collect_list.getLoadingLayoutProxy()
				.setRefreshingLabel("正在加载");
		collect_list.getLoadingLayoutProxy().setPullLabel("下拉刷新");
		collect_list.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
		collect_none = (ImageView) findViewById(R.id.usercollect_none);
		usercollect_back.setOnClickListener(this);
		if (user != null) {
			// uid and token go into the query here; encryptUrl is applied on each request in
			// initDate, not to the stored string.
			collectUrl = String.format("http://api.novel.example/web/qy_user.php?a=get_user_favor_booklist&uid=%s&token=%s&data=josn", user.getUid(),
					user.getToken());
			PushAndPull();
		}else{
			Toast.makeText(this, "亲，您还没有登录哦", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only registers the listener; the first load comes from onResume, which runs after onCreate.
	 */
	private void PushAndPull() {
		collect_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						initDate();
					}
				});
	}

	public void initDate() {
		HttpUtils httputil = new HttpUtils();
		// A 3000 ms timeout and a cache expiry of 0, so every refresh goes to the network instead
		// of reusing a cached reply.
		httputil.configTimeout(3000);
		httputil.configCurrentHttpCacheExpiry(0);
		httputil.send(HttpRequest.HttpMethod.GET,
				com.pelvolia.base.util.HttpUtils.encryptUrl(collectUrl),
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
						// pb is built only once per activity, so later loads skip showProgressBar
						// and reuse the same dialog object.
						if (pb==null) {
							pb = ViewUtils.showProgressBar(
									UserCollectActivity.this);
						}
					}
					@Override
					public void onFailure(HttpException error, String message) {
						Toast.makeText(UserCollectActivity.this, "网速不给力呀", Toast.LENGTH_SHORT).show();
						// Falls back to the JSON that SaveSharedprefence stored under the same
						// file name and key.
						SharedPreferences sp = getSharedPreferences("BookCollect_SP", MODE_PRIVATE);
						String collect_json = sp.getString("Collect_JSon", "");
						if (!TextUtils.isEmpty(collect_json)) {
							Gson gson = new Gson();
							BookCollectBean fromSP = gson.fromJson(collect_json, BookCollectBean.class);
							List<BookCollectBean.CollectList> sp_list = fromSP.body.booklist;
							if (sp_list.size()>0&&fromSP!=null) {
						    processDate(sp_list);	
							}else{
								collect_none.setVisibility(View.VISIBLE);
							}
							}else{
								collect_none.setVisibility(View.VISIBLE);
							}
						
						pb.dismiss();
						collect_list.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						
						Gson gson = new Gson();
						BookCollectBean bookCollectBean = gson.fromJson(
								responseInfo.result, BookCollectBean.class);
						// Only a "200" reply is cached and shown; any other ret leaves the current
						// list on screen.
						if (bookCollectBean.ret.equals("200")) {
							SaveSharedprefence(responseInfo.result);
							collectList = bookCollectBean.body.booklist;
							if (collectList.size() > 0) {
								processDate(collectList);
								collect_none.setVisibility(View.GONE);
								collect_list.onRefreshComplete();
							} else {
								// An empty list is still bound so rows from an earlier load
								// disappear, and the empty-state image is shown.
								processDate(collectList);
								collect_none.setVisibility(View.VISIBLE);
								collect_list.onRefreshComplete();
							}
						} else {
							pb.dismiss();
							collect_list.onRefreshComplete();
						}
					}
				});

	}

	/**
	 * commit writes synchronously and overwrites the previous cached reply.
	 */
	protected void SaveSharedprefence(String result) {
		SharedPreferences sp = getSharedPreferences("BookCollect_SP", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("Collect_JSon", result);
		edit.commit();
	}

	/**
	 * Builds a new adapter on each load instead of updating the old one, and passes the handler so
	 * row removals come back through message 110.
	 */
	protected void processDate(List<BookCollectBean.CollectList> collectList) {
		this.collectList = collectList;
		adapter = new BookCollectAdapter(UserCollectActivity.this,
				collectList,handler);
		collect_list.setAdapter(adapter);
		pb.dismiss();
	}

	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		switch (clickId) {
		case R.id.usercollect_back:
			finish();
			overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			break;
		}
	}

	@Override
	protected void onResume() {
		// Loading here refreshes the list whenever the screen returns to the front, and also gives
		// the first load after onCreate.
		if (user != null) {
			initDate();
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with CloseActivity.add in onCreate.
		CloseActivity.remove(this);
	}

}
