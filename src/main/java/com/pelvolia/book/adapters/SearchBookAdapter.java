/*
 * Shows search results with cover, title, author and a decoded description, and opens a book's
 * detail page when its row is tapped. Covers go through a Volley ImageLoader built on BookApp's
 * request queue with a searchBitmapCache. refresh swaps in a new result list and redraws. getView
 * reads that list by position, both to fill the row and to pick the book its click handler opens.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.book.beans.searchBookbean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Adapter for search results with cover images loaded through Volley; all instances share the
 * app's request queue.
 */
public class SearchBookAdapter extends BaseAdapter{
	/**
	 * The last holder used by getView; each call overwrites it before use.
	 */
	ViewHolder holder;
	private Handler mhandler;
	private Context mcontext;
	private RequestQueue queue;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private ArrayList<searchBookbean.searchbook> booklist;
	
	public SearchBookAdapter(Context context,Handler handler,ArrayList<searchBookbean.searchbook> searchbooklist){
		mcontext = context;
		mhandler = handler;
		booklist = searchbooklist;
		mInflater = LayoutInflater.from(mcontext);
		queue = BookApp.getRequestQueue(mcontext);
		imageLoader = new ImageLoader(queue, new searchBitmapCache());
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if(booklist==null||booklist.size()<=0)
			return 0;
		return booklist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the result entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
		if(convertView==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.booksearch_item, null);
			holder.bookimg = (NetworkImageView) convertView.findViewById(R.id.booksearch_bookimg);
			holder.bookname = (TextView) convertView.findViewById(R.id.searchbook_bookname);
			holder.bookdes = (TextView) convertView.findViewById(R.id.booksearch_bookdes);
			holder.bookauthor = (TextView) convertView.findViewById(R.id.searchbook_bookauthor);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String imgurl = booklist.get(position).coverpic;
		
		// A cover is requested only for a non-empty URL, with the default book image shown while
		// it loads and on error.
		if(imgurl!=null && !imgurl.equals("")){
			holder.bookimg.setDefaultImageResId(R.drawable.default_book_image);
			holder.bookimg.setErrorImageResId(R.drawable.default_book_image);
			holder.bookimg.setImageUrl(imgurl, imageLoader);
		}
		holder.bookname.setText(booklist.get(position).title);
		holder.bookauthor.setText(booklist.get(position).author);
		
		try {
			// Descriptions come URL-encoded and contain "&nbsp;", which is replaced with a plain
			// space; a missing one reads as empty, one with a "%" that starts no escape as it came.
			String bookdesc = URLDecoder.decode(booklist.get(position).description == null ? "" : booklist.get(position).description,"utf-8");
			// For example "a+b%20c&nbsp;d" decodes to "a b c&nbsp;d" and is shown as "a b c d".
			String bookdescrip = bookdesc.replaceAll("&nbsp;", " ");
			holder.bookdes.setText("简介:"+bookdescrip);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// Only a non-null description can reach this point, because a null one was decoded as
			// an empty string; the raw text is shown with just &nbsp; replaced.
			holder.bookdes.setText("简介:"+booklist.get(position).description.replaceAll("&nbsp;", " "));
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures this call's position, so a recycled row opens the book it
				// now shows.
				BookDetail.open(mcontext, booklist.get(position).bookid, null);
			}
		});
		return convertView;
	}
	
	public void refresh(ArrayList<searchBookbean.searchbook> list){
		// Keeps the given list by reference, not a copy.
		booklist = list;
		notifyDataSetChanged();
	}
	
	public class ViewHolder{
		public TextView bookname,bookdes,bookauthor;
		public NetworkImageView bookimg;
	}

}
