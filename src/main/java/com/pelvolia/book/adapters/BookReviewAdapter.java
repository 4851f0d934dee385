/*
 * Shows a list of book reviews, where each row holds the reviewed book's cover, title and author,
 * the review's time, like and reply counts and text, and a user name and avatar. The name and
 * avatar come from BookApp's current user on every bind, not from the review, and the avatar
 * drawable is fetched through HttpComm.asyncRequest and set when the callback returns. Covers load
 * through a Volley ImageLoader on a queue this adapter creates itself, and tapping the book area
 * opens the detail screen for that review's articleid. addList appends more reviews to the held
 * list.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.pelvolia.book.beans.BookReviewBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.http.HttpComm;

import java.util.List;

public class BookReviewAdapter extends BaseAdapter {
	private List<BookReviewBean.reviewList> mreviewList;
	private LayoutInflater minflater;
	private Context mContext;
	protected static final String TAG = BookReviewAdapter.class.getSimpleName();
	private RequestQueue queue;
	private ImageLoader loader;
	/**
	 * Shared by all getView calls and overwritten on each one, so it only refers to the row
	 * currently being bound.
	 */
	ViewHolder holder = null;
	private UserBean user;

	public BookReviewAdapter(Context context, List<BookReviewBean.reviewList> list) {

		mContext = context;
		mreviewList = list;
		minflater = LayoutInflater.from(mContext);
		// Each adapter instance starts its own request queue rather than using the app-wide one.
		queue = Volley.newRequestQueue(mContext);
		loader = new ImageLoader(queue, new searchBitmapCache());
	}

	@Override
	public int getCount() {
		return mreviewList.size();
	}

	public void addList(List<BookReviewBean.reviewList> list) {
		// Appends to the list given to the constructor, so the caller's list grows too, and then
		// redraws.
		mreviewList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the review bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows inflate bookreview_item and look up ten views into a holder kept as the tag,
		// while recycled rows take the holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = minflater.inflate(R.layout.bookreview_item, null);
			holder.bookreview_userimg = (ImageView) convertView
					.findViewById(R.id.bookreview_user_img);
			holder.bookreview_username = (TextView) convertView
					.findViewById(R.id.bookreview_user_name);
			holder.bookreview_praseNum = (TextView) convertView
					.findViewById(R.id.bookreview_prase_num);
			holder.bookreview_contNum = (TextView) convertView
					.findViewById(R.id.bookreview_content_num);
			holder.bookreview_data = (TextView) convertView
					.findViewById(R.id.bookreview_user_data);
			holder.bookreview_content = (TextView) convertView
					.findViewById(R.id.bookreview_content);
			holder.bookreview_bookimg = (NetworkImageView) convertView
					.findViewById(R.id.bookreview_bookimg);
			holder.bookreview_bookname = (TextView) convertView
					.findViewById(R.id.bookreview_bookname);
			holder.bookreview_author = (TextView) convertView
					.findViewById(R.id.bookreview_bookauthor);
			holder.bookreview_info = (RelativeLayout) convertView
					.findViewById(R.id.bookreview_bookinfo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Read on every bind, so each row shows the user that BookApp returns at that moment.
		user = BookApp.getUserBean();
		String bookimgurl = mreviewList.get(position).imagefname;
		if (!(bookimgurl == null || bookimgurl.equals(""))) {
			holder.bookreview_bookimg
					.setErrorImageResId(R.drawable.default_book_image);
			holder.bookreview_bookimg
					.setDefaultImageResId(R.drawable.default_book_image);
			holder.bookreview_bookimg.setImageUrl(bookimgurl, loader);
		}
		// the callback runs later, so keep this row's holder
		final ViewHolder rowHolder = holder;
		HttpComm.asyncRequest(mContext, new HttpComm.Task() {

			@Override
			public Object run() throws HttpComm.NoNetException {
				// The task resolves the user's head image through Util.getDrawableFromCache, and
				// its result is passed to onCall.
				return Util.getDrawableFromCache(mContext,
						user.getHeadImage());
			}
		}, new HttpComm.CallBack() {

			@Override
			public void onCall(Object object) {
				// A null result leaves the avatar view unchanged.
				if (object != null) {
					rowHolder.bookreview_userimg
							.setImageDrawable((Drawable) object);
				}
			}
		}, false);
		holder.bookreview_username.setText(user.getNickName());
		// The raw time value is formatted by Util.getStandardDate before it is displayed.
		holder.bookreview_data.setText(Util.getStandardDate(mreviewList.get(
				position).time));
		holder.bookreview_praseNum
				.setText(mreviewList.get(position).point_like);
		holder.bookreview_contNum.setText(mreviewList.get(position).reply_num);
		holder.bookreview_content.setText(mreviewList.get(position).contents);
		holder.bookreview_bookname.setText(mreviewList.get(position).title);
		holder.bookreview_author.setText(mreviewList.get(position).author);
		holder.bookreview_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the list at tap time using this row's position, and passes null as the
				// third argument.
				BookDetail.open(mContext,mreviewList.get(position).articleid,null);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public ImageView bookreview_userimg;
		public TextView bookreview_username;
		public TextView bookreview_data;
		public TextView bookreview_praseNum;
		public TextView bookreview_contNum;
		public TextView bookreview_content;
		public NetworkImageView bookreview_bookimg;
		public TextView bookreview_bookname;
		public TextView bookreview_author;
		public RelativeLayout bookreview_info;
	}
}
