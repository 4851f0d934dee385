/*
 * Lists BookReview items with chapter title, formatted time and content, using the same row layout
 * as MarkNoteReviewAdapter. addData appends more reviews to the same list and redraws, so the rows
 * grow as pages arrive.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolia.book.beans.BaseItemBean;
import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.beans.BookReview;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.DisplayUtil;
import com.pelvolia.cn.R;

import java.util.List;

/*
 * 
 * use for : 用于显示书评
 * 
 * 
 */

public class ReviewFragmentAdapter  extends BaseAdapter{

	private static final String TAG = ReviewFragmentAdapter.class.getSimpleName();
	
	/**
	 * The caller's list, kept by reference; addData grows it in place, so it must accept addAll.
	 */
	private final List<BookReview> data;
	private Context mContext;
	

	public ReviewFragmentAdapter(Context c, List<BookReview> data)
	{
		DebugUtils.dlog(TAG, "MarkNoteReviewAdapter");
		this.data = data;
		this.mContext = c;
	}
	
	
	
	@Override
	public int getCount() {
		DebugUtils.dlog(TAG, "getCount =" + data.size());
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

		
		DebugUtils.dlog(TAG, "getView");
		Holder tag;
		if (convertView == null) {
			tag = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mark_note_review_list_item, null);
			tag.chapterName = (TextView) convertView.findViewById(R.id.chapter);
			tag.time = (TextView) convertView.findViewById(R.id.time);
			tag.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(tag);
			
		} else {
			tag = (Holder) convertView.getTag();
			DebugUtils.dlog(TAG, "getView scrollX = " + convertView.getScrollX());
			// A recycled row can keep a sideways scroll offset, so it is scrolled back to 0 before
			// being filled.
			if (convertView.getScrollX() != 0) {
				convertView.scrollBy(-convertView.getScrollX(), 0);
			}
		}
		
		final BaseItemBean item = data.get(position);
		// 更新每一个View
		if (item instanceof BookMark) {
			tag.time.setText("");
		}else {
			// Review times are multiplied by 1000 before formatting, taken as seconds and passed
			// on as milliseconds: 1500 becomes 1500000.
			tag.time.setText(DisplayUtil.getTimeStr(item.getTime()*1000L));
		}
		
		tag.chapterName.setText(item.getChapterTitle());
		tag.content.setText(item.getContent());
		return convertView;
	}
	
	/** 刷新 */
	public void addData(List<BookReview> list){
		// Appends after the current items and does not replace them.
		DebugUtils.dlog(TAG, "the list = " + list);
		data.addAll(list);
		notifyDataSetChanged();
	}
	
	private static final class Holder {
		TextView chapterName;
		TextView time;
		TextView content;
	}
}
