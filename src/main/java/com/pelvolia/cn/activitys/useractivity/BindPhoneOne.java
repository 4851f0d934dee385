/*
 * First step of phone binding: reads the entered number, asks the server for a verification code
 * for the logged-in user, and on success opens BindPhoneTwo carrying the number and the returned
 * code. Other known server result codes map to toasts, and a network failure shows an error toast.
 * The back button finishes with a left-slide transition.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.adapters.BindPhoneGetCode;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @Description: 绑定手机1号页面 
 */
public class BindPhoneOne extends Activity{

	private Button bind_back;
	private EditText bind_phoneNum;
	private Button bind_next;
	private UserBean user;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindphone1);
		user = BookApp.getUserBean();
		bind_back = (Button) findViewById(R.id.bind_close);
		bind_phoneNum = (EditText) findViewById(R.id.bind_user_phone);
		bind_next = (Button) findViewById(R.id.bind_next_step);
		bind_next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				// Without a logged-in user the click does nothing, since the request needs the
				// user's uid and token.
				if(user != null){
					requestServer();
				}
			}

		});
		
		bind_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				BindPhoneOne.this.finish();
				overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			}
		});
	}

	protected void requestServer() {
		
		final String userPhone = bind_phoneNum.getText().toString();
		// An empty number sends no request and shows no message.
		if(userPhone != null && !"".equals(userPhone)){
			String bindUrl = String.format("http://dataapi.novelsite.example/web/qy_reg.php?a=get_mobile_vcode&uid=%s&token=%s&mobile=%s&data=json", user.getUid(),user.getToken(),userPhone);
			HttpUtils xUtils = new HttpUtils();
			// Three-second timeout; a timeout or other transport error ends in onFailure.
			xUtils.configTimeout(3000);
			xUtils.send(HttpRequest.HttpMethod.GET, bindUrl, new RequestCallBack<String>() {

				@Override
				public void onFailure(final HttpException error, final String msg) {
					ToastUtil.showToast(BindPhoneOne.this, "网络请求错误");
				}

				@Override
				public void onSuccess(final ResponseInfo<String> responseInfo) {
					Gson gson = new Gson();
					BindPhoneGetCode getCode = gson.fromJson(responseInfo.result, BindPhoneGetCode.class);
					// ret is compared as a string; codes other than 200, 204, 108 and 102 are
					// silently ignored.
					if(getCode.ret.equals("200")){
						//证明返回了验证码
						Intent intent = new Intent(BindPhoneOne.this,BindPhoneTwo.class);
						// Order matters: BindPhoneTwo reads index 0 as the phone number and index
						// 1 as the code value, from the list stored under datalist inside the
						// bundle extra named data.
						ArrayList<String> datalist = new ArrayList<String>();
						datalist.add(getCode.body.mobile);
						datalist.add(getCode.body.vcode);
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("datalist", datalist);
						intent.putExtra("data", bundle);
						BindPhoneOne.this.startActivity(intent);
						overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
					}else if(getCode.ret.equals("204")){
						ToastUtil.showToast(BindPhoneOne.this, "该手机已经绑定过手机");
					}else if(getCode.ret.equals("108")){
						ToastUtil.showToast(BindPhoneOne.this, "手机号码发送太频繁，请换号或隔天再发");
					}else if(getCode.ret.equals("102")){
						ToastUtil.showToast(BindPhoneOne.this, "手机号码格式不正确");
					}
					
				}
			});
			
		}
		
	}
	
}
