/*
 * Shows the end-of-payment screen. onCreate reads the "isSuccess" and "errorMsg" intent extras and
 * picks a success or error layout by resource name. When PayMoelObj.inst.IsGetClient is 1, it
 * reports the outcome to PayUtil.payCallback, then fills the notice texts according to
 * PayManager's current model ("MO" or "RDO") and that model's manager settings. The close button
 * finishes the activity and reports a failed status to the StartPayUtil listener. backInputCode
 * puts the payment managers back into a paying state with a fresh timer.
 */
package com.valrinor.sdkUI;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrinor.pay.PayResultListener;
import com.valrinor.pay.StartPayUtil;
import com.valrinor.sdkv3.Constants;
import com.valrinor.sdkv3.MOPayManager;
import com.valrinor.sdkv3.PayManager;
import com.valrinor.sdkv3.RDOPayManager;
import com.valrinor.sdkv3.tools.ResourceUtil;

public class ResultActivity extends Activity {
    private static final String TAG = ResultActivity.class.getSimpleName();
    /**
     * 是否回退到输入验证码
     */
    public static volatile boolean withBack = false;
    /**
     * tv_info1 and tv_info2 are bound only on the success path and tv_result only on the error
     * path; the model branches below touch tv_info1 and tv_info2 only when isSuccess is true.
     */
    private TextView tv_result, text_notice, tv_info1, tv_info2;
    private Button btn_close;
    private View.OnClickListener btnListen = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is null-checked because none may be registered; the status is reported
            // after finish() is requested.
            ResultActivity.this.finish();
            PayResultListener listener = StartPayUtil.getInstance().getpListener();
            if (listener != null) {
                listener.statusCallback(false, 990, "close it");// 990 自己定义的，界面关闭支付结果失败
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing extra defaults to false, so the error screen is shown.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);

        if (isSuccess) {
            setContentView(ResourceUtil.getLayoutId(this, "result_success_layout"));

            tv_info1 = (TextView) findViewById(ResourceUtil
                    .getId(this, "tv_info1"));
            tv_info2 = (TextView) findViewById(ResourceUtil
                    .getId(this, "tv_info2"));

            // Success is reported as code 0 with an empty message, together with the merchant
            // order id.
            if (PayUtil.payCallback != null && PayMoelObj.inst.IsGetClient == 1) {
                PayUtil.payCallback.payResult(0, "",
                        PayMoelObj.shangJiaOrderId);
            }
        } else {
            if (withBack) {// 如果是回退，使用回退界面
                // Reset here so a later error screen uses the plain layout unless the flag is set
                // again.
                withBack = false;
                setContentView(ResourceUtil.getLayoutId(this,
                        "result_error_with_back_input_layout"));
            } else {
                setContentView(ResourceUtil.getLayoutId(this, "result_error_layout"));
            }

            tv_result = (TextView) findViewById(ResourceUtil
                    .getId(this, "tv_pay_result"));
            // The same message goes to the screen and, with code 1, to the payment callback.
            String errorMsg = getIntent().getStringExtra("errorMsg");
            tv_result.setText(errorMsg);

            if (PayUtil.payCallback != null && PayMoelObj.inst.IsGetClient == 1) {
                PayUtil.payCallback.payResult(1, errorMsg,
                        PayMoelObj.shangJiaOrderId);
            }
        }

        // Looked up outside the branches, so all three layouts must contain btn_close and
        // text_notice.
        btn_close = (Button) findViewById(ResourceUtil.getId(this, "btn_close"));
        btn_close.setOnClickListener(btnListen);

        text_notice = (TextView) findViewById(ResourceUtil.getId(this, "text_notice"));

