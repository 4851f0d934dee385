/*
 * Shows the signed-in user's profile screen: avatar, nickname, level, balance and points, counts
 * of bought books, reviews and favorites, and a set of buttons that open other screens. Each
 * onResume re-reads the user from BookApp and calls getUserInfo. A successful reply goes to
 * SaveNewInfo, which updates the shared UserBean and calls initUserDate to redraw the header and
 * start a second request for the three counts. The counts reply is cached as raw JSON in the
 * "PullData" preferences, so the last known counts appear while a request runs or when it fails.
 * Pulling the list re-runs getUserInfo through the callback that the counts request installs.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.HttpUtils;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BuyNumBean;
import com.pelvolia.book.beans.getUserNewInfoBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.fragment.usercenterpill.ImgListView;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.activitys.charge.RechargeCenter;
import com.pelvolia.cn.activitys.login.LoginActivity;

/**
 * Handles every clickable header view itself through onClick, and registers with CloseActivity for
 * the whole of its lifetime.
 */
public class UserCenterPullDemo extends Activity implements View.OnClickListener {
	private Context sContext;
	private ImageView center_userimg;
	private TextView center_userlevel;
	private TextView center_username;
	private TextView center_useryb;
	private TextView center_userjf;
	private ImageView center_bookshelf;
	private ImageView center_bookcity;

	private LinearLayout center_hasbuy;
	private TextView center_hasbuynum;
	private LinearLayout center_bookreview;
	private TextView center_reviewnum;

	private LinearLayout center_collect;
	private TextView center_collectnum;

