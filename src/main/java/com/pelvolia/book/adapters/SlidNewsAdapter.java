/*
 * Binds SlidingNews.NewsBody entries to rows of a news list, showing each entry's title, contents
 * and an icon taken from Util's drawable cache. Rows are recycled through a ViewHolder kept as the
 * view's tag. Each row's click area starts SlidingWebViewActivity for that entry, then sets the
 * enter and exit animations. The list is kept by reference, so the count and the rows follow
 * whatever it holds at call time.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolia.book.beans.SlidingNews;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.useractivity.SlidingWebViewActivity;

import java.util.List;

public class SlidNewsAdapter extends BaseAdapter {

	private LayoutInflater minflater;
	public Context mcontext;
	public List<SlidingNews.NewsBody> newslist;
	
	public SlidNewsAdapter(Context context,List<SlidingNews.NewsBody> list){
		mcontext=context;
		newslist=list;
		minflater=LayoutInflater.from(mcontext);
	}
	@Override
	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry's url string, not the NewsBody itself.
		return newslist.get(position).url;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated, its four views
		// are looked up once and the holder is stored as the tag; otherwise the tagged holder is
		// reused.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=minflater.inflate(R.layout.sliding_newsitem, null);
			holder.newsimg=(ImageView) convertView.findViewById(R.id.sliding_news_img);
			holder.newstitle=(TextView) convertView.findViewById(R.id.sliding_news_title);
			holder.newscontent=(TextView) convertView.findViewById(R.id.sliding_news_content);
			holder.newsclick=(RelativeLayout) convertView.findViewById(R.id.sliding_clickitem);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		holder.newstitle.setText(newslist.get(position).title);
		holder.newscontent.setText(newslist.get(position).contents);
		String imgUrl=newslist.get(position).ico;
		
		Drawable newsDraw=Util.getDrawableFromCache(mcontext, imgUrl);
		// On a cache miss the image view is left as it is, so a recycled row keeps the icon it
		// showed before.
		if(newsDraw!=null){
			holder.newsimg.setImageDrawable(newsDraw);
		}
		holder.newsclick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mcontext,SlidingWebViewActivity.class);
				// Packs url and title into one extra joined by @; for example, url a and title b
				// give a@b.
				intent.putExtra("url", newslist.get(position).url+"@"+newslist.get(position).title);
				mcontext.startActivity(intent);
			((BookShelfFragment)mcontext).overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			}
		});
		return convertView;
	}

	 public class ViewHolder {
		public ImageView newsimg;
		public TextView newstitle;
		public TextView newscontent;
		public RelativeLayout newsclick;
	}
	
}
