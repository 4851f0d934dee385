/*
 * Callbacks that a reading page sends for touches on selected text, selection cursors and note
 * handles. TouchArea names which part was hit.
 */
package com.pelvolia.cn.activitys.reading;

public interface PagerTouchListener {
	
	void onTouchSelection(String selection, float y, long noteId);

	void onTouch(TouchArea area);
	
	void onTouchCursor(float x, float y, float width, float height, String selection, int offset);

	void onTouchNoteHandle(TouchArea area, int y, long noteId);

	enum TouchArea {
		startCursor, endCursor, selectionText, noteHandle, other;
	}
	
	
}
