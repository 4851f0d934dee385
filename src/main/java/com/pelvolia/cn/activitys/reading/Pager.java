/*
 * Lays out one page of text lines, paints it, and maps touches to character positions for text
 * selection and book notes. Positions are pairs of a 1-based line number and a column.
 * getCursorPosition turns a position into a canvas point by measuring the width of the line's
 * prefix, and getPositionInText maps a touch back to a position, so drawing and hit testing share
 * one geometry. focusTarget sets mTarget from a touch, and the ACTION_MOVE branch of onTouchEvent
 * acts on whatever mTarget holds, so focusTarget must run before a drag can move a cursor. Note
 * byte offsets are converted to positions with the same default-charset byte counting that
 * getSelectionByteOffset uses.
 */
package com.pelvolia.cn.activitys.reading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.book.view.BookPageFactory;
import com.pelvolia.book.view.PageWidget;
import com.pelvolia.cn.R;

import java.util.ArrayList;

/**
 * 分页类，处理书本内容的显示/非显示区域的点击等；
 */
public class Pager {

	private static final int TARGET_START_CURSOR = 1;
	private static final int TARGET_END_CURSOR = 2;
	private ArrayList<String> mTexts;
	private int mPercent;
	private String mTitle;

	private Context mContext;
	private float mLineWidth;
	private Paint.FontMetrics mMetrics;

	int mTouchR = 20;

	float mTouchX = 300;
	float mTouchY = 300;

	int lineno = 0;

	private String TAG = Pager.class.getSimpleName();
	private BookPageFactory.Config mConfig;
	private Paint mCursorPaint;
	private int mCurrentLocationInLine;
	private int mCurrentLineNo = 1;

	private int mSelectStartLineNo = 1;
	private int mSelectEndLineNo = 2;
	/**
	 * Selection columns are 1-based and inclusive at both ends. The initial start of 0 makes
	 * drawSelectLine pass -1, so no highlight is drawn until a selection is set.
	 */
	private int mSelectStartPositionInLine;
	private int mSelectEndPositionInLine = 2;
	private Paint mSelectLinePaint = new Paint();
	private Paint mSelectBackgroundPaint = new Paint();
	private PagerTouchListener mPagerTouchListener;

	public boolean isJustInSelection = true;

	/**
	 * Which element the last focusTarget call hit. onTouchEvent reads it to decide which cursor a
	 * drag moves.
	 */
	private PagerTouchListener.TouchArea mTarget = PagerTouchListener.TouchArea.other;

	private ArrayList<BookNote> mBookNote = new ArrayList<BookNote>();

	public Pager(Context context, ArrayList<String> content, int percent,
			BookPageFactory.Config config) {
		super();
		this.mContext = context;
		// The list is cloned, so later changes to the caller's list do not affect this page.
		// setLines does not clone.
		this.mTexts = (ArrayList<String>) content.clone();
		mConfig = config;
		this.mPercent = percent;
		this.mMetrics = mConfig.mTextPaint.getFontMetrics();
		mTitle = config.title;

		initSelectPaint();

	}

	private void initSelectPaint() {

		mSelectLinePaint.setColor(0xff74b24d);
		mSelectLinePaint.setStrokeWidth(mContext.getResources()
				.getDimensionPixelSize(R.dimen.px6));

		mSelectBackgroundPaint.setColor(0xffc7e0b8);
		// The stroke is as thick as the text size, so one line stroke covers the full glyph height
		// as a highlight band.
		mSelectBackgroundPaint.setStrokeWidth(mConfig.mTextPaint.getTextSize());

		mCursorPaint = new Paint();
		mCursorPaint.setColor(mContext.getResources().getColor(
				R.color.style_green));
		mCursorPaint.setStrokeWidth(mContext.getResources().getDimension(
				R.dimen.px5));
	}

	private ArrayList<String> spliteLine(String content) {
		ArrayList<String> lines = new ArrayList<String>();

		int breakCount = this.mConfig.mTextPaint.breakText(content, true,
				this.mLineWidth, null);

		while (breakCount > 0) {

			lines.add(content.substring(0, breakCount).trim());

			content = content.substring(breakCount);

			breakCount = this.mConfig.mTextPaint.breakText(content, true,
					this.mLineWidth, null);
		}

		return lines;
	}

