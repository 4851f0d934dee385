/*
 * An abstract Android activity that runs a book-reading screen. onCreate inflates the reader
 * layout, reads intent parameters through the subclass, and wires the menus. It then adds a page
 * widget backed by two full-screen bitmaps with canvases and restores the stored brightness, font
 * size, background and night mode. onResume loads the book's chapter menu from a local file or
 * from the server, and finishes the activity if neither yields one. The top bar, bottom menu,
 * text-settings panel and cache panel are shown and hidden by doShow, doGone, openTextSet and the
 * key handler, which also switch the status bar in and out of fullscreen. The page factory is only
 * assigned through setPagefactory, but the night toggle, the font seek bar and onDestroy all call
 * it.
 */
package com.pelvolia.cn.activitys.reading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.PhoneUtils;
import com.pelvolia.book.beans.BookDetailBean;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.utils.BookShareutils;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.SharedPreferenceUtils;
import com.pelvolia.book.view.BookPageFactory;
import com.pelvolia.book.view.PageWidget;
import com.pelvolia.book.view.PageWidgetFactory;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Subclasses supply the guide, intent parsing, book menu, cache panel and the onClick handler that
 * every registered view and the night toggle dispatch to.
 */
public abstract class BaseReadBook extends BaseActivity implements View.OnClickListener,OnPageChangedListener{

	private static final String TAG = BaseReadBook.class.getSimpleName();

	/**
	 * Only set through setPagefactory; callers of getPagefactory fail with a NullPointerException
	 * until it is set.
	 */
	private BookPageFactory pagefactory;
	public UMSocialService mController;

	public SeekBar readszseek;
	public SeekBar chapterProcessSeekBar;
	public SeekBar readltseek;
	public Button btnBack;
	public Button btnReadsize1;
	public Button btnReadsize2;
	public Button btnReadlight1;
	public Button btnReadlight2;
	public Button btnReadjps1;
	public Button btnReadjps2;
	public Button btnML;
	public ViewGroup btnBM;
	public LinearLayout nowly;

	/**
	 * Set from the stored background index when the reader starts in night mode.
	 */
	public int nowbgid = 0;
	/**
	 * Screen width and height in pixels, filled by screenMeasure and used to size the page widget
	 * and both page bitmaps.
	 */
	public int sw;
	public int sh;

	/**
	 * Reading-settings panel, shown when the rbtn2 tab is checked.
	 */
	public LinearLayout readset;

	public RelativeLayout menuRl;
	public RelativeLayout rl_dibu;
	public FrameLayout rl;
	public RelativeLayout yy3;


	/**
	 * The panel currently on screen; hiding it before showing another keeps only one visible, and
	 * it starts as readset.
	 */
	public RelativeLayout showly1,showly2,showly3;

	public LinearLayout rly1;
	public LinearLayout rly2;
	public LinearLayout rly3;
	public LinearLayout rly5;

	public RelativeLayout topRl;
	private RelativeLayout help;

	public TextView titleTx;
	public TextView jpTex;

	public  TextView  noteInputBox;
	public LinearLayout noteInputBoxLayout;
	public LinearLayout selectionPop3;
	public LinearLayout selectionPop4;

	protected Button pop3Copy,pop3Note,pop3Share;
	protected Button pop4Copy,pop4Note,pop4Share;
	protected Button pop4Clear;

	public RelativeLayout yy;

	public RadioButton rbtn2;
	public RadioButton rbtn3;
	public RadioButton rbtn4;
	public RadioButton rdbg1;
	public RadioButton rdbg2;
	public RadioButton rdbg3;
	public RadioButton rdbg4;
	public RadioButton rbtn5;

	public RadioGroup group;
	public RadioGroup rdbgRG;

	public ImageView monthTicket;
	public ImageView readbook_bookmark;
	protected TextView readbook_reviewcount;
	public View readbook_prechapter;
	public View readbook_nextchap;
	public View readbook_voice;
	public View readbook_textset;
	public View readbook_download;
	public RelativeLayout readbook_textset_botton;
	protected ImageView readbook_autoread;

	public View  readbook_night;
	protected ImageView readbook_simulation;
	private ImageView readbook_share;
	protected ImageView readbook_sliding;
	public View  readbook_dircache;
	protected ListView  readbook_dircachelist;

	protected BookMenu mBookMenu;

