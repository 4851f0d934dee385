/*
 * Runs the chapter reader: it works out which chapter and byte offset to open, gates VIP chapters
 * behind login and subscription, reuses or downloads the chapter file, and hands it to the page
 * factory, whose pages the page widget draws. Touches go from the widget's touch listener into a
 * gesture detector, whose callbacks either turn pages through loadPages or drive text selection,
 * notes and bookmarks. Crossing a chapter edge goes through loadChapter, which can finish
 * asynchronously and then runs a callback that swaps the widget's bitmaps. openBook updates
 * mCurrentChapter and chapterId before that callback runs, then preloads a neighbouring chapter on
 * a new thread. chapterId doubles as a readiness flag: onPause clears it, the gesture callbacks
 * ignore touches while it is null, and onResume restores it from the last-read record or the first
 * menu entry.
 */
package com.pelvolia.cn.activitys.reading;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.pelvolia.and_reader.QiYouChapterDownloader;
import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.HttpUtils;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.PhoneUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.DirCacheAdapter;
import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.beans.RDBook;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.BookDBUtils;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.db.LastReadTable;
import com.pelvolia.book.utils.BookShareutils;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.SharedPreferenceUtils;
import com.pelvolia.book.view.BookPageFactory;
import com.pelvolia.book.view.PageWidget;
import com.pelvolia.book.view.PageWidgetFactory;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.MenuAndOtherActivity;
import com.pelvolia.cn.activitys.bookdetail.BookReadReview;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.ThreadPoolManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reader screen built on BaseReadBook, from which it inherits the views, the page widget, the book
 * menu and aid used throughout; the onTouch* overrides receive touches on cursors, selections and
 * note handles from the rendered pages.
 */
