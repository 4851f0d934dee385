/*
 * Lists BaseItemBean entries such as bookmarks, each row showing a chapter title, a time and the
 * content text. getView reuses rows through a tagged Holder and resets any horizontal scroll a
 * recycled row kept. Items are removed from the shared list by removeItem or by the delete
 * listener, which also deletes the matching row in the database. The item listener reopens
 * Readbook at the entry's saved location.
 */
package com.pelvolia.book.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvolia.book.beans.BaseItemBean;
import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.DisplayUtil;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.reading.Readbook;

import java.util.List;

public class MarkNoteReviewAdapter  extends BaseAdapter{

	private static final String TAG = MarkNoteReviewAdapter.class.getSimpleName();
	
	/**
	 * The caller's list, kept by reference; removals change it in place.
	 */
	private final List<? extends BaseItemBean> data;
	private Context mContext;
	private String which;
	

	public MarkNoteReviewAdapter(Context c, List<? extends BaseItemBean> data,String which)
	{
		DebugUtils.dlog(TAG, "MarkNoteReviewAdapter");
		this.data = data;
		this.mContext = c;
		this.which = which;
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
			// A recycled row may keep a horizontal scroll offset; scrolling back by that amount
			// returns it to 0, so the new row starts unshifted.
			if (convertView.getScrollX() != 0) {
				convertView.scrollBy(-convertView.getScrollX(), 0);
			}
		}
		
		final BaseItemBean item = data.get(position);
		// 更新每一个View
		if (item instanceof BookMark) {
			tag.time.setText("");
		}else {
			tag.time.setText(DisplayUtil.getTimeStr(item.getTime()));
		}
		
		tag.chapterName.setText(item.getChapterTitle());
		tag.content.setText(item.getContent());
		return convertView;
	}
	
	/** 删除一项 */
	public void removeItem(int position){
		// An exception from remove, such as an index outside the list, is printed, and the list is
		// redrawn anyway.
		try {
			data.remove(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Caches a row's views and is stored as the row's tag.
	 */
	private static final class Holder {
		TextView chapterName;
		TextView time;
		TextView content;
		Button delete_btn;
		
		OnItemClickListner onItemClickListner;
		OnDeleteClickListenner deleteClickListenner;
	}
	
	/** 点击删除执行的方法 */
	class OnDeleteClickListenner implements View.OnClickListener {
		/**
		 * The row this listener acts on; it has to be set before a click, because onClick reads
		 * data at it.
		 */
		int position;
		@Override
		public void onClick(View v) {
			BaseItemBean item = data.get(position);
			// 删除数据库数据
			if (item != null) {
				// Deletes the mark by article id, chapter id and location, opening a DBAdapter
				// just for this one call and closing it after.
				DBAdapter dbAdapter = new DBAdapter(mContext);
				dbAdapter.open();
				dbAdapter.deleteOneMarkaid(item.getArticleid(), item.getChapterId(), item.getLocation());
				dbAdapter.close();
				// 删除本地数据
				try {
						data.remove(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 刷新
				notifyDataSetChanged();
				// 提示删除成功
				Toast.makeText(mContext, "书签删除成功", Toast.LENGTH_SHORT).show();
				
			}
		}
	}

	/** 点击事件响应 */
	class OnItemClickListner implements View.OnClickListener {
		int position;
		
		@Override
		public void onClick(View v) {
			if(which!="book_review"){
				DebugUtils.dlog(TAG, "click position = " + position);
				BaseItemBean bm = data.get(position);
				// Opens Readbook at the item's article, chapter and location. CLEAR_TOP removes
				// any activities above an existing Readbook in the task. The cast needs mContext
				// to be an Activity, which is then finished.
				Intent intent = new Intent(mContext,Readbook.class);
				intent.putExtra("aid", bm.getArticleid());
				intent.putExtra("textid", bm.getChapterId());
				intent.putExtra("beg", bm.getLocation());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);
				((Activity)mContext).finish();
				
			}
		}
		
	}
	
	
}
