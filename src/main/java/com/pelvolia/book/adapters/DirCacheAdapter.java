/*
 * Shows a book's chapters as rows of ten, each row with its first and last chapter number and a
 * cache button. The constructor builds one dircacheBean per group, with a status taken from
 * Constants1.File.isExist on the chapters' ids. When NetUtils reports a connection, tapping a
 * row's button marks the group as caching, spins the shared animation, and asks the Readbook
 * activity to cache from the group's first chapter id to its last. setCancel later marks the group
 * cached and redraws.
 */
package com.pelvolia.book.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.beans.dircacheBean;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.util.ArrayList;

public class DirCacheAdapter extends BaseAdapter{
	
	private Readbook mcontext;
	private LayoutInflater mInflater;
	private int clickitem = 0;
	/**
	 * One Animation instance is shared by every row; getView starts it on caching rows and clears
	 * it on each row before choosing the icon.
	 */
	private Animation mLoadanim;//加载动画
	private ArrayList<Chapterinfo> mMenuList;
	/**
	 * Holds each group's start, end and status, indexed by list position; getView and the click
	 * handler read and write it by that same position.
	 */
	private ArrayList<dircacheBean> dirbeanList;
	private ListView listView;
	
	
	public void setListView(ListView listView) {
		this.listView = listView;
	}


	public class Viewholder{
		public TextView dir_start,dir_end;//起始
		public RelativeLayout dir_load;//下载image
		public ImageView dir_loadimg;//缓存
		public ImageView dir_hasloaded;
	}
	
	public DirCacheAdapter(Readbook context,ArrayList<Chapterinfo> menuList, Animation loadanim){
		this.mcontext = context;
		this.mMenuList = menuList;
		mInflater = LayoutInflater.from(mcontext);
		mLoadanim = loadanim;
		dirbeanList = new ArrayList<dircacheBean>();
		
		// status: 1 = not cached, 2 = caching, 3 = cached
		for(int i=0;i<=mMenuList.size()/10+1;i++){
			dircacheBean dirbean = new dircacheBean();
			dirbean.dirstart = i*10+1;
			int dirend = (i+1)*10;
			if(dirend>mMenuList.size()){
				dirend = mMenuList.size();
			}
			dirbean.dirend = dirend;
			dirbeanList.add(dirbean);
			// Turns the one-based dirstart into a zero-based index, so the chapters checked run
			// from dirstart-1 up to dirend-1.
			for (int j = dirbean.dirstart-1; j < dirend; j++) {
				boolean isExist = Constants1.File.isExist(mMenuList.get(j).getId());
				if(!isExist){
					dirbeanList.get(i).status = 1;
				}else if(isExist){
					dirbeanList.get(i).status = 3;
				}
			}
			
		}
	}
	
	@Override
	public int getCount() {
		// Rounds up: 25 chapters give (25+9)/10 = 3 rows, 20 give 2 and 0 give none.
		return (mMenuList.size()+9)/10;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Only redraws. getView clears every row's animation and restarts it just for groups still at
	 * status 2, so a group moved to 1 or 3 stops spinning.
	 */
	public void stopAnim(){
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Viewholder viewholder;
		if(convertView==null){
			viewholder = new Viewholder();
			convertView = mInflater.inflate(R.layout.dircache_item, null);
			viewholder.dir_start = (TextView) convertView.findViewById(R.id.dircache_start);
			viewholder.dir_end = (TextView) convertView.findViewById(R.id.dircache_end);
			viewholder.dir_load = (RelativeLayout) convertView.findViewById(R.id.dircache_download);
			viewholder.dir_loadimg = (ImageView) convertView.findViewById(R.id.dircache_loadimg);
			viewholder.dir_hasloaded = (ImageView) convertView.findViewById(R.id.dircache_loadimg_loaded);
			convertView.setTag(viewholder);
		}else{
			viewholder = (Viewholder) convertView.getTag();
		}
		
		// A recycled row may still carry the animation of the group it showed before, so it is
		// cleared before the status picks the icon.
		viewholder.dir_loadimg.clearAnimation();
		int status = dirbeanList.get(position).status;
		if(status == 1){//没下载
			viewholder.dir_load.setEnabled(true);
			viewholder.dir_loadimg.setEnabled(true);
			viewholder.dir_loadimg.clearAnimation();
			viewholder.dir_loadimg.setImageResource(R.drawable.dircache_notload);
		}else if(status == 2){
			viewholder.dir_loadimg.startAnimation(mLoadanim);
			viewholder.dir_load.setEnabled(false);
			viewholder.dir_loadimg.setEnabled(false);
			viewholder.dir_loadimg.setImageResource(R.drawable.dircache_loading);
		}else if(status == 3){
			viewholder.dir_loadimg.clearAnimation();
			viewholder.dir_load.setEnabled(false);
			viewholder.dir_loadimg.setEnabled(false);
			viewholder.dir_loadimg.setImageResource(R.drawable.dircache_hasload);
		}
		
		viewholder.dir_start.setText(String.valueOf(dirbeanList.get(position).dirstart));
		viewholder.dir_end.setText(String.valueOf(dirbeanList.get(position).dirend));
		// The range is read back from the TextViews as strings and captured for the click handler.
		final String sStart = viewholder.dir_start.getText().toString();
		final String sEnd = viewholder.dir_end.getText().toString();
		
		viewholder.dir_load.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no connection the status is left alone and only a toast is shown.
				if(!NetType.TYPE_NONE.equals(NetUtils.checkNet())){
					dirbeanList.get(position).status = 2;
					viewholder.dir_loadimg.setImageResource(R.drawable.dircache_loading);
					// A linear interpolator gives the spin a constant rate.
					mLoadanim.setInterpolator(new LinearInterpolator());
					if(dirbeanList.get(position).status == 2){
						viewholder.dir_loadimg.startAnimation(mLoadanim);
					}
					// The one-based range is turned back into indexes. For position 1, sStart "11"
					// and sEnd "20" pick chapters 10 and 19, whose ids go to cacheChapters
					// together with the row position.
					mcontext.cacheChapters(mMenuList.get(Integer.parseInt(sStart)-1).getId(),mMenuList.get(Integer.parseInt(sEnd)-1).getId(),position);
					viewholder.dir_load.setEnabled(false);
					viewholder.dir_loadimg.setEnabled(false);
				}else{
					ToastUtil.showToast(mcontext, "网络不稳定");
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Sets the group to cached (3) whatever its prior status, and redraws; through getView this
	 * also stops its animation.
	 */
	public void setCancel(int position) {
		dirbeanList.get(position).status = 3;
		notifyDataSetChanged();
	}
}
