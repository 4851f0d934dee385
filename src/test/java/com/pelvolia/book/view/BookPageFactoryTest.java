/*
 * Paginates a generated UTF-8 chapter with BookPageFactory and checks the byte offsets it keeps.
 * page() snapshots one page: its begin from m_mbBufBegin, its end as begin plus the UTF-8 length
 * of its lines, plus the seek bar and percent text. readForward opens the file at 0 and collects
 * pages until islastPage. The tests then compare these snapshots with backward paging, opening at
 * saved offsets, jumping, font changes and note drawing, all on the same factory and file.
 */
package com.pelvolia.book.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.activitys.reading.Pager;
import com.pelvolia.cn.activitys.reading.Readbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookPageFactoryTest {

	/** The reader, not started: its chapterId names the chapter whose notes are shown. */
	public static class Reader extends Readbook {
		{
			// Matches the chapter id given to the note in the note test, so that note belongs to
			// the shown chapter.
			chapterId = "7";
		}
	}

	private Reader reader;
	private SeekBar bar;
	private TextView percent;
	private BookPageFactory factory;
	private File file;
	/**
	 * The chapter's bytes as written, kept so offsets and percentages can be checked against the
	 * real length.
	 */
	private byte[] bytes;

	@Before
	public void setUp() throws Exception {
		reader = Robolectric.buildActivity(Reader.class).get();
		bar = new SeekBar(reader);
		percent = new TextView(reader);
		// A 480 by 800 page for article "a1", reporting progress into bar and percent.
		factory = new BookPageFactory(reader, 480, 800, 1, bar, percent, "a1");
		factory.setFontSizeOnly(2);
		factory.setTitle("第一章");
		// Forty paragraphs mix 3-byte CJK characters with ASCII, and grow by i % 5 extra
		// sentences. Each ends in CRLF when i % 3 is 0 and in LF otherwise, with an extra CRLF
		// blank line when i % 7 is 0; paragraph 0, for example, ends in two CRLFs. This covers
		// both line endings, empty lines and uneven lengths.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			sb.append("\u3000\u3000第").append(i).append("段：风吹过山岗，rain falls on the quiet town，");
			for (int j = 0; j < i % 5; j++)
				sb.append("他慢慢走回家去，路上没有一个人。");
			sb.append(i % 3 == 0 ? "\r\n" : "\n");
			if (i % 7 == 0)
				sb.append("\r\n");
		}
		bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
		file = File.createTempFile("chapter", ".txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	/**
	 * Offsets are byte positions in the file; end is derived, not read from the factory.
	 */
	private static class Page {
		int begin, end, progress;
		String percent;
		List<String> lines;
	}

	/**
	 * Summing the lines' UTF-8 lengths gives the end only because line breaks stay in the lines as
	 * one-byte spaces. An empty line would add nothing, so none is allowed.
	 */
	private Page page(Pager pager) {
		Page p = new Page();
		p.begin = factory.m_mbBufBegin;
		p.progress = bar.getProgress();
		p.percent = percent.getText().toString();
		p.lines = new ArrayList<String>(pager.getLines());
		int n = 0;
		for (String line : p.lines) {
			assertFalse(line.isEmpty());
			n += line.getBytes(StandardCharsets.UTF_8).length;
		}
		p.end = p.begin + n;
		return p;
	}

	// Every page of the chapter, read forward from its start
	private List<Page> readForward() throws Exception {
		factory.openbook(file, 0);
		List<Page> pages = new ArrayList<Page>();
		// do/while takes at least one page even when the first page is already the last.
		do {
			pages.add(page(factory.getNextPage()));
		} while (!factory.islastPage());
		return pages;
	}

	@Test
	public void pagesCoverTheChapterOnceForwardAndBack() throws Exception {
		List<Page> pages = readForward();
		assertTrue(pages.size() > 3);
		StringBuilder text = new StringBuilder();
		int at = 0;
		for (Page p : pages) {
			// Each page must begin exactly where the previous one ended, so no byte is skipped or
			// shown twice.
			assertEquals(at, p.begin);
			at = p.end;
			text.append(String.join("", p.lines));
			// Computed in long so end * 100 cannot overflow. For example, end 1500 of 6000 bytes
			// gives 25, and the text shows "25%".
			int expected = (int) ((long) p.end * 100 / bytes.length);
			assertEquals(expected, p.progress);
			assertEquals(expected + "%", p.percent);
		}
		assertEquals(bytes.length, at);
		assertEquals(100, bar.getProgress());
		// The line breaks stay in the lines as spaces, so offsets match the file's bytes
		assertEquals(new String(bytes, StandardCharsets.UTF_8).replace('\r', ' ').replace('\n', ' '), text.toString());

		// Walks back from the second-to-last page; each getPrePage must rebuild the same begin and
		// lines as the forward pass.
		for (int i = pages.size() - 2; i >= 0; i--) {
			assertFalse(factory.isfirstPage());
			Page back = page(factory.getPrePage());
			assertEquals(pages.get(i).begin, back.begin);
			assertEquals(pages.get(i).lines, back.lines);
		}
		assertTrue(factory.isfirstPage());
	}

	@Test
	public void opensAtASavedOffsetOnTheLineHoldingIt() throws Exception {
		List<Page> pages = readForward();
		Page third = pages.get(2);
		factory.openbook(file, third.begin);
		Page opened = page(factory.getNextPage());
		assertEquals(third.begin, opened.begin);
		assertEquals(third.lines, opened.lines);

		// An offset inside a line, even inside a character, opens at that line's start
		int inside = third.begin + third.lines.get(0).getBytes(StandardCharsets.UTF_8).length + 4;
		factory.openbook(file, inside);
		opened = page(factory.getNextPage());
		assertEquals(third.begin + third.lines.get(0).getBytes(StandardCharsets.UTF_8).length, opened.begin);
		assertEquals(third.lines.get(1), opened.lines.get(0));
	}

	@Test
	public void jumpAndFontChangeLandOnALineStart() throws Exception {
		List<Page> pages = readForward();
		factory.jump(50);
		Page jumped = page(factory.getCurrentPage());
		int i = 0;
		// The expected page is the first whose end passes half the bytes. For 6000 bytes that is
		// the first page ending after 3000.
		while (pages.get(i).end <= bytes.length / 2)
			i++;
		assertEquals(pages.get(i).begin, jumped.begin);
		assertEquals(pages.get(i).lines, jumped.lines);

		factory.setFontSize(6);
		Page bigger = page(factory.getCurrentPage());
		// The larger font recuts the current page so that it starts at or before the jumped offset
		// and still contains it, with fewer lines.
		assertTrue(bigger.begin <= jumped.begin && jumped.begin < bigger.end);
		assertTrue(bigger.lines.size() < jumped.lines.size());
		// Paging on from the re-cut page still meets the chapter's end exactly
		while (!factory.islastPage())
			assertEquals(bigger.end, (bigger = page(factory.getNextPage())).begin);
		assertEquals(bytes.length, bigger.end);
	}

	/**
	 * Draws the page into a bitmap of the factory's size and counts pixels of exactly that ARGB
	 * colour.
	 */
	private int greenPixels(Pager pager) {
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		pager.draw(new Canvas(b));
		int n = 0;
		for (int y = 0; y < 800; y++)
			for (int x = 0; x < 480; x++)
				if (b.getPixel(x, y) == 0xff74b24d)
					n++;
		return n;
	}

	@Test
	public void aNoteIsDrawnOnThePagesItFallsOn() throws Exception {
		List<Page> pages = readForward();
		// A note recorded as the reader records one: a page offset, and the text's UTF-8 length
		BookNote note = new BookNote();
		note.setArticleid("a1");
		note.setChapterId("7");
		// Starts 6 bytes before the second page ends and takes 12 units of text from the buffer,
		// so the note runs onto the third page. The length is stored as the UTF-8 byte count of
		// that text.
		note.setLocation(pages.get(1).end - 6);
		note.setContent(factory.getStringFromBuf(note.getLocation(), 12));
		note.setLength(note.getContent().getBytes(StandardCharsets.UTF_8).length);
		new DBAdapter(reader).insertBookNote(note, reader);
		factory.openbook(file, 0);
		// Only the second and third pages may show the note's colour; the first and fourth must
		// show none.
		assertEquals(0, greenPixels(factory.getNextPage()));
		assertTrue(greenPixels(factory.getNextPage()) > 0);
		assertTrue(greenPixels(factory.getNextPage()) > 0);
		assertEquals(0, greenPixels(factory.getNextPage()));
	}
}
