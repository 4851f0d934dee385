/*
 * Lets the user confirm a phone number with a code sent to it. openBy puts a RegisterResult, a
 * set-password flag and the caller's simple class name into the intent. This activity shows the
 * number and a 60-second countdown hint, and checks the typed code when the login button is
 * tapped. A code matches when its MD5 hash with a fixed prefix equals the hash in the
 * RegisterResult. The result's status then picks between the set-password screen and the
 * bookshelf, while the caller's name only sets the title and button look.
 */
package com.pelvolia.cn.activitys.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;

@SuppressLint("NewApi")
public class LoginVerificationPhone extends BaseActivity {
    private static final String TAG = LoginVerificationPhone.class.getSimpleName();
    /**
     * Intent extra key under which openBy stores the RegisterResult read in onCreate.
     */
    public static final String REGISTER_RESULT = "register_result";
    /**
     * Intent extra key holding the simple class name of the activity that called openBy.
     */
    public static final String FROM = "from";
    private Button navigationBack;
    private TextView navigationTitle;
    private TextView phoneNumber;
    private TextView login_textinfo;
    private EditText verificationCode;
    private Button loginBtn;
    /**
     * Source of the phone number shown, the expected code hash, the status and the account data
     * passed on.
     */
    private RegisterResult registerResult;

