package com.pelvolia.book.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.reading.OnPageChangedListener;
import com.pelvolia.cn.activitys.reading.Pager;
import com.pelvolia.cn.activitys.reading.PagerTouchListener;
import com.pelvolia.cn.activitys.reading.Readbook;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Cuts an open chapter file (UTF-8) into lines that fit the page width and into pages, and builds
 * a Pager for the page shown. Offsets are byte offsets in the file; every page starts at the
 * start of a line, and lines are always cut from the start of their paragraph, so paging forward
 * and back covers each byte once.
 */
public class BookPageFactory {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	// The seven text sizes (sp) of the font setting 0..6
	private static final int[] FONT_SIZES = { 14, 16, 18, 20, 22, 24, 26 };

	public static class Config {
		public Paint mTextPaint;
		public Paint mTitlePaint;
		public String title = "";
		public int marginWidth;
		public int marginHeight;
		public int mLineHeight;
		public int mWidth;
		public int mHeight;
		public Bitmap mBackground;
		public int mBackgroundColor;
	}

	private final Activity mContext;
	private final String mAid;
	private final SeekBar mProgressBar;
	private final TextView mProgressText;
	private final Config mConfig = new Config();
	private OnPageChangedListener mListener;
	private DBAdapter mDb;

	/**
	 * Empty until openbook, so lengths and progress start at 0.
	 */
	private byte[] m_mbBuf = new byte[0];
	/** Byte offset of the current page's first byte */
	public int m_mbBufBegin;
	/** Byte length of the open chapter */
	public int m_mbBufLen;
	private int m_mbBufEnd;
	private ArrayList<String> mLines = new ArrayList<String>();
	private int mLineCount;

	/** mode is the widget mode the reader starts in; the pages need nothing from it. */
	public BookPageFactory(Activity ctx, int width, int height, int mode,
			SeekBar progressBar, TextView progressText, String aid) {
		mContext = ctx;
		mAid = aid;
		mProgressBar = progressBar;
		mProgressText = progressText;
		if (mProgressBar != null)
			mProgressBar.setMax(100);
		mConfig.mWidth = width;
		mConfig.mHeight = height;
		mConfig.mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mConfig.mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The title paint always uses the smallest size. The top margin and the page bottom depend
		// on it.
		mConfig.mTitlePaint.setTextSize(sp(FONT_SIZES[0]));
		mConfig.marginWidth = ctx.getResources().getDimensionPixelSize(R.dimen.px50);
		// The top margin leaves room for one title line under the px105 band.
		mConfig.marginHeight = (int) (ctx.getResources().getDimension(R.dimen.px105) + sp(FONT_SIZES[0]));
		// The stored appearance applies from the first page
		if (LocalStore.getMrnt(ctx) == 1) {
			setBackgroundResId(R.color.readbook_bg_night);
			setTextColorResId(R.color.readbook_text_night, R.color.readbook_readnight);
		} else {
			setBackgroundResId(R.color.readbook_bg_sun);
			setTextColorResId(R.color.readbook_text_sun, R.color.readbook_title1);
		}
		setFontSizeOnly(LocalStore.getFontsize(ctx));
	}

