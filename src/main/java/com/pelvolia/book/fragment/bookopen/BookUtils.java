package com.pelvolia.book.fragment.bookopen;

import android.content.Context;

/**
 * 书籍打开动画用到的工具方法
 */
public class BookUtils {

	/** dp 转 px */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