	protected ArrayList<Chapterinfo> menuList;
	/**
	 * True from onCreate until onDestroy, so the handler drops messages that arrive after the
	 * activity is torn down.
	 */
	private boolean isRunning;
	public ImageView readbook_bgwhite;
	public ImageView readbook_bgchaki;
	public ImageView readbook_bgbrown;
	public ImageView readbook_bggree;
	public ImageView readbook_bgblue;
	public ImageView readbook_bgred;
	public ImageView iv_dayornight2;
	public String bookid;
	public String bookname;
	public String bookdescrip;
	/**
	 * Font-size progress captured when a drag starts, so a release at the same value does not
	 * re-layout the page.
	 */
	private int lastseek;
	/**
	 * 当前页的 Bitmap
	 */
	public Bitmap mCurPageBitmap;
	/**
	 * 下一页的Bitmap
	 */
	public Bitmap mNextPageBitmap;
	/**
	 * 当前Bitmap的画布对象
	 */
	public Canvas mCurPageCanvas;
	/**
	 * 下一页Bitmap的画布对象
	 */
	public Canvas mNextPageCanvas;
	/**
	 * Book id read from the "aid" intent extra in onResume; it keys the cached menu file and the
	 * share request.
	 */
	public String aid;

	public Animation animationin,animationout,animationins,animationouts,loadAnimation;
	public Animation animationout_textset;
	public Animation animationInShare;
	public Animation animationOutShare;
	public Animation anima_dircachein;
	private Animation dircache_out;
	private Animation animationin2;
	private AlphaAnimation animationout3;
	public PageWidget mPageWidget;
	public String url;

	/**
	 * Result of the last share-info request; it stays null when the response does not parse.
	 */
	private BookDetailBean shareBookinfo;

	private int admk=0;

