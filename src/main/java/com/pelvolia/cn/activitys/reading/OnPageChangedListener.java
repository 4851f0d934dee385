/*
 * Callback pair that a reader uses to report a move to the next or the previous page.
 */
package com.pelvolia.cn.activitys.reading;

public interface OnPageChangedListener {

    void onPageDown();

    void onPageUp();
}
