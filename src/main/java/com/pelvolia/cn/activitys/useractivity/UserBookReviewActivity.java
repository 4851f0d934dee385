/*
 * Shows the logged-in user's book reviews in a pull-to-refresh list, ten per request. Pulling down
 * runs initDate, which resets to page 1, replaces the adapter and saves the raw first-page JSON to
 * SharedPreferences. Pulling up runs LoadMoreDate, which moves reviewPage forward and appends rows
 * to the existing adapter. If the first-page request fails, the saved JSON is parsed and shown
 * instead. The two loaders share adapter, reviewPage and the pb dialog, and both need a non-null
 * user.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.BookReviewAdapter;
import com.pelvolia.book.beans.BookReviewBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import java.util.List;

public class UserBookReviewActivity extends Activity {

	private PullToRefreshListView bookreviewList;
	private ImageView bookreview_back,bookreview_nonet;
	private ListView mListView;
	private BookReviewAdapter adapter;
	private UserBean user;
	private int reviewNum;
	/**
	 * Progress dialog created in initDate's onStart and dismissed by whichever callback path ends
	 * the first-page load.
	 */
	private Dialog pb;
	//记录书评分页的页面数
	private int reviewPage;
	private ImageView bookreview_none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userbookreview_activity);
		
		reviewNum = getIntent().getIntExtra("reviewnum", 0);
		
		bookreview_back = (ImageView) findViewById(R.id.userbookreview_back);
		bookreview_nonet = (ImageView) findViewById(R.id.bookreview_nonet);
		bookreviewList = (PullToRefreshListView) findViewById(R.id.bookreview_list);
		// BOTH enables the header (pull down) and the footer (pull up), so the refresh listener
		// can tell a refresh from a load-more.
		bookreviewList.setMode(PullToRefreshBase.Mode.BOTH);
		bookreviewList.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
		bookreviewList.getLoadingLayoutProxy().setPullLabel("下拉刷新");
		bookreviewList.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
		mListView = bookreviewList.getRefreshableView();
		bookreview_none = (ImageView) findViewById(R.id.bookreview_none);
		// Null when logged out; every request reads its uid and token, so loading only starts in
		// the non-null branch below.
		user = BookApp.getUserBean();
		reviewPage = 1;

		bookreview_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserBookReviewActivity.this.finish();
				overridePendingTransition(
						R.anim.left_enteranim, R.anim.left_outanim);
			}
		});

		// The no-network image acts as a retry button: it hides itself and reloads page 1.
		bookreview_nonet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bookreview_nonet.setVisibility(View.GONE);
				initDate();
			}
		});

		// When logged out, no refresh listener is set and no request is sent, so the list stays
		// empty.
		if (user != null) {
			
			PushAndPull();
			initDate();
			
		} else {
			Toast.makeText(this, "亲，您还没有登录哦", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 	PulltoRefresh的Listener
	 */
	private void PushAndPull() {
		bookreviewList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				if(bookreviewList.isHeaderShown()){//下拉刷新
					initDate();
				}else if(bookreviewList.isFooterShown()){//上拉加载
					LoadMoreDate();
				}
			}
		});
		
	}

	/**
	 *	初始化数据
	 */
	private void initDate() {
		// Reset so that the next load-more asks for page 2.
		reviewPage = 1;

		String bookviewUrl = String.format("http://api.novel.example/web/qy_user.php?a=get_user_comments_book&uid=%s&token=%s&data=json&page=%s&num=%s&ct=android&v=20",
				user.getUid(), user.getToken(),1,10);
		HttpUtils httputils = new HttpUtils();
		// 3000 ms timeout; cache expiry 0 makes each refresh go to the network instead of reusing
		// a cached reply.
		httputils.configTimeout(3000);
		httputils.configCurrentHttpCacheExpiry(0);
		httputils.send(HttpRequest.HttpMethod.GET,
				com.pelvolia.base.util.HttpUtils.encryptUrl(bookviewUrl),

				new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // pb is assigned here, before onFailure or onSuccess call dismiss on
                            // it.
                            pb=ViewUtils.showProgressBar(UserBookReviewActivity.this,"加载中...");
                        }

                        @Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(UserBookReviewActivity.this, "亲，您的网速不给力", Toast.LENGTH_SHORT).show();
						pb.dismiss();

						// Falls back to the last successful first page saved by
						// SaveSharedPrefence; the empty-string default means nothing is saved yet.
						SharedPreferences sp = getSharedPreferences(
								"BookReview_SP",MODE_PRIVATE);
						String sp_json = sp.getString("bookRe_json", "");
						if(sp_json != null && !sp_json.equals("")){
							Gson gson = new Gson();
							BookReviewBean fromJson = gson.fromJson(sp_json, BookReviewBean.class);
							List<BookReviewBean.reviewList> sp_list = fromJson.body.commentList;
							// A saved page with zero reviews shows the retry image, yet
							// processDate still runs and shows an empty list.
							if(sp_list.size() == 0){
								bookreview_nonet.setVisibility(View.VISIBLE);
							}
							bookreviewList.onRefreshComplete();
							if(fromJson != null){
								processDate(sp_list);
							}
						}else{
							
						bookreview_nonet.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						bookreview_nonet.setVisibility(View.GONE);
						bookreviewList.onRefreshComplete();
						Gson gson = new Gson();
						BookReviewBean bookReviewBean = gson.fromJson(responseInfo.result,
								BookReviewBean.class);
			              
						// Only a ret of "200" is saved and shown; any other reply dismisses the
						// dialog and shows the server's msg.
						if (bookReviewBean.ret.equals("200")) {
							// The raw reply text is stored rather than the parsed list, so
							// onFailure can parse it the same way.
							SaveSharedPrefence(responseInfo.result);

							List<BookReviewBean.reviewList> reviewList = bookReviewBean.body.commentList;
							if(reviewList.size() >0){
								bookreview_none.setVisibility(View.GONE);
							    processDate(reviewList);

							}else{
								// An empty first page shows the placeholder; pb is dismissed here
								// because processDate is not called.
								bookreview_none.setVisibility(View.VISIBLE);
								pb.dismiss();

							}
						} else {
							pb.dismiss();
							Toast.makeText(UserBookReviewActivity.this, bookReviewBean.msg, Toast.LENGTH_SHORT).show();
						}

					}
				});
	}
	
	/**
	 * 保留第一页的数据
	 */
	protected void SaveSharedPrefence(String result) {
		SharedPreferences sp = getSharedPreferences("BookReview_SP", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("bookRe_json", result);
		// commit writes synchronously before returning.
		edit.commit();
	}

	/**
	 *	解析数据，刷新界面
	 */
	protected void processDate(List<BookReviewBean.reviewList> reviewList) {
		// Where data exists, this is where the first-page dialog is dismissed.
		pb.dismiss();
		// A new adapter each call replaces the whole list, which is how a pull-down drops pages
		// loaded beyond the first.
		adapter = new BookReviewAdapter(UserBookReviewActivity.this, reviewList);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载更多
	 */
	protected void LoadMoreDate() {
		// A null adapter means no first page has been shown yet (e.g. the first load failed with
		// nothing saved), so load-more falls back to initDate.
		if (adapter == null) {// 还没有列出第一页，先加载第一页
			initDate();
			return;
		}
		// Incremented before sending. Example: after initDate, the first pull-up requests page 2
		// and the next requests page 3. onFailure does not decrement it.
		reviewPage++;
		String bookviewUrl = String.format("http://api.novel.example/web/qy_user.php?a=get_user_comments_book&uid=%s&token=%s&data=json&page=%s&num=%s&ct=android&v=20",
				user.getUid(), user.getToken(),reviewPage,10);
		HttpUtils httputils = new HttpUtils();
		httputils.configTimeout(3000);
		httputils.configCurrentHttpCacheExpiry(0);
		// No onStart override, so no dialog appears during load-more; the footer's loading label
		// is the only indicator.
		httputils.send(HttpRequest.HttpMethod.GET,
				com.pelvolia.base.util.HttpUtils.encryptUrl(bookviewUrl),

				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(UserBookReviewActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
						// onRefreshComplete runs in both callbacks so the footer retracts whatever
						// the outcome.
						bookreviewList.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						bookreviewList.onRefreshComplete();
						Gson gson = new Gson();
						BookReviewBean bookReviewBean = gson.fromJson(responseInfo.result,
								BookReviewBean.class);
						if (bookReviewBean.ret.equals("200")) {

							List<BookReviewBean.reviewList> reviewList = bookReviewBean.body.commentList;
							if(reviewList.size() >0){
								bookreview_none.setVisibility(View.GONE);
								// addList extends the existing adapter's rows instead of replacing
								// them as processDate does.
								adapter.addList(reviewList);
							}else{
							  Toast.makeText(UserBookReviewActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
							}
						}

					}
				});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same slide animation as the back image's click handler.
		overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
	}
}