@SuppressLint({ "ParserError", "WrongCall" })
public class Readbook extends BaseReadBook implements
        PagerTouchListener {
    protected static final String TAG = Readbook.class.getSimpleName();
    
    // Request codes checked in onActivityResult: code 0 clears isShowingOrderDialog and code 1
    // clears isCachingChapter.
    public static final int CODE_REQUEST_CHAPS_ORDER = 0;
    public static final int CODE_REQUEST_ONE_CHAP_ORDER = 1;
    // What code for mHandler that opens the login screen; it must differ from MSG_FINISH_CACHE
    // (0), which the same handler switches on.
    public static final int MSG_GOLOGIN = 1;
	// Tells openBook which neighbour to download in the background after opening a chapter; any
	// other value downloads nothing.
	public static final int PRELOAD_NEXT = 1;
	public static final int PRELOAD_PRE = 2;
    
    //加载同步执行的章节相关权威数据
    public String chapterId;
    // Menu entry of the chapter held by the page factory; openBook sets it together with
    // chapterId, and its previous and next ids decide what a page turn past a chapter edge loads.
    Chapterinfo mCurrentChapter;

    // 章节内的起始阅读位置
    private int beg;
    // Seek bar progress captured when a drag starts, compared on release so that an unchanged
    // position does not jump again.
    private int currentPositionInChapter;
    // Opened once in onResume and closed and nulled in onDestroy; every bookmark, note and
    // review-count query in this class goes through it.
    DBAdapter dbAdapter;
    
    // Pages handed to the widget as the from/to pair of setBitmaps; after each turn mCurrentPage
    // takes mNextPage's value, so the page just shown becomes the next "from" page.
    private Pager mNextPage, mCurrentPage;
    private PageWidgetFactory.PageWidgetType mPageWidgetType;
	// Armed by a normal-mode scroll; the next ACTION_UP or ACTION_OUTSIDE finishes the drag with
	// turnPager and disarms it.
	protected boolean isNeedAnimTurnPage;
	protected MotionEvent mMotionEvent;
    
    // Screen width in pixels, read at the end of onResume; single taps use it to find the middle
    // third that opens the menus.
    private int mScreenWidth;
	// Set when cacheChapters opens an order screen, so later cache requests do not open another;
	// cleared in onActivityResult for CODE_REQUEST_ONE_CHAP_ORDER.
	public boolean isCachingChapter;
	// While true, loadChapter returns at once without loading or prompting; set when a
	// single-chapter order screen is launched and cleared in onActivityResult for
	// CODE_REQUEST_CHAPS_ORDER.
	private boolean isShowingOrderDialog;
	

    // Setup that needs the page factory happens in onResume instead, because the factory is
    // rebuilt on every resume.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("ReadBook-->onCreate");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh factory on each resume picks up the stored font size and the screen size, and
        // this activity is registered as its page-change listener.
        BookPageFactory pagefactory = new BookPageFactory(this, sw, sh, 1,
                chapterProcessSeekBar, jpTex, aid);
        pagefactory.setOnPageChangeListener(this);
        pagefactory.setFontSizeOnly(LocalStore.getFontsize(this));
        setPagefactory(pagefactory);
        setChapterProcessSeekBarListener();
        
        // One adapter serves every resume; onDestroy closes it
        if (dbAdapter == null) {
            dbAdapter = new DBAdapter(this);
            dbAdapter.open();
        }
        // queryRepaly returns the stored review count for aid as text; null or an empty string
        // shows zero reviews.
        String replaynum = dbAdapter.queryRepaly(aid);
        System.out.println("插入  查询出来的" + replaynum);
        if (replaynum != null && !replaynum.equals("")) {
            readbook_reviewcount.setText(replaynum + "书评");
        } else {
            readbook_reviewcount.setText("0书评");
        }
        
        mPageWidget.setOnTouchListener(pageWidgetTouchListener);
        if (mBookMenu == null) {// 没有目录，已关闭
            return;
        }
        
       // 上次阅读位置
        DebugUtils.dlog(TAG, "the textid = " + chapterId);
        // chapterId is null after onPause; the last-read record then supplies both chapter and
        // byte offset, and with no record the first menu entry opens at the current beg.
        if (this.chapterId == null) {// 如果是空
        	// 如果是推出的界面，则使用上次阅读数据
        	LastReadTable tb = new LastReadTable(this);
        	tb.open();
        	RDBook rd = tb.queryLastBook(this.aid);
        	tb.close();
        	if (null == rd) {
                // 没有阅读记录
                this.chapterId = mBookMenu.getMenuList().get(0).getId();
            }else {
                this.chapterId = rd.getTextId();
                this.beg = rd.getPosi();
            }
		}
        mCurrentChapter = getChapterFromMenu(this.chapterId);
        DebugUtils.dlog(TAG, "the current chapter " + chapterId +" -- ");
        mQiyouDownloader = new QiYouChapterDownloader(this);
        
        // openBook has already opened the chapter at offset 0; this callback reopens it at beg so
        // that the saved reading position is restored.
        loadChapter(chapterId, PRELOAD_NEXT,new HttpComm.CallBack() {
			@Override
			public void onCall(Object arg) {
				// openBook passes null when the file was already cached and a Boolean after a
				// download; both pass this test (TextUtils.equals with null is false), so only the
				// string "finish" skips the reopen.
				if (arg instanceof Boolean || !TextUtils.equals("finish", (CharSequence) arg)) {
					 try {
						String tid = chapterId;
						// Books accepted by isCmccBook are cached under "aid_chapterId", the same
						// name loadChapter checks.
						if (QiYouChapterDownloader.isCmccBook(aid)) {
							tid = aid+"_"+chapterId;
						}
			            getPagefactory().openbook(
			            		Constants1.File.getFileFromTid(tid), beg);
			        } catch (IOException e1) {
			            e1.printStackTrace();
			            DebugUtils.dlog(TAG, "hello --- error openbook");
			        }
			        getPagefactory().setTitle(mCurrentChapter.getSubhead());
			        // The new factory takes the stored background, as when it was chosen
			        if (LocalStore.getMrnt(Readbook.this) != 1) {
			            // The index is the stored background, 0 to 5, in the order onClick writes
			            // with setMrbg; onClick then reapplies the colours and refreshes.
			            onClick(new View[] { readbook_bgwhite, readbook_bgchaki, readbook_bgbrown, readbook_bggree,
			                    readbook_bgblue, readbook_bgred }[LocalStore.getMrbg(Readbook.this)]);
			        }
			        // First page of the reopened content; both bitmaps are the same page, so
			        // nothing animates.
			        mCurrentPage = getPagefactory().getNextPage();
			        mPageWidget.setBitmaps(mCurrentPage, mCurrentPage);
			        mPageWidget.postInvalidate();
				}
			}
		});
        
        mScreenWidth = PhoneUtils.getScreenPix(this)[0];
    }

    // Opens chapterFile from its start, records the chapter as current, runs callback with arg,
    // then downloads the neighbour that preload names. An IOException from openbook is only
    // logged, so the state update and the callback still run.
    public void openBook(final Chapterinfo chapter,final File chapterFile,final int preload,final HttpComm.CallBack callback, final Object arg) {
    	getPagefactory().setTitle(chapter.getSubhead());
    	try {
            getPagefactory().openbook(
            		chapterFile, 0);
        } catch (IOException e) {
            e.printStackTrace();
            DebugUtils.dlog(TAG, "hello --- error openbook");
        }
    	mCurrentChapter = chapter;
    	chapterId = chapter.getId();
    	// mCurrentChapter and chapterId are replaced before the callback, so callbacks read the
    	// newly opened chapter.
    	callback.onCall(arg);
    	// The neighbour download runs off the UI thread and its return value is ignored.
    	new Thread(){
    		public void run() {
    			if (PRELOAD_PRE == preload) {
    				HttpImpl.downloadChapter(Readbook.this, chapter.getPreid());
				}else if (PRELOAD_NEXT == preload) {
					HttpImpl.downloadChapter(Readbook.this, chapter.getNextId());
				}
    		}
    	}.start();
	}

    //检查当前位置是否有书签
	public void showOrHideBookMark(){
	    // The icon shows whether a bookmark exists at this chapter and the page's start offset
	    // m_mbBufBegin, the same key that addBookMark stores and delBookMark deletes.
	    if (dbAdapter.existBookMark(aid, chapterId, getPagefactory().m_mbBufBegin, this)) {
            readbook_bookmark.setImageResource(R.drawable.bookmark_selected1);
        }else {
            readbook_bookmark.setImageResource(R.drawable.bookmark1);
        }
	}

    // Linear scan of the menu by id: the first match wins, and null is returned when no entry
    // matches (TextUtils.equals also matches two nulls).
    private Chapterinfo getChapterFromMenu(String tid) {
    	ArrayList<Chapterinfo> list = mBookMenu.getMenuList();
    	for (int i = 0; i < list.size(); i++) {
    		if (TextUtils.equals(tid,list.get(i).getId())){
    			return list.get(i);
    		}
		}
		return null;
	}

	// Turns one page in the drag direction and returns true only when that can be done at once; at
	// a chapter edge the turn helpers return false and repeat this bitmap swap inside their
	// loadChapter callback. needTurnPage true marks a tap, which animates with turnPager; false
	// marks a drag, where the widget follows the event with refresh.
	boolean loadPages(MotionEvent event,boolean needTurnPage) {
       boolean isturnPage = false;
       DebugUtils.dlog(TAG, "turnPageHandle");
       
       if ( mPageWidget.isDragToRight()) {
			isturnPage = turnToPrePage(event,needTurnPage);
		} else{
			isturnPage = turnToNextPage(event,needTurnPage);
		}
       
		if (isturnPage) {
			mPageWidget.setBitmaps(mCurrentPage, mNextPage);
			mCurrentPage = mNextPage;
			mPageWidget.abortAnimation();
			if (needTurnPage) {
				DebugUtils.dlog(TAG, "origin X = " + event.getX());
	        	// Tap turns start from an edge: a tap right of centre is moved to (width, 0), any
	        	// other tap to (0, 0); with width 1080, a tap at x 700 becomes 1080.
	        	if (event.getX() > mPageWidget.getWidth()/2) {
	        		event.setLocation(mPageWidget.getWidth(), 0);
				}else {
					event.setLocation(0,0);
				}
	        	DebugUtils.dlog(TAG, "now X = " + event.getX());
	        	mPageWidget.turnPager(event);
	        	
			}else {
				mPageWidget.refresh(event);
			}
		}	
        return isturnPage;
    }

	// Returns true only when the factory has another page in this chapter. On the last page it
	// shows a toast when there is no next chapter; otherwise it loads the next chapter and returns
	// false, and the callback shows that chapter's first page with the same swap and edge rule as
	// loadPages.
	private boolean turnToNextPage(final MotionEvent event,final boolean needTurnPage) {
        boolean turned = true;
        if (!getPagefactory().islastPage()) {
            mNextPage = getPagefactory().getNextPage();
        } else {
        	DebugUtils.dlog(TAG, "last page");
            if (mCurrentChapter.getNextId() == null) {
				Toast("亲，已经是最后一章啦~");
				turned = false;
			}else {
				loadChapter(mCurrentChapter.getNextId(),PRELOAD_NEXT, new HttpComm.CallBack() {
					@Override
					public void onCall(Object arg) {
						mNextPage = getPagefactory().getNextPage();
						mPageWidget.setBitmaps(mCurrentPage, mNextPage);
			            mCurrentPage = mNextPage;
			            mPageWidget.abortAnimation();
			            
			            if (needTurnPage) {
			            	if (event.getX() > mPageWidget.getWidth()/2) {
								event.setLocation(mPageWidget.getWidth(), 0);
							}else {
								event.setLocation(0, 0);
							}
			            	mPageWidget.turnPager(event);
						}else {
							mPageWidget.refresh(event);
						}
					}
				});
				turned = false;
			}
        }
        return turned;
    }

    // Mirror of turnToNextPage for the previous page, except that a loaded previous chapter is
    // positioned with last(), so the reader lands on its final page; with no previous chapter it
    // only shows a toast.
    private boolean turnToPrePage(final MotionEvent event,final boolean needTurnPage) {
       boolean isturnPage = false;
       if (!getPagefactory().isfirstPage()) {
            mNextPage = getPagefactory().getPrePage();
            isturnPage = true;
       } else {
            if (mCurrentChapter.getPreid() == null) {
                Toast("没有上一章节");
            }else {
            	loadChapter(mCurrentChapter.getPreid(),PRELOAD_PRE,new HttpComm.CallBack() {
					@Override
					public void onCall(Object arg) {
						// openBook opened the previous chapter at offset 0, so last() moves to its
						// end before the page is fetched.
						getPagefactory().last();
						mNextPage = getPagefactory().getCurrentPage();
			            mPageWidget.setBitmaps(mCurrentPage, mNextPage);
			            mCurrentPage = mNextPage;
			            mPageWidget.abortAnimation();
			            if (needTurnPage) {
			            	if (event.getX() > mPageWidget.getWidth()/2) {
								event.setLocation(mPageWidget.getWidth(), 0);
							}else {
								event.setLocation(0, 0);
							}
			            	mPageWidget.turnPager(event);
						}else {
							mPageWidget.refresh(event);
						}

					}
				});
            }
       }
       return isturnPage;
    }
    
    // Decides whether textid can be read now. A VIP chapter that is not yet available leads to
    // closing the screen when offline, a login screen, automatic ordering or an order screen;
    // otherwise the cached file is opened, or downloaded first, and openBook runs callback.
    void loadChapter(final String textid,final int preload,final HttpComm.CallBack callback) {
    	DebugUtils.dlog(TAG, "-- textid " + textid);
    	if (isShowingOrderDialog) {
			return;
		}
    	final Chapterinfo mCurrentChapterTmp =getChapterFromMenu(textid);
    	DebugUtils.dlog(TAG, "the isVip = " + mCurrentChapterTmp.getIs_vip());
    	UserBean user = LocalStore.getCurLoginUserBean(this);
		// For a book that isCmccBook rejects, the third clause is always true, so a VIP chapter is
		// gated when no user is logged in or OrderUtil reports it unsubscribed; user == null is
		// tested first, so getUid is never called on null. For a book it accepts, the second
		// clause is always true, so the chapter is gated when the downloader is not logged in, or
		// when there is neither a cached "aid_textid" file nor a subscription.
		if(mCurrentChapterTmp.getIs_vip() == 1  && 
				(QiYouChapterDownloader.isCmccBook(aid) || user == null || !OrderUtil.isSubedChapter(textid, aid, user.getUid(), user.getToken()))&&
				(!QiYouChapterDownloader.isCmccBook(aid) || !mQiyouDownloader.isLogin() || (!Constants1.File.getFileFromTid(aid+"_"+textid).exists() && !mQiyouDownloader.isSubedChatper(aid, textid)))){//VIP付费章节
			// Branches are tried in order: no network (toast and close), missing CMCC login,
			// missing local user, auto-order, then an order screen.
			if (!NetUtils.isConnectNet()) {
				ViewUtils.toastLong(this, "当前处于断网状态，无法订阅新章节");
				finish();
			}else if (QiYouChapterDownloader.isCmccBook(aid) && mCurrentChapterTmp.getIs_vip() == 1 && !mQiyouDownloader.isLogin()) {
				CommonUtils.goToLoginCMCC(this,
						"移动基地书籍，需要登录移动基地", aid,mCurrentChapterTmp.getId());
			}else  if (user == null) {
        		CommonUtils.goToLogin(this,
    					"VIP章节需订阅，请登录");
        		finish();
			}else if (SharedPreferenceUtils.isAutoOrder(this)){
	            if (QiYouChapterDownloader.isCmccBook(aid)) {
	            	orderCmcc(aid,textid,preload,callback);
				}else{
					order(user,textid,preload,callback);
				}
            }else{
            	// Set before launching the screen, so later page turns and chapter jumps do not
            	// stack more order screens.
            	isShowingOrderDialog = true;
            	if (QiYouChapterDownloader.isCmccBook(aid)) {
            		CommonUtils.goOrderSingleChapterCmcc(this, aid,textid);
				}else{
					CommonUtils.goOrderSingleChapter(this, aid,textid);
				}
            }
        }else{
        	File chapterFile = null;
        	// Cache file name: "aid_textid" for books that isCmccBook accepts, plain textid
        	// otherwise.
        	if (QiYouChapterDownloader.isCmccBook(aid)) {
        		 chapterFile = Constants1.File.getFileFromTid(aid+"_"+textid);
			}else{
				 chapterFile = Constants1.File.getFileFromTid(textid);
			}
       	 if (!chapterFile.exists()) {
       		 final File file = chapterFile;
       		 HttpComm.asyncRequest(this,new HttpComm.Task() {
       			 
       			 @Override
       			 public Object run() throws HttpComm.NoNetException {
       				Object o;
       				if (QiYouChapterDownloader.isCmccBook(aid)) {
       					 try {
       						o = mQiyouDownloader.downloadChapter(aid, textid);
       					 } catch (final Exception e) {
       						e.printStackTrace();
       						// Only this exact exception message closes the reader; every
       						// exception, this one included, makes the task's result false.
       						if (TextUtils.equals(e.getMessage(), "本书已经下架")) {
       							runOnUiThread(new Runnable() {
       								@Override
       								public void run() {
       									ViewUtils.toastLong(Readbook.this, e.getMessage());
       									finish();
       								}
       							});
       						}
							o = false;
       					 } 
       				 }else{
       					o = HttpImpl.downloadChapter(Readbook.this, textid);
       		       	 } 
					return o;
       			 }
       		 },new HttpComm.CallBack() {
       			 
				@Override
				public void onCall(Object arg) {
					// The task returns the download result or false, cast here to Boolean; on true
					// the same Boolean goes on to openBook and from there to callback.
					boolean ok = (Boolean)arg;
       			 if (ok) {
					openBook(mCurrentChapterTmp,file,preload,callback,arg);
       			 }else {
       				ViewUtils.toastLong(Readbook.this,"无法加载章节");
       			}
				}
       		 });
       	 }else{
       		 // A cached file opens directly, with arg null.
       		 openBook(mCurrentChapterTmp,chapterFile,preload,callback,null);
       	 }
        }
	}
	
	// Shared by loadChapter, orderCmcc and the resume callback; replaced on every onResume.
	private QiYouChapterDownloader mQiyouDownloader;
	// Orders one chapter of a CMCC book in the background: the task fetches the chapter JSON and
	// calls orderOne only when it carries neither buyMsg nor content, and any exception yields
	// null. The callback writes returned content to the "aid_tid" cache file and re-enters
	// loadChapter, which, with the downloader logged in, finds the file and opens it. Without
	// content it opens the CMCC login or the charge screen, depending on the JSON's login state.
	private void orderCmcc(final String aid,final String tid,final int preload,final HttpComm.CallBack callback) {
		HttpComm.asyncRequest(this, new HttpComm.Task() {

			@Override
			public Object run() throws HttpComm.NoNetException {
				JSONObject chapter = null;
				try {
					chapter = mQiyouDownloader.getChapter(QiYouChapterDownloader.removeQiyou(aid), tid);
					if (chapter.isNull("buyMsg") && chapter.isNull("content")) {
						chapter = mQiyouDownloader.orderOne(chapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
					chapter = null;
				}
				return chapter;
			}
		}, new HttpComm.CallBack() {

			@Override
			public void onCall(Object arg) {
				if (arg == null) {
					ViewUtils.toastLong(Readbook.this, "订阅失败");
				}else {
					JSONObject json = (JSONObject) arg;
					String content = null;
					try {
						content = mQiyouDownloader.getContent(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (content != null) {
						// content.getBytes() encodes the cached file in the platform default
						// charset.
						HttpUtils.downloadFile(new ByteArrayInputStream(content.getBytes()), 
								Constants1.File.getFileFromTid(aid+"_"+tid));
						loadChapter(tid, preload, callback);
					}else if (!mQiyouDownloader.isLogin(json)) {
						CommonUtils.goToLoginCMCC(Readbook.this,
								"移动基地书籍，需要登录移动基地", aid,tid);
					} else {
						CommonUtils.goToChargeCenterCMCC(Readbook.this, "请充值移动基地账户", mQiyouDownloader.getCookies());
					}
				}
				
			}
		});
	}
		
	// Subscribes the logged-in user to textid in the background. ret "200" marks the chapter
	// readable in the local database and reloads it through loadChapter; ret "202" opens the
	// charge screen for an insufficient balance or shows a toast for a failed order; any other ret
	// or message is ignored.
	public void order(final UserBean user,final String textid,final int preload,final HttpComm.CallBack callback) {
		HttpComm.asyncRequest(this, new HttpComm.Task() {
			
			@Override
			public Object run() throws HttpComm.NoNetException {
				return HttpImpl.subChapters(Readbook.this,user.getUid(), user.getToken(), textid);
			}
		}, new HttpComm.CallBack() {
			@Override
			public void onCall(Object arg) {
				Map<String,String> result = (Map<String, String>) arg;
				 if (TextUtils.equals(result.get("ret"), "200")) {//订阅成功
                     dbAdapter.changeChapterReadable(Readbook.this,LocalStore.getLastUid(Readbook.this),  aid,
                             textid, true);
                     loadChapter(textid,preload,callback);
                } else if (TextUtils.equals(result.get("ret"), "202")) {//订阅失败
                    if (TextUtils.equals(result.get("msg"),"账户余额不足")) {
                        CommonUtils.goChargeCenter(Readbook.this, result.get("msg"));
                    } else if (TextUtils.equals(result.get("msg"),"章节订阅失败")) {
                        ViewUtils.toastLong(Readbook.this,result.get("msg"));
                    }
                }  
			}
		});
	}

    // Reads the chapter id, the start offset and the book id from the launching intent; beg
    // defaults to 0, the start of the chapter.
    @Override
    protected void getIntentParams() {
        chapterId = getIntent().getStringExtra("textid");
        beg = getIntent().getIntExtra("beg", 0);
        aid = getIntent().getStringExtra("aid");
        DebugUtils.dlog(TAG, "getIntent " +chapterId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugUtils.dlog(TAG, "onPause");
        // Clearing chapterId makes the next onResume reload from the last-read record instead of
        // the intent's chapter, and makes the gesture callbacks ignore touches until then.
        chapterId = null;
        
        
    }

    // Jumps only when a drag ends at a different progress from where it started; onProgressChanged
    // does nothing, so dragging alone does not move the text.
    public void setChapterProcessSeekBarListener() {
        if (chapterProcessSeekBar != null) {
            chapterProcessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (currentPositionInChapter != chapterProcessSeekBar
                            .getProgress()) {
                        getPagefactory().jump(
                                chapterProcessSeekBar.getProgress());
                        refresh();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    currentPositionInChapter = seekBar.getProgress();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                        boolean fromUser) {
                }
            });
        }
    }
    
    // Re-enables both buttons, then loads the previous chapter and shows its first page, since
    // openBook opens at offset 0. With no previous chapter it shows a toast and disables only the
    // previous button.
    private void jumpPreChapter() {
        readbook_prechapter.setClickable(true);
        readbook_nextchap.setClickable(true);
        if (mCurrentChapter != null && mCurrentChapter.getPreid() != null) {
            loadChapter(mCurrentChapter.getPreid(),PRELOAD_PRE,new HttpComm.CallBack() {
                @Override
                public void onCall(Object arg) {
                    mCurrentPage = getPagefactory().getNextPage();
                    mPageWidget.setBitmaps(mCurrentPage, mCurrentPage);
                    mPageWidget.invalidate();
                }
            });
        } else {
            Toast("没有上一章节");
            readbook_prechapter.setClickable(false);
            readbook_nextchap.setClickable(true);
        }
    }

    // Next-chapter counterpart of jumpPreChapter; with no next chapter only the next button is
    // disabled.
    private void jumpNextChatper() {
        readbook_prechapter.setClickable(true);
        readbook_nextchap.setClickable(true);
        if (mCurrentChapter.getNextId() != null) {
            loadChapter(mCurrentChapter.getNextId(),PRELOAD_NEXT,new HttpComm.CallBack() {    
                @Override
                public void onCall(Object arg) {
                    mCurrentPage = getPagefactory().getNextPage();
                    mPageWidget.setBitmaps(mCurrentPage, mCurrentPage);
                    mPageWidget.invalidate();
                }
            });

        } else {
            Toast("没有下一章节");
            readbook_prechapter.setClickable(true);
            readbook_nextchap.setClickable(false);
        }

    }


    // One handler for every reader control: branches compare view ids and the first match wins.
    // onResume also calls it with a background view to reapply the saved background.
    @Override
    public void onClick(View v) {
        if (v.getId() == readbook_prechapter.getId()) {
            jumpPreChapter();
        } else if (v.getId() == readbook_nextchap.getId()) {
            jumpNextChatper();
        } else if (v.getId() == btnReadlight1.getId()) {
            // Brightness moves in steps of 10 within the seek bar's range, and 20 is added before
            // it is stored and applied; progress 5 becomes 0 and stores 20.
            int progress = Math.max(0, readltseek.getProgress() - 10);
            readltseek.setProgress(progress);
            LocalStore.setMrld(this, progress + 20);
            Util.setBrightness(this, progress + 20);
        } else if (v.getId() == btnReadlight2.getId()) {
            // With a seek bar max of 80 and progress 75, the step is capped at 80 and 100 is
            // stored.
            int progress = Math.min(readltseek.getMax(), readltseek.getProgress() + 10);
            readltseek.setProgress(progress);
            LocalStore.setMrld(this, progress + 20);
            Util.setBrightness(this, progress + 20);
        } else if (v.getId() == btnReadsize1.getId()) {
            // Font size is the seek bar's progress, kept within 0 to 6 by these checks; at a limit
            // the button that would pass it is disabled and nothing else changes. Size 3 becomes
            // 2, which is stored, applied and redrawn.
            int size = readszseek.getProgress();
            if (size == 0) {
                Toast("字体已最小");
                btnReadsize1.setClickable(false);
                btnReadsize2.setClickable(true);
            } else {
                btnReadsize2.setClickable(true);
                btnReadsize1.setClickable(true);
                readszseek.setProgress(size - 1);
                LocalStore.setFontsize(this, size - 1);
                getPagefactory().setFontSize(size - 1);
                refresh();
            }
        } else if (v.getId() == btnReadsize2.getId()) {
            int size = readszseek.getProgress();
            if (size == 6) {
                Toast("字体已最大");
                btnReadsize2.setClickable(false);
                btnReadsize1.setClickable(true);
            } else {
                btnReadsize2.setClickable(true);
                btnReadsize1.setClickable(true);
                readszseek.setProgress(size + 1);
                LocalStore.setFontsize(this, size + 1);
                getPagefactory().setFontSize(size + 1);
                refresh();
            }
        } else if (v.getId() == btnBack.getId()) {
            // Back first closes the secondary panel showly2 and returns to showly1; only when that
            // panel is hidden does it leave the reader.
            if (showly2.getVisibility() == View.VISIBLE) {
                showly1.setVisibility(View.VISIBLE);
                showly2.setVisibility(View.GONE);
            } else {
                // 退回
                goback();
            }
        } else if (v.getId() == btnBM.getId()) {
            //添加书签||删除书签
            
            if (!dbAdapter.existBookMark(aid, chapterId, getPagefactory().m_mbBufBegin, this)) {
                // Toggle keyed on chapter and page start offset, the same key that
                // showOrHideBookMark checks.
                addBookMark();
                readbook_bookmark.setImageResource(R.drawable.bookmark_selected1);
                Toast.makeText(this, "书签已添加", Toast.LENGTH_SHORT).show();
            } else {
              delBookMark();
              readbook_bookmark.setImageResource(R.drawable.bookmark1);
              Toast.makeText(this, "书签已删除", Toast.LENGTH_SHORT).show();
            }
            refresh();
        }else if (v.getId() == readbook_reviewcount.getId()) {
            // The review list needs the network, so offline it only shows a toast.
            if (NetUtils.isConnectNet()) {
                doGone();
                Intent i = new Intent(this, BookReadReview.class);
                i.putExtra("Articleid", aid);
                startActivity(i);
            } else {
                ViewUtils.toastLong(this, "没有网络，看不到评论呀");
            }
        }else if(v.getId() == pop3Copy.getId() || v.getId() == pop4Copy.getId()){
        	DebugUtils.dlog(TAG, "copy");
        	// mSelection holds the text from the last cursor or saved-selection touch and serves
        	// both popups.
        	copyToClipBoard(mSelection);
        }else if(v.getId() == pop3Share.getId() || v.getId() == pop4Share.getId()){
        	DebugUtils.dlog(TAG, "share");
        	// Sharing needs a connection, and checkNet returning TYPE_NONE means there is none.
        	if (!NetType.TYPE_NONE.equals(NetUtils.checkNet())) {
				shareSelection(mSelection);
			}else {
				Toast("没有网络");
			}
        }else if(v.getId() == pop3Note.getId()){
        	 // A note from a fresh selection is saved at once with the selected text; the input is
        	 // cleared, and cancelling the dialog then stores the typed text in that same note.
        	 selectionPop3.setVisibility(View.INVISIBLE);
        	 recordSelection(mSelection);
             noteInputBox.setText("");
        	 showInputNoteDialog();
        }else if(v.getId() == pop4Note.getId()){
        	selectionPop4.setVisibility(View.INVISIBLE);
        	DebugUtils.dlog(TAG, "note");
        	// Edits the existing note whose id and y onTouchSelection stored.
        	showNoteInputBox((int)mSelectionY,mSelectionNoteId);
        }else if(v.getId() == pop4Clear.getId()){
        	// Deletes the note behind the touched selection and redraws the page.
        	dbAdapter.deleteNote(mSelectionNoteId);
        	selectionPop4.setVisibility(View.INVISIBLE);
        	refresh();
        }else if (v.getId() == noteInputBox.getId()) {
        	showInputNoteDialog();
        } else if (v.getId() == readbook_simulation.getId()) {
            // 仿真
            changeTurnPageMode(PageWidgetFactory.PageWidgetType.real);
            doGone();
        } else if (v.getId() == readbook_sliding.getId()) {
            // 滑动
            changeTurnPageMode(PageWidgetFactory.PageWidgetType.horizontal);
            doGone();
        }else if (v.getId() == readbook_autoread.getId()) {
            // 自动阅读
        	doGone();
        } else if (v.getId() == readbook_bgwhite.getId()) {
            // 背景颜色为白色
            LocalStore.setMrbg(this, 0);
            // The index passed to setMrbg (0 here, up to 5 for red) is the position onResume uses
            // to pick this view again.
            getPagefactory().setBackgroundResId(R.color.readbook_bgwhite);
            getPagefactory().setTextColorResId(
                    R.color.readbook_text_sun,
                    R.color.readbook_title1);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        } else if (v.getId() == readbook_bgchaki.getId()) {
            // 背景颜色为卡其色
            LocalStore.setMrbg(this, 1);
            getPagefactory().setBackgroundResId(R.color.readbook_bgcahki);
            getPagefactory().setTextColorResId(
                    R.color.readbook_text_sun,
                    R.color.readbook_title1);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        } else if (v.getId() == readbook_bgbrown.getId()) {
            // 背景颜色为大棕色
            LocalStore.setMrbg(this, 2);
            // Brown is the only background set from a bitmap resource rather than a colour.
            Bitmap bpbg = BitmapFactory.decodeResource(getResources(),R.drawable.bookread_bgbron);
            getPagefactory().setBackground(bpbg);
            getPagefactory().setTextColorResId(
                    R.color.readbook_text_sun,
                    R.color.readbook_title3);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        } else if (v.getId() == readbook_bggree.getId()) {
            // 背景颜色为绿色
            LocalStore.setMrbg(this, 3);
            getPagefactory().setBackgroundResId(R.color.readbook_bggree);
            getPagefactory().setTextColorResId(
                    R.color.readbook_text_sun,
                    R.color.readbook_title1);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        } else if (v.getId() == readbook_bgblue.getId()) {
            // 背景颜色为兰色
            LocalStore.setMrbg(this, 4);
            getPagefactory().setBackgroundResId(R.color.readbook_bgblue);
            getPagefactory().setTextColorResId(
                    R.color.readbook_text_sun,
                    R.color.readbook_title1);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        } else if (v.getId() == readbook_bgred.getId()) {
            // 背景颜色为紫红色
            LocalStore.setMrbg(this, 5);
            getPagefactory().setBackgroundResId(R.color.readbook_bgred);
            // Red is the only background with white body text and its own title colour.
            getPagefactory().setTextColorResId(
                    R.color.text_color_white,
                    R.color.readbook_redtitle);
            readbook_night
                    .setBackgroundResource(R.drawable.readbook_night_model);
            refresh();
        }
    }
    
	// Replaces the page widget with one of another turn style. The new widget goes back at index 0
	// of rl, which keeps it behind the other children, and needs the touch listener again because
	// it is a new instance; the type is saved with savePageWidgetType.
	private void changeTurnPageMode(PageWidgetFactory.PageWidgetType type){
    	if (mPageWidgetType != type) {
    		rl.removeView(mPageWidget);
        	mPageWidget = PageWidgetFactory.createPageWidget(this,sw, sh, type);
        	mPageWidget.setOnTouchListener(pageWidgetTouchListener);
        	rl.addView(mPageWidget,0);
        	refresh();
        	SharedPreferenceUtils.savePageWidgetType(this, type );
		}
    }
    
    // Note being edited: recordSelection sets it after a successful insert and showNoteInputBox
    // loads it from the database; cancelling the dialog updates it, or records a new note when it
    // is null.
    BookNote note =  null;
	// Saves content as a new note at the selection's absolute position, the page location plus the
	// offset from onTouchCursor (1200 + 35 = 1235). Length is the content's byte count in the
	// platform default charset. insertBookNote returns -1 on failure, and note then keeps its
	// previous value.
	void recordSelection(String content) {
		BookNote bn = new BookNote();
    	bn.setArticleid(aid);
    	bn.setChapterId(chapterId);
    	bn.setChapterTitle(mCurrentChapter.getSubhead());
    	bn.setContent(content);
    	bn.setTime(System.currentTimeMillis());
    	bn.setLocation(getPagefactory().getPageLocation()+mSelectionOffset);
    	bn.setLength(content.getBytes().length);
    	DebugUtils.dlog(TAG, "insert booknote = "+ bn+ "----" + getPagefactory().getStringFromBuf(bn.getLocation(),bn.getLength()));
    	bn.setId(dbAdapter.insertBookNote(bn,this));
    	if (-1 != bn.getId()) {
    		note = bn;
		} 	
	}
    
    
    // Both popups close first; null or empty content falls back to the fixed promotional line.
    private void shareSelection(String content){
    	selectionPop3.setVisibility(View.INVISIBLE);
		selectionPop4.setVisibility(View.INVISIBLE);
    	String str = "读好书，就在被窝阅读！";
        if (!(content == null || content.equals(""))) {
            str = content;
        }
        BookShareutils.shareContent(str, aid, this);
    }
	
    // Copies through android.content.ClipboardManager's plain-text setText, then confirms with a
    // toast and closes both popups.
    private void copyToClipBoard(String content){
		ClipboardManager  cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		cm.setText(content);
		ViewUtils.toastLong(this, "成功复制: " + content);
		selectionPop3.setVisibility(View.INVISIBLE);
		selectionPop4.setVisibility(View.INVISIBLE);
    }

    // A bookmark stores the current page's start offset and length in the chapter buffer, plus an
    // excerpt for display.
    private void addBookMark() {
        BookMark bf = new BookMark();
        bf.setArticleid(aid);
        bf.setChapterId(chapterId);
        bf.setChapterTitle(mCurrentChapter.getSubhead());
        bf.setContent(getPagefactory().getPageExcerpt());
        bf.setTime(System.currentTimeMillis());
        bf.setLocation(getPagefactory().m_mbBufBegin);
        bf.setLength(getPagefactory().m_mbBufLen);
        dbAdapter.insertBookMark(bf);
    }

    // Deletes by book, chapter and page start offset, so it removes the mark that existBookMark
    // found.
    private void delBookMark() {
        dbAdapter.deleteOneMarkaid(aid,
                chapterId,getPagefactory().m_mbBufBegin);
    }

    // Records the book title, the current chapter and the page start offset as the last-read
    // position.
    public void saveLastRead() {
    	BookDBUtils.saveLastRead(aid, mBookMenu.getTitle(), mCurrentChapter.getId(), getPagefactory().m_mbBufBegin,this);
    }
    
    // Closing and nulling dbAdapter matches the lazy open in onResume; the widget and factory are
    // destroyed after the base class.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dbAdapter != null) {
			dbAdapter.close();
			dbAdapter = null;
		}
        mPageWidget.destroy();
        getPagefactory().destroy();
    }

    // Opens the menu screen for this book and the current chapter with a slide transition.
    @Override
    public void openBookMenu() {
        Intent intent = new Intent(this, MenuAndOtherActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("nowtxid", chapterId);
        startActivity(intent);
        overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
    }
    
    // Every page change saves the reading position and refreshes the bookmark icon.
    @Override
    public void onPageUp() {
        saveLastRead();
        showOrHideBookMark();
    }

    @Override
    public void onPageDown() {
        saveLastRead();
        showOrHideBookMark();
    }
	
	// 翻页模式为 1，选择模式为 0
	View.OnTouchListener pageWidgetTouchListener = new View.OnTouchListener() {		
		// A normal-mode ACTION_DOWN first dismisses an open note box and the saved-selection
		// popup. Every other event, and all events in selection mode, go to the detector and then
		// finish an armed drag turn on ACTION_UP or ACTION_OUTSIDE. Returning true keeps the rest
		// of the gesture coming to this listener.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			DebugUtils.dlog(TAG, "OnTouchListener");
			if (event.getAction() == MotionEvent.ACTION_DOWN && mPageWidget.getMode() == PageWidget.MODE_NORMAL) {
				if (noteInputBoxLayout.getVisibility() == View.VISIBLE) {
        			noteInputBoxLayout.setVisibility(View.INVISIBLE);
        		}
        		if (selectionPop4.getVisibility() == View.VISIBLE) {
        			selectionPop4.setVisibility(View.INVISIBLE);
        		}
				gestureDetector.onTouchEvent(event);
			}else {
				gestureDetector.onTouchEvent(event);
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_OUTSIDE:
					if (isNeedAnimTurnPage) {
						mPageWidget.turnPager(event);
						isNeedAnimTurnPage = false;
					}
					break;
				default:
					break;
				}
			}
			return true;
		}
	};
	// Gesture callbacks; all except onFling do nothing while chapterId is null.
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() { 
                // Widget mode captured on onDown; onSingleTapConfirmed acts on this captured mode,
                // not the current one.
                private int mode; 
                // Set on each normal-mode down, so only the first scroll of a drag picks the page
                // to turn to.
                private boolean isNeedUpdatePage; 
 
                @Override 
                public boolean onDown(MotionEvent e) { 
                	DebugUtils.dlog(TAG, "simpleOnGestureListener onDown");
                	if (chapterId != null) {
                		if (mPageWidget.getMode() == PageWidget.MODE_NORMAL) {
                			mode = mPageWidget.getMode(); 
                			isNeedUpdatePage = true;
                		}else if (mPageWidget.getMode() == PageWidget.MODE_SELECTION){
                			mode = mPageWidget.getMode(); 
                			// In selection mode the down goes to the current page's focusTarget
                			// with the touch point.
                			mCurrentPage.focusTarget(mPageWidget,e); 
                		}
                	}
                    
                    return true; 
                } 

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    DebugUtils.dlog(TAG, "onFling x1 = " + e1.getX() + " x2 =" + e2.getX());
                    return true;
                }
 
                @Override 
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { 
                    DebugUtils.dlog(TAG, "onScroll x1 = " +e1.getX()+" x2 =" + e2.getX());
                    if (chapterId != null) {
                    	if (mPageWidget.getMode() == PageWidget.MODE_NORMAL) { 
                            if (isNeedUpdatePage) { 
                                isNeedUpdatePage = false; 
                                // The turn corner comes from where the drag started (e1), while e2
                                // is the latest point.
                                mPageWidget.calcCornerXY(e1.getX(), e1.getY()); 
                                mPageWidget.isFirstRefresh = true; 
                                // When no page can be turned yet (a chapter edge, or a chapter
                                // still loading) this event stops here; isNeedUpdatePage is
                                // already false, so later scrolls of the same drag skip the load
                                // and just refresh.
                                if (!loadPages(e2,false)){
                                	 return true; 
                                }
                                isNeedAnimTurnPage = true;
                            }
                            isNeedAnimTurnPage = true;
                            mPageWidget.refresh(e2); 
                        } else if (mPageWidget.getMode() == PageWidget.MODE_SELECTION){ 
                            // Selection-mode drags go to the page's own touch handling.
                            mCurrentPage.onTouchEvent(mPageWidget, e2); 
                        } 
					}
                    return true; 
                } 
 
                @Override 
                public void onLongPress(MotionEvent e) { 
                	if (chapterId != null) {
                		if (mPageWidget.getMode() == PageWidget.MODE_NORMAL) { 
                			hideAllPopView();
                			mPageWidget.setMode(PageWidget.MODE_SELECTION); 
                			mCurrentPage.changeToSelectionMod(mPageWidget,e); 
                		} 
					}
                } 
 
                @Override 
                public boolean onSingleTapConfirmed(MotionEvent e) { 
                	boolean handled = true;
                	if (chapterId != null) {
                		if (mode == PageWidget.MODE_NORMAL) { 
                			if (mCurrentPage == null) {
                				// With no page yet, the tap is reported as unhandled.
                				handled = false;
							}else {
								if (!mCurrentPage.focusTarget(mPageWidget,e)){
	                				if (selectionPop4.getVisibility() == View.VISIBLE) {
	                        			selectionPop4.setVisibility(View.GONE);
	                        		}else if (noteInputBoxLayout.getVisibility() == View.VISIBLE){
	                        			noteInputBoxLayout.setVisibility(View.GONE);
	                        		}else {
	                        			float touchX = e.getX();
	                        			if (touchX > mScreenWidth / 3 && touchX < mScreenWidth /3*2) {
	                        				DebugUtils.dlog(TAG, "touch center");
	                        				doShow();
	    								}else {
	    									mPageWidget.calcCornerXY(e.getX(), e.getY()); 
		                                    mPageWidget.isFirstRefresh = true; 
	    									if (!loadPages(e,true)){
				                                 return true; 
				                            }
	    								}
	                        		}
								}
							}
                        } 
					}
                    return handled; 
                } 
    }; 
    
    //整体布局上的手势监听器
    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

	@Override
	public void firstGuide() {}
	// Re-reads the factory's current page and shows it statically before the base redraw; called
	// after font, background, bookmark, note and mode changes.
	@Override
	protected void refresh() {
		mCurrentPage = getPagefactory().getCurrentPage();
		mPageWidget.setBitmaps(mCurrentPage, mCurrentPage);
		super.refresh();
	}
	
	// Back in selection mode only leaves selection and is consumed; every other key goes to the
	// base class.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		 if (keyCode == KeyEvent.KEYCODE_BACK && mPageWidget.getMode() == PageWidget.MODE_SELECTION) {
			 selectionPop3.setVisibility(View.INVISIBLE);
			 selectionPop4.setVisibility(View.INVISIBLE);
			 exitSelectionMode();
	     }else{
	    	 handled =  super.onKeyDown(keyCode, event);
	     }
		return handled;
	}
	
	// Returns the widget to normal mode and redraws the current page.
	void exitSelectionMode(){
		mPageWidget.setMode(PageWidget.MODE_NORMAL);
		refresh();
	}
	
	// Selection state from the page callbacks: onTouchCursor sets the text and offset, and
	// onTouchSelection sets the text, note id and y for pop4's actions.
	private float mSelectionY;
	private String mSelection;
	int mSelectionOffset;
	private long mSelectionNoteId;
	// Touching either cursor shows the selection popup. A touch elsewhere in selection mode first
	// hides that popup, and a second such touch leaves selection mode.
	@Override
	public void onTouch(TouchArea target) {
		switch (target) {
		case startCursor:
		case endCursor:
			selectionPop3.setVisibility(View.VISIBLE);
			break;
		case other:
			if (mPageWidget.getMode() == PageWidget.MODE_SELECTION) {
				if (selectionPop3.getVisibility() == View.VISIBLE) {
					selectionPop3.setVisibility(View.INVISIBLE);
				}else{
					 exitSelectionMode();
				}
			}
			break;
		default:
			break;
		}
	}

	private void hideAllPopView(){
		selectionPop4.setVisibility(View.INVISIBLE);
		selectionPop3.setVisibility(View.INVISIBLE);
		noteInputBoxLayout.setVisibility(View.INVISIBLE);
	}
	
	// Places the selection popup centred above (x, y) inside width w. x is clamped to [width/2, w
	// - width/2], and y is raised to at least the popup height so the top margin is never
	// negative; with a popup 300 wide and w 1080, x 40 becomes 150, a left margin of 0. Also
	// stores the selection and offset that recordSelection uses.
	@Override
	public void onTouchCursor(float x,float y,float w,float h,String selection,int offset) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectionPop3.getLayoutParams();
		if (x < params.width/2) {
			x = params.width/2;
		}
		if (x > w -  params.width/2) {
			x = w -  params.width/2;
		}
		if (y < params.height) {
			y = params.height;
		}
		params.setMargins((int)x - params.width/2, (int)y-params.height, 0, 0);
		selectionPop3.setLayoutParams(params);
	
		DebugUtils.dlog(TAG, "the selection = " + selection);
		mSelection = selection;
		mSelectionOffset = offset;
	}
	
	// The block is every chapter of the book's list from startTid to endTid inclusive; a book's
	// ids need not follow each other.
	public void cacheChapters(String startTid,String endTid,final int position){
		// Indices are the menu positions of the two ids, so the block follows menu order;
		// positions 10 and 14 give five ids.
		final int start = menuList.indexOf(getChapterFromMenu(startTid));
		final int end = menuList.indexOf(getChapterFromMenu(endTid));
		final String[] tids = new String[end-start+1];
		DebugUtils.dlog(TAG, "loop tid = " + start);
		for (int i = start; i <= end; i++) {
			tids[i-start] = menuList.get(i).getId();
		}
		
		HttpComm.asyncRequest(this, new HttpComm.Task() {
			
			@Override
			public Object run() throws HttpComm.NoNetException {
				UserBean user = LocalStore.getCurLoginUserBean(Readbook.this);
				// Without a login, only the login prompt is posted to mHandler and nothing is
				// downloaded.
				if (user == null) {
					mHandler.sendEmptyMessage(MSG_GOLOGIN);
					return false;
				}
				String[] needSub = null;
				try {
					// Ids in the block that the server says still need subscribing; on a JSON
					// error or with no network it stays null and no order screen opens.
					needSub = HttpImpl.requestIsSubChapters(user.getUid(), user.getToken(), aid, true, tids);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (HttpComm.NoNetException e) {
				}
				// isCachingChapter blocks a second order screen until onActivityResult sees
				// CODE_REQUEST_ONE_CHAP_ORDER.
				if (needSub != null && !isCachingChapter) {
					isCachingChapter = true;
					DebugUtils.dlog(TAG, "the needSub tid "+ needSub[0]);
					CommonUtils.goOrderChapter(Readbook.this,needSub);
				}
				
				// Downloads run on the shared pool one after another in menu order, whatever
				// needSub said; afterwards MSG_FINISH_CACHE carries position back for the cache
				// list.
				ThreadPoolManager.getInstance().addTask(new Runnable() {
					public void run() {
						for (int i = 0; i < tids.length; i++) {
							HttpImpl.downloadChapter(Readbook.this, tids[i]);
						}
						Message msg = new Message();
						msg.arg1 	= position;
						msg.what 	= MSG_FINISH_CACHE;
						mHandler.sendMessage(msg);
					};
				});
				return true;
			}
		}, null, false);
	}
	
	// What code for a finished cache block, with the list position in arg1.
	public static final int MSG_FINISH_CACHE = 0;
	private DirCacheAdapter diradapter = null;
	// Built with the no-argument constructor, so messages are handled on the thread that created
	// the activity; background tasks post here to update the cache list or open the login screen.
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_FINISH_CACHE:
				int position = msg.arg1;
				// diradapter is created when the cache panel's enter animation ends in
				// openDirCache.
				diradapter.setCancel(position);
				break;
			case MSG_GOLOGIN:
				CommonUtils.goToLogin(Readbook.this,"章节可能需要订阅，请登录");
				break;
			}
		}
	};

	// A touch on saved text: stores it with its note id and y for pop4's note, copy, share and
	// clear actions, then shows pop4 centred across the screen just above y.
	@Override
	public void onTouchSelection(String selection,float y,long noteId) {
		DebugUtils.dlog(TAG, "onTouchSelection");
		mSelection = selection;
		mSelectionNoteId = noteId;
		mSelectionY = y;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectionPop4.getLayoutParams();
		float x = PhoneUtils.getScreenPix(this)[0]/2;
		params.setMargins((int)x - params.width/2, (int)y-params.height, 0, 0);
		selectionPop4.setLayoutParams(params);
		selectionPop4.setVisibility(View.VISIBLE);
	}

	// The note handle opens the note box at the handle's y for that note.
	@Override
	public void onTouchNoteHandle(TouchArea area,int y,long noteId) {
		DebugUtils.dlog(TAG, "onTouchNoteHandle");
		showNoteInputBox(y, noteId);
	}
	
	// Places the note box so its bottom sits at y, clamped to the top; y 100 with height 240 gives
	// -140, so 0, and getHeight is 0 before the box is first laid out. note becomes the stored
	// note or null, and only a found note replaces the box text.
	public void showNoteInputBox(int y,long noteId){
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noteInputBoxLayout.getLayoutParams();
		int posY = y;
		DebugUtils.dlog(TAG, "the height = " + noteInputBoxLayout.getHeight());
		posY -= noteInputBoxLayout.getHeight();
		if (posY < 0) {
			posY = 0;
		}
		params.setMargins((int)noteInputBoxLayout.getX(),posY , 0, 0);
		noteInputBoxLayout.setLayoutParams(params);
		
		note = dbAdapter.queryBookNote(noteId, this);
		if (note != null) {
			noteInputBox.setText(note.getContent());
		}
		
		noteInputBoxLayout.setVisibility(View.VISIBLE);
	}
	
	// Edits the note box text in a dialog. Only cancelling (back or a touch outside) saves: it
	// updates note or records a new one from the text, then leaves selection mode. A one-shot
	// timer toggles the soft keyboard 150 ms after the dialog shows, then cancels its own thread.
	private void showInputNoteDialog(){
		noteInputBoxLayout.setVisibility(View.INVISIBLE);
		final Dialog dialog = new Dialog(Readbook.this,R.style.dddialog);
        dialog.setContentView(R.layout.book_note_edit);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final EditText input = (EditText)dialog.getWindow().findViewById(R.id.noteInputBox1);
	    String content = noteInputBox.getText().toString();
	    input.setText(content);
        // Puts the cursor at the end of the prefilled text.
        input.setSelection(content.length());
        
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        	@Override
        	public void onCancel(DialogInterface dialog) {
        		String content = input.getText().toString();
        		if (note == null) {
        			recordSelection(content);
				} else {
					note.setContent(content);
					dbAdapter.insertBookNote(note,Readbook.this);
				}
	        	exitSelectionMode();
        	}
		});
        
        dialog.show();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager =(InputMethodManager)getSystemService(Readbook.INPUT_METHOD_SERVICE);
                	inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                	timer.cancel();
                }
            },
            150);
    }

    // Hides the menus and the status bar and slides in the cache panel; the list adapter is built
    // only when the animation ends, and MSG_FINISH_CACHE depends on it.
    @Override
    protected void openDirCache() {
        menuRl.setVisibility(View.GONE);
        topRl.setVisibility(View.GONE);
        hideStatusBar();
        readbook_dircache.setVisibility(View.VISIBLE);
        readbook_dircache.startAnimation(anima_dircachein);
        anima_dircachein.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                diradapter = new DirCacheAdapter(Readbook.this, menuList,loadAnimation);
                diradapter.setListView(readbook_dircachelist);
                readbook_dircachelist.setAdapter(diradapter);
            }
        });
        
    }

	// Order screens return here; each request code clears the flag that blocked repeat prompts,
	// whatever the result code.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == CODE_REQUEST_CHAPS_ORDER) {
				isShowingOrderDialog = false;
			}else if(requestCode == CODE_REQUEST_ONE_CHAP_ORDER){
				isCachingChapter = false;
			}
	}
}
