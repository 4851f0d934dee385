/*
 * show() puts PayMoelObj and PayUtil's static callback into a paying state with merchant order id
 * "order-1", then starts ResultActivity with the given extras. find walks the view tree for a
 * TextView with exactly the given text. Each test checks the screen shown and the "code msg
 * orderId" string that the callback received. tearDown resets all three statics, because they
 * outlive each activity and would leak into the next test.
 */
package com.valrinor.sdkUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvolia.cn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	private final List<String> results = new ArrayList<String>();

	@After
	public void tearDown() {
		PayUtil.payCallback = null;
		PayMoelObj.inst.IsGetClient = 0;
		ResultActivity.withBack = false;
	}

	private ResultActivity show(Intent intent) {
		PayMoelObj.inst.IsGetClient = 1;
		PayMoelObj.shangJiaOrderId = "order-1";
		PayUtil.payCallback = new PayUtil.PayCallback() {
			public void payResult(int code, String msg, String orderId) {
				results.add(code + " " + msg + " " + orderId);
			}
		};
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	/** The view under v that shows text (buttons included), or null. */
	private static View find(View v, String text) {
		// Depth-first, and the first match wins; Button extends TextView, which is why buttons are
		// found too.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		// The instanceof check in the loop condition ends the loop at once for a leaf view.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static boolean shows(ResultActivity activity, String text) {
		// Searches from android.R.id.content, the parent of the activity's own layout, rather than
		// the whole window.
		return find(activity.findViewById(android.R.id.content), text) != null;
	}

	@Test
	public void aSuccessShowsTheSuccessScreenAndTellsTheMerchant() {
		ResultActivity activity = show(new Intent().putExtra("isSuccess", true));
		assertTrue(shows(activity, "支付成功"));
		// The success screen has no tv_pay_result view at all.
		assertNull(activity.findViewById(R.id.tv_pay_result));
		// Code 0 with an empty message, hence the two spaces before the order id.
		assertEquals("[0  order-1]", results.toString());

		activity.findViewById(R.id.btn_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFailureShowsItsErrorTextAndTellsTheMerchant() {
		ResultActivity activity = show(new Intent().putExtra("errorMsg", "余额不足"));
		assertEquals("余额不足", ((TextView) activity.findViewById(R.id.tv_pay_result)).getText().toString());
		assertFalse(shows(activity, "支付成功"));
		// A failure reports code 1, with the error text as the message.
		assertEquals("[1 余额不足 order-1]", results.toString());
	}

	@Test
	public void onlyTheNextFailureAfterWithBackOffersTheWayBackToTheCodeInput() {
		// ResultActivity clears withBack once it reads it, as asserted below, so the flag covers a
		// single screen.
		ResultActivity.withBack = true;
		ResultActivity first = show(new Intent().putExtra("errorMsg", "验证码错误"));
		assertFalse(ResultActivity.withBack);
		assertEquals("验证码错误", ((TextView) first.findViewById(R.id.tv_pay_result)).getText().toString());
		// The button that leads back to code input closes this result screen.
		find(first.findViewById(android.R.id.content), "重新输入验证码").performClick();
		assertTrue(first.isFinishing());

		ResultActivity second = show(new Intent().putExtra("errorMsg", "验证码错误"));
		// The flag was cleared by the first screen, so the second failure offers no way back.
		assertFalse(shows(second, "重新输入验证码"));
	}
}
