/*
 * Lets a user set a password and registers by sending that password as a text message. After the
 * two entries are checked, judgeOperator reads the SIM's subscriber ID, picks a short number by
 * network code prefix, and closes the screen.
 */
package com.pelvolia.and_reader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.cn.R;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

/**
 * 移动基地注册类
 */
public class CmccRegistActivity extends Activity {
	private ImageView regist_commit;
	private EditText regist_firstpsw;
	private EditText regist_twicepsw;
	private Button regist_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmccregist_activity);
		initUI();
	}
	

	public void initUI(){
		regist_back = (Button) findViewById(R.id.cmccregist_back);
		regist_firstpsw = (EditText) findViewById(R.id.cmccregist_onepsw);
		regist_twicepsw = (EditText) findViewById(R.id.cmccregist_twopsw);
		regist_commit = (ImageView) findViewById(R.id.cmccregist_commit);
		regist_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String firstPsw = regist_firstpsw.getText().toString().trim();
				String secondPsw = regist_twicepsw.getText().toString().trim();
				// Checks run after trimming both entries: mismatch first, then empty, then length;
				// "abc12" typed twice passes the first two and fails the six-character minimum.
				if(!firstPsw.equals(secondPsw)){
					ToastUtil.showToast(CmccRegistActivity.this, "两次输入密码不一致，请重新输入");
				}else if(secondPsw == null || secondPsw.equals("")){
					ToastUtil.showToast(CmccRegistActivity.this, "密码不能为空");
				}else if(secondPsw.length() < 6){
					ToastUtil.showToast(CmccRegistActivity.this, "密码不能少于六位数，请重新设置");
				}else{
					judgeOperator(secondPsw);
				}
			}
		});
		regist_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	protected void judgeOperator(String psw) {
		TelephonyManager telmanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Reading the subscriber ID needs the phone-state permission; it returns null when no SIM
		// ID is available.
		String IMSI = telmanager.getSubscriberId();
		if(IMSI == null || IMSI.equals("")){
			ToastUtil.showToast(this, "系统无法获得当前运营商信息");
		}else{
			// An IMSI begins with country and network codes, so the prefix selects the network; an
			// ID matching none of the four prefixes sends nothing and leaves the screen open.
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				CommonUtils.sendMsg(this,  "106580808", psw);
				finish();
			} else if (IMSI.startsWith("46001")) {
				CommonUtils.sendMsg(this,   "106554814018", psw);
				finish();
			} else if (IMSI.startsWith("46003")) {
				CommonUtils.sendMsg(this, "118170288", psw);
				finish();
			}
		}
		
	}
}
