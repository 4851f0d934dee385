/*
 * Shows one book's bookmarks, notes or the logged-in user's reviews, chosen by the "aid" and
 * "which" fragment arguments. onViewCreated calls initUI to bind the views, reads the arguments,
 * then calls getData. getData reads marks or notes from the local database, or starts an async
 * request for reviews, and sets which of the list and the empty image is visible. The returned
 * list backs the adapter. Tapping a row opens the reader at that item, and a long press opens a
 * popup to jump there or delete it.
 */
package com.pelvolia.book.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.MarkNoteReviewAdapter;
import com.pelvolia.book.beans.BaseItemBean;
import com.pelvolia.book.beans.BookReview;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookreview.ReviewInputDialog;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.ArrayList;
import java.util.List;

public class MarkNoteReviewFragment extends Fragment {

	private static final String TAG = MarkNoteReviewFragment.class
			.getSimpleName();

	private ImageView mEmptyView;

	private View mContainer;

	private ListView mList;

	private Dialog progressBar;

	private View mInputReview;

	private PopupWindow pop;

	private MarkNoteReviewAdapter mAdapter;

	public static final String WHICH = "which";

	public static final String W_BOOK_MARK = "book_mark";
	public static final String W_BOOK_NOTE = "book_note";
	public static final String W_BOOK_REVIEW = "book_review";

	/**
	 * Replaced by the "which" argument whenever arguments exist; a missing key gives null, which
	 * matches no branch of getData, so no adapter is set.
	 */
	String which = W_BOOK_MARK;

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
		mContainer = inflater.inflate(R.layout.mark_note_list, container, false);
		return mContainer;
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		DebugUtils.dlog(TAG, "onViewCreated");

		initUI();
		// Read after initUI and before getData, because getData needs both mAid and which.
		final Bundle args = getArguments();
		if (args != null) {
			DebugUtils.dlog(TAG, "args");
			mAid = args.getString("aid");
			which = args.getString(WHICH);

		}

		// Cancelled only on the non-null path below.
		progressBar = ViewUtils.showProgressBar(this.getActivity());
		
		
		// For reviews the list is returned empty and only filled later by the async callback,
		// which then shows the list in place of the empty image.
		final List<? extends BaseItemBean> list = getData(which);

