/*
 * Row view for a book-review list. The constructor inflates one layout, keeps its user, review and
 * book sub-views in public fields for the caller to fill, and registers itself as click handler
 * for the praise box and the reply and reply-count buttons. setCurrentItem must be called before
 * any click, because onClick reads the stored review bean. setDisplayMode chooses which sections
 * show. A checked praise box bumps the count on screen, sends the praise through HttpComm and, on
 * a true result, records it in shared preferences.
 */
package com.pelvolia.book.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.SharedPreferenceUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.bookreview.ReviewReplyActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class ReviewListItem extends LinearLayout implements View.OnClickListener {
	
	/**
	 * Display modes accepted by setDisplayMode; any value outside 0x00–0x04 hits the default
	 * branch and changes nothing.
	 */
	public static final int MODE_HAS_ALL_INFO 		= 0x00;
	public static final int MODE_NO_BOOK_INFO 		= 0x01;
	public static final int MODE_NO_REVIEW_INFO 	= 0x02;
	public static final int MODE_NO_INFO 			= 0x03;
	public static final int MODE_REPLY				= 0x04;
	
	int mode = 0;
	
	private String TAG = ReviewListItem.class.getSimpleName();
	
	private LinearLayout mContainer;
	
	public ImageView headImage;
	public TextView userName;
	public TextView replyTime;
	public LinearLayout reviewInfo;
	public CheckBox praise;
	public Button reply;
	public Button replyCount;
	public TextView content;
	
	public RelativeLayout bookInfo;
	public ImageView bookFaceImage;
	public TextView bookName;
	public TextView bookAuthor;
	
	private View lineTop;
	private View lineBottom;
	
	private BookReviewBean item;
	
	
	public ReviewListItem(Context context) {
		super(context);
		
		// Inflating with a null parent drops the layout_* attributes of the XML root; addView
		// below then gives it default LinearLayout params as this view's only child.
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.review_list_item, null);
		headImage = (ImageView) mContainer.findViewById(R.id.head_image);
		userName = (TextView) mContainer.findViewById(R.id.review_user);
		replyTime = (TextView) mContainer.findViewById(R.id.reply_time);
		reviewInfo = (LinearLayout) mContainer.findViewById(R.id.review_info);
		praise = (CheckBox) mContainer.findViewById(R.id.praise);
		reply = (Button) mContainer.findViewById(R.id.reply);
		replyCount = (Button) mContainer.findViewById(R.id.reply_count);
		content = (TextView) mContainer.findViewById(R.id.reply_content);
		
		bookInfo = (RelativeLayout) mContainer.findViewById(R.id.review_bookinfo);
		bookFaceImage = (ImageView) mContainer.findViewById(R.id.review_book);
		bookName = (TextView) mContainer.findViewById(R.id.review_bookname);
		bookAuthor = (TextView) mContainer.findViewById(R.id.review_book_author);
		
		lineTop = mContainer.findViewById(R.id.item_top_line);
		lineBottom = mContainer.findViewById(R.id.item_bottom_line);
		addView(mContainer);
		
		// The reply button gets this listener too, but onClick has no branch for it, so a reply
		// click does nothing until setReplyButtonListener replaces the listener.
		praise.setOnClickListener(this);
		reply.setOnClickListener(this);
		replyCount.setOnClickListener(this);
	}
	
	public void setCurrentItem(BookReviewBean each) {
		item = each;
	}
	
	/**
	 * Both divider lines are shown or hidden together, and GONE also frees their space.
	 */
	public void toggleDisplayLine(boolean isShow) {
		if(isShow) {
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
		}else {
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each case sets only the views it names, so anything an earlier mode changed stays as it was.
	 * MODE_NO_REVIEW_INFO changes nothing, and MODE_REPLY is the only case that touches the reply
	 * button.
	 */
	public void setDisplayMode(int mode) {
		switch (mode) {
		case MODE_HAS_ALL_INFO:
			reviewInfo.setVisibility(View.VISIBLE);
			bookInfo.setVisibility(View.VISIBLE);
			break;
		case MODE_NO_BOOK_INFO:
			bookInfo.setVisibility(View.GONE);
			reviewInfo.setVisibility(View.VISIBLE);
			break;
		case MODE_NO_REVIEW_INFO:
			
			break;
		case MODE_NO_INFO:
			bookInfo.setVisibility(View.GONE);
			reviewInfo.setVisibility(View.GONE);
			break;
		case MODE_REPLY:
			reply.setVisibility(View.VISIBLE);
			bookInfo.setVisibility(View.GONE);
			reviewInfo.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if(v == replyCount) {
			DebugUtils.dlog(TAG, "hello ------ "+item.getArticleId());
			// Opens the reply screen for this review, identified by its article id and review id.
			ReviewReplyActivity.openReviewReplyActivity(getContext(), item.getArticleId(), item.getId());
		}else if (v == praise) {
			DebugUtils.dlog(TAG, "praise onClick");
			// Without a logged-in user nothing is sent; the user is sent to the login screen with
			// a prompt instead.
			if(LocalStore.getCurLoginUser(getContext())==null){
				CommonUtils.goToLogin(getContext(), "亲，请登录后再来赞一个");
			}else{
				CheckBox cb=(CheckBox)v;
				// Only a box that is now checked leads to a request; clicks that leave it
				// unchecked do nothing here.
				if(cb.isChecked()){
					//点亮
					item.setPraiseCount(item.getPraiseCount()+1);
					// The count is raised and shown before the server replies, e.g. 7 becomes 8 at
					// once, and this code never lowers it again.
					praise.setText(""+item.getPraiseCount());
					
					// The task performs the praise request and returns its result, and the
					// callback receives that returned object.
					HttpComm.asyncRequest(getContext(), new HttpComm.Task() {
						
						@Override
						public Object run() throws HttpComm.NoNetException {
							return HttpImpl.praiseComments(item.getArticleId(), item.getId(), LocalStore.getLastUid(getContext()));
						}
					}, new HttpComm.CallBack() {
						
						@Override
						public void onCall(Object o) {
							// The result is unboxed as a Boolean, and only true leads to anything
							// being recorded.
							boolean flag=(Boolean)o;
							if(flag){
								//记录
								SharedPreferenceUtils.recordPraise(getContext(),item.getUid(), item.getArticleId(), item.getId());
								
								// The praise is stored under the review bean's uid, while the task
								// flag is keyed by the current user's uid when a user bean exists.
								UserBean ub = BookApp.getUserBean();
								if(ub!=null){
									//记录当前点赞任务操作
									recordFirstPraise(ub.getUid());
								}else{
									recordFirstPraise("");
								}
								
								
							}
						}
							
					});
					// The box is disabled as soon as the request is queued, before any result
					// arrives, so this row cannot be toggled again.
					praise.setEnabled(false);
				}
			}
		}
	}
	
	//首次点赞时记录点赞任务标记
	protected void recordFirstPraise(String uid) {
		SharedPreferences mPrefs=null;
		SharedPreferences.Editor editor=null;
		// A one-time flag lives in the private "user_everytask" preferences under
		// "user_task_prasecomment" plus the uid, e.g. uid 123 gives key user_task_prasecomment123,
		// so each user has a separate flag.
		mPrefs=getContext().getSharedPreferences("user_everytask", Context.MODE_PRIVATE);
		boolean isFirst=mPrefs.getBoolean("user_task_prasecomment"+uid, false);
		// The value is written only while the flag is still false, so repeated praises do not
		// rewrite it; commit writes synchronously on the calling thread.
		if(!isFirst){
			editor=mPrefs.edit();
			editor.putBoolean("user_task_prasecomment"+uid, true);
			editor.commit();
		}
		
	}
	/**
	 * Replaces the listener the constructor set on the reply button.
	 */
	public void setReplyButtonListener(View.OnClickListener l) {
		reply.setOnClickListener(l);
	}
	
}
