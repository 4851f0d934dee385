/*
 * Shows a book's chapter menu as a list, with a seek bar that follows and drives the list's scroll
 * position, a control bar that hides itself, and an optional button that opens the book's detail
 * page. The fragment arguments supply the book id and the current chapter id. onResume first loads
 * the menu from a local file. A background task then replaces it with the server's menu when the
 * server reports the local one is not the newest. The task's callback posts MSG_UPDATEMENU, and
 * mHandler then builds the adapter and scrolls near the last-read chapter. Tapping a chapter opens
 * the reading screen and finishes the host activity.
 */
package com.pelvolia.book.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.adapters.BookMenuAdapter;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.beans.RDBook;
import com.pelvolia.book.beans.UnLoginRecode;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.LastReadTable;
import com.pelvolia.book.db.RecodeHistoryTable;
import com.pelvolia.book.task.DanBenTongBuTask;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.ActivityControler;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.bookdetail.BookDetail;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BookMenuFragment extends Fragment {
    private static final String TAG = BookMenuFragment.class.getSimpleName();

    /**
     * Posted by the background menu check in onResume; mHandler then rebuilds the adapter from
     * bookMenu.
     */
    protected static final int MSG_UPDATEMENU = 0;
    /**
     * Posted with a 4000 ms delay by delayHideControlbar and cleared on seek bar touch-down, so
     * the control bar hides only after interaction stops.
     */
    protected static final int MSG_HIDE_MENU_CONTROLER = 11;

    private View mContainer;

    private LinearLayout menuControler;
    private Button openBookDetailBtn;
    private SeekBar seekBar;
    private ListView mListView;
    private BookMenuAdapter adapter;

    private String aid;
    private BookMenu bookMenu;
    private ArrayList<Chapterinfo> listmu;
    private String curtxid;
    /**
     * Passed as-is to every adapter built in mHandler.
     */
    private HashSet<String> yougouSet = new HashSet<String>();
    /**
     * Stays "-1" unless a logged-in user with a non-empty uid is found in onViewCreated;
     * sycnTaskOldVersionData uses it to query records.
     */
    String uid = "-1";
    private Dialog progressDialog;
    /**
     * Zero means the seek bar range has not been set yet; onScroll sets it once.
     */
    private int seekBarMax;

    private String token;

    /**
     * Holds only the last task started by sycnTaskOldVersionData; earlier tasks are not kept.
     */
    private DanBenTongBuTask dbtbtask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugUtils.dlog(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DebugUtils.dlog(TAG, "onCreateView");
        mContainer = inflater.inflate(R.layout.book_menu, container
                , false);
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugUtils.dlog(TAG, "onViewCreated");
        Bundle extras = getArguments();

        // Without arguments, aid and curtxid stay null and the user fields keep their defaults.
        if (extras != null) {
            aid = extras.getString("aid");
            curtxid = extras.getString("nowtxid");
            // uid and token are replaced together, and only when the user has a non-empty uid.
            if (BookApp.getUserBean() != null && !TextUtils.isEmpty(BookApp.getUserBean().getUid())) {
                uid = BookApp.getUserBean().getUid();
                token = BookApp.getUserBean().getToken();
            }
            DebugUtils.dlog(TAG, "onViewCreated curf = " + extras.getInt("curf"));
        }
        // Must run after onCreateView, because initUI looks views up in mContainer.
        initUI();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugUtils.dlog(TAG, "onActivityCreated");
    }

    /**
     * Uses reflection to reach AbsListView's private fast scroller, then that object's thumb
     * drawable field, and swaps in R.drawable.scrollbar. If either field is absent on the running
     * platform, the exception is printed and the default thumb stays.
     */
    private void customeFastScrollerListview(ListView listview) {
        try {
            Field f = AbsListView.class.getDeclaredField("mFastScroller");
            f.setAccessible(true);
            Object fastScroller = f.get(listview);
            f = f.getType().getDeclaredField("mThumbDrawable");
            f.setAccessible(true);
            Drawable newDraw = getResources().getDrawable(R.drawable.scrollbar);
            f.set(fastScroller, newDraw);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void initUI() {
        View v = mContainer;
        menuControler = (LinearLayout) v.findViewById(R.id.menuControler);
        openBookDetailBtn = (Button) v.findViewById(R.id.btnGoDetail);
        Bundle extras = getArguments();

        // A missing flag reads as false, so the button is hidden unless the caller asks for it.
        if (extras.getBoolean("has_detail_button")) {
            openBookDetailBtn.setVisibility(View.VISIBLE);
        } else {
            openBookDetailBtn.setVisibility(View.GONE);
        }
        this.mListView = (ListView) v.findViewById(R.id.bookmenu_lv);
        seekBar = (SeekBar) v.findViewById(R.id.seekbar);
        // The thumb is swapped on the first pre-draw, once the seek bar is attached to a view
        // tree.
        adjustSeekBarThumb(seekBar);
        seekBar.setFocusable(true);
        seekBar.requestFocus();

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                DebugUtils.dlog(TAG, "firstVisibleItem = " + firstVisibleItem);
                DebugUtils.dlog(TAG, "visibleItemCount = " + visibleItemCount);
                DebugUtils.dlog(TAG, "progress = " + seekBar.getProgress());
                // seekBarMax is fixed once, from the first onScroll that reports it as zero, to the
                // number of rows that can be the first visible row. For example, 120 rows with 10
                // visible gives 110.
                if (seekBarMax == 0) {
                    DebugUtils.dlog(TAG, "mSeekBarkMax == 0");
                    seekBarMax = totalItemCount - visibleItemCount;
                    seekBar.setMax(seekBarMax);
                }

                // Forward scrolling always moves the bar to the first visible row. Backward
                // scrolling moves it only when the list is two or more rows behind. For example,
                // with progress 10, a first visible row of 9 leaves the bar at 10, while 8 sets it
                // to 8.
                if (firstVisibleItem != seekBar.getProgress()) {
                    if (firstVisibleItem < seekBar.getProgress()) {
                        if (firstVisibleItem < seekBar.getProgress() - 1) {
                            seekBar.setProgress(firstVisibleItem);
                        }
                    } else {
                        seekBar.setProgress(firstVisibleItem);
                    }

                }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An idle list starts the 4-second hide countdown; flinging or touch scrolling
                // shows the bar again.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    delayHideControlbar();
                } else {
                    menuControler.setVisibility(View.VISIBLE);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers the last progress reported, programmatic or user, so onStopTrackingTouch
            // can reapply it when the drag ends.
            int progress;

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                DebugUtils.dlog(TAG, "onStopTrackingTouch");
                bar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                DebugUtils.dlog(TAG, "onStartTrackingTouch");

            }

            @Override
            @SuppressLint("NewApi")
            public void onProgressChanged(SeekBar bar, int progress,
                                          boolean fromUser) {
                DebugUtils.dlog(TAG, "onProgressChanged = " + progress);
                this.progress = progress;
                // Runs for every progress change, including those onScroll makes, so the list is
                // re-selected at the row the bar now shows.
                mListView.setSelection(progress);
                bar.requestFocus();
            }
        });

        seekBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DebugUtils.dlog(TAG, "seekBar onTouch");
                // Cancelling the pending hide on touch-down keeps the bar visible during a drag;
                // touch-up restarts the countdown.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mHandler.removeMessages(MSG_HIDE_MENU_CONTROLER);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    delayHideControlbar();
                }
                // Returning false lets the SeekBar process the touch itself, so dragging still
                // changes progress.
                return false;
            }
        });

        openBookDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, only a toast is shown and the detail page is not opened.
                if (!HttpComm.isNetworkAvalible(getActivity())) {
                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.network_err), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    BookDetail.open(getActivity(), aid,null);

                }
            }
        });

        mListView.setOnItemClickListener(new OnBookMenuItemClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local copy is read first; the background task may replace bookMenu before
        // MSG_UPDATEMENU is handled.
        bookMenu = Util.loadBookMenuFromFile(aid);
        HttpComm.asyncRequest(getActivity(), new HttpComm.Task() {
            @Override
            public Object run() throws HttpComm.NoNetException {
                // The server menu is fetched only when the local one is not the newest, and it is
                // written back to the file so the next onResume loads it locally.
                if (!HttpImpl.isNewestBookmenu(getActivity(), aid, bookMenu)) {
                    bookMenu = HttpImpl.loadBookMenuFromServer(aid);
                    Util.write(aid, bookMenu);
                }
                return true;
            }
        }, new HttpComm.CallBack() {
            @Override
            public void onCall(Object arg) {
                mHandler.sendEmptyMessage(MSG_UPDATEMENU);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it delivers messages on the looper of the
     * thread that constructs the fragment.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Sets the "beg" extra from arg1 and the "txid" extra from obj as an OK result,
                // then closes the host activity.
                case 124: {
                    Intent intent = new Intent();
                    intent.putExtra("beg", msg.arg1);
                    intent.putExtra("txid", msg.obj.toString());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;
                }
                case MSG_UPDATEMENU:
                    // A new adapter is built on every MSG_UPDATEMENU, so each onResume replaces
                    // the list contents.
                    listmu = bookMenu.getMenuList();
                    adapter = new BookMenuAdapter(BookMenuFragment.this, listmu,
                            curtxid, yougouSet, aid);
                    getListView().setAdapter(adapter);

                    LastReadTable db = new LastReadTable(getActivity());
                    RDBook lastReadBook = db.queryLastBook(aid);
                    if (lastReadBook != null) {
                        String lastTxid = lastReadBook.getTextId();
                        Chapterinfo info = getChapterFromMenu(lastTxid);
                        // getChapterFromMenu returns null when the last-read chapter is missing
                        // from the menu; the list then stays at its top.
                        int position = info == null ? 0 : info.getDisplayorder();
                        // Moves the selection four rows above the chapter's display order, clamped
                        // at zero, so the last-read chapter appears a few rows down. For example,
                        // order 10 selects row 6, and order 2 selects row 0.
                        position = (position - 4) < 0 ? 0 : (position - 4);
                        getListView().setSelection(position);
                        if (lastReadBook != null) {
                            // Passes the last-read chapter id to the adapter as the current
                            // chapter, after the adapter was built with curtxid from the
                            // arguments.
                            adapter.setNowChapterId(lastTxid);
                        }
                    }

                    break;
                case MSG_HIDE_MENU_CONTROLER:
                    menuControler.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * On the seek bar's first pre-draw, scales the scroll_thumb bitmap to a square whose side is
     * the px45 dimension in pixels. It sets that bitmap as the thumb, then removes the listener so
     * this runs only once. Returning true lets that frame draw.
     */
    private void adjustSeekBarThumb(final SeekBar mySeekBar) {
        ViewTreeObserver vto = mySeekBar.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                Resources res = getResources();
                // Update thumbnail icon
                Drawable thumb = res.getDrawable(R.drawable.scroll_thumb);

                int height = getResources().getDimensionPixelSize(R.dimen.px45);
                Bitmap b;
                BitmapDrawable d;
                b = ((BitmapDrawable) thumb).getBitmap();
                b = Bitmap.createScaledBitmap(b, height, height, true);
                d = new BitmapDrawable(res, b);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mySeekBar.setThumb(d);
                mySeekBar.getViewTreeObserver().removeOnPreDrawListener(this);

                return true;
            }
        });
    }

    /**
     * Indexes listmu by the clicked position, which relies on listmu being the list the current
     * adapter was built from in MSG_UPDATEMENU.
     */
    public class OnBookMenuItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
            final Chapterinfo chapterinfo = listmu.get(position);
            DebugUtils.dlog(TAG, "textid = " + chapterinfo.getId());
            ActivityControler.openReadingActivity(getActivity(), aid, chapterinfo.getId());
            getActivity().finish();
        }
    }

    /**
     * Scans the current menu in order and returns the first chapter whose id equals txid, or null
     * when none does. TextUtils.equals also treats two nulls as equal.
     */
    private Chapterinfo getChapterFromMenu(String txid) {
        ArrayList<Chapterinfo> mlist = bookMenu.getMenuList();
        Chapterinfo chapter = null;
        for (int i = 0; i < mlist.size(); i++) {
            if (TextUtils.equals(txid, mlist.get(i).getId())) {
                chapter = mlist.get(i);
                break;
            }
        }
        return chapter;
    }

    /**
     * Removing before sending keeps at most one hide message queued, so each call restarts the
     * 4-second countdown.
     */
    void delayHideControlbar() {
        mHandler.removeMessages(MSG_HIDE_MENU_CONTROLER);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_MENU_CONTROLER, 4000);
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * Returns early with no user or no network. Otherwise it starts one DanBenTongBuTask for each
     * record the history table reports as unsynced from the old version for this book and uid,
     * passing the record's chapter id and row id. The table is closed once every task has been
     * started.
     */
    public void sycnTaskOldVersionData() {
        if (BookApp.getUserBean() == null||(NetUtils.checkNet(getActivity())==NetType.TYPE_NONE)) {
          return;
        }else{
            RecodeHistoryTable rt=new RecodeHistoryTable(getActivity());
            rt.open();
            List<UnLoginRecode> unLoginRecodes=rt.queryUnSyncToServerForOldVersion(aid, uid);
            for(UnLoginRecode u:unLoginRecodes){
                dbtbtask=   new DanBenTongBuTask(getActivity(),aid,u.getTextId(),u.get_id());
                dbtbtask.execute();
            }
            rt.close();
        }
    }
    /**
     * Reopens the reading screen at this book's last-read chapter and returns true to mark the
     * back press as handled.
     */
    public boolean onBackEvent(){
        LastReadTable db = new LastReadTable(getActivity());
        RDBook rdBook = db.queryLastBook(aid);
        ActivityControler.openReadingActivity(getActivity(),aid,rdBook.getTextId());
        return true;
    }
}
