/*
 * Shows a caller-owned list of books as rows with a shortened title and a view count, and turns a
 * tap on a row into opening that book's detail screen. Each getView inflates more_book_item
 * afresh, fills it from the bean at that position and attaches a click listener bound to that
 * bean.
 */
package com.pelvolia.book.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvolia.book.beans.LikeMoreBookBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.http.HttpComm;

import java.util.ArrayList;

public class AdapterForLikeMoreBook extends BaseAdapter {
	private Activity act;
	private ArrayList<LikeMoreBookBean> datas;

	public AdapterForLikeMoreBook(Activity act,
			ArrayList<LikeMoreBookBean> datas) {
		super();
		this.act = act;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder only groups this call's view lookups and is never stored as a tag, and any
		// recycled convertView is replaced by a newly inflated row.
		LikeMoreBookHolder tag = new LikeMoreBookHolder();
		convertView = act.getLayoutInflater().inflate(R.layout.more_book_item,
				null);
		tag.bookname = (TextView) convertView.findViewById(R.id.title);
		tag.totalviews = (TextView) convertView.findViewById(R.id.totalview);
		tag.itemlayout = (RelativeLayout) convertView
				.findViewById(R.id.itemlayout);
		final LikeMoreBookBean book = datas.get(position);
		String bname = book.getTitle();
		// Titles over ten characters keep only their first ten, so a 14-character title shows
		// characters 0 to 9.
		if (bname.length() > 10) {
			bname = bname.substring(0, 10);
		}
		tag.bookname.setText(bname);
		tag.totalviews.setText(book.getTotalviews());

		tag.itemlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Network state is checked at tap time, not when the row is built, and without a
				// network a short error toast is shown instead of opening the book.
				if (HttpComm.isNetworkAvalible(act)) {
					BookDetail.open(act,book.getAid(), null);
				} else {
					Toast.makeText(act,
							act.getResources().getString(R.string.network_err),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		return convertView;
	}

	public final static class LikeMoreBookHolder {
		TextView bookname;
		TextView totalviews;
		RelativeLayout itemlayout;
	}
}