    /**
     * The layout is set before super.onCreate, so the views exist before the base class's onCreate
     * runs. getExtras() is null for an intent without extras, so this activity must be started
     * with extras like those openBy adds.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.login_verification_activity);
        super.onCreate(savedInstanceState);
        registerResult = getIntent().getExtras().getParcelable(REGISTER_RESULT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void bindView() {
        navigationBack = (Button) findViewById(R.id.navigation_back);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        phoneNumber = (TextView) findViewById(R.id.user_phone);
        verificationCode = (EditText) findViewById(R.id.verification_code);
        loginBtn = (Button) findViewById(R.id.login);
        login_textinfo = (TextView) findViewById(R.id.login_textinfo);
    }

    protected void bindListner() {
        navigationBack.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    /**
     * Any caller other than LoginForgetPassActivity, including a missing FROM extra, gets the
     * login title and login drawable.
     */
    @Override
    public void setData() {
        phoneNumber.setText(registerResult.getPhoneNumber());
        DebugUtils.dlog(TAG, "forget_password == " + getIntent().getStringExtra(FROM));
        if (isFromForgetActivity()) {
            navigationTitle.setText(R.string.forget_password);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.next_step));
            loginBtn.setText("下一步"); // the next_step drawable carries no word; the layout's 登录 stays for code login
        } else {
            navigationTitle.setText(R.string.login);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.login));
        }
        // 60000 ms with 1000 ms ticks, so onTick shows whole seconds left: for example, 42500 ms
        // left shows 42.
        new CodeCountDown(60000, 1000).start();
    }

    /**
     * Uses the reverse of the in_from_right/out_from_left slide used when this screen opens.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    public void onClick(View v) {
        if (v == navigationBack) {
            finish();
        } else if (v == loginBtn) {//校验验证码
            //验证验证码是否一致
            String code = verificationCode.getText().toString().trim();
            // The code is trimmed first, so input of only spaces also gets the toast and nothing
            // else happens.
            if (TextUtils.isEmpty(code)) {
                ViewUtils.toastLong(LoginVerificationPhone.this, "请输入验证码");
            } else {
                // The stored vCode is a hash, so the typed code is hashed the same way with the
                // "qy_" prefix and the two hashes are compared.
                String codeHash = Util.md5("qy_" + code);
                DebugUtils.dlog(TAG, "codeHash = " + codeHash);
                DebugUtils.dlog(TAG, "result codeHash = " + registerResult.getvCode());
                if (codeHash.equals(registerResult.getvCode())) {//电话号码和验证码都正确（一致）
                    DebugUtils.dlog(TAG, "the status = " + registerResult.getStatus());
                    // Registration reuses this activity's own intent, so REGISTER_RESULT,
                    // toSetPassword and FROM travel on to LoginSetPassword along with uid and
                    // token.
                    if ("reg".equals(registerResult.getStatus())) {//当前是注册
                        Intent intent = getIntent();
                        intent.setClass(LoginVerificationPhone.this, LoginSetPassword.class);
                        intent.putExtra("uid", registerResult.getUid());
                        intent.putExtra("token", registerResult.getToken());
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    } else if ("login".equals(registerResult.getStatus())) {//当前是登录
                        // getBoolean yields false when the extra is absent, which leads to the
                        // bookshelf branch.
                        boolean toSetPassword = getIntent().getExtras().getBoolean("toSetPassword");
                        if (toSetPassword) {//需要设置密码，跳到设置密码界面
                            // Unlike the registration branch, a fresh intent carries only uid and
                            // token.
                            Intent intent = new Intent();
                            intent.setClass(LoginVerificationPhone.this, LoginSetPassword.class);
                            intent.putExtra("uid", registerResult.getUid());
                            intent.putExtra("token", registerResult.getToken());
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        } else {
                            UserBean user = userFromRegister(registerResult);
                            BookShelfFragment.openBy(this, user, Constants.LoginType.def);
                        }
                    }
                    // Logged for every matching code. A status other than "reg" or "login" leaves
                    // the user on this screen but still records the event.
                    MobclickAgent.onEvent(this, "2019");
                } else {
                    // A wrong code clears the field, so the user retypes the whole code.
                    verificationCode.setText("");
                    ViewUtils.toastLong(LoginVerificationPhone.this, "验证码不正确，请重新输入");
                }
            }
        }
    }

    /**
     * Copies the login result into a UserBean for the bookshelf. The phone number comes from
     * getMobile, not from the getPhoneNumber shown on screen.
     */
    private UserBean userFromRegister(RegisterResult registerResult) {
        UserBean result = new UserBean();
        result.setPhoneNum(registerResult.getMobile());
        result.setUid(registerResult.getUid());
        result.setUsername(registerResult.getUsername());
        result.setNickName(registerResult.getNickName());
        result.setHeadImage(registerResult.getHeadImg());
        result.setPoints(registerResult.getPoints());
        result.setEmail(registerResult.getEmail());
        result.setAccountBalance(registerResult.getAccountBalance());
        result.setVipLevel(registerResult.getVipLevel());
        result.setPayMonth(registerResult.isPayMonth());
        result.setToken(registerResult.getToken());
        return result;
    }


    /**
     * context is cast to Activity for the transition, so it must be an Activity. Its simple class
     * name goes into FROM, and isFromForgetActivity later checks that name.
     */
    public static void openBy(Context context, RegisterResult registerResult, boolean setPassword) {
        Intent i = new Intent(context, LoginVerificationPhone.class);
        i.putExtra(REGISTER_RESULT, registerResult);
        i.putExtra("toSetPassword", setPassword);
        i.putExtra(FROM, context.getClass().getSimpleName());
        DebugUtils.dlog(TAG, "put == " + context.getClass().getSimpleName());
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * TextUtils.equals handles null, so a missing FROM simply compares unequal.
     */
    private boolean isFromForgetActivity() {
        DebugUtils.dlog(TAG, "get  == " + getIntent().getExtras().getString(FROM));
        return TextUtils.equals(getIntent().getExtras().getString(FROM), LoginForgetPassActivity.class.getSimpleName());
    }

    /**
     * Inner class that writes the countdown hint into login_textinfo, so it holds a reference to
     * this activity while it runs.
     */
    class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            login_textinfo.setText("接收验证码大概需要60秒");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            login_textinfo.setText("接收验证码大概需要60秒" + "(" + (millisUntilFinished / 1000) + ")");
        }

    }


}
