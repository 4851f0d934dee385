/*
 * Startup starts the push service, schedules the daily alarm and asks for the server time, then
 * imports the bundled books on a background thread unless LocalStore says that was done. After the
 * import it posts back to the main thread. Single-type builds then run BookCityShowOrGoneTask with
 * the handler, and other builds send message 23 after one second. Message 23 calls goOn, which
 * shows the what's-new pager on first install or opens the shelf and finishes. The import flag is
 * set only in initLocalBook's callback, so an import that never calls back runs again on the next
 * launch.
 */
package com.pelvolia.cn.activitys;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.service.MyPushMessageService;
import com.pelvolia.book.task.BookCityShowOrGoneTask;
import com.pelvolia.book.task.GetServerTimeTask;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.book.utils.initLocalBook;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.useractivity.AlarmReceiver;

import java.util.Calendar;

/**
 * 启动页：取服务器时间，导入预装书，单本版询问是否显示书城，首次安装时显示新功能介绍，然后打开书架
 */
public class LoadingActivity extends Activity {

	/**
	 * Intro page layouts in swipe order; only pages whose layout contains iv_gohome get a way into
	 * the shelf.
	 */
	private static final int[] WHAT_NEW = { R.layout.what_new_one, R.layout.what_new_two,
			R.layout.what_new_three, R.layout.what_new_four };

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 23 is the code sent after the one-second delay; the same handler is also given to
			// BookCityShowOrGoneTask.
			if (msg.what == 23) {
				goOn();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.load_layout);
		startService(new Intent(this, MyPushMessageService.class));
		scheduleDailyAlarm();
		new GetServerTimeTask(this).execute();
		new Thread() {
			public void run() {
				if (LocalStore.isLocalBookInited(LoadingActivity.this)) {
					afterLocalBook();
					return;
				}
				initLocalBook.initClientBook(LoadingActivity.this);
				initLocalBook.initLocalBook(LoadingActivity.this, new DataCallBack() {
					public void callBack(Object data) {
						LocalStore.setLocalBookInited(LoadingActivity.this);
						afterLocalBook();
					}

					public void loadFinish() {
					}
				});
			}
		}.start();
	}

	private void afterLocalBook() {
		// afterLocalBook is called from the worker thread, so the task start and the delayed
		// message are posted onto the handler's main thread.
		handler.post(new Runnable() {
			public void run() {
				if ("single".equals(getString(R.string.apptype))) {
					new BookCityShowOrGoneTask(LoadingActivity.this, handler).execute();
				} else {
					handler.sendEmptyMessageDelayed(23, 1000);
				}
			}
		});
	}

	private void goOn() {
		// 0 means the intro has not been shown yet; showWhatNew sets 1 at once, so the intro
		// appears only once even if the user leaves it early.
		if (LocalStore.getFirstInstall(this) == 0) {
			showWhatNew();
		} else {
			BookShelfFragment.openBy(this);
			finish();
		}
	}

	/** 新功能介绍：四页左右滑动，最后一页进入书架 */
	private void showWhatNew() {
		LocalStore.setFirstInstall(this, 1);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setVisibility(View.VISIBLE);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return WHAT_NEW.length;
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(WHAT_NEW[position], container, false);
				View goHome = page.findViewById(R.id.iv_gohome);
				// Pages without the button just swipe on; the listener opens the shelf and closes
				// this screen.
				if (goHome != null) {
					goHome.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							BookShelfFragment.openBy(LoadingActivity.this);
							finish();
						}
					});
				}
				container.addView(page);
				return page;
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	/** 每天零点一次的提醒：重置每日任务（每次启动都重设，所以从下一个零点算起） */
	private void scheduleDailyAlarm() {
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar midnight = Calendar.getInstance();
		// Moves to today at 00:00:00.000 and then adds one day, e.g. a launch at 15:30 first fires
		// at the next midnight and then every 24 hours. Request code 0 with FLAG_UPDATE_CURRENT
		// lets each launch replace the same alarm, and RTC does not wake a sleeping device.
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		midnight.add(Calendar.DAY_OF_MONTH, 1);
		am.setRepeating(AlarmManager.RTC, midnight.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
	}
}