		// Null only when which matched none of the three kinds.
		if (list != null) {
			mAdapter = new MarkNoteReviewAdapter(getActivity(), list, which);
			mList.setAdapter(mAdapter);
			ViewUtils.cancelProgreeBar(progressBar);
		}

	}

	/**
	 * Opens a new DBAdapter on each call and closes it before returning. For marks and notes the
	 * query result decides the visibility at the end. For reviews an empty ArrayList is returned
	 * at once and page 1 is requested, so the empty image stays up until the callback adds rows.
	 */
	private List<? extends BaseItemBean> getData( String which) {
		DebugUtils.dlog(TAG, "getData");
		ArrayList<? extends BaseItemBean> list = null;
		DBAdapter dbAdapter = new DBAdapter(getActivity());
		dbAdapter.open();
		if (W_BOOK_MARK.equals(which)) {

			list = dbAdapter.queryAllBookMark(mAid, getActivity());
			setEmptyDisplay(R.drawable.book_mark_empty);

		} else if (W_BOOK_NOTE.equals(which)) {
			list = dbAdapter.queryBookNotes(mAid, getActivity());
			setEmptyDisplay(R.drawable.book_note_empty);
		} else if (W_BOOK_REVIEW.equals(which)) {
			final UserBean user = LocalStore
					.getCurLoginUserBean(getActivity());
			list = new ArrayList<BookReview>();
			// Without a login no request is made and the list stays empty for good.
			if (user == null) {
				ViewUtils.toastLong(getActivity(), "请登录后评论");
			} else {

				// Same list object that is returned and handed to the adapter, so the callback's
				// additions land in the adapter's data.
				final List<BookReview> tmpList = (List<BookReview>) list;
				HttpComm.Task task = new HttpComm.Task() {

					@Override
					public Object run() throws HttpComm.NoNetException {
						return HttpImpl.queryBookUserComments(user.getUid(), user.getToken(), mAid, 1);
					}

				};
				HttpComm.CallBack callBack = new HttpComm.CallBack() {

					@Override
					public void onCall(Object obj) {
						// A failed request gives null and leaves the list empty.
						List<BookReviewBean> reviews = (List<BookReviewBean>) obj;
						if (reviews == null || reviews.isEmpty()) {
							return;
						}
						for (int i = 0; i < reviews.size(); i++) {
							BookReviewBean bean = reviews.get(i);
							BookReview review = new BookReview();
							// The numeric article id becomes a string by concatenation, so 42
							// becomes "42".
							review.setArticleid("" + bean.getArticleId());
							review.setId(bean.getId());
							review.setContent(bean.getContent());
							tmpList.add(review);
						}
						// mAdapter is assigned in onViewCreated only after getData returns, so
						// this line depends on the callback running after that.
						mAdapter.notifyDataSetChanged();
						mList.setVisibility(View.VISIBLE);
						mEmptyView.setVisibility(View.INVISIBLE);
					}
				};
				HttpComm.asyncRequest(getActivity(), task, callBack);
			}
			
			setEmptyDisplay(R.drawable.book_review_empty);
			
			// The review input button is made visible only in this branch.
			mInputReview.setVisibility(View.VISIBLE);
			
		}
		// Closed on every path, including the review branch, which opened it without querying.
		dbAdapter.close();
	

		// Decided from the list as it is at return time; the review callback changes the
		// visibility again later.
		if(list == null || list.size() == 0){
			mList.setVisibility(View.INVISIBLE);
			mEmptyView.setVisibility(View.VISIBLE);
			DebugUtils.dlog(TAG, "show the empty");
		}else{
			mList.setVisibility(View.VISIBLE);
			mEmptyView.setVisibility(View.INVISIBLE );
			DebugUtils.dlog(TAG, "show the list");
		}
		return list;
	}

	@SuppressLint("NewApi")
	private void initUI() {
		DebugUtils.dlog(TAG, "initUI");
		mInputReview = mContainer.findViewById(R.id.input_btn);
		mList = (ListView) mContainer.findViewById(R.id.list);
		mList.setScrollBarSize(0);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goReading(position);
			}
		});

		mList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				DebugUtils.dlog(TAG, "onItemLongClick");
				Resources res = getResources();
				// A new popup is built on each long press and also stored in pop, which the menu
				// buttons dismiss.
				PopupWindow popWindow = createPopWindow(position);
				// Shifted px120 right of the row and px300 above it.
				popWindow.showAsDropDown(view,
						res.getDimensionPixelSize(R.dimen.px120),
						-res.getDimensionPixelSize(R.dimen.px300));
				// Returning true consumes the long press, so the row's click listener does not
				// fire as well.
				return true;
			}
		});

		mEmptyView = (ImageView) mContainer.findViewById(R.id.empty_view);

		mInputReview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),ReviewInputDialog.class);
				// Passed here as the raw string from the arguments.
				intent.putExtra("aid", mAid);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_of_bottom);
			}
		});

	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP reuses an existing reader below in the stack, and finish closes this
	 * screen so going back does not return to the list.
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

	/**
	 * Bookmarks are deleted by their article, chapter and location together, and notes by id.
	 * Other kinds touch no table but are still removed from the adapter. The adapter row is
	 * dropped only after the database call, so the list and the table stay in step.
	 */
	private void deleteItem(int position) {
		BaseItemBean item = (BaseItemBean) mAdapter.getItem(position);
		if (item != null) {
			DBAdapter dbAdapter = new DBAdapter(getActivity());
			dbAdapter.open();
			if (W_BOOK_MARK.equals(which)) {
				dbAdapter.deleteOneMarkaid(item.getArticleid(),
						item.getChapterId(), item.getLocation());
			} else if (W_BOOK_NOTE.equals(which)) {
				dbAdapter.deleteNote(item.getId());
			}
			dbAdapter.close();
			mAdapter.removeItem(position);
			Toast.makeText(getActivity(), "书签删除成功", Toast.LENGTH_SHORT).show();
		}
	}

	private void setEmptyDisplay(int resid) {
		mEmptyView.setImageDrawable(getResources().getDrawable(resid));
	}

	private static PopupWindow mPopupWindow;

	/**
	 * Returns true only when it dismissed a showing popup held in the static mPopupWindow, so the
	 * caller can treat the back press as handled.
	 */
	public static boolean onBackEvent() {
		if ((mPopupWindow != null) && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			return true;
		}
		return false;
	}

	/**
	 * Both buttons act on the position captured when the popup was made, then dismiss whatever
	 * popup pop refers to at that moment.
	 */
	PopupWindow createPopWindow(final int position) {
		Resources res = getResources();
		View contextMenu = LayoutInflater.from(getActivity()).inflate(
				R.layout.context_menu, null);
		contextMenu.findViewById(R.id.context_goto).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						goReading(position);
						pop.dismiss();
					}
				});
		contextMenu.findViewById(R.id.context_delete).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteItem(position);
						pop.dismiss();
					}
				});
		pop = new PopupWindow(contextMenu,
				res.getDimensionPixelSize(R.dimen.px624),
				res.getDimensionPixelSize(R.dimen.px150), false);
		// A background drawable is set so that, with outside touches enabled, tapping outside the
		// popup closes it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);

		return pop;
	}

}