	private RelativeLayout center_editinfo;
	private LinearLayout center_bindphone;
	private LinearLayout center_pay;
	private LinearLayout center_paynote;
	private LinearLayout center_change;
	private LinearLayout center_task;
	private ImageView center_login;
	private RelativeLayout center_jf_ye;
	private LinearLayout center_getjf;
	/**
	 * A pull list whose dialogcall is replaced each time a counts request starts; that callback is
	 * how a pull triggers a refresh.
	 */
	private ImgListView mListview;
	private LayoutInflater mInflater;
	private MyAdapter adapter;
	private ImageView center_fristguied;
	private RelativeLayout center_imgrel;
	private ImageView center_month;
	/**
	 * Null means no one is logged in. onResume reloads it from BookApp, and SaveNewInfo changes it
	 * in place and then stores it back.
	 */
	public UserBean user = BookApp.getUserBean();
	/**
	 * Stays 0 until a counts reply with ret "200" arrives; it is passed to the review screen as
	 * the "reviewnum" extra.
	 */
	private int reviewNum = 0;
	/**
	 * Divider that is hidden together with the bind-phone row.
	 */
	private View firstLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercneter_pull);
		// Paired with CloseActivity.remove in onDestroy.
		CloseActivity.add(this);
		sContext = this;
		mListview = (ImgListView) findViewById(R.id.xListView);
		// Supplies the header image that the pull list draws above its single row.
		mListview.setImageId(R.drawable.center_top_bg);

		adapter = new MyAdapter();
		mListview.setAdapter(adapter);

		center_userimg = (ImageView) findViewById(R.id.usercenter_user_img);
		center_userlevel = (TextView) findViewById(R.id.usercnter_level);
		center_username = (TextView) findViewById(R.id.usercenter_username);
		center_useryb = (TextView) findViewById(R.id.usercenter_user_yb);
		center_userjf = (TextView) findViewById(R.id.usercenter_user_jf);

		center_bookshelf = (ImageView) findViewById(R.id.center_bookshelf);
		center_bookcity = (ImageView) findViewById(R.id.center_bookcity);
		center_hasbuy = (LinearLayout) findViewById(R.id.usercenter_user_hasbuy);
		center_hasbuynum = (TextView) findViewById(R.id.usercenter_hasbuy_num);
		center_bookreview = (LinearLayout) findViewById(R.id.usercenter_user_bookreview);
		center_reviewnum = (TextView) findViewById(R.id.usercenter_bookview_num);
		center_collect = (LinearLayout) findViewById(R.id.usercenter_user_collect);
		center_collectnum = (TextView) findViewById(R.id.usercenter_collect_num);
		center_editinfo = (RelativeLayout) findViewById(R.id.usercenter_user_editinfo);
		center_bindphone = (LinearLayout) findViewById(R.id.usercenter_bindphone);
		center_pay = (LinearLayout) findViewById(R.id.usercenter_copy);
		center_paynote = (LinearLayout) findViewById(R.id.usercenter_paynote);
		center_change = (LinearLayout) findViewById(R.id.usercenter_change);
		center_task = (LinearLayout) findViewById(R.id.usercenter_task);
		center_login = (ImageView) findViewById(R.id.usercenter_login);
		center_jf_ye = (RelativeLayout) findViewById(R.id.usercenter_name_money);
		center_getjf = (LinearLayout) findViewById(R.id.userget_jf);
		center_fristguied = (ImageView) findViewById(R.id.usercenter_firstguide);
		firstLine = findViewById(R.id.pullFirstLine);
		center_month = (ImageView) findViewById(R.id.usercenter_usermonth);
		// Runs only here, against the user captured when the activity was built, so the bind-phone
		// row's visibility is decided once per creation.
		IsShowBindPhone();

		center_userimg.setOnClickListener(this);
		center_bookshelf.setOnClickListener(this);
		center_bookcity.setOnClickListener(this);
		center_hasbuy.setOnClickListener(this);
		center_bookreview.setOnClickListener(this);
		center_collect.setOnClickListener(this);
		center_bindphone.setOnClickListener(this);
		center_pay.setOnClickListener(this);
		center_paynote.setOnClickListener(this);
		center_change.setOnClickListener(this);
		center_task.setOnClickListener(this);
		center_getjf.setOnClickListener(this);
		center_login.setOnClickListener(this);
		CloseActivity.add(this);
	}

	/**
	 * 判断是否绑定手机号码
	 */
	private void IsShowBindPhone() {
		if (user != null) {
			String phoneNum = user.getPhoneNum();
			// A null or empty phone number keeps the bind-phone row and its divider visible.
			if (phoneNum != null && !phoneNum.equals("")) {
				center_bindphone.setVisibility(View.GONE);
				firstLine.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 判断是否是第一次进入个人中心界面
	 */
	private void IsFirstGuide() {
		// The flag defaults to true, so the guide shows until something writes false: either this
		// method or a tap on the avatar.
		SharedPreferences sp = getSharedPreferences("user_firstguide", MODE_PRIVATE);
		boolean isfirst = sp.getBoolean("firstusercenter", true);
		if (isfirst) {
			center_fristguied.setVisibility(View.VISIBLE);
			// Clearing the flag right after the first display means the guide appears on only one
			// resume.
			sp.edit().putBoolean("firstusercenter", false).commit();
		} else {
			center_fristguied.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化用户数据
	 */
	private void initUserDate(UserBean curruser) {
		// With a non-null user, the login button is swapped for the name and the balance/points
		// block; with null, the else branch does the reverse.
		if (curruser != null) {
			try {
				center_login.setVisibility(View.GONE);
				center_username.setVisibility(View.VISIBLE);
				center_jf_ye.setVisibility(View.VISIBLE);

				String imgUrl = curruser.getHeadImage();
				// A null or empty avatar URL falls back to the bundled default image.
				if (imgUrl != null && !imgUrl.equals("")) {
					Drawable userImg = Util.getDrawableFromCache(this, imgUrl);
					center_userimg.setImageDrawable(userImg);
				} else {
					center_userimg.setImageResource(R.drawable.sliding_userimg);
				}

				String nickName = curruser.getNickName();
				if (nickName == null || nickName.equals("")) {
					// Placeholder nickname shown when the server gives none.
					nickName = "用户昵称";
				}
				center_username.setText(nickName);
				String rank = curruser.getRank();
				// A null rank leaves whatever level text was there before; a rank of "5" displays
				// as "LV 5".
				if (rank != null) {
					center_userlevel.setText("LV " + rank);
				}
				center_useryb.setText("余额  : " + curruser.getAccountBalance()
						+ "阅币");
				center_userjf.setText("积分 : " + curruser.getPoints() + "积分");
				// Builds the counts request from the user's uid and token, then passes it through
				// the app's HttpUtils.encryptUrl before sending.
				String infourl = String.format(
						"http://data.reader-service.example/web/qy_user.php?a=get_user_additional&uid=%s&token=%s&data=json",
						curruser.getUid(), curruser.getToken());
				String url = HttpUtils.encryptUrl(infourl);
				com.lidroid.xutils.HttpUtils httputils = new com.lidroid.xutils.HttpUtils();
				// An expiry of 0 keeps xUtils from answering with a cached response, and the
				// timeout is 3000 ms.
				httputils.configCurrentHttpCacheExpiry(0);
				httputils.configTimeout(3000);
				httputils.send(HttpRequest.HttpMethod.GET, url,
						new RequestCallBack<String>() {
							@Override
							public void onStart() {
								super.onStart();
								// Every time this request starts, it installs a callback that
								// calls getUserInfo when the list shows its dialog. That call
								// leads back through SaveNewInfo and initUserDate, which installs
								// the callback again.
								mListview.dialogcall = new ImgListView.CallBack() {

									@Override
									public void onDialogShow() {
										if (user != null) {
											getUserInfo();
										}
									}
								};
								SharedPreferences sp = getSharedPreferences(
										"PullData", MODE_PRIVATE);
								// Shows the cached counts at once, before the network replies; if
								// the cache is empty, the counters keep their current text.
								String pulljson = sp.getString("pulljson", "");
								if (pulljson != null && !pulljson.equals("")) {
									Gson gson = new Gson();
									BuyNumBean spnumBean = gson.fromJson(
											pulljson, BuyNumBean.class);
									if (spnumBean != null) {
										processDate(spnumBean);
									}
								}
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								// Reports the failure, then falls back to the same cached counts
								// that onStart shows.
								Toast.makeText(UserCenterPullDemo.this,
										"网络请求失败", Toast.LENGTH_SHORT).show();
								SharedPreferences sp = getSharedPreferences(
										"PullData", MODE_PRIVATE);
								sp.edit();
								String pulljson = sp.getString("pulljson", "");
								if (pulljson != null && !pulljson.equals("")) {
									Gson gson = new Gson();
									BuyNumBean spnumBean = gson.fromJson(
											pulljson, BuyNumBean.class);
									if (spnumBean != null) {
										processDate(spnumBean);
									}
								}

							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								BuyNumBean buyNumBean = JsonUtils.fromJson(
										responseInfo.result, BuyNumBean.class);
								// Only ret "200" is accepted. For example, count_comments "12"
								// sets reviewNum to 12, the counters are filled, and the raw reply
								// is saved for later starts and failures.
								if (buyNumBean != null && "200".equals(buyNumBean.ret)) {
									reviewNum = Integer
											.parseInt(buyNumBean.body.count_comments);
									processDate(buyNumBean);
									// 数据缓存
									SharedPreferences sp = getSharedPreferences(
											"PullData", MODE_PRIVATE);
									SharedPreferences.Editor edit = sp.edit();
									edit.putString("pulljson",
											responseInfo.result);
									// commit writes synchronously, so the cache is already updated
									// when the next request reads it.
									edit.commit();
								}
							}
						});
			} catch (Exception e) {
				// Exceptions raised while setting up the views or the request are only printed;
				// the screen keeps its current state.
				e.printStackTrace();
			}
		} else {
			center_login.setVisibility(View.VISIBLE);
			center_username.setVisibility(View.GONE);
			center_jf_ye.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies the three count strings from the reply body straight into the counters, with no
	 * parsing.
	 */
	protected void processDate(BuyNumBean buyNumBean) {
		center_hasbuynum.setText(buyNumBean.body.count_book);
		center_reviewnum.setText(buyNumBean.body.count_comments);
		center_collectnum.setText(buyNumBean.body.count_myfavor);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, but it shows the guide only while the preference flag is still
		// true.
		IsFirstGuide();
		// Re-read on each resume, so a login or logout on another screen is reflected when the
		// user returns here.
		user = BookApp.getUserBean();
		if (user != null) {
			getUserInfo();
			// This only makes the monthly badge visible; nothing in this class hides it again.
			if (user.isPayMonth()) {
				center_month.setVisibility(View.VISIBLE);
			}
		} else {
			center_login.setVisibility(View.VISIBLE);
			center_username.setVisibility(View.GONE);
			center_jf_ye.setVisibility(View.GONE);
		}
		// 友盟统计
		MobclickAgent.onResume(this);

	}

	/**
	 * 从网络获取用户信息
	 */
	private void getUserInfo() {
		// Expects user to be non-null; onResume and the pull callback both check that before
		// calling it.
		String infourl = String.format(
				"http://data.reader-service.example/web/qy_user.php?a=get_one_userinfo&uid=%s&token=%s",
				user.getUid(), user.getToken());
		String url = HttpUtils.encryptUrl(infourl);
		com.lidroid.xutils.HttpUtils httputils = new com.lidroid.xutils.HttpUtils();
		httputils.configTimeout(3000);
		httputils.configCurrentHttpCacheExpiry(0);
		httputils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On a network failure the header is drawn from the locally stored user,
						// which still starts the counts request.
						initUserDate(user);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						getUserNewInfoBean newInfoBean = JsonUtils.fromJson(
								responseInfo.result, getUserNewInfoBean.class);
						// A reply that parses but lacks ret "200" leaves the screen unchanged.
						if (newInfoBean != null && "200".equals(newInfoBean.ret)) {
							SaveNewInfo(newInfoBean);
						}
					}
				});
	}

	/**
	 * 保存用户新数据 1.阅币值，积分值 2.刷新积分余额栏 3.保存缓存数据
	 */
	protected void SaveNewInfo(getUserNewInfoBean newInfoBean) {

		// Copies the server's balance, points, experience, rank and nickname onto the shared user
		// object.
		user.setAccountBalance(newInfoBean.body.remain);
		user.setPoints(newInfoBean.body.integral);
		user.setCurrentexp(newInfoBean.body.experience);
		user.setTotalexp(newInfoBean.body.total_needs_experience);
		user.setRank(newInfoBean.body.rank);
		user.setNickName(newInfoBean.body.nickname);
		String is_baoyue = newInfoBean.body.is_baoyue;
		boolean payMonth = false;
		// Only "1" turns monthly payment on; "0", or any other value, leaves it false.
		if (is_baoyue.equals("1")) {
			payMonth = true;
		} else if (is_baoyue.equals("0")) {
			payMonth = false;
		}
		user.setPayMonth(payMonth);
		// Redraws first and then publishes the updated user to BookApp, so other screens see the
		// new values.
		initUserDate(user);
		BookApp.setUserBean(user);

	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; each branch opens one screen with the same slide animation,
		// and some branches also log an analytics event.
		int clickId = v.getId();
		if (clickId == R.id.center_bookshelf) {
			// Sets the Constants menu and slide flags before the bookshelf is opened;
			// onBackPressed sets isShowMenu back to true.
			Constants.isShowMenu = false;
			Constants.isprocessSlid = true;
			BookShelfFragment.openBy(UserCenterPullDemo.this);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.center_bookcity) {
			Intent intent = new Intent(UserCenterPullDemo.this,
					BookCityActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.usercenter_user_img) {
			Intent editinfo = new Intent(UserCenterPullDemo.this,
					UserEditInfoActivity.class);
			startActivity(editinfo);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
			// Opening the edit screen from the avatar also dismisses the first-visit guide for
			// good.
			SharedPreferences sp = getSharedPreferences("user_firstguide", MODE_PRIVATE);
			sp.edit().putBoolean("firstusercenter", false).commit();
			center_fristguied.setVisibility(View.GONE);
		} else if (clickId == R.id.usercenter_user_bookreview) {
			Intent bookreview = new Intent(UserCenterPullDemo.this,
					UserBookReviewActivity.class);
			// Passes the review count taken from the last successful counts reply, or 0 if none
			// has arrived yet.
			bookreview.putExtra("reviewnum", reviewNum);
			startActivity(bookreview);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.usercenter_user_hasbuy) {
			Intent userHasBuy = new Intent(UserCenterPullDemo.this,
					UserhasBuyActivity.class);
			startActivity(userHasBuy);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.usercenter_user_collect) {
			Intent userCollect = new Intent(UserCenterPullDemo.this,
					UserCollectActivity.class);
			startActivity(userCollect);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.usercenter_bindphone) {
			Intent intent = new Intent(UserCenterPullDemo.this,
					BindPhoneOne.class);
			startActivity(intent);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
			// 友盟统计事件
			MobclickAgent.onEvent(UserCenterPullDemo.this, "2009");
		} else if (clickId == R.id.usercenter_copy) {
			Intent userpay = new Intent(UserCenterPullDemo.this,
					RechargeCenter.class);
			startActivity(userpay);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.usercenter_paynote) {
			Intent paynote = new Intent(UserCenterPullDemo.this,
					UserPayNoteActivity.class);
			startActivity(paynote);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
			// 统计事件
			MobclickAgent.onEvent(UserCenterPullDemo.this, "2014");
		} else if (clickId == R.id.usercenter_change) {
			Intent userchange = new Intent(UserCenterPullDemo.this,
					UsercenterChange.class);
			startActivity(userchange);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
			MobclickAgent.onEvent(UserCenterPullDemo.this, "2015");

		} else if (clickId == R.id.usercenter_task) {
			Intent userTask = new Intent(UserCenterPullDemo.this,
					UsercenterTask.class);
			startActivity(userTask);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);

			// 统计事件
			MobclickAgent.onEvent(UserCenterPullDemo.this, "2017");
		} else if (clickId == R.id.userget_jf) {
			Intent userGetjf = new Intent(UserCenterPullDemo.this,
					UserGetjfActivity.class);
			startActivity(userGetjf);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
			// 友盟事件统计
			MobclickAgent.onEvent(UserCenterPullDemo.this, "2018");
		} else if (clickId == R.id.usercenter_login) {
			Intent userLogin = new Intent(UserCenterPullDemo.this,
					LoginActivity.class);
			startActivity(userLogin);
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the activity starts finishing, so the menu flag is set for the screen being
		// returned to.
		Constants.isShowMenu = true;
		overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseActivity.remove(this);
	}

	/**
	 * The list holds exactly one row, the profile body layout, and the pull header is drawn above
	 * it. The constructor sets the outer mInflater, which getView depends on.
	 */
	private class MyAdapter extends BaseAdapter {

		public MyAdapter() {
			mInflater = LayoutInflater.from(sContext);
		}

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates the row with no parent, ignoring convertView, so each call builds a new
			// row.
			return mInflater.inflate(
					R.layout.usercenterpull_item, null);
		}
	}
}
