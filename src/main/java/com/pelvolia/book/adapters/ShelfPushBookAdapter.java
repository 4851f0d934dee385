/*
 * Shows pushed books with cover, title and a selection icon. Tapping a cover flips that item's
 * isChecked flag and adds the item to addList or removes it, so addList holds the checked items in
 * the order they were picked. Callers read the selection through getAddList. Each adapter builds
 * its own Volley request queue for the covers.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.pelvolia.cn.R;

import java.util.ArrayList;

public class ShelfPushBookAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<ShelfBookPushInfo.PushItem> booklist;
	private RequestQueue queue;
	private ImageLoader loader;
	/**
	 * Starts empty and is changed only by cover taps or by setAddList.
	 */
	private ArrayList<ShelfBookPushInfo.PushItem> addList;
	
	public ArrayList<ShelfBookPushInfo.PushItem> getAddList() {
		return addList;
	}

	/**
	 * Replaces the list without touching the items' isChecked flags, so the caller has to keep the
	 * two in agreement.
	 */
	public void setAddList(ArrayList<ShelfBookPushInfo.PushItem> addList) {
		this.addList = addList;
	}

	public ShelfPushBookAdapter(Context context,ArrayList<ShelfBookPushInfo.PushItem> pushBook){
		mContext = context;
		booklist = pushBook;
		mInflater = LayoutInflater.from(mContext);
		// A new queue is created for each adapter here, unlike SearchBookAdapter, which takes
		// BookApp's.
		queue = Volley.newRequestQueue(mContext);
		loader = new ImageLoader(queue, new searchBitmapCache());
		addList = new ArrayList<ShelfBookPushInfo.PushItem>();
	}
	
	@Override
	public int getCount() {
		return booklist != null ? booklist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.fristshelf_item, null);
			holder.push_bookimg = (NetworkImageView) convertView.findViewById(R.id.bookguide_bookimg);
			holder.push_bookname = (TextView) convertView.findViewById(R.id.bookguide_bookname);
			holder.push_bookselect = (ImageView) convertView.findViewById(R.id.guidebook_select);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String imgUrl = booklist.get(position).imagefname;
		// A cover is loaded only for a non-empty URL, with the default image while it loads and on
		// error.
		if(imgUrl !=null && !imgUrl.equals("")){
			holder.push_bookimg.setDefaultImageResId(R.drawable.default_book_image);
			holder.push_bookimg.setErrorImageResId(R.drawable.default_book_image);
			holder.push_bookimg.setImageUrl(imgUrl, loader);
		}
		holder.push_bookname.setText(booklist.get(position).title);
		// The icon follows the item's own flag, so a recycled row shows the selection of the book
		// now in it.
		if(booklist.get(position).isChecked){
			holder.push_bookselect.setImageResource(R.drawable.book_selecked);
		}else if(!booklist.get(position).isChecked){
			holder.push_bookselect.setImageResource(R.drawable.bookshelf_noselect);
		}
		holder.push_bookimg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// addList.remove finds the same object that was added earlier, so unchecking takes
				// out exactly that entry.
				if(booklist.get(position).isChecked){
					addList.remove(booklist.get(position));
					booklist.get(position).isChecked=false;
				}else if(!booklist.get(position).isChecked){
					addList.add(booklist.get(position));
					booklist.get(position).isChecked=true;
				}
				// Redraws so the icon changes to the new flag.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	
	public class ViewHolder{
		public TextView push_bookname;
		public NetworkImageView push_bookimg;
		public ImageView push_bookselect;
	}
}
