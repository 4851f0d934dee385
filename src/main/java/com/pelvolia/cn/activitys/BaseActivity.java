/*
 * Gives screens a shared lifecycle. onCreate registers the screen with CloseActivity, then runs
 * initUI, which calls bindView before bindListner. onResume reports to MobclickAgent, calls
 * setData and marks the screen as CloseActivity.curActivity, and onDestroy unregisters it.
 * Subclasses override the empty hooks.
 */
package com.pelvolia.cn.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.common.CloseActivity;

public class BaseActivity extends FragmentActivity implements  View.OnClickListener {

    /**
     * 初始化UI，调用了bindview和bindlistner
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CloseActivity.add(this);
        initUI();
    }

    /**
     * 设置数据
     */
    public void setData(){
    }

    /**
     * 监听事件
     */
    protected void bindListner(){
    }

    /**
     * 绑定视图组件
     */
    protected void bindView(){
    }

    /**
     * 初始化UI
     */
    protected void initUI(){
        bindView();
        bindListner();

    }

    @Override
    public void onClick(View v) {
    }
    
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    	// setData runs on every resume, not only the first, so an override reloads its data each
    	// time the screen comes back.
    	setData();
    	CloseActivity.curActivity = this;
    }
    
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    protected void onDestroy() {
    	super.onDestroy();
    	CloseActivity.remove(this);
    }
}
