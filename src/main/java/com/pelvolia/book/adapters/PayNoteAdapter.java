/*
 * Lists payment records, one row per UserPayNoteBean.payList entry, showing its aliases_info and
 * its time.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolia.cn.R;

import java.util.ArrayList;

public class PayNoteAdapter extends BaseAdapter{

	private ArrayList<UserPayNoteBean.payList> notesList;
	private Context mcontext;
	private LayoutInflater mInflater;
	private ViewHolder holder;
	
	public PayNoteAdapter(ArrayList<UserPayNoteBean.payList> notes, Context context) {
		notesList = notes;
		mcontext = context;
		mInflater = LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		return notesList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the record, and getItemId always gives 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but kept only for a freshly inflated row; a recycled
		// row's holder comes from its tag instead.
		holder = new ViewHolder();
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.userpaynote_item, null);
			holder.paynote_count = (TextView) convertView.findViewById(R.id.userpaynote_count);
			holder.paynote_date = (TextView) convertView.findViewById(R.id.userpaynote_data);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Both texts are read from the entry at position, so the list must still be that long when
		// the row is drawn.
		holder.paynote_count.setText(notesList.get(position).aliases_info);
		holder.paynote_date.setText(notesList.get(position).time);
		return convertView;
	}

	public class ViewHolder{
		public TextView paynote_count;
		public TextView paynote_date;
	}
}