	public void draw(Canvas canvas) {

		// Highlights and note underlines are drawn before the text, so the glyphs stay on top of
		// them.
		canvas.save();
		drawBackground(canvas);
		drawSelectLine(canvas);
		drawContent(canvas);
		drawTopBottom(canvas);
		canvas.restore();
		if (DebugUtils.isDebug) {
			canvas.drawLine(mConfig.marginWidth, mConfig.marginHeight,
					mConfig.mWidth - mConfig.marginWidth, mConfig.marginHeight,
					mConfig.mTextPaint);
			canvas.drawLine(2, 0, 2, mConfig.mHeight, new Paint());
		}

	}

	private void drawTopBottom(Canvas canvas) {
		float margin = mContext.getResources().getDimension(R.dimen.px50);
		// The percent text is right-aligned: its x is the page width minus its measured width
		// minus the margin.
		String pageFoot = mPercent + "%";
		canvas.drawText(
				pageFoot,
				mConfig.mWidth - mConfig.mTitlePaint.measureText(pageFoot)
						- margin, mConfig.mHeight - margin,
				mConfig.mTitlePaint);
		canvas.drawText(mTitle, mContext.getResources()
				.getDimension(R.dimen.px65), mContext.getResources()
				.getDimension(R.dimen.px105), mConfig.mTitlePaint);
	}

	private void drawBackground(Canvas canvas) {
		DebugUtils.dlog(TAG, "the config background = " + mConfig.mBackground);
		// A recycled bitmap cannot be drawn, so the solid background colour is used in that case.
		if (mConfig.mBackground != null && !mConfig.mBackground.isRecycled()) {
			canvas.drawBitmap(mConfig.mBackground, 0, 0, mConfig.mTextPaint);
		} else {
			canvas.drawColor(mConfig.mBackgroundColor);
		}

	}

	private void drawContent(Canvas canvas) {

		int lineno = 0;
		float offsetY = mConfig.marginHeight - (mConfig.mLineHeight - mConfig.mTextPaint.getTextSize()) / 2;
		for (String st : this.mTexts) {
			lineno++;
			offsetY += mConfig.mLineHeight;
			canvas.drawText(st, mConfig.marginWidth, offsetY, mConfig.mTextPaint);
			if (DebugUtils.isDebug)
				canvas.drawLine(mConfig.marginWidth, offsetY, mConfig.mWidth - mConfig.marginWidth, offsetY, mConfig.mTextPaint);

		}
	}

	private void drawSelectLine(Canvas canvas) {

		// Moves the thick background stroke from the slot bottom to the middle of the glyph band,
		// which is half the text size above the baseline. The start column is lowered by one so
		// that the x position falls on the left edge of the first selected character.
		float offsetY = -mConfig.mTextPaint.getTextSize() / 2 - (mConfig.mLineHeight - mConfig.mTextPaint.getTextSize()) / 2;
		lineSelectText(canvas, new Position(mSelectStartLineNo,
				mSelectStartPositionInLine - 1), new Position(mSelectEndLineNo,
				mSelectEndPositionInLine), offsetY, mSelectBackgroundPaint,
				true);

		// Note underlines sit on the baseline, which is half the leading above the slot bottom
		// that getCursorPosition returns.
		offsetY = - (mConfig.mLineHeight - mConfig.mTextPaint.getTextSize()) / 2;
		for (BookNote note : mBookNote) {
			lineSelectText(canvas, note.pagerNote.start, note.pagerNote.end,
					offsetY, mSelectLinePaint, false);
		}

	}

