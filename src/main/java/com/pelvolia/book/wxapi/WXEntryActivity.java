/*
 * Declares an empty subclass, so Umeng's WXCallbackActivity handles all callback behavior for this
 * package.
 */
package com.pelvolia.book.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
