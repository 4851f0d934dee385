package com.pelvolia.cn.activitys.reading;

public interface OnPageChangedListener {

    void OnPageDown();

    void OnPageUp();
}