	/**
	 * Draws a vertical bar as tall as the text, from the baseline upward, with a round knob at its
	 * top.
	 */
	private void drawCursor(Canvas canvas, int lineNo, int locationInLine) {

		PointF p = getCursorPosition(lineNo, locationInLine);

		float height = mConfig.mTextPaint.getTextSize();
		float offsetY = (mConfig.mLineHeight - mConfig.mTextPaint.getTextSize()) / 2;
		canvas.drawLine(p.x, p.y - offsetY, p.x, p.y - height - offsetY, mCursorPaint);
		canvas.drawCircle(p.x, p.y - height - offsetY, mContext.getResources()
				.getDimension(R.dimen.px10), mCursorPaint);

	}

	private void lineSelectText(Canvas canvas, Position start, Position end,
			float offsetY, Paint p, boolean isDrawCursor) {

		int startLineNo = start.lineNo;
		int endLineNo = end.lineNo;

		// A column of -1 means there is no valid position, so nothing is drawn. This is the case
		// for the unset selection start.
		if (start.posInLine == -1 || end.posInLine == -1) {
			return;
		}

		boolean isStartLeft;
		// Example on one line: a selection from column 3 to column 5 arrives as start 2 and end 5,
		// and the stroke runs from the width of 2 characters to the width of 5 characters.
		// Reversed, start column 5 and end column 3 arrive as 4 and 3, and the shifts by +1 and -1
		// give 5 and 2, which covers the same characters.
		if (endLineNo == startLineNo) {
			isStartLeft = start.posInLine < end.posInLine;

			PointF s = getCursorPosition(startLineNo, start.posInLine
					- (isStartLeft ? 0 : -1));
			PointF e = getCursorPosition(endLineNo, end.posInLine
					- (isStartLeft ? 0 : 1));

			canvas.drawLine(s.x, s.y + offsetY, e.x, e.y + offsetY, p);

		} else if (endLineNo > startLineNo) {

			isStartLeft = true;

			// The start line is drawn to its end, the end line from its beginning, and every line
			// in between in full.
			PointF s = getCursorPosition(startLineNo, start.posInLine+0);
			PointF e = getCursorPosition(endLineNo, end.posInLine
					- (isStartLeft ? 0 : 1));

			PointF s1 = getCursorPosition(startLineNo, mTexts.get(
					startLineNo - 1).length());

			PointF e1 = getCursorPosition(endLineNo, 0);

			canvas.drawLine(s.x, s.y + offsetY, s1.x, s1.y + offsetY, p);

			canvas.drawLine(e1.x, e1.y + offsetY, e.x, e.y + offsetY, p);

			for (int i = startLineNo + 1; i < endLineNo; i++) {

				PointF m = getCursorPosition(i, 0);
				PointF m1 = getCursorPosition(i, mTexts.get(i - 1).length());

				canvas.drawLine(m.x, m.y + offsetY, m1.x, m1.y + offsetY, p);
			}

		} else {

			// The start lies below the end. Its line is drawn back to column 0, and the end line
			// is drawn from its full length back to the end column.
			isStartLeft = false;

			PointF s = getCursorPosition(startLineNo, start.posInLine
					- (isStartLeft ? 0 : -1));
			PointF e = getCursorPosition(endLineNo, end.posInLine
					- (isStartLeft ? 0 : 1));

			PointF e1 = getCursorPosition(startLineNo, 0);
			PointF s1 = getCursorPosition(endLineNo, mTexts.get(endLineNo - 1)
					.length());

			canvas.drawLine(s.x, s.y + offsetY, e1.x, e1.y + offsetY, p);
			canvas.drawLine(s1.x, s1.y + offsetY, e.x, e.y + offsetY, p);

			for (int i = endLineNo + 1; i < startLineNo; i++) {

				PointF m = getCursorPosition(i, 0);
				PointF m1 = getCursorPosition(i, mTexts.get(i - 1).length());

				canvas.drawLine(m.x, m.y + offsetY, m1.x, m1.y + offsetY, p);
			}

		}

		// Cursors go at the outer edges of the highlight, whichever way the selection runs. Notes
		// instead get one handle at their right-hand end.
		if (isDrawCursor) {
			this.drawCursor(canvas, start.lineNo, start.posInLine + 1
					- (isStartLeft ? 1 : 0));
			this.drawCursor(canvas, end.lineNo, end.posInLine
					- (isStartLeft ? 0 : 1));
		} else {
			Position right = end;
			if (!isStartLeft) {
				right = start;
			}
			drawNoteInputHandle(canvas, right.lineNo, right.posInLine
					- (isStartLeft ? 0 : 1));
		}

	}

