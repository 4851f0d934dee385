/*
 * Lists one book's reviews 10 per page, using a new ShupingThread for each load. The thread
 * reports to the handler, which fills the shared adapter. Pull-down reloads page 1, pull-up asks
 * for the next page, and onResume reloads page 1 every time. ReviewAdapter is also used by
 * ReviewReplyActivity.
 */
package com.pelvolia.cn.activitys.bookdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.threads.ShupingThread;
import com.pelvolia.book.view.ReviewListItem;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookreview.ReviewInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 一本书的书评（extra "Articleid"），下拉刷新，上拉加载下一页，可写书评
 */
public class BookReadReview extends Activity {

	private static final int PAGE_SIZE = 10;

	private String aid;
	private PullToRefreshListView mList;
	private View mEmptyView;
	private ReviewAdapter mAdapter;
	private ShupingThread thread;
	/**
	 * Page asked for last; pull-up requests page + 1 from it.
	 */
	private int page = 1;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mList.onRefreshComplete();
			// A null list counts as empty, so the refresh still ends and the empty view is still
			// updated.
			List<BookReviewBean> reviews = thread.reviewPage.list == null ? new ArrayList<BookReviewBean>() : thread.reviewPage.list;
			// What 1 replaces the rows; any other code appends to them.
			if (msg.what == 1) {
				mAdapter.items.clear();
			}
			mAdapter.items.addAll(reviews);
			mAdapter.notifyDataSetChanged();
			// INVISIBLE rather than GONE keeps the empty view's space in the layout.
			mEmptyView.setVisibility(mAdapter.items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_review_list);
		aid = getIntent().getStringExtra("Articleid");
		findViewById(R.id.navigation_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mEmptyView = findViewById(R.id.empty_view);
		mList = (PullToRefreshListView) findViewById(R.id.list);
		mList.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new ReviewAdapter(this, ReviewListItem.MODE_NO_BOOK_INFO);
		mList.setAdapter(mAdapter);
		mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A shown footer means pull-up, so the next page is loaded; otherwise it is
				// pull-down, so page 1 is loaded. E.g. with page 2 loaded, pull-up asks for 3.
				load(refreshView.isFooterShown() ? page + 1 : 1);
			}
		});
		findViewById(R.id.input_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks login here so the input dialog opens only for a logged-in user.
				if (LocalStore.getCurLoginUser(BookReadReview.this) == null) {
					ViewUtils.toastLong(BookReadReview.this, "请登录后，添加书评");
					return;
				}
				Intent intent = new Intent(BookReadReview.this, ReviewInputDialog.class);
				intent.putExtra("aid", aid);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_bottom, R.anim.out_of_bottom);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到这里都重读第一页，刚写的书评就能看到
		load(1);
	}

	private void load(int p) {
		page = p;
		thread = new ShupingThread(this, handler, aid, p, PAGE_SIZE, null);
		thread.start();
	}

	/** 书评（或回复）的列表，每行一个 ReviewListItem */
	public static class ReviewAdapter extends BaseAdapter {
		/**
		 * Public so the activities' handlers can clear and append directly before calling
		 * notifyDataSetChanged.
		 */
		public final List<BookReviewBean> items = new ArrayList<BookReviewBean>();
		private final Context ctx;
		private final int mode;

		public ReviewAdapter(Context ctx, int mode) {
			this.ctx = ctx;
			this.mode = mode;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row, assuming every row this adapter made is a ReviewListItem.
			ReviewListItem row = convertView == null ? new ReviewListItem(ctx) : (ReviewListItem) convertView;
			BookReviewBean item = items.get(position);
			row.setCurrentItem(item);
			row.setDisplayMode(mode);
			row.userName.setText(item.getNickname());
			// The numeric time is turned into a string because getStandardDate takes a string.
			row.replyTime.setText(Util.getStandardDate("" + item.getTime()));
			row.content.setText(item.getContent());
			row.praise.setText("" + item.getPraiseCount());
			row.replyCount.setText("" + item.getReplyCount());
			return row;
		}
	}
}
