/*
 * Shows three recommended books side by side in one row: covers load from their URLs through a
 * Volley ImageLoader, and titles come from the first three PushItems. Tapping a cover sends
 * message 100 carrying that item's articleid to the handler passed to the constructor, and the
 * owner decides what follows.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.book.beans.BookDetaiPushBean;
import com.pelvolia.cn.R;

import java.util.ArrayList;

public class DetailPushAdapter extends BaseAdapter{
   private Context mContext;
   private LayoutInflater mInflater;
   private ArrayList<BookDetaiPushBean.PushItem> mList;
   private Handler handler;
   private RequestQueue queue ;
   private ImageLoader loader;
   /**
    * The list must hold at least three items, because getView reads indices 0 to 2 without a
    * check.
    */
   public DetailPushAdapter(Context context,ArrayList<BookDetaiPushBean.PushItem> pushList,Handler mhandler){
	   mContext=context;
	   mList=pushList;
	   mInflater=LayoutInflater.from(mContext);
	   // The app's one Volley request queue serves every adapter instance; each has its own image loader.
	   queue=BookApp.getRequestQueue(mContext);
	   loader=new ImageLoader(queue, new searchBitmapCache());
	   handler=mhandler;
    }
	@Override
	public int getCount() {
		// Always a single row, whatever the list size; that row shows items 0, 1 and 2.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.detailpush_item, null);
			holder.pushbookimg1=(NetworkImageView)convertView.findViewById(R.id.bookpush_img1);
			holder.pushbookimg2=(NetworkImageView) convertView.findViewById(R.id.bookpush_img2);
			holder.pushbookimg3=(NetworkImageView)convertView.findViewById(R.id.bookpush_img3);
			holder.pushbookname1=(TextView)convertView.findViewById(R.id.bookpush_name1);
			holder.pushbookname2=(TextView)convertView.findViewById(R.id.bookpush_name2);
			holder.pushbookname3=(TextView)convertView.findViewById(R.id.bookpush_name3);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		String imgurl1=mList.get(0).coverpic;
		String imgurl2=mList.get(1).coverpic;
		String imgurl3=mList.get(2).coverpic;
		// Only the first URL is checked: when it is non-empty, all three views get the default
		// placeholder and their URLs, whatever the second and third URLs hold. When it is empty,
		// none of the images change, so a recycled row keeps its old covers.
		if(imgurl1!=null && !imgurl1.equals("")){
			holder.pushbookimg1.setDefaultImageResId(R.drawable.default_book_image);
			holder.pushbookimg3.setDefaultImageResId(R.drawable.default_book_image);
			holder.pushbookimg2.setDefaultImageResId(R.drawable.default_book_image);
			holder.pushbookimg1.setImageUrl(imgurl1, loader);
			holder.pushbookimg2.setImageUrl(imgurl2, loader);
			holder.pushbookimg3.setImageUrl(imgurl3, loader);
		}
		String bookname1=mList.get(0).title;
		String bookname2=mList.get(1).title;
		String bookname3=mList.get(2).title;
		// Titles are set only when all three are non-null; otherwise the views keep their previous
		// text.
		if(bookname1!=null && bookname2!=null && bookname3!=null){
			holder.pushbookname1.setText(bookname1);
			holder.pushbookname2.setText(bookname2);
			holder.pushbookname3.setText(bookname3);
		}
		// Listeners are replaced on every bind and read mList when tapped, so each sends the
		// article id current at tap time.
		holder.pushbookimg1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg=new Message();
				msg.obj=mList.get(0).articleid;
				msg.what=100;
				handler.sendMessage(msg); 
				
			}
		});
		holder.pushbookimg2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg=new Message();
				msg.obj=mList.get(1).articleid;
				msg.what=100;
				handler.sendMessage(msg); 
			}
		});
		holder.pushbookimg3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg=new Message();
				msg.obj=mList.get(2).articleid;
				msg.what=100;
				handler.sendMessage(msg); 
			}
		});
		return convertView;
	}
     /**
      * The row's three cover views and three title views, stored as the row's tag so a recycled
      * row skips the lookups.
      */
     private class ViewHolder{
    	 public NetworkImageView pushbookimg1;
    	 public NetworkImageView pushbookimg2;
    	 public NetworkImageView pushbookimg3;
    	 public TextView pushbookname1;
    	 public TextView pushbookname2;
    	 public TextView pushbookname3;
     } 
}
