/*
 * Backs a search suggestion dropdown: it shows title and author rows from mtitlelist, at most ten,
 * and reports a tapped row to the owner's Handler as a message carrying the title. The list can be
 * swapped by refresh or setMtitlelist, emptied in place by cleanList, or replaced by the filter
 * with a copy of itself, after which publishResults notifies the view. The three-argument
 * constructor supplies the inflater, handler and list, while the no-argument one leaves all of
 * them null.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolia.book.beans.searchTitlebean;
import com.pelvolia.cn.R;

import java.util.ArrayList;

public class AutoAdapter extends BaseAdapter implements Filterable {

	private LayoutInflater mInflater;
	private Context mContext;
	private Handler mhandler;
	private ArrayList<searchTitlebean.bodyItem> mtitlelist;

	public ArrayList<searchTitlebean.bodyItem> getMtitlelist() {
		return mtitlelist;
	}

	public void setMtitlelist(ArrayList<searchTitlebean.bodyItem> mtitlelist) {
		this.mtitlelist = mtitlelist;
	}

	public AutoAdapter(Context context, Handler handler,
			ArrayList<searchTitlebean.bodyItem> titleList) {
		mContext = context;
		mtitlelist = titleList;
		mhandler = handler;
		mInflater = LayoutInflater.from(mContext);
	}

	public AutoAdapter() {
	}

	@Override
	public int getCount() {
		// Caps the row count at ten, so 25 suggestions show 10 rows and 4 suggestions show 4.
		return mtitlelist.size() < 10 ? mtitlelist.size() : 10;
	}

	@Override
	public Object getItem(int position) {
		return mtitlelist.get(position).title;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row carries its holder in its tag, so the three view lookups run only once
		// per row view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.autotitle_item, null);
			holder.autotitle = (TextView) convertView
					.findViewById(R.id.auto_booktitle);
			holder.autoauthor = (TextView) convertView
					.findViewById(R.id.auto_bookauthor);
			holder.autoview = (RelativeLayout) convertView.findViewById(R.id.auto_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.autotitle.setText(mtitlelist.get(position).title);
		holder.autoauthor.setText(mtitlelist.get(position).author);
		// The listener is replaced on every bind, so it reads the position of the item that is now
		// in this row.
		holder.autoview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.obj = mtitlelist.get(position).title;
				// The handler tells this tap apart by what 333, and obj carries the title string.
				msg.what = 333;
				mhandler.sendMessage(msg);
			}

		});

		return convertView;
	}

	public class ViewHolder {
		public TextView autotitle;
		public TextView autoauthor;
		public RelativeLayout autoview;
	}
	
	
	private MyFilter mfilter;

	@Override
	public Filter getFilter() {
		if (mfilter == null) {
			mfilter = new MyFilter();
		}
		return mfilter;
	}

	public class MyFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			ArrayList<searchTitlebean.bodyItem> newData = new ArrayList<searchTitlebean.bodyItem>();

			
			// Ignores the constraint and copies every held item, so filtering never narrows the
			// list.
			int size = mtitlelist.size();
			for (int i = 0; i < size; i++) {
				newData.add(mtitlelist.get(i));
			}
			results.values = newData;
			results.count = newData.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Replaces the held list with the copy on the UI thread, and an empty result
			// invalidates the view instead of notifying a change.
			mtitlelist = (ArrayList<searchTitlebean.bodyItem>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}

	public void cleanList() {

		// Clears whichever list is held now, which after refresh or setMtitlelist is the caller's
		// own list object.
		mtitlelist.clear();
	}

	public void refresh(ArrayList<searchTitlebean.bodyItem> list) {
		this.mtitlelist = list;
		notifyDataSetChanged();
	}


}