        // A null or empty model skips all notice text, leaving whatever the layout defines.
        String model = PayManager.getInstance().getCurrentModel();
        Log.i(TAG, "model:" + model);
        if (!TextUtils.isEmpty(model)) {

            // Appended to the end of every notice text below.
            String telNum = Constants.DELAULT_SERVICE_TEL;// 客服号码

            /**
             *  MO 模式
             */
            if (model.equals("MO")) {
                boolean isNeedResponse = MOPayManager.getInstance().isNeedResponseMsg();
                boolean isHasSMS = MOPayManager.getInstance().isHasSMS();
                int sendModel = MOPayManager.getInstance().getSendMsgModel();
                int receiveMOdel = MOPayManager.getInstance().getResponseMsgModel();

                // isHasSMS only changes the tv_info1 wording: with SMS the user is told to wait
                // for a confirmation message.
                if (isSuccess) {
                    if (!isHasSMS) {
                        tv_info1.setText("1、已成功支付，请稍后刷新账户信息，查看支付结果。");
                        tv_info2.setText("2、受到网络及地域等因素影响，支付结果可能会有一定延时，请耐心等待。");
                    } else {
                        tv_info1.setText("1、支付提交已成功，请等待成功通知短信，若未收到成功通知短信则不会扣取话费。");
                        tv_info2.setText("2、受到网络及地域等因素影响，支付结果可能会有一定延时，请耐心等待。");
                    }

                    text_notice.setText(
                            "1、由于运营商限制，若遇到日上线或月上线，请在次日或次月再进行支付。\n" +
                                    "2、由于运营商限制，若遇到支付频次异常，请至少1小时后再进行支付。\n" +
                                    "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);

                } else {
                    // The failure notice is picked by isNeedResponse, then sendModel, then
                    // receiveMOdel; for example, true, 1 and 2 give the manual-reply text, and a
                    // receiveMOdel outside 0 to 2 leaves text_notice unchanged.
                    if (!isNeedResponse) {
                        // Only sendModel 1 gets the outbox wording; any other value gets the
                        // automatic-send wording.
                        if (sendModel == 1) {
                            text_notice.setText(
                                    "1、当前支付中，会调用发件箱辅助发送支付短信，请确保短信成功发送，以便顺利完成支付。\n\n"
                                            + "2、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                        } else {
                            text_notice.setText(
                                    "1、当前支付中，会自动发送短信。发送过程中可能会被安全软件提醒，请确保短信成功发送，以便顺利完成支付。\n\n"
                                            + "2、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                        }

                    } else {
                        // With a response needed, sendModel 0 gives automatic send plus SMS
                        // reading; every other value falls through to the receiveMOdel choice.
                        if (sendModel == 0) {
                            text_notice.setText(
                                    "1、当前支付中，会自动发送短信。发送过程中可能会被安全软件提醒，请确保短信成功发送，以便顺利完成支付。\n\n" +
                                            "2、当前支付中，会读取短信内容，可能会被安全软件提醒，请确保短信读取成功，以便顺利完成支付。\n\n" +
                                            "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);

                        } else {
                            if (receiveMOdel == 0) {
                                text_notice.setText(
                                        "1、当前支付中，会调用发件箱辅助发送支付短信，请确保短信成功发送，以便顺利完成支付。\n\n" +
                                                "2、当前支付中，会读取短信内容，可能会被安全软件提醒，请确保短信读取成功，以便顺利完成支付。\n\n" +
                                                "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                            } else if (receiveMOdel == 1) {
                                text_notice.setText(
                                        "1、当前支付中，会调用发件箱辅助发送支付短信，请确保短信成功发送，以便顺利完成支付。\n\n" +
                                                "2、当前支付中，会读取短信内容，可能会被安全软件提醒，请确保短信读取成功，以便顺利完成支付。\n\n" +
                                                "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                            } else if (receiveMOdel == 2) {
                                text_notice.setText(
                                        "1、当前支付中，会调用发件箱辅助发送支付短信，请确保短信成功发送，以便顺利完成支付。\n\n" +
                                                "2、当前支付中，需手动回复短信，请确保短信成功回复，以便顺利完成支付。\n\n" +
                                                "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                            }
                        }
                    }
                }
            } else if (model.equals("RDO")) {
                /**
                 * RDO模式
                 */
                int receiveMOdel = RDOPayManager.getInstance().getResponseMsgModelRDO();
                boolean isHasSMS = RDOPayManager.getInstance().isHasSMS();

                if (isSuccess) {
                    if (!isHasSMS) {
                        tv_info1.setText("1、已成功支付，请稍后刷新账户信息，查看支付结果。");
                        tv_info2.setText("2、受到网络及地域等因素影响，支付结果可能会有一定延时，请耐心等待。");
                    } else {
                        tv_info1.setText("1、支付提交已成功，请等待成功通知短信，若未收到成功通知短信则不会扣取话费。");
                        tv_info2.setText("2、受到网络及地域等因素影响，支付结果可能会有一定延时，请耐心等待。");
                    }

                    text_notice.setText(
                            "若支付中有任何疑问，请咨询客服。客服电话：" + telNum);

                } else {
                    // RDO failure text: 0 means the SMS is read automatically, 1 means the user
                    // types the code; other values leave the layout text.
                    if (receiveMOdel == 0) {
                        text_notice.setText(
                                "1、当前支付中，会读取短信内容，可能会被安全软件提醒，需选择允许，以便顺利完成支付。\n\n" +
                                        "2、若手机网络信号不佳，请勿多次连续提交，否则容易造成验证码短信堆积发送，难以区分当前验证码短信，以致支付失败。\n\n" +
                                        "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);

                    } else if (receiveMOdel == 1) {
                        text_notice.setText(
                                "1、当前支付中，需手动查看验证码，并在支付页提交，请确保验证码正确提交，以便顺利完成支付。\n\n" +
                                        "2、若手机网络信号不佳，请勿多次连续提交，否则容易造成验证码短信堆积发送，难以区分当前验证码短信，以致支付失败。\n\n" +
                                        "3、若支付中有任何疑问，请咨询客服。客服电话：" + telNum);
                    }
                }
            }
        }
    }


    /**
     * 回退到验证码输入界面
     */
    public void backInputCode(View v) {
        // The public method with a single View argument fits Android's onClick handler form.
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = 4;
        // After finish() is requested, isPayOver is cleared, the payment is marked as in progress
        // and the timer is re-initialised, so the return to code input starts with a running
        // payment state.
        finish();//退出
        RDOPayManager.getInstance().isPayOver = false;
        PayManager.getInstance().setPaying(true);
        // 初始化定时器
        PayManager.getInstance().initTimer();
        System.out.println("back to input code.");
    }

}
