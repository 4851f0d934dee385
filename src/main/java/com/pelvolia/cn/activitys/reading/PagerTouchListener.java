package com.pelvolia.cn.activitys.reading;

public interface PagerTouchListener {
	
	void onTouchSelection(String text, float downTime, long up);

	void onTouch(TouchArea area);
	
	void onTouchCursor(float downX, float downY, float upx, float upy, String type, int handleOffset);

	void onTouchNoteHandle(TouchArea area, int buttonVisibility, long timeMillis);

	enum TouchArea {
		startCursor, endCursor, selectionText, noteHandle, other;
	}
	
	
}
