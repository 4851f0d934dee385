/*
 * Runs as a started service that, on each start command, schedules a one-shot check for a push
 * message after a short random delay. The timer task fetches the message text over HTTP. If any
 * text comes back, it hands the text to showNotification. That method posts a status-bar
 * notification only for text not already recorded in shared preferences, then records it. Tapping
 * the notification opens LoadingActivity.
 */
package com.pelvolia.book.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.utils.SharedPreferenceUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.LoadingActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MyPushMessageService extends Service {
	private static final String TAG = MyPushMessageService.class.getSimpleName();

	/**
	 * Binding is not supported, so clients can only start this service.
	 */
	@Override
    public IBinder onBind(Intent intent) {
		return null;
    }
	
	public MyPushMessageService() {
		DebugUtils.dlog(TAG, "MyPushMessageService onCreate");
	}
	
	public int onStartCommand(Intent intent, int flags, int startId) {
		DebugUtils.dlog(TAG, "The service is started");
		getMessage();
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void getMessage() {
		// The timer is a daemon timer, so its thread does not keep the process alive.
		final Timer timer = new Timer(true);
	    // Integer division by 60000 shrinks any int to at most 35791 in magnitude, so the delay
	    // runs from 0 to about 35.8 seconds. For example, nextInt() = -120000 gives -2, and abs
	    // turns that into 2 ms.
	    int delay = Math.abs(new Random(System.currentTimeMillis()).nextInt()/(60 * 1000));
	    TimerTask task = new TimerTask() {  
	        public void run() {  
				DebugUtils.dlog(TAG, "timer task started");
	        	String content = null;
	        	
				try {
					content = HttpImpl.requestPushMessage();
				} catch (HttpComm.NoNetException e) {
					e.printStackTrace();
				}
				
				if (!TextUtils.isEmpty(content)) {
					showNotification(content);
				}
				// Cancelling after the single run ends this timer's thread, and the task is never
				// rescheduled.
				timer.cancel();
	        }  
	    };  
	    timer.schedule(task, delay);
	}
	
	protected void showNotification(String content) {
		// Text already saved by an earlier call is skipped.
		if (!SharedPreferenceUtils.hasSuchPushMessage(this, content)) {
			NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(R.drawable.icon, content, System.currentTimeMillis());
			notification.flags = Notification.FLAG_AUTO_CANCEL;  
			
			Intent intent = new Intent(getApplicationContext(), LoadingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
			
			notification.setLatestEventInfo(getApplicationContext(), getResources().getString(R.string.app_name), content, pendingIntent);
			// The app-name string id serves as the notification id, so each new message replaces
			// the previous one instead of stacking.
			notificationManager.notify(R.string.app_name, notification);
		
			SharedPreferenceUtils.savePushMessage(this, content);
		}
	}
}
