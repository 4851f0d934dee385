/*
 * Renders the chapter list of a BookMenuFragment, colouring the chapter whose id matches nowtextid
 * green and every other chapter black. setNowChapterId changes that id and invalidates the list,
 * so each visible row is rebound with the new colours.
 */
package com.pelvolia.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.fragment.BookMenuFragment;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;

import java.util.ArrayList;
import java.util.HashSet;

public class BookMenuAdapter extends BaseAdapter {
	private static final String TAG = BookMenuAdapter.class.getSimpleName();
	private final ArrayList<Chapterinfo> data;
	private BookMenuFragment context;
	private String nowtextid;

	public BookMenuAdapter(BookMenuFragment context,
			ArrayList<Chapterinfo> data, String nowtextid, HashSet<String> subscribedIds,
			String articleid) {
		this.context = context;
		this.data = data;
		this.nowtextid = nowtextid;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		TextView chapter_tv;
		if (convertView == null) {
			v = LayoutInflater.from(context.getActivity()).inflate(
					R.layout.book_menu_list_item, null);
			chapter_tv = (TextView) v.findViewById(R.id.chapter_tv);
			convertView = v;
			// The row's tag is the chapter TextView itself, so recycled rows skip the lookup.
			convertView.setTag(chapter_tv);
		} else {
			v = convertView;
			chapter_tv = (TextView) v.getTag();
		}
		Chapterinfo info = data.get(position);
		DebugUtils.dlog(TAG, "textid = " + nowtextid + ":" + info.getId());
		// Only the chapter id is trimmed, so an id of " 12" matches a nowtextid of "12", but an id
		// of "12" does not match a nowtextid of " 12".
		if (info.getId().trim().equals(nowtextid)) {
			chapter_tv.setTextColor(context.getResources().getColor(
					R.color.style_green));
		} else {
			chapter_tv.setTextColor(context.getResources().getColor(
					R.color.style_black));
		}
		chapter_tv.setText(info.getSubhead());
		return convertView;
	}

	public void setNowChapterId(String cid) {
		DebugUtils.dlog(TAG, "cid  = " + cid);
		this.nowtextid = cid;
		// Invalidating makes the list drop and rebuild its rows, so the green highlight moves to
		// the new chapter.
		notifyDataSetInvalidated();
	}
}
