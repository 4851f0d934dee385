/*
 * Runs the bookshelf screen: a drag-sortable grid of shelved books, a slide-out side menu with the
 * user's account and news, a scrolling announcement bar, and a first-run guide that offers books
 * to add. Rows live in one shared Vector that the grid adapter renders; database reloads, drag
 * moves, deletions and update checks all change that Vector and then notify the adapter. Work from
 * threads, dialogs and animations comes back through one Handler as numbered messages, so opening
 * a book, updating its chapters or deleting it is a chain of messages. A delete/share mode toggled
 * by several buttons and the back key is tracked by isShowDelete together with the static
 * Constants.hasShowDele flag.
 */
package com.pelvolia.book.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.LogUtils;
import com.pelvolia.book.adapters.BookShelfAdapter;
import com.pelvolia.book.adapters.ShelfBookPushInfo;
import com.pelvolia.book.adapters.ShelfPushBookAdapter;
import com.pelvolia.book.adapters.SlidNewsAdapter;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookDetailBean;
import com.pelvolia.book.beans.BookshelfNewsBean;
import com.pelvolia.book.beans.RDBook;
import com.pelvolia.book.beans.SlidingNews;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.db.LastReadTable;
import com.pelvolia.book.fragment.bookopen.BookUtils;
import com.pelvolia.book.fragment.bookopen.PerspectiveView;
import com.pelvolia.book.fragment.dragview.DragGridView;
import com.pelvolia.book.fragment.slidimenu.SlidingMenu;
import com.pelvolia.book.task.BookShelfInitTask;
import com.pelvolia.book.task.DelBookTask;
import com.pelvolia.book.threads.BanbenxinThread;
import com.pelvolia.book.threads.FristgoShelf;
import com.pelvolia.book.utils.BookShareutils;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.activitys.charge.RechargeCenter;
import com.pelvolia.cn.activitys.login.LoginActivity;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.activitys.useractivity.SlidingWebViewActivity;
import com.pelvolia.cn.activitys.useractivity.UserCenterPullDemo;
import com.pelvolia.cn.activitys.useractivity.UserSettingActivity;
import com.pelvolia.cn.activitys.useractivity.UserSignin;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;
import com.pelvolia.cn.http.MyAutoUpdate;
import com.tencent.stat.common.User;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.update.UmengUpdateAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class BookShelfFragment extends Activity implements
		OnItemSelectedListener, OnClickListener {

	protected static final String TAG = BookShelfFragment.class.getSimpleName();

	/** 侧边栏*/
	private SlidingMenu menu;

	private TextView noBookText, noVipText;
	private LinearLayout ly;
	private RelativeLayout rl;
	private RelativeLayout btnBookCity;
	private int isvip;

	private RelativeLayout top_finished;
	private RelativeLayout rl_book_sharedele;
	
	/** 书签删除，分享页面*/
	private Button book_dele;
	private Button book_share;
	
	private ImageView top_qiyue;

	private User user;

	public  static final int MSG_DOWNLOADDBOOK =15;

	private ProgressDialog mWaitDg1;

	private RelativeLayout btnMenu;
	
	/** 长按删除后显示删除和分享提示按钮*/
	private boolean isShowDelete = false;
	
	/** 书籍数据*/
	private Vector<BFBook> list = new Vector<BFBook>();
	/**
	 * Books the user has checked while in delete/share mode; the delete button sends this same
	 * list object to the handler, and sharing reads only its first entry.
	 */
	private ArrayList<BFBook> deleList = new ArrayList<BFBook>();
	private ArrayList<BFBook> delebooks;
	
	/** 书架书籍数据的GridView*/
	private DragGridView bookgridview;
	private BookShelfAdapter adapt;

	/**
	 * Exposes the live selection list itself, so anything holding it sees and makes changes the
	 * delete and share paths act on.
	 */
	public ArrayList<BFBook> getDeleList() {
		return deleList;
	}


	public void setDeleList(ArrayList<BFBook> deleList) {
		this.deleList = deleList;
	}


	/**
	 * Last known grid position, written by onItemSelected and by the shelf-refresh message.
	 */
	private int lastP;

	private PopupWindow curpop = null;
	/**
	 * Becomes true in onPause; nothing shown here sets it back except setFinish.
	 */
	private boolean finish;
	private ProgressDialog pd;
	private DBAdapter dbAdapter;

	private LastReadTable tb;
	
	private boolean isBook = true;
	private boolean isVip = false;

	private PerspectiveView perspectiveView;

	private FrameLayout container;

	/**
	 * Stays null until a book-opening animation has been built; onResume uses a non-null value as
	 * the sign that the perspective view must be reset and hidden.
	 */
	private ObjectAnimator animator;

	private View currentBookView;

	private String userId;
	/**
	 * User id whose books are on the shelf now; onResume compares it with the current user to
	 * decide between a full re-init and a plain reload.
	 */
	private String cachedUid;
	float ex;
	private ImageView help;
	
	// 侧滑的侧边栏属性值
	private TextView sliding_user_money,sliding_user_jifen,sliding_username,sliding_user_level;
	private ImageView sliding_user_headImg;
	private View sliding_singnin,sliding_payyb,sliding_setting;
	private ListView sliding_news;
	private UserBean slid_user;
	private String usertoken;
	private Gson gson;
	private ImageView sliding_login;
	private Drawable userImg;
	private int sdkInt; // API等级
	private View sliding_leftshape;
	private View sliding_bottomshape;
	private View sliding_topshape;
	
	private BanbenxinThread versionThread;
	
	private UMSocialService mController;
	private View sliidng_user_infos;
	private ImageView sliding_reddot;
	private RelativeLayout fristgoshelf;
	/**
	 * Row index of the book whose chapters are being refreshed, saved before the worker thread
	 * starts so the success message can find that row again.
	 */
	private int updatingPosition;
	private GridView guide_gridview;
	private ShelfPushBookAdapter guideadapter;
	/**
	 * Read from preferences in IsFristGoBookshelf; while false, each onResume may show the
	 * first-shelf hint image.
	 */
	private boolean isFrist;
	private ImageView guide_cacel;
	private ImageView guide_next;
	private ImageView bookshelf_first;
	private ViewFlipper bookshelf_flipper;
	private String downLoadUrl;
	private BookDetailBean shareBookinfo;
	private RelativeLayout sliding_firstguide;
	private View sliding_first_gocenter;
	private ImageView sliding_month;
	/**
	 * Latest side-menu news items taken from a successful network reply; cached replies go
	 * straight to an adapter and do not touch this list.
	 */
	public List<SlidingNews.NewsBody> newsBodys = new ArrayList<SlidingNews.NewsBody>();
	
	
	/**
	 * Appends one BFBook whose only set field is layout type 1, changing the Vector passed in and
	 * returning it, so the grid can draw a different cell after the real books.
	 */
	public Vector<BFBook> addSpecialData(Vector<BFBook> list){
		BFBook book = new BFBook();
		// 向书架数据末尾加入一个特殊布局的数据
		book.setLayoutType(1);
		list.add(book);
		return list;
	}

	
	/**
	 * Hands a social-login result to the share service's SSO handler for that request code; this
	 * relies on mController, which is assigned only in ShareBookdate.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugUtils.dlog(TAG, "onActivityResult");
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 做单版本书架位置到第一个位置
	 * 
	 * @param books
	 */
	public Vector<BFBook> sortData(Vector<BFBook> books) {
		// Only when the app type string is "single": the first book whose article id equals
		// BookApp.BOOKID is taken out and reinserted at index 0, and the others keep their order,
		// e.g. [A, X, B] with X matching becomes [X, A, B]. Books are returned unchanged when the
		// type differs, BOOKID is empty or nothing matches.
		if("single".equals(getResources().getString(R.string.apptype))){
			BFBook insertBook = null;
			for (int i = 0; i < books.size(); i++) {
				BFBook book = books.get(i);
				if (!TextUtils.isEmpty(BookApp.BOOKID)
						&& book.getArticleid().equals(BookApp.BOOKID)) {
					insertBook = book;
					books.remove(i);
					break;
				}
			}
			if (insertBook != null) {
				books.add(0, insertBook);
			}
			return books;
		}
		return books;
	}
	
	/**
	 * Every UI change requested from worker threads, dialogs and animation callbacks goes through
	 * this handler, keyed by msg.what; some cases send follow-up messages to it, so 334 leads to
	 * 336, 335 or 333.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			// Version-check result: reads the fields that BanbenxinThread left in versionInfo and
			// passes them to the auto-update dialog.
			case 1:
				int code = versionThread.versionInfo.getVersionCode();
				boolean isforce = versionThread.versionInfo.getIsforce();
				int[] wrongversion = versionThread.versionInfo.getWrongversion();
				String apkurl = versionThread.versionInfo.getAppurl();
				String[] arr = versionThread.versionInfo.getFeatures();
				StringBuffer buffer = new StringBuffer();
				// Feature lines are numbered by their array index, so empty entries are skipped
				// but leave gaps, e.g. ["a", "", "c"] gives "1、a3、c" with no separator between
				// entries.
				if (arr != null && arr.length > 0) {
					for (int i = 0; i < arr.length; i++) {
						if (arr[i] != null && !"".equals(arr[i])) {
							buffer.append((i + 1) + "、" + arr[i]);
						}
					}
				}
				new MyAutoUpdate(BookShelfFragment.this, code, apkurl, false,
						buffer.toString(), isforce, wrongversion).check();
				break;
			
			// Reloads the shelf from the database for cachedUid, appends the trailing special
			// cell, and swaps the contents into the existing Vector so the adapter keeps the same
			// list reference.
			case 2:
				LogUtils.info("通知书架更新");
				dbAdapter.open();
				Vector<BFBook> bflist = dbAdapter.queryMyBFData(cachedUid);
				list.clear();
				bflist = addSpecialData(bflist);
				list.addAll(bflist);
				if (adapt != null) {
					adapt.notifyDataSetChanged();
					if ((getList().size()) == 0 || getList() == null)
						getNoBookText().setVisibility(View.VISIBLE);
					else
						getNoBookText().setVisibility(View.GONE);

					// Grid selection is only recorded when an adapter exists, because the branch
					// that notifies the adapter also refreshes this position.
					lastP = bookgridview.getSelectedItemPosition();
				}
				break;

			// Builds the delete confirmation from a custom layout; msg.obj is the list of checked
			// books, and the dialog must be shown before getWindow().setContentView can replace
			// its content.
			case 12:
				delebooks= (ArrayList<BFBook>) msg.obj;
				final AlertDialog dialog = new AlertDialog.Builder(BookShelfFragment.this).create();
				dialog.show();
                Window diaWindow = dialog.getWindow();
                diaWindow.setContentView(R.layout.newcomm_dailog);
                TextView dialog_title = (TextView) diaWindow.findViewById(R.id.dialog_title);
				TextView dialog_content = (TextView) diaWindow.findViewById(R.id.dialog_content);
                TextView dialog_cancel = (TextView) diaWindow.findViewById(R.id.dialog_cancel);
                TextView dialog_ensure = (TextView) diaWindow.findViewById(R.id.dialog_ensure);
                // With nothing checked the same dialog tells the user to pick a book, and its
                // confirm button then only shows a toast.
                if(delebooks.size()>0){
                    dialog_title.setText("温馨提示");
					dialog_content.setText("您确定要删除选中的书籍吗？");
                }else{
                    dialog_title.setText("您没有选中书籍");
					dialog_content.setText("请选择您要删除的书籍？");
                }
				dialog_ensure.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are taken out of the shelf Vector right away, and a DelBookTask per
                        // book is left to carry out the removal off this path.
                        if(delebooks.size()>0){
                            for (BFBook bfBook : delebooks) {
								list.remove(bfBook);

							}

                            int size = delebooks.size();
                            for (int i = 0; i < size; i++) {
                                BFBook bf2 = delebooks.get(i);
                                new DelBookTask(BookShelfFragment.this, bf2).execute();
                            }
                            // The selection is cleared only after each task has been given its
                            // book, because delebooks and deleList are the same list object when
                            // the delete button sent the message.
                            deleList.clear();
                            adapt.notifyDataSetChanged();
                        }else{
                            Toast.makeText(BookShelfFragment.this,"请至少选择一本要删除的书籍", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
                dialog_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
				
			// Sets isonDown to 8 on the row at msg.arg1, then redraws and updates the empty-shelf
			// text.
			case 16:
				list.get(msg.arg1).setIsonDown(8);
				adapt.notifyDataSetChanged();
				if ((getList().size()) == 0 || getList() == null)
					getNoBookText().setVisibility(View.VISIBLE);
				else
					getNoBookText().setVisibility(View.GONE);
				break;
			case 17:
				adapt.notifyDataSetChanged();
				if ((getList().size()) == 0 || getList() == null)
					getNoBookText().setVisibility(View.VISIBLE);
				else
					getNoBookText().setVisibility(View.GONE);
				break;
			// Shows the network-error string followed by the failed item's name, taken from
			// msg.obj.toString(), or left blank when obj is null.
			case 18:
				Object item = msg.obj;
				String itemName = "";
				if (item != null) {
					itemName = item.toString();
				}
				Toast.makeText(BookShelfFragment.this, getString(R.string.network_err) + "，" + itemName + " 下载失败", Toast.LENGTH_SHORT).show();
				break;
				
			case 336:
				// 小说最新一页下载成功
				if (mWaitDg1!=null&&mWaitDg1.isShowing()) {
					mWaitDg1.dismiss();
				}
				// updatingPosition was saved when the update began; the row's cache is cleared and
				// its update flag set to 0 both in memory and in the database, so it no longer
				// offers an update.
				BFBook updatedBook = list.get(updatingPosition);
				CommonUtils.delCacheAfterUpbook(updatedBook);
				updatedBook.setIsUp(0);
				dbAdapter.isNeedUp(updatedBook.getArticleid(), 0);
				Toast.makeText(BookShelfFragment.this, "更新成功", Toast.LENGTH_SHORT).show();
				adapt.notifyDataSetChanged();
				if ((getList().size()) == 0 || getList() == null)
					getNoBookText().setVisibility(View.VISIBLE);
				else
					getNoBookText().setVisibility(View.GONE);
				break;
				
			// Asks whether to fetch a book's newest chapters; msg.arg1 is the row index, and it is
			// copied into a final local so both dialog buttons can use it.
			case 334:
				final int bookPosition = msg.arg1;
				//显示对话框
				new AlertDialog.Builder(BookShelfFragment.this).setTitle("当前作品有最新章节").setMessage("是否更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface d, int which) {
						// 弹出滚动条
						mWaitDg1 = ProgressDialog.show(BookShelfFragment.this, "正在更新章节...",
								"请稍候...", true, true);
						mWaitDg1.show();
						BFBook book = list.get(bookPosition);
						updatingPosition = bookPosition;
						final String aid = book.getArticleid();
						// The chapter menu is requested on a new thread; any non-null menu counts
						// as success and sends 336, while a null result or a no-network exception
						// sends 335.
						new Thread() {
							public void run() {
								boolean ok = false;
								try {
									// 新目录在服务器上才去掉旧目录（336），下次打开时下载新目录
									ok = HttpImpl.loadBookMenuFromServer(aid) != null;
								} catch (HttpComm.NoNetException e) {
								}
								handler.sendEmptyMessage(ok ? 336 : 335);
							}
						}.start();
					}
				}).setNegativeButton("进入阅读", new DialogInterface.OnClickListener() {
					
					// Declining the update goes straight to opening the book at the same row
					// through message 333.
					@Override
					public void onClick(DialogInterface d, int which) {
						Message msg = new Message();
						msg.arg1 = bookPosition;
						msg.what = 333;
						handler.sendMessage(msg);
					}
				}).show();
				break;
			// Opens the reader for the row at msg.arg1, resuming from the last-read record if one
			// exists.
			case 333:
				int clickpos = msg.arg1;
				BFBook bf = list.get(clickpos);
				RDBook rdbook = tb.queryLastBook(bf.getArticleid());
				DebugUtils.dlog(TAG, "starting .....");
				if(rdbook != null){
					LogUtils.info("最后阅读信息"+rdbook.getArticleId()+"|" +
							rdbook.getTextId()+"|" +
							rdbook.getBookFile()+"|" +
							rdbook.getIsVip()+"|" +
							rdbook.getPosi());
				}
				
				DebugUtils.dlog(TAG, "to read local book");
				Intent intent = new Intent(BookShelfFragment.this, Readbook.class);
				intent.putExtra("aid", bf.getArticleid());
				intent.putExtra("repalynum", bf.getReplynum_count());
				// A last-read record gives both the resume offset ("beg") and chapter id; without
				// one, only the first chapter id from the locally stored menu is passed.
				if (rdbook != null) {
					DebugUtils.dlog(TAG, "has read");
					intent.putExtra("beg", rdbook.getPosi());
					intent.putExtra("textid", rdbook.getTextId());
					System.out.println("传递的评论数量222"+bf.getReplynum_count());
				} else {
					DebugUtils.dlog(TAG, "no read");
					// Any failure reading the local menu is caught and printed, and the reader is
					// then started with only the book id and reply count.
					try {
						intent.putExtra("textid", Util.loadBookMenuFromFile(bf.getArticleid()).getMenuList().get(0).getId());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				startActivity(intent);
				break;
			case 335:
				if (mWaitDg1!=null&&mWaitDg1.isShowing()) {
					mWaitDg1.dismiss();
				}
				Toast.makeText(BookShelfFragment.this, getString(R.string.network_err), Toast.LENGTH_SHORT).show();
				break;
			 // 书架删除和分享显示
			case 361:
				// Switches to delete/share mode: the menu, top image and book-city buttons are
				// hidden, the finish bar and delete/share bar shown, and the adapter told to draw
				// delete marks.
				rl_book_sharedele.setVisibility(View.VISIBLE);
				btnMenu.setVisibility(View.INVISIBLE);
				top_qiyue.setVisibility(View.INVISIBLE);
				btnBookCity.setVisibility(View.INVISIBLE);
				top_finished.setVisibility(View.VISIBLE);
				isShowDelete = true;
				Constants.hasShowDele = true;
				adapt.setIsShowDelete(isShowDelete);
				break;
				//书架分享按钮颜色变化
			case 362:
				// msg.arg1 carries the number of checked books; the share button takes the active
				// colour only for exactly one, matching the onClick rule that shares only a single
				// book.
				int size = msg.arg1;
				if (size == 1) {
					book_share.setTextColor(getResources().getColor(R.color.a2));
				}else {
					book_share.setTextColor(getResources().getColor(R.color.share_gray));
				}
				break;
				// 引导页
			case 654:
				// Fills the first-run guide grid with suggested books; GuideAddBook later reads
				// the user's picks from this adapter, and treats a null adapter as missing network
				// data.
				ArrayList<ShelfBookPushInfo.PushItem> pushlist = (ArrayList<ShelfBookPushInfo.PushItem>) msg.obj;
				guideadapter = new ShelfPushBookAdapter(BookShelfFragment.this, pushlist);
				guide_gridview.setAdapter(guideadapter);
				break;
				
			default:
				break;
			}
		}
	};

	
	/**
	 * Lazily created holder for a single instance of this class, returned by getInstance.
	 */
	private static BookShelfFragment instance;  
	  
    public static BookShelfFragment getInstance() {  
        if (instance == null) {  
            instance = new BookShelfFragment();  
        }  
        return instance;  
    }

    /**
     * Binds every view first, then wires listeners, and starts BookShelfInitTask last so that it
     * runs once the screen's views and handlers exist.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gallerylist);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		
		// 初始化
		sdkInt = android.os.Build.VERSION.SDK_INT;
		
		menu = (SlidingMenu) findViewById(R.id.id_menu);
		// Posts menu.initClose to the main looper, so the side menu is closed after onCreate
		// returns rather than while views are still being set up.
		initcloseSD();
		
		noBookText = (TextView) findViewById(R.id.bookshelf_nobook_tv);
		noVipText = (TextView) findViewById(R.id.bookshelf_noVIP_tv);
		bookgridview = (DragGridView) findViewById(R.id.gridview);
		
		ly = (LinearLayout) findViewById(R.id.ly);
		rl = (RelativeLayout) findViewById(R.id.bf_yy);
		btnBookCity = (RelativeLayout)findViewById(R.id.btnBookCity);
		top_qiyue = (ImageView) findViewById(R.id.book_top_qiyue);
		// 书架删除设置
		top_finished = (RelativeLayout) findViewById(R.id.bookshelf_finishied);
		rl_book_sharedele = (RelativeLayout) findViewById(R.id.bookshelf_deleshare);
		book_dele = (Button) findViewById(R.id.bookshelf_delete);
		book_share = (Button) findViewById(R.id.bookshelf_share);
		
		container = (FrameLayout) findViewById(R.id.containers);
		// The perspective view draws the page-turn of an opening book; it is added to the
		// container further down and driven by addPerspectiveView.
		perspectiveView = new PerspectiveView(this);
		
		btnMenu = (RelativeLayout)findViewById(R.id.btnMenu);

		// 初始化侧边栏的组件
		sliidng_user_infos = findViewById(R.id.sliding_rl_infos);
		sliding_leftshape = findViewById(R.id.sliding_leftshadow);
		sliding_bottomshape = findViewById(R.id.sliding_bottomshadow);
		sliding_leftshape.setVisibility(View.GONE);
		sliding_bottomshape.setVisibility(View.GONE);
		sliding_singnin = findViewById(R.id.sliding_user_signin);
		sliding_payyb = findViewById(R.id.sliding_user_payyb);
		sliding_setting = findViewById(R.id.sliding_user_setting);
		sliding_news = (ListView) findViewById(R.id.sliding_listview_news);
		sliding_login = (ImageView) findViewById(R.id.sliding_user_login);
		sliding_username = (TextView) findViewById(R.id.sliding_user_name);
		sliding_user_money = (TextView) findViewById(R.id.sliding_user_money);
		sliding_user_jifen = (TextView) findViewById(R.id.sliding_user_jifen);
		sliding_user_level = (TextView) findViewById(R.id.sliding_user_level);
		sliding_user_headImg = (ImageView) findViewById(R.id.sliding_user_img1);
		// 通知滚动
		bookshelf_flipper = (ViewFlipper) findViewById(R.id.bookshelf_flipper);
		// 侧边栏提示红点
		sliding_reddot = (ImageView) findViewById(R.id.sliding_reddot);
		//第一次引导层
		fristgoshelf = (RelativeLayout) findViewById(R.id.fristgobookshelf);
		guide_gridview = (GridView) findViewById(R.id.guide_gridview);
		guide_cacel = (ImageView) findViewById(R.id.shelfguide_cacel);
		guide_next = (ImageView) findViewById(R.id.shelfguide_next);
		bookshelf_first = (ImageView) findViewById(R.id.bookshelf_first);
		
		//侧滑第一次引导页
		sliding_firstguide = (RelativeLayout) findViewById(R.id.sliding_firstguide);
		sliding_first_gocenter = findViewById(R.id.sliding_first_gocenter);
		
		sliding_month = (ImageView) findViewById(R.id.sliding_user_month);
		
		sliding_firstguide.setOnClickListener(this);
		sliding_first_gocenter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goCenter();
			}
		});
		// 公告滚动栏
		startFliper();
		// When the menu reports it is shown, the shadow views appear and the side-menu guide may
		// be shown; when it is hidden they are removed.
		menu.shapecall = new SlidingMenu.CallBack() {
			@Override
			public void onshapeShow(boolean isShowMenu) {
				if (!isShowMenu) {
					sliding_leftshape.setVisibility(View.GONE);
					sliding_bottomshape.setVisibility(View.GONE);
				} else if (isShowMenu) {
					sliding_leftshape.setVisibility(View.VISIBLE);
					sliding_bottomshape.setVisibility(View.VISIBLE);
					isShowSliding();
				}
			}
		};
		// Added after the menu callback is set, so the container holds the perspective view before
		// any book can be opened.
		container.addView(perspectiveView);
		IsFristGoBookshelf();
		
		sliidng_user_infos.setOnClickListener(this);
		sliding_singnin.setOnClickListener(this);
		sliding_payyb.setOnClickListener(this);
		sliding_setting.setOnClickListener(this);
		guide_next.setOnClickListener(this);
		sliding_login.setOnClickListener(this);
		guide_cacel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fristgoshelf.setVisibility(View.GONE);
				SetFirstfalse();
				showFirstGuide();
				MobclickAgent.onEvent(BookShelfFragment.this, "2001");
			}
		});
		// Installs the drag listener that reorders the shelf Vector when the grid reports a move.
		changeItem();
		
		// Registers this activity with CloseActivity so it can be closed together with others.
		CloseActivity.add(this);
		btnBookCity.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BookShelfFragment.this,
						BookCityActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.right_enteranim,
						R.anim.right_outanim);
			}
		});
		btnMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Constants.isShowMenu is the single open/closed state shared with onBackPressed,
				// goCenter and the login path, so every toggle here flips it too.
				if (!Constants.isShowMenu) {// 关闭状态，按按钮则打开
					menu.toggle();
					Constants.isShowMenu = true;
					sliding_leftshape.setVisibility(View.VISIBLE);
					sliding_bottomshape.setVisibility(View.VISIBLE);
				} else {// 点击关闭侧边栏
					menu.toggle();
					Constants.isShowMenu = false;
					sliding_leftshape.setVisibility(View.GONE);
					sliding_bottomshape.setVisibility(View.GONE);
				}
			}
		});
        isShowslidShaDow();
		// Stores the current user id so onResume can spot a user change.
		UserBean currentUser = BookApp.getUserBean();
		if (currentUser != null) {
			cachedUid = currentUser.getUid();
		}

		// Leaves delete/share mode by undoing each visibility change made by message 361 and
		// letting the adapter show its add-book cell again.
		top_finished.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 Constants.hasImgCatch = false;
				 Constants.hasShowDele = false;
				 top_finished.setVisibility(View.INVISIBLE);
				 rl_book_sharedele.setVisibility(View.INVISIBLE);
				 btnMenu.setVisibility(View.VISIBLE);
				 top_qiyue.setVisibility(View.VISIBLE);
				 btnBookCity.setVisibility(View.VISIBLE);
				 isShowDelete = false;
				 adapt.setIsShowDelete(isShowDelete);
				 adapt.showAddBook();
			}
		});
		// 书签的删除按钮的点击事件
		book_dele.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.obj = deleList;
				msg.what = 12;
				handler.sendMessage(msg);
			}
			
		});
		
		//第一次进入书架，显示提示图
		book_share.setOnClickListener(this);
		// Tapping the first-shelf hint hides it, saves that it was seen under "firstbooksellf",
		// and clears hasShowDele so back no longer treats the hint as delete mode.
		bookshelf_first.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bookshelf_first.setVisibility(View.GONE);
				SharedPreferences sp = getSharedPreferences(
						"user_firstguide", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("firstbooksellf", false);
				editor.commit();
				Constants.hasShowDele = false;
			}
		});

		// Exceptions from starting the init task are printed and ignored, leaving the shelf empty.
		try {
			new BookShelfInitTask(this, this).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(user!=null){
			sliding_month.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 是否显示侧滑引导
	 */
	protected void isShowSliding() {
		// The side-menu guide needs three things at once: the preference still true, at least one
		// shelf row, and the menu open.
		boolean showSliding = this.getSharedPreferences("user_firstguide", MODE_PRIVATE).getBoolean("firstsliding", true);
		if (showSliding&&list.size()>0&&Constants.isShowMenu) {
			sliding_firstguide.setVisibility(View.VISIBLE);
		} else {
			sliding_firstguide.setVisibility(View.GONE);
		}
	}
	/**
	 * Clears the menu-open flag before leaving, then saves "firstsliding" as false so the
	 * side-menu guide is not shown again.
	 */
	protected void goCenter() {
		Constants.isShowMenu = false;
		Intent userInfoAct = new Intent(BookShelfFragment.this,
				UserCenterPullDemo.class);
		startActivity(userInfoAct);
		overridePendingTransition(R.anim.left_enteranim,
				R.anim.left_outanim);
		sliding_firstguide.setVisibility(View.GONE);
		getSharedPreferences("user_firstguide", MODE_PRIVATE).edit().putBoolean("firstsliding", false).commit();
	}
	/**
	 * Animation setup happens before the request, so any children already in the flipper keep
	 * cycling; a failed request leaves them as they are.
	 */
	private void startFliper() {
		bookshelf_flipper.startFlipping();
		bookshelf_flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_up));
		bookshelf_flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_out));
		String URL = "http://api.bookstore.example/web/store.php?a=announcement&pos=2";
		HttpUtils httputils = new HttpUtils();
		httputils.send(HttpMethod.GET, URL, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				Gson gson = new Gson();
				BookshelfNewsBean newsBean = gson.fromJson(
						response.result, BookshelfNewsBean.class);
				String code = newsBean.ret;
				// Only ret "200" replaces the flipper's children; each title becomes a TextView
				// whose click target holds the url and title joined with "@".
				if (code.equals("200")) {
					bookshelf_flipper.removeAllViews();
					ArrayList<BookshelfNewsBean.BFNewsItem> newslist = newsBean.body;
					for (int i = 0; i < newslist.size(); i++) {
						TextView textview = new TextView(BookShelfFragment.this);
						textview.setText(newslist.get(i).title);
						textview.setTextColor(getResources().getColor(R.color.bookshel_news));
						textview.setOnClickListener(new newsItemclick((newslist.get(i).url + "@" + newslist.get(i).title)));
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						bookshelf_flipper.addView(textview,lp) ;
					}
				}
			}
		});
	}
	/**
	 * The guide and its suggested-book request are shown only while "isfrist" is still true and
	 * the shelf list is empty.
	 */
	private void IsFristGoBookshelf() {
		isFrist = this.getSharedPreferences("IsFristGoBookshelf", MODE_PRIVATE).getBoolean("isfrist", true);
		if (isFrist&&list.size()==0) {
			fristgoshelf.setVisibility(View.VISIBLE);
			showShelfGuide();
		}
		
	}

	/**
	 * FristgoShelf gets the shared handler; the handler's case 654 fills the guide grid with the
	 * books it fetches.
	 */
	private void showShelfGuide(){
		FristgoShelf shelf = new FristgoShelf(handler);
		shelf.getPushBook();
		fristgoshelf.setVisibility(View.VISIBLE);
	}
	/**
	 * Uses an empty uid and token when no user is known, so the news request is still sent.
	 */
	private void initSlidingInfos() {
		
		// 初始化侧边栏的信息
		if (slid_user==null) {
			userId = "";
			usertoken = "";
		} else {
			userId = slid_user.getUid();
			usertoken = slid_user.getToken();
		}
		String NURL = "https://api.bookstore.example/web/store.php?a=announcement&pos=1&uid=%s&token=%s";
		HttpUtils httputils = new HttpUtils() ;
		// Three-second timeout for the side-menu news request.
		httputils.configTimeout(3000);
		httputils.send(HttpMethod.GET, 
				String.format(NURL, userId,usertoken), new RequestCallBack<String>() {
			
			// Shows the news saved from the last successful reply before the network answer
			// arrives, so the menu is not blank while waiting.
			@Override
			public void onStart() {
				super.onStart();
				String str = getSharedPreferences("slidinginfo", Context.MODE_PRIVATE).getString("slidinginfo", "");
				if (str != null&&!str.equals("")) {
					Gson gson = new Gson();
					SlidingNews localInfo = gson.fromJson(str, SlidingNews.class);
					SlidNewsAdapter newsadapter = new SlidNewsAdapter(BookShelfFragment.this, localInfo.body);
					sliding_news.setAdapter(newsadapter);
				}
			}

			// On ret "200" the raw reply is saved for the next cached display; "203" means no
			// activity data and shows a toast instead of clearing the list.
			public void onSuccess(ResponseInfo<String> responseInfo) {
				gson = new Gson();
				SlidingNews NewsBean = gson.fromJson(responseInfo.result, SlidingNews.class);
				String code = NewsBean.ret;
				if (code.equals("200")) {
					SaveSlidInfoToSP(responseInfo.result);// 将Gson结果存到SP
					newsBodys = NewsBean.body;
					SlidNewsAdapter newsadapter = new SlidNewsAdapter(BookShelfFragment.this, newsBodys);
					sliding_news.setAdapter(newsadapter);
				} else if (code.equals("203")) {
					Toast.makeText(BookShelfFragment.this, "没有活动数据", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(BookShelfFragment.this, "加载失败", Toast.LENGTH_SHORT).show();
				}
			}

			// On failure the cached reply, if any, is shown again after the network toast.
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(BookShelfFragment.this, "网络不给力", Toast.LENGTH_SHORT).show();
				String str = getSharedPreferences("slidinginfo", Context.MODE_PRIVATE).getString("slidinginfo", "");
				if (!str.equals("")) {
					Gson gson = new Gson();
					SlidingNews localInfo = gson.fromJson(str, SlidingNews.class);
					SlidNewsAdapter newsadapter = new SlidNewsAdapter(BookShelfFragment.this, localInfo.body);
					sliding_news.setAdapter(newsadapter);
				}
			}
		});
		
		// With a user, the login icon is hidden and name, level, balance and points are shown; an
		// empty nickname falls back to a placeholder, and a missing cached avatar falls back to
		// the default image.
		if (slid_user != null) {
			try {
				sliding_login.setVisibility(View.GONE);
				sliding_username.setVisibility(View.VISIBLE);
				sliding_user_money.setVisibility(View.VISIBLE);
				sliding_user_jifen.setVisibility(View.VISIBLE);
				sliding_user_level.setVisibility(View.VISIBLE);
				String nickName = slid_user.getNickName();
				if(nickName == null||nickName.equals("")){
					nickName = "用户昵称";
				}
				sliding_username.setText(nickName);
				String rank = slid_user.getRank();
				if(rank != null){
					sliding_user_level.setText("LV " + rank);
				}
				sliding_user_money.setText("余额 : " +slid_user.getAccountBalance()
						+ "阅币");
				sliding_user_jifen.setText("●积分 : "+slid_user.getPoints()+"积分");
				// 设置头像的显示
				
				String imgUrl =slid_user.getHeadImage();
				userImg = Util.getDrawableFromCache(this, imgUrl);
				if(userImg == null){
					sliding_user_headImg.setImageResource(R.drawable.sliding_userimg);
				}else{
					sliding_user_headImg.setImageDrawable(userImg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			sliding_login.setVisibility(View.VISIBLE);
			sliding_username.setVisibility(View.INVISIBLE);
			sliding_user_money.setVisibility(View.INVISIBLE);
			sliding_user_jifen.setVisibility(View.INVISIBLE);
			sliding_user_level.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 把侧边栏数据存到SP
	 * @param info
	 */
	protected void SaveSlidInfoToSP(String info) {
		// Overwrites the single "slidinginfo" entry with the raw JSON, so only the most recent
		// successful reply is kept.
		SharedPreferences sp = getSharedPreferences("slidinginfo", Context.MODE_PRIVATE);
		Editor ed = sp.edit();
		ed.putString("slidinginfo", info).commit();
	}

	/** 拖动书籍调整位置的监听器*/
	private void changeItem() {
		// Moves the dragged row to its new slot by swapping neighbours one step at a time,
		// shifting the rows in between.
		bookgridview.setOnChangeListener(new DragGridView.OnChanageListener() {

			@Override
			public void onChange(int from, int to) {
				// Example from=1, to=3 on [A, B, C, D]: swap(1,2) gives [A, C, B, D], swap(2,3)
				// gives [A, C, D, B], so B ends at 3 and C, D move up by one.
				BFBook temp = list.get(from);
				// 这里的处理需要注意下
				if (from < to) {
					for (int i = from; i < to; i++) {
						Collections.swap(list, i, i + 1);
					}
				} else if (from > to) {
					for (int i = from; i > to; i--) {
						Collections.swap(list, i, i - 1);
					}
				}else if(from == to){
					list.set(to, temp);
				}
				// After the swaps temp is already at index "to", so this set keeps it there and
				// also covers the from == to case.
				list.set(to, temp);
				adapt.notifyDataSetChanged();
			}
		});
	}

	/**
	 * BookCityActivity.isCache is reset each time the shelf becomes visible.
	 */
	@Override
	public void onStart() {
		super.onStart();
		BookCityActivity.isCache = false;
		
		// Only when the API level is not 19 and Constants.isprocessSlid is set: the flag is
		// cleared so the menu is closed once.
		if (sdkInt != 19&&Constants.isprocessSlid) {
			Constants.isprocessSlid = false;
			initcloseSD();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (sdkInt != 19&&Constants.isprocessSlid) {
			Constants.isprocessSlid = false;
			initcloseSD();
		}
	}
	
	/**
	 * Runs initClose through the handler instead of directly, so it happens on the next pass of
	 * the main message queue.
	 */
	private void initcloseSD() {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				menu.initClose();
			}
		});
	}
	
	/**
	 * Reads the user again each time the screen returns, because login or logout may have happened
	 * in another activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		slid_user = BookApp.getUserBean();
		// If a book was opened, the page-turn view is reset and, 1200 ms later, hidden while the
		// container is shown again, so the shelf reappears after returning from the reader.
		if (animator != null) {
			perspectiveView.resetAnimator();
			new Handler().postDelayed(new Runnable(){  
	            public void run() {  
	            	container.setVisibility(View.VISIBLE);
					perspectiveView.setVisibility(View.GONE);
					Constants.isHasBookOpen = false;
	            	  
	            }  
	        }, 1200);  
		}
		
		// isFrist false means the first-run guide is over, so only the separate shelf hint may
		// still need showing.
		if (!isFrist) {
			showFirstGuide();
		}
		initSlidingInfos();
        isShowslidShaDow();
		UserBean currentUser = BookApp.getUserBean();
		if (currentUser != null) {
			// A different uid means another user: the database's shelf rows are given the new uid
			// and the init task rebuilds everything; the same uid only reloads rows.
			if (!TextUtils.equals(cachedUid, currentUser.getUid())) {
				cachedUid = currentUser.getUid();
				dbAdapter.UpDateBFUid(cachedUid);
				try {
					new BookShelfInitTask(this, this).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				reloadRows();
			}
			if (currentUser.isPayMonth()) {
				sliding_month.setVisibility(View.VISIBLE);
			}
		} else {
			reloadRows();
		}
		Constants.isHasBookOpen = false;
		// The red dot follows the "showdot" preference, which the sign-in click sets back to
		// false.
		boolean isShowdot = getSharedPreferences("controdot", Context.MODE_PRIVATE).getBoolean("showdot", false);
		sliding_reddot.setVisibility(isShowdot ? View.VISIBLE : View.GONE);
		MobclickAgent.onResume(this);
	}

	/** 回到书架时按书架当前的 uid 重读书架，别处（如详情页）加的书也就在了 */
	private void reloadRows() {
		// Before the init task has supplied an adapter there is nothing to refresh.
		if (adapt == null) {
			return;
		}
		// Reads by LocalStore's last uid rather than cachedUid and appends the special cell before
		// the swap into the shared Vector.
		Vector<BFBook> bflist = addSpecialData(dbAdapter.queryMyBFData(LocalStore.getLastUid(this)));
		list.clear();
		list.addAll(bflist);
		adapt.notifyDataSetChanged();
		getNoBookText().setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Matches the shadow views to Constants.isShowMenu, which may have changed while another
	 * screen was in front.
	 */
	private void isShowslidShaDow() {
		if (!Constants.isShowMenu) {
			sliding_leftshape.setVisibility(View.GONE);
			sliding_bottomshape.setVisibility(View.GONE);
		} else {
			sliding_leftshape.setVisibility(View.VISIBLE);
			sliding_bottomshape.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 书架第一次显示的提示信息
	 */
	private void showFirstGuide() {
		// The hint defaults to shown; while it is visible hasShowDele is set so the back key first
		// hides it instead of leaving.
		boolean showFirst = getSharedPreferences("user_firstguide", MODE_PRIVATE).getBoolean("firstbooksellf", true);
		if (showFirst) {
			Constants.hasShowDele = true;
			bookshelf_first.setVisibility(View.VISIBLE);
		} else {
			bookshelf_first.setVisibility(View.GONE);
		}
		
	}
	

	/**
	 * Records the position the grid reports as selected; getLastP returns it.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		lastP = position;
	}

	public void setTopBar() {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Joins ids with commas and no trailing comma, e.g. {"a", "b", "c"} gives "a,b,c" in the set's
	 * iteration order; null or empty gives "".
	 */
	private String setToString(Set<String> ids) {
		if (ids == null || ids.size() <= 0) {
			return "";
		}
		// st starts empty so no comma is put before the first id, and becomes "," after it.
		String st = "";
		StringBuffer buff = new StringBuffer();
		for (String s : ids) {

			buff.append(st + s);
			if("".equals(st)){
				st = ",";
			}
		}
		return buff.toString();
	}

	/**
	 * Closes the database adapter when one was set, after the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dbAdapter != null) {
			dbAdapter.close();
		}
		System.gc();
	}

	/**
	 * Sets the flag that isFinish exposes.
	 */
	@Override
	public void onPause() {
		super.onPause();
		finish = true;
	}

	/**
	 * Starts the version-check thread, whose result comes back as message 1, and saves the current
	 * hour stamp as the last check time.
	 */
	public void doUpdata() {
		versionThread = new BanbenxinThread(this, handler);
		versionThread.start();
		LocalStore.setUptime(this, "" + getNowTime(0));
	}
	
	/**
	 * Back works in three steps: leave delete/share mode or hide the hint if hasShowDele is set,
	 * otherwise close an open side menu, otherwise exit the app.
	 */
	@Override
	public void onBackPressed() {
		if (Constants.hasShowDele) {
			// 按下返回键时判断是否有删除分享图的显示，如果有就隐藏删除分享图，如果没有，就退出程序
			Constants.hasImgCatch = false;
			Constants.hasShowDele = false;
			top_finished.setVisibility(View.INVISIBLE);
			rl_book_sharedele.setVisibility(View.INVISIBLE);
			btnMenu.setVisibility(View.VISIBLE);
			top_qiyue.setVisibility(View.VISIBLE);
			btnBookCity.setVisibility(View.VISIBLE);
			isShowDelete = false;
			adapt.setIsShowDelete(isShowDelete);
			adapt.showAddBook();
		} 
		else {
			// Closes the menu and resets the shared open flag and shadows, the same as the menu
			// button does.
			if (Constants.isShowMenu) {
				menu.toggle();
                sliding_leftshape.setVisibility(View.GONE);
                sliding_bottomshape.setVisibility(View.GONE);
				Constants.isShowMenu = false;
			} else {
				BookApp.exitApp(this);
			}
		}
	}

	/**
	 * 获取时间
	 * 
	 * @param flag
	 * @return
	 */
	public int getNowTime(int flag) {

		// Returns the local date and hour as one int in yyyyMMddHH form, optionally moved back
		// first.
		Date now = new Date();

		// flag 1 moves the time back 24 hours, flag 7 moves it back seven days, and any other flag
		// leaves it at now; the deprecated Date setters roll over month and year boundaries.
		if (flag == 1)
			now.setHours(now.getHours() - 24);
		else if (flag == 7)
			now.setDate(now.getDate() - 7);
		// The formatted string is always ten digits and is parsed as one int.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");
		return Integer.parseInt(format.format(now));
	}

	/**
	 * Plays the page-turn for a tapped book using its on-screen rectangle (x, y, width, height)
	 * and cover, then opens that book's row mPosition in the reader.
	 */
	public void addPerspectiveView(View view, float x, float y, int width, int height,
			Drawable coverdraw, int innerId, final int mPosition) {

		// A missing cover uses the default book image; a given cover must be a BitmapDrawable for
		// the cast in drawableToBitamp.
		Bitmap cover ;
		if (coverdraw != null) {
			cover= drawableToBitamp(coverdraw);
		} else {
			cover= BitmapFactory.decodeResource(getResources(), R.drawable.default_book_image);
		}
		Bitmap innerCover = BitmapFactory.decodeResource(getResources(), R.drawable.inner_cover);

		// Textures are laid over exactly the tapped cell's bounds, since dip2px(this, 0) adds
		// nothing to each edge.
		currentBookView = view;
		perspectiveView.setTextures(cover, innerCover, BookUtils.dip2px(this, 0) + x,
								BookUtils.dip2px(this, 0) + (x + width),
								BookUtils.dip2px(this, 0) + y, 
								BookUtils.dip2px(this, 0) + (y + height));

		// Assigning animator here is also what tells onResume to reset the perspective view later.
		animator = ObjectAnimator.ofFloat(container, "alpha", 0.0f, 0.7f);
		animator.setDuration(800);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Both animations start together 50 ms later; the listener below is attached in this same
		// call, before that delayed runnable can run on this thread.
		new Handler().postDelayed(new Runnable(){  
            public void run() {  
            	perspectiveView.startAnimation();
            	animator.start();
            }  
        }, 50);  

		// Shows the container and perspective view when the fade starts, and on its end sends
		// message 333 so the reader opens only after the 800 ms fade.
		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				container.setVisibility(View.VISIBLE);
				perspectiveView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				bookgridview.refreshDrawableState();
				Message msg = new Message();
				msg.arg1 = mPosition;
				msg.what = 333;
				handler.sendMessage(msg);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

		});

	}
	
	public int getLastP() {
		return lastP;
	}

	public void setLastP(int lastP) {
		this.lastP = lastP;
	}

	public GridView getListView() {
		return bookgridview;
	}

	public int getIsvip() {
		return isvip;
	}

	public void setIsvip(int isvip) {
		this.isvip = isvip;
	}

	public BookShelfAdapter getAdapt() {
		return adapt;
	}

	public void setAdapt(BookShelfAdapter adapt) {
		this.adapt = adapt;
	}

	public PopupWindow getCurpop() {
		return curpop;
	}

	public void setCurpop(PopupWindow curpop) {
		this.curpop = curpop;
	}

	/**
	 * True once onPause has run.
	 */
	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public DBAdapter getDbAdapter() {
		return dbAdapter;
	}

	public void setDbAdapter(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}

	public LastReadTable getTb() {
		return tb;
	}

	public void setTb(LastReadTable tb) {
		this.tb = tb;
	}

	public Vector<BFBook> getList() {
		return list;
	}

	public void setList(Vector<BFBook> list) {
		this.list = list;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public TextView getNoBookText() {
		return noBookText;
	}

	public void setNoBookText(TextView noBookText) {
		this.noBookText = noBookText;
	}

	/**
	 * Casts straight to BitmapDrawable and returns its bitmap, so any other Drawable type throws
	 * ClassCastException.
	 */
	private Bitmap drawableToBitamp(Drawable drawable) {

        return ((BitmapDrawable) drawable).getBitmap();

    }

	/**
	 * 侧边栏及书架按钮的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Sends each side-menu and shelf button to its screen by view id; views wired to other
		// listeners never reach this method.
		int clickId = v.getId();
		if (clickId == R.id.sliding_rl_infos) {
			goCenter();
		} else if (clickId == R.id.sliding_user_signin) {
			// 签到页面
			SharedPreferences sp = getSharedPreferences("controdot", Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putBoolean("showdot", false);
			edit.commit();
			sliding_reddot.setVisibility(View.GONE);
			Intent sigin_webview = new Intent(BookShelfFragment.this, UserSignin.class);
			startActivity(sigin_webview);
			overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			MobclickAgent.onEvent(this, "2008");
		} else if (clickId == R.id.sliding_user_payyb) {
			Intent userpay = new Intent(BookShelfFragment.this, RechargeCenter.class);
			startActivity(userpay);
			overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			MobclickAgent.onEvent(this, "2005");
		} else if (clickId == R.id.sliding_user_setting) {
			Intent settingIntent = new Intent(BookShelfFragment.this,
					UserSettingActivity.class);
			startActivity(settingIntent);
			overridePendingTransition(R.anim.left_enteranim,
					R.anim.left_outanim);
		} else if (clickId == R.id.bookshelf_share) {
			// 分享
			if (deleList.size()==1) {
				ShareBook();
			}
		} else if (clickId == R.id.shelfguide_next) {
			// 新手引导
			GuideAddBook();
			// The init task runs again so any books the guide just saved are shown.
			new BookShelfInitTask(BookShelfFragment.this, this).execute();
			MobclickAgent.onEvent(this, "2002");
		} else if (clickId == R.id.sliding_user_login) {
			// 用户登录
			Intent login = new Intent(BookShelfFragment.this, LoginActivity.class);
			startActivity(login);
			overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
		}
		
	}

	/**
	 * Saves each chosen suggested book to the shelf unless it is already there, then closes the
	 * guide for good; with no suggestion data the guide is closed without adding anything.
	 */
	private void GuideAddBook() {
		if (guideadapter!=null) {
			ArrayList<ShelfBookPushInfo.PushItem> addlist = guideadapter.getAddList();
			BFBook addbf = new BFBook();
			DBAdapter dbadapter = new DBAdapter(this);
			dbadapter.open();
			// An empty selection keeps the guide open and asks for at least one book.
			if (addlist.size()>0){
				for (int i = 0; i < addlist.size(); i++) {
					addbf.setArticleid(addlist.get(i).articleid);
					addbf.setImgFile(Util.saveImgFile(this, addlist.get(i).imagefname));
					addbf.setTitle(addlist.get(i).title);
					if (!dbadapter.exitBookBF1(addbf.getArticleid())) {
						dbadapter.insertBook(addbf);
					}
					// insertGx uses the shared dbAdapter field, not the local adapter opened
					// above, so it needs the field to be set already.
					dbAdapter.insertGx(addlist.get(i).articleid, "-1", 0);
				}
				fristgoshelf.setVisibility(View.GONE);
				SetFirstfalse();
				showFirstGuide();
			} else {
				Toast.makeText(BookShelfFragment.this, "至少选择一本书", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请检查您的网络！", Toast.LENGTH_SHORT).show();
			fristgoshelf.setVisibility(View.GONE);
			SetFirstfalse();
			showFirstGuide();
		}
	}


	/**
	 * Saves "isfrist" as false so IsFristGoBookshelf no longer shows the guide.
	 */
	private void SetFirstfalse() {
		SharedPreferences sp = this.getSharedPreferences("IsFristGoBookshelf", MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean("isfrist", false);
		edit.commit();
	}

	/** 书籍分享功能*/
	private void ShareBook() {
		// Fetches the checked book's details and shares them once the reply arrives.
		if (deleList.size()>1) {
			Toast.makeText(BookShelfFragment.this, "分享失败", Toast.LENGTH_SHORT).show();
		} else {
			// Keeps the book's download URL before the request and uses the first checked book,
			// which with this guard is the only one.
			String bookId = deleList.get(0).getArticleid();
			downLoadUrl = deleList.get(0).getBookURL();
			String url = "http://api.bookstore.example/web/qy_book.php?a=get_article_info&articleid=%s&data=json";
			url = String.format(url, bookId);
			HttpUtils httputils = new HttpUtils();
			httputils.configTimeout(3000);
			httputils.send(HttpMethod.GET, url, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(BookShelfFragment.this, "分享失败，网络不给力呀", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// Stores the parsed details in shareBookinfo, which ShareBookdate reads
					// without checks.
					gson = new Gson();
					shareBookinfo = gson.fromJson(responseInfo.result,
							BookDetailBean.class);
					ShareBookdate();
				}
			});
		}
	}
	protected void ShareBookdate() {
		String bookdescrip;
		// The shared description is capped at 35 characters, e.g. a 50-character text is cut to
		// its first 35 and a 20-character one is sent whole.
		if (shareBookinfo.body.bookinfo.description.length()<35) {
			bookdescrip = shareBookinfo.body.bookinfo.description;
		} else {
			bookdescrip = shareBookinfo.body.bookinfo.description.substring(0,35);
		}
		String bookname = shareBookinfo.body.bookinfo.title;	
		String bookimgUrl = shareBookinfo.body.bookinfo.imagefname;
		String bookid = shareBookinfo.body.bookinfo.articleid;
		//分享的逻辑
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		BookShareutils bookShare = new BookShareutils(this, bookname, bookdescrip, bookid,
				bookimgUrl, mController);
		bookShare.ShareBook();
		
		// Delete/share mode is left right after the share starts, without waiting for its result.
		TopBarFinish();
	}
	/**
	 * 把书签的状态还原回去
	 */
	private void TopBarFinish() {
		// Expects exactly one checked book; it is unchecked before the list is cleared so its cell
		// does not stay checked.
		deleList.get(0).setChecked(false);
		deleList.clear();
		 Constants.hasImgCatch = false;
		 Constants.hasShowDele = false;
		 top_finished.setVisibility(View.INVISIBLE);
		 rl_book_sharedele.setVisibility(View.INVISIBLE);
		 btnMenu.setVisibility(View.VISIBLE);
		 top_qiyue.setVisibility(View.VISIBLE);
		 btnBookCity.setVisibility(View.VISIBLE);
		 isShowDelete = false;
		 adapt.setIsShowDelete(isShowDelete);
		 adapt.showAddBook();
		 book_share.setTextColor(getResources().getColor(R.color.share_gray));
	}
	
	/**
	 * Starts the shelf as the only activity of a new task, clearing any activities already in it.
	 */
	public static void openBy(Context c){
		Intent i = new Intent(c, BookShelfFragment.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);	//如果该Activity启动时栈内当前有活动的Activity，则finish掉
		c.startActivity(i);		//打开书架
	}

	/**
	 * Saves login status and the user first, and marks the menu as closed, so the new shelf opens
	 * with the menu shut and onResume finds this user.
	 */
	public static void openBy(Context c, UserBean ub, Constants.LoginType lt){
		// 登录到用户中心后保存登录信息  
        CommonUtils.saveLoginStatus(c, ub.getUid(), lt);
        BookApp.setUserBean(ub);
        Constants.isShowMenu = false;
		Intent i = new Intent(c, BookShelfFragment.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);	//如果该Activity启动时栈内当前有活动的Activity，则finish掉
		c.startActivity(i);		//打开书架
	}
	
	/**
	 * Click handler for one announcement line; it holds the url and title joined with "@" as built
	 * in startFliper.
	 */
	public class newsItemclick implements OnClickListener{
		private String clickUrl;
		public newsItemclick(String url) {
			this.clickUrl = url;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(BookShelfFragment.this, SlidingWebViewActivity.class);
			// The whole url@title string goes to the web view under the single "url" extra.
			intent.putExtra("url", clickUrl);
			startActivity(intent);
			overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
		}
		
	}
}
