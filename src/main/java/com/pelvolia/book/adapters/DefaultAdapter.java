/*
 * Shows a list of strings, each drawn in a text color picked at random from a resource array of
 * color strings. The colors are parsed once in the constructor, and getView picks a new one on
 * every bind.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolia.cn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DefaultAdapter extends BaseAdapter {

	private Context mcontext;
	private LayoutInflater mInflater;
	private List<String> mlist;
	private String[] strs;
	private ArrayList<Integer> colorList = new ArrayList<Integer>();

	public DefaultAdapter(Context context, List<String> defaultlist) {
		mcontext = context;
		mInflater = LayoutInflater.from(mcontext);
		mlist = defaultlist;
		// Each entry must be a format Color.parseColor accepts, or construction throws
		// IllegalArgumentException. The array must also be non-empty, since nextInt(0) in getView
		// throws.
		strs = mcontext.getResources().getStringArray(R.array.bookdf_item);
		for (int i = 0; i < strs.length; i++) {
			colorList.add(Color.parseColor(strs[i]));

		}

	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.booksearch_default_item,
					null);
			holder.defaulttext = (TextView) convertView
					.findViewById(R.id.search_default_title);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.defaulttext.setText(mlist.get(position));
		// A color is drawn on each bind, so a row can change color when it scrolls back into view.
		Random ran = new Random();
		holder.defaulttext.setTextColor(colorList.get(ran.nextInt(colorList
				.size())));
		return convertView;
	}

	public class ViewHolder {
		public TextView defaulttext;
	}
}