	private float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				mContext.getResources().getDisplayMetrics());
	}

	public void setOnPageChangeListener(OnPageChangedListener listener) {
		mListener = listener;
	}

	/** Sets the text size (0..6) and the page geometry that follows from it. */
	public void setFontSizeOnly(int index) {
		// The index is clamped, e.g. 9 gives 26sp and -1 gives 14sp.
		float size = sp(FONT_SIZES[Math.max(0, Math.min(FONT_SIZES.length - 1, index))]);
		mConfig.mTextPaint.setTextSize(size);
		// Line height is 1.5 times the text size, e.g. 36px text gives 54px lines.
		mConfig.mLineHeight = (int) (size * 1.5f);
		// The footer's "NN%" sits px50 above the bottom; the text keeps a title's height clear of it
		int bottom = (int) (mConfig.mHeight - mContext.getResources().getDimension(R.dimen.px50)
				- 2 * mConfig.mTitlePaint.getTextSize());
		// At least one line fits even on a tiny view, so fill always moves forward. E.g. (1700 -
		// 300) / 54 gives 25 lines.
		mLineCount = Math.max(1, (bottom - mConfig.marginHeight) / mConfig.mLineHeight);
	}

	/** Sets the text size and cuts the pages again from the line holding the current page's start. */
	public void setFontSize(int index) {
		setFontSizeOnly(index);
		// The old start may fall mid-line at the new width, so paging restarts at the line's
		// start.
		fill(lineStart(m_mbBufBegin), m_mbBufLen);
	}

	/** Reads the chapter; the next getNextPage() gives the page starting at the line holding begin. */
	public void openbook(File f, int begin) throws IOException {
		byte[] buf = new byte[(int) f.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(f));
		try {
			in.readFully(buf);
		} finally {
			in.close();
		}
		m_mbBuf = buf;
		m_mbBufLen = buf.length;
		// Snapping to a line start keeps forward paging on the same line breaks that backward
		// paging finds. The old lines are cleared until the next fill.
		m_mbBufBegin = m_mbBufEnd = lineStart(begin);
		mLines.clear();
	}

	public void setTitle(String title) {
		mConfig.title = title == null ? "" : title;
	}

	public boolean islastPage() {
		return m_mbBufEnd >= m_mbBufLen;
	}

	public boolean isfirstPage() {
		return m_mbBufBegin <= 0;
	}

	public Pager getNextPage() {
		// The next page begins where the current one ended. At the chapter's end no lines are
		// added.
		fill(m_mbBufEnd, m_mbBufLen);
		if (mListener != null)
			mListener.onPageDown();
		return getCurrentPage();
	}

	public Pager getPrePage() {
		// The previous page ends exactly where this one began, so no byte is shown twice or
		// skipped.
		fill(pageStartBefore(m_mbBufBegin), m_mbBufBegin);
		if (mListener != null)
			mListener.onPageUp();
		return getCurrentPage();
	}

	/** Moves to the last page of the chapter: a page back, into it from the next one. */
	public void last() {
		fill(pageStartBefore(m_mbBufLen), m_mbBufLen);
		if (mListener != null)
			mListener.onPageUp();
	}

	/** Moves to the page, as paged from the chapter's start, that holds progress percent of it. */
	public void jump(int progress) {
		// Long math avoids overflow, e.g. 200000 bytes at 50 gives 100000. Paging from 0 keeps the
		// breaks that forward paging makes, and stops on the first page that ends past the target.
		int target = (int) ((long) m_mbBufLen * progress / 100);
		fill(0, m_mbBufLen);
		while (m_mbBufEnd <= target && m_mbBufEnd < m_mbBufLen)
			fill(m_mbBufEnd, m_mbBufLen);
	}

	/** A new page for the current position, with the reader's listener and the notes on it. */
	public Pager getCurrentPage() {
		Pager pager = new Pager(mContext, mLines, percent(), mConfig);
		if (mContext instanceof PagerTouchListener)
			pager.setPageTouchListner((PagerTouchListener) mContext);
		String chapterId = mContext instanceof Readbook ? ((Readbook) mContext).chapterId : null;
		if (mAid != null && chapterId != null && !mLines.isEmpty()) {
			// Opened once and kept for later pages. destroy closes it.
			if (mDb == null)
				mDb = new DBAdapter(mContext);
			ArrayList<BookNote> notes = mDb.queryBookNotes(mAid, chapterId, m_mbBufBegin, m_mbBufEnd, mContext);
			ArrayList<BookNote> onPage = new ArrayList<BookNote>();
			for (BookNote note : notes) {
				// Rebased to the page and clipped to it: Pager reads page-relative offsets
				int start = Math.max(0, note.getLocation() - m_mbBufBegin);
				int end = Math.min(m_mbBufEnd - m_mbBufBegin, note.getLocation() + note.getLength() - m_mbBufBegin);
				if (end > start) {
					note.setLocation(start);
					note.setLength(end - start);
					onPage.add(note);
				}
			}
			pager.setBookNote(onPage);
		}
		return pager;
	}

	public void setBackgroundResId(int colorResId) {
		mConfig.mBackgroundColor = mContext.getResources().getColor(colorResId);
		mConfig.mBackground = null;
	}

	/** A background picture, stretched over the page. */
	public void setBackground(Bitmap bitmap) {
		mConfig.mBackground = Bitmap.createScaledBitmap(bitmap, mConfig.mWidth, mConfig.mHeight, true);
	}

	public void setTextColorResId(int textColorResId, int titleColorResId) {
		mConfig.mTextPaint.setColor(mContext.getResources().getColor(textColorResId));
		mConfig.mTitlePaint.setColor(mContext.getResources().getColor(titleColorResId));
	}

	public int getPageLocation() {
		return m_mbBufBegin;
	}

	public String getStringFromBuf(int location, int length) {
		int from = Math.max(0, Math.min(location, m_mbBufLen));
		// Offsets are clamped, so out-of-range input gives a shorter or empty string rather than
		// an exception.
		return new String(m_mbBuf, from, Math.max(0, Math.min(length, m_mbBufLen - from)), UTF8);
	}

	/** The start of the current page, for a bookmark's text. */
	public String getPageExcerpt() {
		StringBuilder sb = new StringBuilder();
		for (String line : mLines)
			sb.append(line);
		String text = sb.toString().trim();
		// The joined lines include the spaces left by line breaks. At most 30 chars are kept.
		return text.length() > 30 ? text.substring(0, 30) : text;
	}

	public void destry() {
		destroy();
	}

	public void destroy() {
		m_mbBuf = new byte[0];
		m_mbBufLen = m_mbBufBegin = m_mbBufEnd = 0;
		mLines.clear();
		if (mDb != null) {
			mDb.close();
			mDb = null;
		}
	}

	private int percent() {
		// Measured at the page's end, so the last page shows 100, e.g. an end of 50000 in 200000
		// gives 25.
		return m_mbBufLen == 0 ? 0 : (int) ((long) m_mbBufEnd * 100 / m_mbBufLen);
	}

	// Makes [begin, up to limit] the current page, at most a page of lines, and shows the progress
	private void fill(int begin, int limit) {
		mLines.clear();
		int pos = begin;
		// pos is always a line start. limit is the chapter's end or a line start, so pos reaches
		// it exactly.
		while (pos < limit && mLines.size() < mLineCount) {
			ArrayList<Integer> starts = new ArrayList<Integer>();
			// Cutting from a line start gives the same later breaks as cutting from the
			// paragraph's start, since each line is fitted greedily from where the last one ended.
			ArrayList<String> lines = cut(pos, starts);
			for (int i = 0; i < lines.size() && pos < limit && mLines.size() < mLineCount; i++) {
				mLines.add(lines.get(i));
				// After a paragraph's last line, pos moves past its line break to the next
				// paragraph.
				pos = i + 1 < starts.size() ? starts.get(i + 1) : paragraphEnd(starts.get(0));
			}
		}
		// begin is kept even when no line was added, e.g. past the end.
		m_mbBufBegin = begin;
		m_mbBufEnd = pos;
		int percent = percent();
		if (mProgressBar != null)
			mProgressBar.setProgress(percent);
		if (mProgressText != null)
			mProgressText.setText(percent + "%");
	}

	// Start of the page that ends at end: a page of lines back, or the chapter's start
	private int pageStartBefore(int end) {
		ArrayList<Integer> starts = new ArrayList<Integer>();
		int pos = end;
		while (pos > 0 && starts.size() < mLineCount) {
			// pos - 1 is the last byte before pos, so para is the paragraph holding it. Only lines
			// that start before pos count.
			int para = paragraphStart(pos - 1);
			ArrayList<Integer> paraStarts = new ArrayList<Integer>();
			cut(para, paraStarts);
			int i = 0;
			while (i < paraStarts.size() && paraStarts.get(i) < pos)
				i++;
			starts.addAll(0, paraStarts.subList(0, i));
			pos = para;
		}
		// The mLineCount-th start from the end, e.g. with 20 lines and 25 starts, starts[5]. Fewer
		// than a page means the walk reached offset 0.
		return starts.isEmpty() ? 0 : starts.get(Math.max(0, starts.size() - mLineCount));
	}

	// Start of the line that holds byte pos, with lines cut from the paragraph's start
	private int lineStart(int pos) {
		// Clamped into the buffer. For an empty chapter this gives -1, and then 0.
		pos = Math.max(0, Math.min(pos, m_mbBufLen - 1));
		if (pos <= 0)
			return 0;
		ArrayList<Integer> starts = new ArrayList<Integer>();
		cut(paragraphStart(pos), starts);
		// The last line start not after pos.
		int start = starts.get(0);
		for (int s : starts)
			if (s <= pos)
				start = s;
		return start;
	}

	private int paragraphStart(int pos) {
		while (pos > 0 && m_mbBuf[pos - 1] != '\n')
			pos--;
		return pos;
	}

	private int paragraphEnd(int pos) {
		// Returns the index just past the '\n', or the length when the chapter ends with no
		// newline.
		while (pos < m_mbBufLen && m_mbBuf[pos++] != '\n')
			;
		return pos;
	}

	/**
	 * Cuts the text from pos to the end of its paragraph into lines that fit the width, and adds
	 * each line's byte offset to starts. The line break's bytes stay at the end of the last line as
	 * spaces, so each line's UTF-8 length is the number of bytes it covers and no line is empty.
	 */
	private ArrayList<String> cut(int pos, ArrayList<Integer> starts) {
		String para = new String(m_mbBuf, pos, paragraphEnd(pos) - pos, UTF8);
		int textEnd = para.length();
		while (textEnd > 0 && (para.charAt(textEnd - 1) == '\n' || para.charAt(textEnd - 1) == '\r'))
			textEnd--;
		String text = para.substring(0, textEnd);
		// CR and LF stay as spaces, so the line's bytes still match the file, e.g. "\r\n" gives
		// two spaces.
		String lineEnd = para.substring(textEnd).replace('\r', ' ').replace('\n', ' ');
		float width = mConfig.mWidth - 2 * mConfig.marginWidth;
		ArrayList<String> lines = new ArrayList<String>();
		int i = 0;
		do {
			// At least one char, so a glyph wider than the page still moves on. An empty paragraph
			// ends with n = 0 and one line holding only its break.
			int n = Math.max(1, mConfig.mTextPaint.breakText(text, i, textEnd, true, width, null));
			n = Math.min(n, textEnd - i);
			// Never splits a surrogate pair: the line drops the high surrogate, or takes both when
			// it would hold only that one.
			if (i + n < textEnd && Character.isLowSurrogate(text.charAt(i + n)))
				n += n > 1 ? -1 : 1;
			String line = text.substring(i, i + n);
			i += n;
			if (i >= textEnd)
				line += lineEnd;
			starts.add(pos);
			lines.add(line);
			// Offsets hold only for valid UTF-8, where decoding and re-encoding give the same
			// bytes.
			pos += line.getBytes(UTF8).length;
		} while (i < textEnd);
		return lines;
	}
}
