/*
 * Lists the logged-in user's reviews of one book, fetched page by page from the server into a
 * pull-to-refresh list. onViewCreated binds the views and reads "aid". Each onResume calls
 * loadData(false), so the list reloads from page 1 whenever the screen returns, for example after
 * the review input dialog closes. Pulling down also reloads page 1, and pulling up appends the
 * next page. The callback builds a new adapter for the first page and adds rows to the existing
 * one for later pages.
 */
package com.pelvolia.book.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.ReviewFragmentAdapter;
import com.pelvolia.book.beans.BaseItemBean;
import com.pelvolia.book.beans.BookReview;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookreview.ReviewInputDialog;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends Fragment {

	private static PopupWindow mPopupWindow;

	private static final String TAG = ReviewFragment.class.getSimpleName();

	private ImageView mEmptyView;

	private View mContainer;

	private PullToRefreshListView mList;

	private Dialog progressBar;

	private View mInputReview;

	private PopupWindow pop;

	private ReviewFragmentAdapter mAdapter;
	
	private String mAid;

	String uid = "-1";

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugUtils.dlog(TAG, "onCreate");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DebugUtils.dlog(TAG, "onCreateView");
		mContainer = inflater.inflate(R.layout.menu_review_list, container,
				false);
		return mContainer;
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		DebugUtils.dlog(TAG, "onViewCreated");

		initUI();
		// The same empty image is used for every empty result in this screen.
		setEmptyDisplay(R.drawable.book_review_empty);
		
		mInputReview.setVisibility(View.VISIBLE);
		
		Bundle args = getArguments();
		if (args != null) {
			DebugUtils.dlog(TAG, "args");
			mAid = args.getString("aid");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		loadData(false);
	}

	/**
	 * Shared by loadData and the request task, which reads the field when the request runs, not
	 * when loadData is called.
	 */
	private int mPageNum = 1;
	/**
	 * Each load-more advances the page number, for example 1 to 2 to 3 after two pull-ups, and a
	 * reload resets it to 1. The page number changes even when no request follows because nobody
	 * is logged in.
	 */
	private void loadData(final boolean isLoadMore) {
		DebugUtils.dlog(TAG, "loadData");
		if(isLoadMore)
		{
			mPageNum ++;
		}
		else
		{
			mPageNum = 1;
		}
		final UserBean user = LocalStore.getCurLoginUserBean(getActivity());
		if (user == null) {
			ViewUtils.toastLong(getActivity(), "请登录后查看评论");
		} else {

			HttpComm.Task task = new HttpComm.Task() {

				@Override
				public Object run() throws HttpComm.NoNetException {
					return HttpImpl.queryBookUserComments(user.getUid(), user.getToken(), mAid, mPageNum);
				}

			};
			HttpComm.CallBack callBack = new HttpComm.CallBack() {

				@Override
				public void onCall(Object obj) {
					// Ends the pull animation for either direction, whether or not a result
					// arrived.
					if(mList.isRefreshing())
				{
					mList.onRefreshComplete();
				}
					if (obj != null) {
						List<BookReview> tmpList = new ArrayList<BookReview>();
						List<BookReviewBean> reviews = (List<BookReviewBean>) obj;
						for (int i = 0; i < reviews.size(); i++) {
							BookReviewBean bean = reviews.get(i);
							BookReview review = new BookReview();
							review.setArticleid(""+bean.getArticleId());
							review.setId(bean.getId());
							review.setContent(bean.getContent());
							review.setTime(bean.getTime());
							tmpList.add(review);
						}
						
						// An empty page during load-more keeps the existing rows visible instead
						// of showing the empty image.
						if(tmpList.size() == 0 && !isLoadMore){
							mList.setVisibility(View.INVISIBLE);
							mEmptyView.setVisibility(View.VISIBLE);
							DebugUtils.dlog(TAG, "show the empty");
						}else{
							mList.setVisibility(View.VISIBLE);
							mEmptyView.setVisibility(View.INVISIBLE );
							DebugUtils.dlog(TAG, "show the list");
						}
						
						if(!isLoadMore)
						{
							// A first-page load replaces the adapter, dropping every row from
							// earlier pages.
							mAdapter = new ReviewFragmentAdapter(getActivity(), tmpList);
							mList.setAdapter(mAdapter);
						}
						else
						{
							// Relies on mAdapter created by an earlier first-page load.
							mAdapter.addData(tmpList);
						}
						
						
					}
					
					else
					{
						// A failed load-more leaves the rows already shown untouched.
						if(!isLoadMore)
						{
							mList.setVisibility(View.INVISIBLE);
							mEmptyView.setVisibility(View.VISIBLE);
						}
					}
				}
			};
			HttpComm.asyncRequest(getActivity(), task, callBack, false);

		}
	}

	@SuppressLint("NewApi")
	private void initUI() {
		DebugUtils.dlog(TAG, "initUI");
		mInputReview = mContainer.findViewById(R.id.input_btn);
		mList = (PullToRefreshListView) mContainer.findViewById(R.id.list);
		mList.setScrollBarSize(0);
		mList.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
		mList.getLoadingLayoutProxy().setPullLabel("下拉刷新");
		mList.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
		// BOTH enables the pull-down header and the pull-up footer that onRefresh tells apart.
		mList.setMode(PullToRefreshBase.Mode.BOTH);
		mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if(mList.isHeaderShown())
                {
					loadData(false);
                }
                else if(mList.isFooterShown())
                {
                    loadData(true);
                }
			}
		});

		mEmptyView = (ImageView) mContainer.findViewById(R.id.empty_view);

		mInputReview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goReviewBook();
			}
		});

	}

	/**
	 * Opens the reader at the item's chapter and location, clears the stack above an existing
	 * reader, and finishes this screen.
	 */
	void goReading(int position) {

		BaseItemBean bm = (BaseItemBean) mAdapter.getItem(position);
		Intent intent = new Intent(getActivity(), Readbook.class);
		intent.putExtra("aid", bm.getArticleid());
		intent.putExtra("textid", bm.getChapterId());
		intent.putExtra("beg", bm.getLocation());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getActivity().startActivity(intent);
		getActivity().finish();

	}

	private void setEmptyDisplay(int resid) {
		mEmptyView.setImageDrawable(getResources().getDrawable(resid));
	}

	/**
	 * Checks the network first, then the login, and shows a toast and stops at the first check
	 * that fails.
	 */
	private void goReviewBook() {
		// 检测网络
		if (!NetUtils.isConnectNet()) {
			ViewUtils.toastLong(getActivity(), "没有联网，无法评论");
			return;
		}

		if (LocalStore.getCurLoginUser(getActivity()) == null) {
			ViewUtils.toastLong(getActivity(), "请登录后，添加书评");
			return;
		}

		// 弹出评论编辑窗口
		Intent intent = new Intent(getActivity(), ReviewInputDialog.class);
		// The id is sent as an int here, so an aid that is null or not numeric throws
		// NumberFormatException.
		intent.putExtra("aid", Integer.parseInt(mAid));
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_of_bottom);
	}

}