	private void drawNoteInputHandle(Canvas canvas, int lineNo, int pos) {
		PointF p = getCursorPosition(lineNo, pos);

		// The handle bitmap is scaled to half the text size and drawn centred vertically at that
		// height, just above the baseline.
		int height = (int) (mConfig.mTextPaint.getTextSize() / 2);
		float offsetY = (mConfig.mLineHeight - mConfig.mTextPaint.getTextSize()) / 2;
		Bitmap handle = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.note_input_handle);
		handle = Pager.resizeImage(handle, height);
		canvas.drawBitmap(handle, p.x, p.y - height / 2 - offsetY, null);

		if (DebugUtils.isDebug)
			canvas.drawCircle(p.x, p.y, 10, mConfig.mTextPaint);
	}

	/**
	 * Scales uniformly so the height becomes newHeight, keeping the aspect ratio, with bilinear filtering.
	 */
	public static Bitmap resizeImage(Bitmap bitmap, int newHeight) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The height ratio is computed in float, so it does not truncate to zero. For example, a
		// bitmap 30 wide and 40 high with newHeight 20 gets a scale of 0.5 and becomes 15 by 20.
		float scaleHeight = ((float) newHeight) / height;

		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleHeight, scaleHeight);

		// 得到新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
				height, matrix, true);

		return resizedBitmap;
	}

	// Baseline point of the given character position within a 1-based line
	private PointF getCursorPosition(int lineNo, int positionInLine) {
		PointF p = new PointF();
		p.x = mConfig.marginWidth + getOffset(lineNo, positionInLine);
		// This is the bottom of the line's slot, not the baseline. Callers subtract half the
		// leading where they need the baseline.
		p.y = mConfig.marginHeight + mConfig.mLineHeight * lineNo;
		return p;
	}

	private float getOffset(int lineNo, int positionInLine) {
		// -1 is treated as the left margin. Other values must lie between 0 and the line length
		// for substring.
		if (positionInLine == -1) {
			return 0;
		}
		return mConfig.mTextPaint.measureText(mTexts.get(lineNo - 1).substring(0, positionInLine));
	}

	public boolean onTouchEvent(PageWidget v, MotionEvent ev) {
		if (v.getMode() != PageWidget.MODE_SELECTION) {
			return false;
		}
		DebugUtils.dlog(TAG, "onTouch");
		mTouchX = ev.getX();
		mTouchY = ev.getY();

		Position p = getPositionInText(mTexts, mTouchX - mConfig.marginWidth,
				mTouchY - mConfig.marginHeight);
		DebugUtils.dlog(TAG, "touch position = " + p);
		// A touch outside the text lines is still consumed, so the view only repaints.
		if (p.lineNo == -1 || p.posInLine == -1) {
			v.postInvalidate();

			return true;
		}
		mCurrentLineNo = p.lineNo;
		mCurrentLocationInLine = p.posInLine;

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {

			if (mTarget == PagerTouchListener.TouchArea.startCursor) {
				mSelectStartLineNo = mCurrentLineNo;
				mSelectStartPositionInLine = mCurrentLocationInLine;

				if (mPagerTouchListener != null) {
					// While the start comes before the end, the reported point is moved one column
					// left, to the left edge of the first selected character.
					int pos = mSelectStartPositionInLine;
					if (mSelectStartLineNo < mSelectEndLineNo
							|| (mSelectStartLineNo == mSelectEndLineNo && mSelectStartPositionInLine < mSelectEndPositionInLine)) {
						pos--;
					}
					PointF cursor = this.getCursorPosition(mSelectStartLineNo, pos);

					// The y value is moved up by one line height, from the slot bottom to the slot
					// top.
					mPagerTouchListener.onTouchCursor(cursor.x, cursor.y
							- mConfig.mLineHeight, mConfig.mWidth,
							mConfig.mHeight, getSelectionText(new Position(mSelectStartLineNo,mSelectStartPositionInLine),
									new Position(mSelectEndLineNo,mSelectEndPositionInLine)),
							this.getSelectionByteOffset());
				}
			} else if (mTarget == PagerTouchListener.TouchArea.endCursor) {

				mSelectEndLineNo = mCurrentLineNo;
				mSelectEndPositionInLine = mCurrentLocationInLine;
				if (mPagerTouchListener != null) {
					int pos = mSelectEndPositionInLine;
					if (!(mSelectStartLineNo < mSelectEndLineNo || (mSelectStartLineNo == mSelectEndLineNo && mSelectStartPositionInLine < mSelectEndPositionInLine)))
						pos--;
					PointF cursor = this.getCursorPosition(mSelectEndLineNo, pos);

					mPagerTouchListener.onTouchCursor(cursor.x, cursor.y
							- mConfig.mLineHeight, mConfig.mWidth,
							mConfig.mHeight, getSelectionText(new Position(mSelectStartLineNo,mSelectStartPositionInLine),
									new Position(mSelectEndLineNo,mSelectEndPositionInLine)),this
							.getSelectionByteOffset());
				}
			}

		}

		v.postInvalidate();

		DebugUtils.dlog(TAG, "selection other area");

		return true;

	}

	public boolean focusTarget(PageWidget v, MotionEvent ev) {

		mTouchX = ev.getX();
		mTouchY = ev.getY();

		Position p = getPositionInText(mTexts, mTouchX - mConfig.marginWidth,
				mTouchY - mConfig.marginHeight);
		DebugUtils.dlog(TAG, "touch position = " + p);
		if (p.lineNo == -1 || p.posInLine == -1) {
			v.postInvalidate();

			return v.getMode() == PageWidget.MODE_SELECTION;
		}
		mCurrentLineNo = p.lineNo;
		mCurrentLocationInLine = p.posInLine;
		mTarget = PagerTouchListener.TouchArea.other;
		if (v.getMode() == PageWidget.MODE_SELECTION) {

			// A touch within one line and one column of a cursor counts as a hit. The end test
			// runs second, so it wins when both match. For example, with start (3,5) and end
			// (3,6), a touch at (3,6) selects the end cursor.
			if (mCurrentLineNo <= mSelectStartLineNo + 1
					&& mCurrentLineNo >= mSelectStartLineNo - 1
					&& mCurrentLocationInLine <= mSelectStartPositionInLine + 1
					&& mCurrentLocationInLine >= mSelectStartPositionInLine - 1) {

				mTarget = PagerTouchListener.TouchArea.startCursor;
			}

			if (mCurrentLineNo <= mSelectEndLineNo + 1
					&& mCurrentLineNo >= mSelectEndLineNo - 1
					&& mCurrentLocationInLine <= mSelectEndPositionInLine + 1
					&& mCurrentLocationInLine >= mSelectEndPositionInLine - 1) {

				mTarget = PagerTouchListener.TouchArea.endCursor;
			}
			DebugUtils.dlog(TAG, "mTarget = " + mTarget);
			if (mPagerTouchListener != null)
				mPagerTouchListener.onTouch(mTarget);
			return true;
		} else {
			// Notes are checked in list order and the first hit returns. For each note, its handle
			// is tested before its text.
			for (int i = 0; i < mBookNote.size(); i++) {
				Pager.Note note = mBookNote.get(i).pagerNote;
				if (mCurrentLineNo == note.end.lineNo) {
					PointF handle = getCursorPosition(note.end.lineNo,
							note.end.posInLine);
					if (isTouchNoteHandle(mTouchX, mTouchY, handle.x, handle.y)) {
						mTarget = PagerTouchListener.TouchArea.noteHandle;
						if (mPagerTouchListener != null)
							mPagerTouchListener.onTouchNoteHandle(mTarget,
									mConfig.marginHeight
											+ mConfig.mLineHeight * (mCurrentLineNo - 1),mBookNote.get(i).getId());
						return true;
					}
				}
				if (isTouchNote(note,mBookNote.get(i).getId())) {
					return true;
				}

			}
			if (mPagerTouchListener != null)
				mPagerTouchListener.onTouch(mTarget);
			return false;
		}
	}

	private boolean isTouchNoteHandle(float x, float y, float hx, float hy) {
		// The hit box is as tall as the leading and 1.5 times as wide, sitting just above the slot
		// bottom. With mLineHeight 60 and a text size of 40, it spans 30 by 20 pixels.
		float h = mConfig.mLineHeight - mConfig.mTextPaint.getTextSize();
		RectF r = new RectF(hx, hy - h, hx + h * 1.5f, hy);
		return r.contains(x, y);
	}

	/**
	 * Reads mCurrentLineNo and mCurrentLocationInLine, so it is only meaningful after focusTarget
	 * has stored the touch position. Both ends of the note are inclusive, and notes in either
	 * order are handled.
	 */
	private boolean isTouchNote(Note note,long id) {
		boolean result = false;

		Position start = note.start;
		Position end = note.end;
		if (start.lineNo == end.lineNo) {
			if (start.posInLine < end.posInLine) {
				if ((mCurrentLineNo == note.start.lineNo)
						&& (mCurrentLocationInLine <= end.posInLine && mCurrentLocationInLine >= start.posInLine)) {
					result = true;

				}
			} else {
				if ((mCurrentLineNo == note.start.lineNo)
						&& (mCurrentLocationInLine >= end.posInLine && mCurrentLocationInLine <= start.posInLine)) {
					result = true;

				}
			}

		} else if (start.lineNo < end.lineNo) {
			if ((mCurrentLineNo < end.lineNo && mCurrentLineNo > start.lineNo)) {
				result = true;

			}
			if (mCurrentLineNo == start.lineNo) {
				if (mCurrentLocationInLine >= start.posInLine) {
					result = true;

				}
			} else if (mCurrentLineNo == end.lineNo) {
				if (mCurrentLocationInLine <= end.posInLine) {
					result = true;

				}
			}
		} else {
			if ((mCurrentLineNo < start.lineNo && mCurrentLineNo > end.lineNo)) {
				result = true;

			}
			if (mCurrentLineNo == start.lineNo) {
				if (mCurrentLocationInLine <= start.posInLine) {
					result = true;

				}
			} else if (mCurrentLineNo == end.lineNo) {
				if (mCurrentLocationInLine >= end.posInLine) {
					result = true;

				}
			}
		}

		if (result) {
			mTarget = PagerTouchListener.TouchArea.selectionText;
			if (mPagerTouchListener != null)
				mPagerTouchListener.onTouchSelection(getSelectionText(new Position(note.start.lineNo, note.start.posInLine + 1), note.end), mConfig.marginHeight + mConfig.mLineHeight * (mCurrentLineNo - 1), id);
		}

		return result;
	}

	/**
	 * Starts a selection covering the whole touched line, from column 1 to its length; a touch
	 * outside the text lines leaves the line fields as they were.
	 */
	public void changeToSelectionMod(View v, MotionEvent ev) {

		mTouchX = ev.getX();
		mTouchY = ev.getY();

		Position p = getPositionInText(mTexts, mTouchX - mConfig.marginWidth,
				mTouchY - mConfig.marginHeight);
		DebugUtils.dlog(TAG, "touch position = " + p);
		if (p.lineNo == -1 || p.posInLine == -1) {
			v.postInvalidate();

			return;
		}
		mCurrentLineNo = p.lineNo;
		mCurrentLocationInLine = p.posInLine;
		mSelectStartLineNo = mSelectEndLineNo = mCurrentLineNo;
		mSelectStartPositionInLine = 1;
		mSelectEndPositionInLine = mTexts.get(mSelectEndLineNo - 1).length();

		DebugUtils.dlog(TAG, "changeToSelectionMod mPagerTouchListener = " + mPagerTouchListener);
		if (mPagerTouchListener != null) {
			mPagerTouchListener.onTouch(PagerTouchListener.TouchArea.startCursor);
			// Unlike onTouchEvent, this reports the raw touch coordinates rather than the point of
			// a cursor.
			mPagerTouchListener.onTouchCursor(mTouchX, mTouchY, mConfig.mWidth,
					mConfig.mHeight, getSelectionText(new Position(mSelectStartLineNo,mSelectStartPositionInLine),
							new Position(mSelectEndLineNo,mSelectEndPositionInLine)),this
					.getSelectionByteOffset());
		}

		v.postInvalidate();

	}
	
	/**
	 * Returns the byte count of all text before the earlier of the two selection ends. Whole
	 * preceding lines are counted first, then the first column-1 characters of that end's line.
	 * For ASCII lines "ab" and "cdef" with the earlier end at (2,3), the result is 2 + 2 = 4.
	 */
	private int getSelectionByteOffset(){
		int result = 0;
		int i = 0;
		// True when the start is at or after the end, in which case the end is the earlier
		// position.
		if(mSelectStartLineNo >= mSelectEndLineNo && (mSelectStartLineNo != mSelectEndLineNo || mSelectStartPositionInLine >= mSelectEndPositionInLine)){
			for (i = 0;i < mSelectEndLineNo - 1;i ++){
				result += mTexts.get(i).getBytes().length;
			}
			result += mTexts.get(i).substring(0,mSelectEndPositionInLine - 1).getBytes().length;
	
		}else {
			for (i = 0;i < mSelectStartLineNo - 1;i ++){
				result += mTexts.get(i).getBytes().length;
			}
			result += mTexts.get(i).substring(0,mSelectStartPositionInLine - 1).getBytes().length;
		}
		DebugUtils.dlog(TAG, "the offset of selection = " + result);
		return result;
	}

	private String getSelectionText(Position start, Position end) {

		StringBuffer content = new StringBuffer();

		// Both ends are 1-based and inclusive, so the earlier end's line is cut from posInLine-1
		// and the later end's line up to posInLine. A reversed selection is handled by swapping
		// which end is cut which way.
		if (start.lineNo != end.lineNo) {
			if (start.lineNo < end.lineNo) {
				content.append(mTexts.get(start.lineNo - 1).substring(
						start.posInLine - 1));
				for (int i = start.lineNo + 1; i < end.lineNo; i++) {
					content.append(mTexts.get(i - 1));
				}

				content.append(mTexts.get(end.lineNo - 1).substring(0,
						end.posInLine));
			} else {

				content.append(mTexts.get(end.lineNo - 1).substring(
						end.posInLine - 1));
				for (int i = end.lineNo + 1; i < start.lineNo; i++) {
					content.append(mTexts.get(i - 1));
				}

				content.append(mTexts.get(start.lineNo - 1).substring(0,
						start.posInLine));

			}
		} else {
			if (start.posInLine < end.posInLine) {
				content.append(mTexts.get(end.lineNo - 1).substring(start.posInLine - 1,end.posInLine));
			} else {
				content.append(mTexts.get(end.lineNo - 1).substring(end.posInLine - 1,start.posInLine));
			}
		}

		DebugUtils.dlog(TAG, "the select content = " + content);

		return content.toString();
	}

	class Position {
		int lineNo;
		int posInLine;

		public Position() {

		}

		public Position(int lineNo, int posInLine) {
			this.lineNo = lineNo;
			this.posInLine = posInLine;
		}

		@Override
		public String toString() {
			return "Position [lineNo=" + lineNo + ", posInLine=" + posInLine
					+ "]";
		}

	}

	private Position getPositionInText(ArrayList<String> text, float x, float y) {

		DebugUtils.dlog(TAG, "x = " + x + ": y = " + y);

		// Yields lineNo -1 and column -1 when y falls outside the page's lines, so callers only
		// need to test these two values.
		int lineNo = getLineNo(text.size(), y);
		int location = -1;

		if (lineNo != -1) {
			location = getLocationInLine(mTexts.get(lineNo - 1), x);
		}

		return new Position(lineNo, location);
	}

	/**
	 * lineCount 表示这一页可纯文本占的行数
	 */
	public int getLineNo(int lineCount, float y) {

		int lineNo = (int) Math
				.ceil(y / mConfig.mLineHeight);
		if (lineNo < 1)
			lineNo = -1;

		if (lineNo > lineCount)
			lineNo = -1;

		return lineNo;
	}

	/**
	 * Returns the 1-based column of the character under x. The value is clamped to 1 before or
	 * inside the first character, and to the line length past the text.
	 */
	private int getLocationInLine(String content, float x) {
		Log.e(TAG, "getLocationInLine ("+content+"------x"+x +"-----"+content.length());
		if (x < 0.0f || content.length() == 0) {
			return 1;
		}

		if (x > mConfig.mTextPaint.measureText(content)) {
			return content.length();
		}

		if (x < mConfig.mTextPaint.measureText(content.substring(0, 1))) {
			return 1;
		}
		
		// Binary search over the widths of the line's prefixes. For "abcd" with 10px characters
		// and x = 25: mid 2 gives width 20 and start moves to 2; mid 3 gives width 30, and because
		// 3 - 2 = 1 the search returns 3, which is 'c' spanning 20 to 30.
		int start = 0;
		int end = content.length();
		int mid = 0;
		while (start < end) {
			
			Log.e(TAG, "start -- end : "+start+" -- "+end);
			
			mid = (end + start) / 2;
			
			Log.e(TAG, "mid ="+mid);
			
			float len = mConfig.mTextPaint.measureText(content
					.substring(0, mid));
			
			Log.e(TAG, "length ="+len);

			if (x < len) {
				if (mid - start != 1) {
					end = mid;
				} else {
					return mid;
				}

			} else if (x > len) {
				if (end - mid != 1) {
					start = mid;
				} else {
					return mid + 1;
				}

			} else {
				// An exact match returns the character whose right edge is at x.
				return mid;
			}

		}

		return -1;
	}

	public ArrayList<String> getLines() {
		return mTexts;
	}

	public void setLines(ArrayList<String> lines) {
		this.mTexts = lines;
	}

	public Paint getPaint() {
		return mConfig.mTextPaint;
	}

	public void setPaint(Paint paint) {
		this.mConfig.mTextPaint = paint;
	}

	public BookPageFactory.Config getConfig() {
		return mConfig;
	}

	public void setPageTouchListner(PagerTouchListener listner) {
		mPagerTouchListener = listner;
	}

	public void setBookNote(ArrayList<BookNote> bookNotes) {
		// The list is kept as given, not copied, and each BookNote gets its page position in its
		// pagerNote field, which the draw and hit code read.
		mBookNote = bookNotes;

		for (BookNote note : mBookNote) {
			Position start = this.getPositionFromOffset(note.getLocation());
			Position end = this.getPositionFromOffset(note.getLocation() + note.getLength());
			DebugUtils.dlog(TAG, "booknote start = " + start);
			DebugUtils.dlog(TAG, "booknote end = " + end);
			note.pagerNote = new Note(start, end);
		}

	}

	public static class Note {

		Position start;
		Position end;

		public Note(Position start, Position end) {
			this.start = start;
			this.end = end;
		}

	}

	private Position getPositionFromOffset(int offset) {
		Position p = new Position();

		int lineNo = 1;

		for (int i = 0; i < mTexts.size(); i++) {
			// Lines are skipped while the offset exceeds their byte length. An offset equal to a
			// line's length stays on that line, at its end. An offset past every line leaves
			// lineNo at the line count plus one and the column at 0.
			if (offset <= mTexts.get(i).getBytes().length) {
				p.posInLine = byteOffset2posInline(offset, mTexts.get(i));
				break;
			} else {
				lineNo++;
				offset -= mTexts.get(i).getBytes().length;
			}
		}

		p.lineNo = lineNo;

		return p;
	}

	private int byteOffset2posInline(int byteOffset, String text) {
		byte[] data = text.getBytes();

		// Decodes the first byteOffset bytes with the default charset and counts the characters,
		// which converts a byte offset into a column.
		String temp = new String(data, 0, byteOffset);

		return temp.length();
	}

}
