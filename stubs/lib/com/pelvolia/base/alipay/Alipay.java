// Stand-in for the Alipay wrapper (com.pelvolia.base.alipay.Alipay) around Alipay's SDK: there is no Alipay here, so a
// payment is never made; it tells the user so and nothing is paid.
package com.pelvolia.base.alipay;

import android.app.Activity;
import android.widget.Toast;

public class Alipay {
	private final Activity activity;

	public Alipay(Activity activity) {
		this.activity = activity;
	}

	public void pay(String orderInfo, String sign, String signType) {
		Toast.makeText(activity, "支付宝不可用，未付款", Toast.LENGTH_LONG).show();
	}
}
