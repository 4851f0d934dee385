/*
 * The login screen offers three ways in: phone-number login, QQ or Sina login through the Umeng
 * social SDK, and a button that opens QiyueLogin. For a social login, the code fetches the
 * platform's user info straight away if the app is already authorized, and runs OAuth first if it
 * is not. The shared data listener then sends the platform id and access token to the server
 * through HttpImpl, and on a 200 reply opens the bookshelf. The phone path asks the server for a
 * verification code and moves on to LoginVerificationPhone. onActivityResult hands SSO results
 * back to the handler that sinaLogin registered on the "com.umeng.login" service.
 */
package com.pelvolia.cn.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity{
	
	String TAG = LoginActivity.class.getSimpleName();
	private Button login_close;
	private EditText login_phone;
	private Button login_next;
	private Button login_qq;
	private Button login_sina;
	private Button login_qiyue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bindView's findViewById lookups need this layout in place, so it is set before
		// super.onCreate.
		setContentView(R.layout.login_main_activity);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void bindView() {
		login_close=(Button) findViewById(R.id.navigation_close);
		login_phone=(EditText) findViewById(R.id.login_user_phone);
		login_next=(Button) findViewById(R.id.login_next_step);
		login_qq=(Button) findViewById(R.id.login_qq);
		login_sina=(Button) findViewById(R.id.login_xinlang);
		login_qiyue=(Button) findViewById(R.id.login_qiyue);
		
	}

	@Override
	protected void bindListner() {
		login_close.setOnClickListener(this);
		login_next.setOnClickListener(this);
		login_qq.setOnClickListener(this);
		login_sina.setOnClickListener(this);
		login_qiyue.setOnClickListener(this);
		
	}

	@Override
	public void setData() {
		super.setData();
	}

	@Override
	public void onClick(View v) {
		DebugUtils.dlog(TAG,"onClick");
		// Clicks are matched by identity against the fields set in bindView, and any other view is
		// ignored.
		if(v == login_close){
			finish();
			// Closing slides out with the same animations that onBackPressed uses.
			overridePendingTransition(R.anim.left_enteranim,  
			          R.anim.left_outanim); 
		}else if(v == login_qiyue){
			Intent i = new Intent(this,QiyueLogin.class);
			startActivity(i);
			overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
		}else if(v == login_next){
			loginNext();
			// The analytics event is recorded as soon as loginNext returns, even when the phone
			// field was empty and no request was sent.
			MobclickAgent.onEvent(this, "2003");
		}else if(v == login_sina){
			sinaLogin();
		}else if(v == login_qq){
			QQLogin();
		}
		
	}
	/**
	 * QQ登录
	 */
	private void QQLogin() {
		// One listener serves both branches below: the already-authorized path and the path that
		// runs after OAuth completes.
		final SocializeListeners.UMDataListener dataListener = new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
				DebugUtils.dlog(TAG, "获取平台数据开始...");
			}
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				DebugUtils.dlog(TAG,"onComplete");
				// Only status 200 with a non-null map goes on to the server login; any other
				// status is just logged.
				if(status == 200 && info != null){
					StringBuilder sb=new StringBuilder();
					Set<String> keys = info.keySet();
					// The map is logged as key=value lines, with the token skipped.
					for(String key:keys){
						// keep the access token out of the log
						if("access_token".equals(key)) continue;
						sb.append(key+"="+info.get(key).toString()+"\r\n");
					}
					Log.d("TestData",sb.toString());
					// The QQ openid and access token from the platform map are sent to the server,
					// and the callback receives the result as a UserBean.
					HttpComm.asyncRequest(LoginActivity.this, new HttpComm.Task() {
						@Override
						public Object run() throws HttpComm.NoNetException {
							return HttpImpl.qqLogin((String)info.get("openid"),(String)info.get("access_token") );
						}
					}, new HttpComm.CallBack() {
						@Override
						public void onCall(Object result) {
							UserBean user = (UserBean) result;
							// Only ret 200 counts as success; any other code shows a long "login
							// failed, try again later" toast.
							switch (user.getRet()) {
							case 200:
								// Both Constants flags are set before the bookshelf opens, marked
								// as a QQ login.
								Constants.isShowMenu = false;
								Constants.isprocessSlid = true;
								BookShelfFragment.openBy(LoginActivity.this, user,Constants.LoginType.qq);
								break;
							default:
								ViewUtils.toastLong(LoginActivity.this, "登录失败,请稍候重试");	
							break;
							}
						}
					});
				}else{
					Log.d("TestData","发生错误："+status);
				}
			}
		};
		// The same "com.umeng.login" descriptor is used in sinaLogin and in onActivityResult.
		final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
		
		// When QQ is already authorized, OAuth is skipped and the platform info is fetched
		// directly.
		if(OauthHelper.isAuthenticated(this, SHARE_MEDIA.QQ)){
			mController.getPlatformInfo(this, SHARE_MEDIA.QQ, dataListener);
		}else{
			// OAuth errors and cancellations are only logged, so the user gets no message in those
			// cases.
			mController.doOauthVerify(this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
				
				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG,"error("+e.getMessage()+"------"+e.getCause());
				}
				
				@Override
				public void onComplete(Bundle info, SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG,"onComplete mController");
					mController.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, dataListener);
				}
				
				@Override
				public void onCancel(SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG,"cancel");
				}
				
				@Override
				public void onStart(SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG,"start");
				}
			});
			
			
		}
		
	}
	/**
	 * 新浪微博登录
	 */
	private void sinaLogin() {
		final SocializeListeners.UMDataListener dataListener = new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
				DebugUtils.dlog(TAG, "获取平台数据开始...");
			}
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				if(status == 200 && info != null){
					StringBuilder sb=new StringBuilder();
					Set<String> keys = info.keySet();
					for(String key:keys){
						// keep the access token out of the log
						if("access_token".equals(key)) continue;
						sb.append(key+"="+info.get(key).toString()+"\r\n");
					}
					Log.d("TestData",sb.toString());
					
					HttpComm.asyncRequest(LoginActivity.this, new HttpComm.Task() {
						@Override
						public Object run() throws HttpComm.NoNetException {
							// The uid is turned into a String by concatenation, while the token is
							// cast directly.
							return HttpImpl.sinaLogin(info.get("uid")+"", (String)info.get("access_token"));
						}
					}, new HttpComm.CallBack() {
						@Override
						public void onCall(Object result) {
							UserBean user = (UserBean) result;
							switch (user.getRet()) {
							case 200:
								Constants.isShowMenu = false;
								Constants.isprocessSlid = true;
								BookShelfFragment.openBy(LoginActivity.this, user,Constants.LoginType.sina);
								break;
							default:
								ViewUtils.toastLong(LoginActivity.this, "登录失败,请稍候重试");	
							break;
							}
						}
					});
				}else{
					Log.d("TestData","发生错误："+status);
				}
			}
		};
		final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.login");
		// The SSO handler is registered on the config here so that onActivityResult can find it
		// through getSsoHandler(requestCode).
		controller.getConfig().setSsoHandler(new SinaSsoHandler());
		// The Sina callback URL is set before authorization starts.
		controller.getConfig().setSinaCallbackUrl("http://sns.whalecloud.com/sina2/callback");
		if(OauthHelper.isAuthenticated(this, SHARE_MEDIA.SINA)){
			controller.getPlatformInfo(this, SHARE_MEDIA.SINA, dataListener);
		}else{
			controller.doOauthVerify(this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG, "onErr");
				}
				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					// Sina OAuth counts as successful only when the result bundle holds a
					// non-empty uid; otherwise a short "authorization failed" toast is shown.
					if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
						controller.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, dataListener);
					} else {
						Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onCancel(SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG, "onCancel");
				}
				@Override
				public void onStart(SHARE_MEDIA platform) {
					DebugUtils.dlog(TAG, "onStart");
				}
			});
		}
	}
	
	private void loginNext() {
		final Editable phone = login_phone.getText();
		// Only emptiness is checked; the number's format is not validated, and only its length is
		// logged.
		if(TextUtils.isEmpty(phone) ){
			ViewUtils.toastLong(this, "请输入手机号码");
		}else {
			DebugUtils.dlog(TAG, "the phone number count = "+phone.length());
			// The Editable is captured, so the task sends whatever text the field holds when run()
			// executes.
			HttpComm.asyncRequest(LoginActivity.this, new HttpComm.Task() {
				@Override
				public Object run() throws HttpComm.NoNetException {
					return HttpImpl.requestVerificationCode(phone.toString());
				}
			}, new HttpComm.CallBack() {
				@Override
				public void onCall(Object result) {
					// A null result, or a code other than 200, shows nothing. On 200 the
					// verification screen opens with false (the forgot-password screen passes
					// true), and the server message is shown as a toast.
					if(result != null){
						RegisterResult register = (RegisterResult) result;
						if(register.getRetCode() == 200){
							LoginVerificationPhone.openBy(LoginActivity.this,register, false);
							ViewUtils.toastLong(LoginActivity.this, register.getMsg());
						}
					}
				}
			},false);
		}
	}
	
	@Override
	public void onBackPressed() {
		// After the normal back handling, the same slide-out animations as the close button are
		// applied.
		super.onBackPressed();
		overridePendingTransition(R.anim.left_enteranim,  
		          R.anim.left_outanim);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The same descriptor as the login methods, so SSO handlers set there are found here.
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
		 /**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		DebugUtils.dlog(TAG, "ssoHandler = "+ssoHandler);
		// The result is forwarded only when an SSO handler is registered for this requestCode.
		if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
}