	// Forwards messages to handlerMessage while the activity is alive
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages are handled only while the activity is alive, and any exception from
			// handlerMessage is printed and swallowed so it cannot crash the looper.
			if (isRunning) {
				try {
					handlerMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void screenMeasure()
	{
		// Index 0 is taken as the width and index 1 as the height.
		int[] screensize = PhoneUtils.getScreenPix(this);
		sw = screensize[0];
		sh = screensize[1];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugUtils.dlog(TAG, "onCreate");
		DebugUtils.dlog(TAG, "onResume");
		// Set before anything can post to the handler, so early messages are not dropped.
		isRunning=true;
		// These window flags let content lay out under the status bar, which is why initView
		// pushes the top bar down by the status-bar height.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.readbook_new);
		// The order matters: initEvent needs the views found by initView, InitSetting needs rl and
		// both seek bars, and ScreenBrightnessSetting stores a brightness before InitSetting reads
		// it for the seek bar.
		getIntentParams();
		firstGuide();
		initAnimation();
		initView();
		initEvent();
		ScreenBrightnessSetting();
		InitSetting();
		hideStatusBar();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DebugUtils.dlog(TAG, "onNewIntent");
		// Replacing the intent makes the next onResume read the new "aid" extra instead of the one
		// the activity was first started with.
		setIntent(intent);
		getIntentParams();
	};


	@Override
	protected void onResume() {
		super.onResume();
		// onStop clears keep-screen-on, so it is applied again each time the reader comes back
		screenSetting();
		aid = getIntent().getStringExtra("aid");
		// A menu stored on disk is preferred; the server is asked only when the file yields null.
		mBookMenu = Util.loadBookMenuFromFile(aid);
		if (mBookMenu == null) {
			try {
				mBookMenu = HttpImpl.loadBookMenuFromServer(aid);
			} catch (HttpComm.NoNetException e) {
				// With no network the exception is only printed and mBookMenu stays null, so the
				// check below closes the reader.
				e.printStackTrace();
			}
			// Without a menu there is nothing to read: the reader says so and closes
			if (mBookMenu == null) {
				Toast(getString(R.string.network_err));
				finish();
				return;
			}
			// A menu fetched from the server is written back under the same aid, so the next
			// resume reads it from disk.
			Util.write(aid, mBookMenu);
		}
		menuList = mBookMenu.getMenuList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared first so handler messages still queued are ignored while resources are released.
		isRunning=false;
		// Recycling frees the pixel memory of each bitmap; the isRecycled check keeps a bitmap
		// from being recycled twice.
		if (mCurPageBitmap != null
				&& !mCurPageBitmap.isRecycled()) {
			mCurPageBitmap.recycle();
			mCurPageBitmap = null;
		}
		if (mNextPageBitmap != null
				&& !mNextPageBitmap.isRecycled()) {
			mNextPageBitmap.recycle();
			mNextPageBitmap = null;
		}
		// The canvases draw into the recycled bitmaps, so they are dropped as well.
		mNextPageCanvas = null;
		mCurPageCanvas = null;
		getPagefactory().destry();
		System.gc();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases keep-screen-on while the reader is not visible; onResume applies the stored
		// preference again.
		CommonUtils.keepScreenOn(this, false);
	}

	private void InitSetting()
	{
		screenMeasure();
		PageWidgetFactory.PageWidgetType type=SharedPreferenceUtils.getPageWidgetType(this);
		// The widget type comes from the stored preference, and the widget is inserted at index 0
		// so the menus and overlays in rl draw on top of it.
		mPageWidget=PageWidgetFactory.createPageWidget(this,sw,sh,type);
		rl.addView(mPageWidget, 0);
		// Both pages are screen-sized ARGB_4444 bitmaps, 2 bytes per pixel; on a 1080×1920 screen
		// that is about 4 MB each.
		setmCurPageBitmap(Bitmap.createBitmap(sw,sh, Bitmap.Config.ARGB_4444));
		setmNextPageBitmap(Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_4444));
		setmCurPageCanvas(new Canvas(getmCurPageBitmap()));
		setmNextPageCanvas(new Canvas(getmNextPageBitmap()));
		// The stored brightness is offset by 20 from the seek progress: a stored 100 shows as
		// progress 80. A stored -1 falls back to progress 20, although ScreenBrightnessSetting has
		// already written a value in that case.
		readltseek.setProgress(LocalStore.getMrld(this)!=-1?LocalStore.getMrld(this)-20:20);
		readszseek.setProgress(LocalStore.getFontsize(this));
		setSeekInint();
		setRadioInit();
		DayOrNightSetting();
	}

	private void ScreenBrightnessSetting()
	{
		// -1 means no brightness has been stored yet.
		int brightness=LocalStore.getMrld(this);
		if(brightness==-1)
		{
			// The first default is the current system brightness plus 80, e.g. 100 becomes 180,
			// and it is stored so later starts reuse it.
			brightness=Util.getScreenBrightness(this)+80;
			LocalStore.setMrld(this,brightness);
		}
		Util.setBrightness(this, brightness);
	}

	/**
	 * Every view registered with this is routed to the subclass's onClick; the views below get
	 * their own listeners instead.
	 */
	private void initEvent() {
		btnBack.setOnClickListener(this);
		btnBM.setOnClickListener(this);
		readbook_reviewcount.setOnClickListener(this);
		btnReadsize1.setOnClickListener(this);
		btnReadsize2.setOnClickListener(this);
		btnReadlight1.setOnClickListener(this);
		btnReadlight2.setOnClickListener(this);
		btnReadjps1.setOnClickListener(this);
		btnReadjps2.setOnClickListener(this);
		rly1.setOnClickListener(this);
		rly2.setOnClickListener(this);
		rly3.setOnClickListener(this);
		rly5.setOnClickListener(this);
		readset.setOnClickListener(this);
		yy3.setOnClickListener(this);

		pop3Copy.setOnClickListener(this);
		pop3Note.setOnClickListener(this);
		pop3Share.setOnClickListener(this);

		pop4Copy.setOnClickListener(this);
		pop4Note.setOnClickListener(this);
		pop4Share.setOnClickListener(this);
		pop4Clear.setOnClickListener(this);

		readbook_simulation.setOnClickListener(this);
		readbook_sliding.setOnClickListener(this);
		readbook_autoread.setOnClickListener(this);
		noteInputBox
		.setOnClickListener(this);

		readbook_bgwhite.setOnClickListener(this);
		readbook_bgchaki.setOnClickListener(this);
		readbook_bgbrown.setOnClickListener(this);
		readbook_bggree.setOnClickListener(this);
		readbook_bgblue.setOnClickListener(this);
		readbook_bgred.setOnClickListener(this);

		readbook_prechapter.setOnClickListener(this);
		readbook_nextchap.setOnClickListener(this);

		readbook_textset_botton
		.setOnClickListener(this);
		menuRl.setOnClickListener(this);

		readbook_voice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openBookMenu();
			}
		});

		readbook_textset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openTextSet();
			}
		});
		readbook_download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Book ids containing this marker get a toast instead of the cache panel.
				if(aid.contains("qiyou")){
					Toast("该书籍暂不支持批量章节下载");
				}else{
					openDirCache();
				}
			}
		});

		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				help.setVisibility(View.GONE);
			}
		});
		yy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			 doGone();
			}
		});

		readbook_night.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Turning night on swaps the page factory to the night colours, redraws, stores
				// mode 1 and shows the day icon, so the next tap takes the other branch.
				if(!Constants.isNight)
				{
					getPagefactory().setBackgroundResId(R.color.readbook_bg_night);
					getPagefactory().setTextColorResId(R.color.readbook_text_night, R.color.readbook_readnight);
					refresh();
					LocalStore.setMrnt(BaseReadBook.this,1);
					Constants.isNight=true;
					readbook_night.setBackgroundResource(R.drawable.readbook_day_model);
				}
				else if(Constants.isNight)
				{
					// Back to the stored background, as when a chapter loads
					BaseReadBook.this.onClick(new View[] { readbook_bgwhite, readbook_bgchaki, readbook_bgbrown, readbook_bggree,
							readbook_bgblue, readbook_bgred }[LocalStore.getMrbg(BaseReadBook.this)]);
					LocalStore.setMrnt(BaseReadBook.this,0);
					Constants.isNight=false;
					readbook_night.setBackgroundResource(R.drawable.readbook_night_model);
				}
			}
		});

		readbook_share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
                // Share info is requested only when a network is present; otherwise a toast is
                // shown and nothing is sent.
                NetType netType= NetUtils.checkNet(BookApp.getInstance());
                if(!NetType.TYPE_NONE.equals(netType))
                {
                    getShareInfo();
                }else {
                	 ToastUtil.showToast(BaseReadBook.this, "没有网络");
				}
			}

		});
	}

	protected void getShareInfo()
	{
       // A GET with a 3000 ms timeout for the book's details, with aid placed in the query string.
       HttpUtils xutils=new HttpUtils();
       xutils.configTimeout(3000);
		xutils.send(HttpRequest.HttpMethod.GET, String.format("http://dataapi.novelsite.example/web/qy_book.php?a=get_article_info&articleid=%s&data=json",aid), new RequestCallBack<String>(){
			@Override
			public void onFailure(HttpException exception, String msg) {
				ToastUtil.showToast(BaseReadBook.this, "网络不稳定...");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Gson gson=new Gson();
				// An error page or an answer without body.bookinfo is a failed request
				try {
					shareBookinfo=gson.fromJson(responseInfo.result, BookDetailBean.class);
				} catch (JsonSyntaxException e) {
					shareBookinfo=null;
				}
				if (shareBookinfo == null || shareBookinfo.body == null || shareBookinfo.body.bookinfo == null) {
					// The parse-failure path reuses onFailure with a null exception, so the user
					// sees the same toast as on a network error.
					onFailure(null, responseInfo.result);
					return;
				}
				// processDate, then ShareBookdate, reads body.bookinfo, which the check above
				// guarantees is present.
				processDate();
			}
		});
	}

	protected void processDate()
	{
		// These fields are filled here and again in ShareBookdate from the same bean.
		bookname = shareBookinfo.body.bookinfo.title;
		url = shareBookinfo.body.bookinfo.imagefname;
		bookid = shareBookinfo.body.bookinfo.articleid;
		// Each share creates the social service here, before ShareBookdate passes it to the share
		// helper.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		ShareBookdate(shareBookinfo);
	}

	protected void ShareBookdate(BookDetailBean shareBookinfo) {
		// The description is cut to at most 35 characters: a 50-character text keeps its first 35,
		// and a 20-character text is kept whole.
		if(shareBookinfo.body.bookinfo.description.length()<35){
			bookdescrip=shareBookinfo.body.bookinfo.description;
		}else{
			bookdescrip=shareBookinfo.body.bookinfo.description.substring(0, 35);
		}
		bookname = shareBookinfo.body.bookinfo.title;
		url = shareBookinfo.body.bookinfo.imagefname;
		bookid = shareBookinfo.body.bookinfo.articleid;
		// The share helper receives the title, the shortened description, the id, the cover image
		// name and the social service.
		BookShareutils	bookShare=new BookShareutils(this, bookname, bookdescrip, bookid, url, mController);
		bookShare.ShareBook();
	}

	protected void openTextSet() {
		// The text-settings panel slides in while the top bar and the bottom menu slide out and
		// are hidden.
		readbook_textset_botton.setVisibility(View.VISIBLE);
		readbook_textset_botton.startAnimation(animationin);
		topRl.startAnimation(animationouts);
		topRl.setVisibility(View.GONE);
		menuRl.setVisibility(View.GONE);
		menuRl.startAnimation(animationout);
		animationin.cancel();
	}

	/**
	 * Closes every overlay: exit animations start only for panels that are visible, then all
	 * panels are set to GONE and the animations are cancelled.
	 */
	public void doGone() {
		nowly.setVisibility(View.GONE);
		// Clearing the tab group lets the same tab fire onCheckedChanged the next time it is
		// tapped; the cleared state reports an id that matches none of the tab branches.
		group.clearCheck();
		if (menuRl.getVisibility() == View.VISIBLE&& topRl.getVisibility() == View.VISIBLE)
		{
			menuRl.startAnimation(animationout);
			menuRl.setVisibility(View.GONE);
			topRl.startAnimation(animationouts);
			topRl.setVisibility(View.GONE);
			// The status bar returns to fullscreen only after the top bar has finished sliding
			// out.
			animationouts.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					hideStatusBar();
				}
			});
		}
		if(readbook_textset_botton.getVisibility() == View.VISIBLE)
		{
			readbook_textset_botton.startAnimation(animationout_textset);
			// When only the text-settings panel was open, fullscreen is restored at once because
			// no top-bar animation is running.
			hideStatusBar();
		}
		if(readbook_dircache.getVisibility()== View.VISIBLE){
			readbook_dircache.startAnimation(dircache_out);

		}
		yy.setVisibility(View.GONE);
		menuRl.setVisibility(View.GONE);
		topRl.setVisibility(View.GONE);
		readbook_textset_botton.setVisibility(View.GONE);
		readbook_dircache.setVisibility(View.GONE);
		animationout.cancel();
		animationouts.cancel();
		animationout_textset.cancel();
		dircache_out.cancel();
	}

	private void initView() {
		readszseek = (SeekBar) findViewById(R.id.readszseek);
		chapterProcessSeekBar = (SeekBar) findViewById(R.id.readbook_seekbar);
		readltseek = (SeekBar) findViewById(R.id.readbook_light_seekbar);
		btnReadjps1 = (Button) findViewById(R.id.btn_readjps1);
		btnReadjps2 = (Button) findViewById(R.id.btn_readjps2);
		btnReadsize1 = (Button) findViewById(R.id.readbook_textsize_del);
		btnReadsize2 = (Button) findViewById(R.id.readbook_textsize_add);
		btnReadlight1 = (Button) findViewById(R.id.btn_readlight1);
		btnReadlight2 = (Button) findViewById(R.id.btn_readlight2);
		topRl= (RelativeLayout) findViewById(R.id.read_top);
		rdbg1=(RadioButton) findViewById(R.id.rdbg1);
		rdbg2=(RadioButton) findViewById(R.id.rdbg2);
		rdbg3=(RadioButton) findViewById(R.id.rdbg3);
		rdbg4=(RadioButton) findViewById(R.id.rdbg4);
		rbtn2=(RadioButton) findViewById(R.id.menu_btn2);
		rbtn3=(RadioButton) findViewById(R.id.menu_btn3);

		rbtn4=(RadioButton) findViewById(R.id.menu_btn4);
		rbtn5=(RadioButton) findViewById(R.id.menu_btn5);
		group = (RadioGroup) findViewById(R.id.radioGroup);
		rdbgRG = (RadioGroup) findViewById(R.id.rdbgRG);

		rly1 = (LinearLayout) findViewById(R.id.do_readsize);
		rly2 = (LinearLayout) findViewById(R.id.do_readbg);
		rly3 = (LinearLayout) findViewById(R.id.do_readlight);
		rly5 = (LinearLayout) findViewById(R.id.do_readjp);
		// readset doubles as the initial current panel.
		nowly=readset = (LinearLayout) findViewById(R.id.do_readset);
		help = (RelativeLayout) findViewById(R.id.read_help);
		jpTex = (TextView) findViewById(R.id.readjp_txt);
		yy=(RelativeLayout) findViewById(R.id.read_yy);
		menuRl=(RelativeLayout) findViewById(R.id.menu_button);
		rl = (FrameLayout) findViewById(R.id.read_txrl);

		selectionPop3 = (LinearLayout) findViewById(R.id.readSelectionPop3);
		selectionPop4 = (LinearLayout) findViewById(R.id.readSelectionPop4);

		noteInputBox = (TextView) findViewById(R.id.noteInputBox);
		noteInputBoxLayout = (LinearLayout) findViewById(R.id.noteInputBoxLayout);


		pop3Copy = (Button)findViewById(R.id.pop3_copy);
		pop3Note= (Button)findViewById(R.id.pop3_note);
		pop3Share= (Button)findViewById(R.id.pop3_share);

		pop4Copy = (Button)findViewById(R.id.pop4_copy);
		pop4Note= (Button)findViewById(R.id.pop4_note);
		pop4Share= (Button)findViewById(R.id.pop4_share);
		pop4Clear = (Button)findViewById(R.id.pop4_clear);

		btnBack = (Button) findViewById(R.id.novel_mulu_back);
		yy3=(RelativeLayout)findViewById(R.id.read_yy3);
		showly1=(RelativeLayout)findViewById(R.id.showly1);
		showly2=(RelativeLayout)findViewById(R.id.showly2);
		showly3=(RelativeLayout)findViewById(R.id.showly3);
		titleTx = (TextView) findViewById(R.id.title_tv);

		// The top bar is placed one status-bar height down, so it is not drawn under the status
		// bar in the no-limits window.
		int statusHei = getStatusHeight(this);
		RelativeLayout.LayoutParams parmas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parmas.topMargin = statusHei;
		// The height is fixed to the px146 dimension rather than wrapping its content.
		parmas.height = getResources().getDimensionPixelSize(R.dimen.px146);
		topRl.setLayoutParams(parmas);
		readbook_bookmark = (ImageView) findViewById(R.id.readbook_bookmark);
		readbook_reviewcount = (TextView) findViewById(R.id.readbook_reviewcount);
		readbook_prechapter=findViewById(R.id.readbook_prechapter);
		readbook_nextchap=findViewById(R.id.readbook_nextchapter);
		readbook_voice=findViewById(R.id.readbook_voice);
		readbook_textset=findViewById(R.id.readbook_textset);
		readbook_download=findViewById(R.id.readbook_download);
		readbook_textset_botton=(RelativeLayout)findViewById(R.id.readbook_textset_botton);
		readbook_night=findViewById(R.id.readbook_night_model);
		readbook_dircache=findViewById(R.id.readbook_direct_cache);
		readbook_simulation=(ImageView)findViewById(R.id.readbook_simulation);
		readbook_sliding=(ImageView)findViewById(R.id.readbook_sliding);
		readbook_autoread=(ImageView)findViewById(R.id.readbook_autoread);
		readbook_dircachelist=(ListView)findViewById(R.id.readbook_cache_list);

		readbook_bgwhite=(ImageView)findViewById(R.id.readbook_bgwhite);
		readbook_bgchaki=(ImageView)findViewById(R.id.readbook_bgchaki);
		readbook_bgbrown=(ImageView)findViewById(R.id.readbook_bgbrown);
		readbook_bggree=(ImageView)findViewById(R.id.readbook_bggree);
		readbook_bgblue=(ImageView)findViewById(R.id.readbook_bgblue);
		readbook_bgred=(ImageView)findViewById(R.id.readbook_bgred);

		readbook_share=(ImageView)findViewById(R.id.readbook_share);
		btnBM = (ViewGroup)findViewById(R.id.bf_radioGroup);
		rl_dibu = (RelativeLayout)findViewById(R.id.rl_dibu);
		iv_dayornight2 = (ImageView)findViewById(R.id.iv_dayornight2);
	}

	private void initAnimation() {
		animationin = AnimationUtils.loadAnimation(this, R.anim.menu_in);// 进入
		animationout = AnimationUtils.loadAnimation(this, R.anim.menu_out);
		animationins = AnimationUtils.loadAnimation(this, R.anim.menu_ins);
		animationouts = AnimationUtils.loadAnimation(this, R.anim.menu_outs);
		loadAnimation = AnimationUtils.loadAnimation(this, R.anim.load_rotate);
		animationout_textset = AnimationUtils.loadAnimation(this, R.anim.textset_menu_out);
		animationInShare = AnimationUtils.loadAnimation(this, R.anim.menu_in_share);
		animationOutShare = AnimationUtils.loadAnimation(this, R.anim.menu_out_share);
		anima_dircachein = AnimationUtils.loadAnimation(this, R.anim.dircache_in);
		dircache_out = AnimationUtils.loadAnimation(this, R.anim.dircache_out);
		// Fade-in and fade-out of 200 ms each; the fade-in is used when the settings panel is
		// shown.
		animationin2=new AlphaAnimation(0.0f,1.0f);
		animationin2.setDuration(200);
		animationout3=new AlphaAnimation(1.0f,0.0f);
		animationout3.setDuration(200);
	}

	/**
	 * Called in this order from onCreate: getIntentParams first, then firstGuide. openBookMenu and
	 * openDirCache are called from the menu buttons and tabs.
	 */
	public abstract void firstGuide();
	protected abstract void getIntentParams();
	/**
	 * By default messages are ignored; subclasses override this to act on messages posted to the
	 * handler.
	 */
	protected void handlerMessage(Message msg){	}
	public abstract void openBookMenu();
	protected abstract void openDirCache();

	protected void Toast(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	protected void screenSetting()
	{
		// Applies the stored keep-screen-on preference, turning it off explicitly when the
		// preference is false.
		if(LocalStore.getKeepScreenOn(this))
			CommonUtils.keepScreenOn(this, true);
		else
			CommonUtils.keepScreenOn(this, false);
	}
	public AlphaAnimation getAnimationout3() {
		return animationout3;
	}

	public void setAnimationout3(AlphaAnimation animationout3) {
		this.animationout3 = animationout3;
	}

	public PageWidget getmPageWidget() {
		return mPageWidget;
	}

	public void setmPageWidget(PageWidget mPageWidget) {
		this.mPageWidget = mPageWidget;
	}

	public Animation getAnimationin2() {
		return animationin2;
	}

	public void setAnimationin2(Animation animationin2) {
		this.animationin2 = animationin2;
	}


	/**
	 * Returns null until setPagefactory has been called.
	 */
	public BookPageFactory getPagefactory() {
		return pagefactory;
	}
	public void setPagefactory(BookPageFactory pagefactory) {
		this.pagefactory = pagefactory;
	}
	public Bitmap getmCurPageBitmap() {
		return mCurPageBitmap;
	}
	public void setmCurPageBitmap(Bitmap mCurPageBitmap) {
		this.mCurPageBitmap = mCurPageBitmap;
	}
	public Bitmap getmNextPageBitmap() {
		return mNextPageBitmap;
	}
	public void setmNextPageBitmap(Bitmap mNextPageBitmap) {
		this.mNextPageBitmap = mNextPageBitmap;
	}
	public Canvas getmCurPageCanvas() {
		return mCurPageCanvas;
	}
	public RelativeLayout getYy() {
		return yy;
	}
	public void setYy(RelativeLayout yy) {
		this.yy = yy;
	}

	public void setmCurPageCanvas(Canvas mCurPageCanvas) {
		this.mCurPageCanvas = mCurPageCanvas;
	}
	public Canvas getmNextPageCanvas() {
		return mNextPageCanvas;
	}
	public SeekBar getReadltseek() {
		return readltseek;
	}
	public void setReadltseek(SeekBar readltseek) {
		this.readltseek = readltseek;
	}

	public void setmNextPageCanvas(Canvas mNextPageCanvas) {
		this.mNextPageCanvas = mNextPageCanvas;
	}

	public SeekBar getReadszseek() {
		return readszseek;
	}

	public void setReadszseek(SeekBar readszseek) {
		this.readszseek = readszseek;
	}
	public void setSeekInint()
	{
		readszseek
		.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Font size is applied only when the finger is lifted and the value differs from
				// where the drag began, so one drag causes one refresh and one store.
				if(lastseek!=readszseek.getProgress())
				{
					// The new size goes to the page factory before the redraw, and it is then
					// stored so InitSetting restores it next time.
					getPagefactory().setFontSize(
							readszseek.getProgress());
					refresh();
					LocalStore.setFontsize(BaseReadBook.this,
							readszseek.getProgress());
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				lastseek=seekBar.getProgress();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});

		readltseek
		.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Brightness follows the bar live and is stored with the +20 offset: progress 50
				// sets and saves 70.
				Util.setBrightness(BaseReadBook.this,
						readltseek.getProgress() + 20);
				LocalStore.setMrld(BaseReadBook.this,
						readltseek.getProgress() + 20);
			}
		});
	}


	@SuppressLint("WrongCall")
	protected void refresh() {
		// postInvalidate only schedules a redraw of the page widget, so refresh may be called from
		// any thread.
		mPageWidget.postInvalidate();
	}



	public void setRadioInit() {
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				 if (checkedId == rbtn2.getId()) {
					// The isChecked tests skip the callback for a button that has just been
					// unchecked.
					if (rbtn2.isChecked()) {
						nowly.setVisibility(View.GONE);
						readset.setVisibility(View.VISIBLE);
						// The settings panel replaces whatever panel was showing and fades in, and
						// it becomes the panel that the next tab switch or doGone hides.
						readset.startAnimation(getAnimationin2());
						nowly=readset;
						refresh();
					}
				}
				else if (checkedId == rbtn3.getId()) {
					if (rbtn3.isChecked()) {
						nowly.setVisibility(View.GONE);
						// The book menu is opened and then every overlay is closed, including the
						// tab selection.
						openBookMenu();
						doGone();
						refresh();
					}
				}else if (checkedId == rbtn5.getId()) {
					nowly.setVisibility(View.GONE);
				     }
			}
		});
		
		rdbgRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			}
		});
	}


	private void doChangeBg() {
		// Runs only when rbtn4 shows the label that DayOrNightSetting sets in night mode; it
		// switches the icon and text to the other state.
		if ("白 天".equals(rbtn4.getText().toString())) {
			rbtn4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_night), null, null);
			rbtn4.setText("夜晚");
		}
	}
	
	private  void DayOrNightSetting()
	{
		// Mode 1 is night: the button shows the day icon and label, the background options are
		// hidden and nowbgid remembers the stored background.
		if(LocalStore.getMrnt(this)==1)
		{
			rbtn4.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.selector_day), null, null);
			rbtn4.setText("白 天");
			rly2.setVisibility(View.GONE);
			iv_dayornight2.setVisibility(View.GONE);
			nowbgid=LocalStore.getMrbg(this);
		}else{
			rbtn4.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.selector_night), null, null);
			rbtn4.setText("夜晚");
			rdbgRG.setVisibility(View.VISIBLE);
			((RadioButton)rdbgRG.getChildAt(LocalStore.getMrbg(this)*2)).setChecked(true);
		}
		if(LocalStore.getMrnt(this)==1)
		{
			rbtn4.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
					.getDrawable(R.drawable.selector_day), null, null);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		DebugUtils.dlog(TAG, "onkeydown");
		// The menu key toggles the menus: doGone when the bottom menu or text settings are
		// visible, otherwise doShow.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (menuRl.getVisibility() == View.VISIBLE || readbook_textset_botton.getVisibility()==View.VISIBLE) {
				doGone();
			} else {
				doShow();
			}
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			DebugUtils.dlog(TAG, "onback");
			// Back first closes the cache panel, leaving it INVISIBLE rather than GONE; next it
			// closes the menu overlay; only then does it leave the reader.
			if(readbook_dircache!=null&readbook_dircache.getVisibility()== View.VISIBLE){
				DebugUtils.dlog(TAG, "onback");
				readbook_dircache.startAnimation(dircache_out);
				readbook_dircache.setVisibility(View.INVISIBLE);
			}else{
				if(yy.getVisibility()==View.VISIBLE){
					doGone();
					return true;
				}else{
					// These flags are set before finish, as in goback.
					Constants.isShowMenu = false;
					Constants.isprocessSlid=true;
					finish();
					return true;
				}
			}

		} else {
			// Only the menu and back keys are consumed; every other key goes to the default
			// handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;

	}
	public void goback() {
		Constants.isShowMenu = false;
		Constants.isprocessSlid=true;
		finish();
	}
	public void doShow() {
		// Does nothing while the top bar is already showing, so repeated calls do not replay the
		// slide-in animations.
		if (topRl.getVisibility() == View.GONE) {
			// The status bar is shown first so the top bar, placed one status-bar height down, has
			// it above.
			showStatus();
			yy.setVisibility(View.VISIBLE);
			menuRl.startAnimation(animationin);
			topRl.startAnimation(animationins);
			menuRl.setVisibility(View.VISIBLE);
			topRl.setVisibility(View.VISIBLE);

		}
	}


	protected void hideStatusBar() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Only the fullscreen bit is set and every other window flag is kept; showStatus clears
		// that same bit.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
	}

	private void showStatus() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
	}
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusHeight(Activity activity){
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is the status-bar height.
		int statusHeight = frame.top;
		// If the frame reports 0, the height is read from the platform's internal
		// status_bar_height dimension by reflection; if that fails, the error is printed and 0 is
		// returned.
		if (statusHeight == 0) {
			try {
				Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
				Object dimens = dimenClass.newInstance();
				int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimens).toString());
				statusHeight = activity.getResources().getDimensionPixelSize(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusHeight;
	}
}
