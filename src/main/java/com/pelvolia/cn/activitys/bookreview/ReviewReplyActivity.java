/*
 * Shows the replies to one review (tid) of a book (aid), paged with a new ShupinghuifuThread for
 * each load and a handler that replaces the rows on what 1 and appends otherwise. Rows use
 * BookReadReview's adapter with MODE_NO_INFO. send posts addComment with tid as the parent, and on
 * success it clears the box and reloads page 1.
 */
package com.pelvolia.cn.activitys.bookreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.threads.ShupinghuifuThread;
import com.pelvolia.book.view.ReviewListItem;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookdetail.BookReadReview;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

/**
 * 一条书评的回复，分页；底部可以回复这条书评
 */
public class ReviewReplyActivity extends Activity {

	private String aid;
	/**
	 * Read as a long extra defaulting to 0, and narrowed to int when a page is loaded.
	 */
	private long tid;
	private int page = 1;
	private PullToRefreshListView mList;
	private BookReadReview.ReviewAdapter mAdapter;
	private EditText input;
	private ShupinghuifuThread thread;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mList.onRefreshComplete();
			if (msg.what == 1) {
				mAdapter.items.clear();
			}
			// A null page adds nothing; after a what 1 clear this leaves the list empty.
			if (thread.replyPage.list != null) {
				mAdapter.items.addAll(thread.replyPage.list);
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	public static void openReviewReplyActivity(Context context, String articleId, long reviewId) {
		Intent intent = new Intent(context, ReviewReplyActivity.class);
		intent.putExtra("aid", articleId);
		intent.putExtra("tid", reviewId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_reply_activity);
		aid = getIntent().getStringExtra("aid");
		tid = getIntent().getLongExtra("tid", 0);
		findViewById(R.id.navigation_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		input = (EditText) findViewById(R.id.reply_input);
		mList = (PullToRefreshListView) findViewById(R.id.list);
		mList.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new BookReadReview.ReviewAdapter(this, ReviewListItem.MODE_NO_INFO);
		mList.setAdapter(mAdapter);
		mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Same paging rule as the review list: a shown footer loads page + 1, otherwise
				// page 1.
				load(refreshView.isFooterShown() ? page + 1 : 1);
			}
		});
		findViewById(R.id.reply_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		load(1);
	}

	private void load(int p) {
		page = p;
		thread = new ShupinghuifuThread(this, handler, aid, (int) tid, p);
		thread.start();
	}

	private void send() {
		final String contents = input.getText().toString().trim();
		final UserBean user = LocalStore.getCurLoginUserBean(this);
		if (user == null) {
			ViewUtils.toastLong(this, "请登录后再回复");
		} else {
			HttpComm.asyncRequest(this, new HttpComm.Task() {
				@Override
				public Object run() throws HttpComm.NoNetException {
					return HttpImpl.addComment(user.getUid(), user.getToken(), aid, tid, contents);
				}
			}, new HttpComm.CallBack() {
				@Override
				public void onCall(Object o) {
					if ((Boolean) o) {
						// Clears the box, then reloads the first page so the new reply appears.
						input.setText("");
						load(1);
					} else {
						ViewUtils.toastLong(ReviewReplyActivity.this, "回复失败");
					}
				}
			});
		}
	}
}
