/*
 * Second step of phone binding: receives the number and code value from BindPhoneOne, starts a
 * 60-second countdown label, and checks the user's input locally before asking the server to bind
 * the number. On a 200 reply it updates the cached user with the phone number and opens
 * UserCenterPullDemo; other replies leave the user unchanged, and a network failure shows a toast.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.adapters.BindFinishBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @Description: 绑定手机2
 */
public class BindPhoneTwo extends Activity{

	private Button bind2_back;
	private TextView  bind2_phonenum;
	private EditText bind2_putNum;
	private Button bind2_finish;
	private UserBean userBean;
	private TextView binf2_textinfo;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindphone2);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("data");
		// Expects the extras BindPhoneOne builds: a bundle under data holding a list under
		// datalist with at least two entries, number first and code value second.
		final ArrayList<String> datalist = bundle.getStringArrayList("datalist");
		final String phonenum = datalist.get(0);
		final String vCode = datalist.get(1);
		userBean = BookApp.getUserBean();
		bind2_back = (Button) findViewById(R.id.bind2_back);
		bind2_phonenum = (TextView) findViewById(R.id.bind2_phone);
		bind2_putNum = (EditText) findViewById(R.id.bind2_code);
		bind2_finish = (Button) findViewById(R.id.bind2_finish);
		binf2_textinfo = (TextView) findViewById(R.id.bindhone_textinfo);
		bind2_phonenum.setText(phonenum);
		// Counts down 60,000 ms in 1,000 ms steps; the countdown only changes the hint text and
		// does not block the finish button.
		new CodeCountDown(60*1000, 1000).start();
		bind2_finish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				// The input is trimmed, prefixed with qy_, then hashed with Util.md5; the result
				// must equal the code value from the previous screen, e.g. typing " 1234 " hashes
				// "qy_1234".
				String putCode = "qy_"+bind2_putNum.getText().toString().trim();
				String putCodeFinish = Util.md5(putCode);
				if(vCode.equals(putCodeFinish)){
					//开始绑定手机
					BindFinish(phonenum);
				}else{
					ToastUtil.showToast(BindPhoneTwo.this, "验证码不正确");
				}
				
			}
		});
		
		bind2_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				BindPhoneTwo.this.finish();
				overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			}
		});
	}
	
	protected void BindFinish(final String phonenum) {
		String bindUrl = String.format("http://dataapi.novelsite.example/web/qy_reg.php?a=bind_mobile&uid=%s&token=%s&mobile=%s&data=json", userBean.getUid(),userBean.getToken(),phonenum);
		HttpUtils xutils = new HttpUtils();
		xutils.configTimeout(3000);
		xutils.send(HttpRequest.HttpMethod.GET, bindUrl, new RequestCallBack<String>() {

			@Override
			public void onFailure(final HttpException error, final String msg) {
				ToastUtil.showToast(BindPhoneTwo.this, "您的网络不稳定");
			}

			@Override
			public void onSuccess(final ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				BindFinishBean finishBean = gson.fromJson(responseInfo.result, BindFinishBean.class);
				// Only ret 200 saves the number; any other ret gives no message.
				if (finishBean.ret.equals("200")) {
					SaveUserPhone(phonenum);
					ToastUtil.showToast(BindPhoneTwo.this, "绑定手机成功,增加200积分");
				}
			}

		});
		
	}

	/**
	 * The phone number is written onto the shared user bean and stored back through
	 * BookApp.setUserBean before moving to the user center; this activity is not finished here.
	 */
	protected void SaveUserPhone(final String phonenum) {
		userBean.setPhoneNum(phonenum);
		BookApp.setUserBean(userBean);
		Intent intent = new Intent(this,UserCenterPullDemo.class);
		startActivity(intent);
		overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
	}
	
	
	class CodeCountDown extends CountDownTimer{

		public CodeCountDown(final long millisInFuture, final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			binf2_textinfo.setText("接收验证码大概需要60秒");
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			// Integer division turns milliseconds into whole seconds, e.g. 45800 ms left shows
			// (45).
			binf2_textinfo.setText("接收验证码大概需要60秒("+millisUntilFinished / 1000+")");
		}
	}
}
