/*
 * Displays a caller-owned list of OtherBook items as read-only rows of title, view count and word
 * count, inflating a new other_book_layout on every getView call, with no click handling.
 */
package com.pelvolia.book.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolia.book.beans.OtherBook;
import com.pelvolia.cn.R;

import java.util.ArrayList;

public class AdapterForOtherBook extends BaseAdapter {
	private Activity act;
	private ArrayList<OtherBook> datas;

	public AdapterForOtherBook(Activity act, ArrayList<OtherBook> datas) {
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
		BookHolder tag = new BookHolder();
		convertView = act.getLayoutInflater().inflate(R.layout.other_book_layout, null);
		tag.title = (TextView) convertView.findViewById(R.id.title);
		tag.description = (TextView) convertView.findViewById(R.id.desc);
		tag.totalwords = (TextView) convertView.findViewById(R.id.totalwords);
		OtherBook otherbook = datas.get(position);
		tag.title.setText(otherbook.getTitle());
		// The view with id desc is filled with the book's total-view value, not with a
		// description.
		tag.description.setText(otherbook.getTotalview());
		tag.totalwords.setText(otherbook.getTotalwords());
		return convertView;
	}

	/**
	 * Groups the three lookups of one getView call, and it is not kept on the row as a tag.
	 */
	private final static class BookHolder {
		TextView title;
		TextView description;
		TextView totalwords;
	}
}
