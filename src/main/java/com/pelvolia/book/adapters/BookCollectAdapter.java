/*
 * Lists the user's collected books, with each row showing a Volley-loaded cover, title, author and
 * subhead beside a cancel button. A cancel tap with a network starts a CancelCollectThread for
 * that book's title and articleid, then posts message what 110 with the row position in arg1 to
 * the owner's Handler, and without a network it only shows a toast. The list is held by reference
 * and is not changed in this class.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.beans.BookCollectBean;
import com.pelvolia.book.threads.CancelCollectThread;
import com.pelvolia.cn.R;

import java.util.List;

public class BookCollectAdapter extends BaseAdapter {

	private List<BookCollectBean.CollectList> mCollectList;
	private LayoutInflater minflater;
	private Context mContext;
	private RequestQueue queue;
	private ImageLoader loader;
	private Handler mhandler;

	public BookCollectAdapter(Context context,
			List<BookCollectBean.CollectList> collectList, Handler handler) {
		mContext = context;
		mCollectList = collectList;
		mhandler = handler;
		minflater = LayoutInflater.from(mContext);
		// Every adapter shares the app's request queue; each builds its own image cache.
		queue = BookApp.getRequestQueue(mContext);
		loader = new ImageLoader(queue, new searchBitmapCache());
	}

	@Override
	public int getCount() {
		return mCollectList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CollectList bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates usercollect_item and looks up its five views, and recycled rows
		// reuse the holder from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = minflater.inflate(R.layout.usercollect_item, null);
			holder.collect_bookimg = (NetworkImageView) convertView
					.findViewById(R.id.usercollect_bookimg);
			holder.collect_bookname = (TextView) convertView
					.findViewById(R.id.usercollect_bookname);
			holder.collect_author = (TextView) convertView
					.findViewById(R.id.usercollect_bookauthor);
			holder.collect_newest = (TextView) convertView
					.findViewById(R.id.hasbuy_newestchapter);
			holder.collect_cancel = (ImageButton) convertView
					.findViewById(R.id.usercollect_cancle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imageUrl = mCollectList.get(position).imagefname;
		// Loads the cover when a URL exists; otherwise the row drops the cover of the book that
		// used it before.
		if (!(imageUrl == null || imageUrl.equals(""))) {
			// The default and error images are set before the URL, so the placeholder shows while
			// the cover loads and again if the load fails.
			holder.collect_bookimg.setErrorImageResId(R.drawable.default_book_image);
			holder.collect_bookimg.setDefaultImageResId(R.drawable.default_book_image);
			holder.collect_bookimg.setImageUrl(imageUrl, loader);
		} else {
			holder.collect_bookimg.setImageUrl(null, loader);
		}
		holder.collect_bookname.setText(mCollectList.get(position).title);
		holder.collect_author.setText(mCollectList.get(position).author);
		holder.collect_newest.setText(mCollectList.get(position).subhead);
		// A fresh listener on each bind captures this row's current position, since the row view
		// may have shown another book before.
		holder.collect_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (NetUtils.checkNet(mContext) != NetType.TYPE_NONE) {
					// The thread is started and not waited on, so the handler message below goes
					// out before the cancel request has finished.
					new CancelCollectThread(mContext,
							mCollectList.get(position).title,
							mCollectList.get(position).articleid).start();
					notifyDataSetChanged();
					Message message = new Message();
					// The handler matches what 110 and reads the row index from arg1, for example
					// 2 for the third book.
					message.what = 110;
					message.arg1 = position;
					mhandler.sendMessage(message);
				} else {
					// The toast text is a fixed network-check warning.
					Toast.makeText(mContext, "请检查您的网络!", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});
		return convertView;
	}

	public class ViewHolder {
		public NetworkImageView collect_bookimg;
		public TextView collect_bookname;
		public TextView collect_author;
		public TextView collect_newest;
		public ImageButton collect_cancel;
	}
}
