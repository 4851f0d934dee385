/*
 * On each broadcast, sets the showdot flag in the controdot preferences to true and writes false
 * for six daily-task flags of the current user in user_everytask, committing each preferences file
 * synchronously.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;

/**
 * 收到广播时显示提示红点，并重置当前用户的每日任务状态
 */
public class AlarmReceiver extends BroadcastReceiver {

	private String uid;

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences mySp = context.getSharedPreferences("controdot", Context.MODE_PRIVATE);
		Editor mydotedit = mySp.edit();
		mydotedit.putBoolean("showdot", true);
		mydotedit.commit();
		SharedPreferences taskSp = context.getSharedPreferences("user_everytask", Context.MODE_PRIVATE);
		Editor taskEditor = taskSp.edit();
		UserBean user = BookApp.getUserBean();
		// Each task key is the task name followed by the uid, e.g. uid 42 gives
		// user_task_review42; with no logged-in user the uid falls back to an empty string.
		if(user != null){
			uid = user.getUid();
		}else{
			uid = "";
		}
		taskEditor.putBoolean("user_task_review"+uid, false);//评论控制dot    用户+任务+dot
		taskEditor.putBoolean("user_task_gocity"+uid, false);
		taskEditor.putBoolean("user_task_addbook"+uid, false);
		taskEditor.putBoolean("user_task_sharebook"+uid, false);
		taskEditor.putBoolean("user_task_prasecomment"+uid, false);
		taskEditor.putBoolean("user_task_collectbook"+uid, false);
		taskEditor.commit();
	}
}
