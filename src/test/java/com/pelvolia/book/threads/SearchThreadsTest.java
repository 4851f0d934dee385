/*
 * Drives the two search threads against ServerStandIn and checks the Message codes they post
 * through a recorder handler, plus the lists they fill. Each search clears the shared got list,
 * starts the request and polls until a message lands, so every assertion reads the first message
 * of the current call only. setUp waits for the server before any thread is created.
 */
package com.pelvolia.book.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Search on the own server, its fall-back to China Mobile Reading, and the title suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchThreadsTest {

	private Activity act;
	/**
	 * Collects every message the recorder handler receives; it is shared by all calls in a test,
	 * so it has to be emptied before each new request.
	 */
	private final List<Message> got = new ArrayList<Message>();

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Clears got, starts the search and polls until a message arrives. The thread is returned so
	 * the caller can read getSearchlist once the message says the list is filled.
	 */
	private SearchBookThread search(String key) throws Exception {
		got.clear();
		SearchBookThread s = new SearchBookThread(act, ServerStandIn.recorder(got), key);
		s.searchBook();
		ServerStandIn.until("the search result", ServerStandIn.received(got));
		return s;
	}

	@Test
	public void searchFindsOwnBooksThenFallsBackToCmcc() throws Exception {
		// Three outcomes in turn: "星河" is found on the own server (code 200, book "102"), "江湖"
		// only through the fall-back (code 200, an id and a cover address from the fall-back's
		// site), and an unknown title gives 345.
		SearchBookThread own = search("星河");
		assertEquals(200, got.get(0).what);
		assertEquals("102", own.getSearchlist().get(0).bookid);

		SearchBookThread cmcc = search("江湖");
		assertEquals(200, got.get(0).what);
		assertEquals("qiyou9001", cmcc.getSearchlist().get(0).bookid);
		assertTrue(cmcc.getSearchlist().get(0).coverpic.startsWith("http://wap.cmread.com/"));

		search("没有这本书");
		assertEquals("found nowhere", 345, got.get(0).what);
	}

	@Test
	public void aKeywordWithAnAmpersandIsSearchedWhole() throws Exception {
		// title&author is no title nor author, on the own server or at China Mobile's
		search("星河&苏晚");
		assertEquals("own search", 345, got.get(0).what);
		search("江湖&沈默");
		assertEquals("fall-back search", 345, got.get(0).what);
	}

	@Test
	public void titleSuggestions() throws Exception {
		SearchTitleThread t = new SearchTitleThread(ServerStandIn.recorder(got), "青云");
		t.getAutoTitle();
		ServerStandIn.until("suggestions", ServerStandIn.received(got));
		assertEquals(100, got.get(0).what);
		assertEquals("青云剑歌", t.resultList.get(0).title);

		// The recorder appends rather than replaces, so without this clear got.get(0) would still
		// be the 100 from the first call.
		got.clear();
		new SearchTitleThread(ServerStandIn.recorder(got), "zzz").getAutoTitle();
		ServerStandIn.until("no suggestion", ServerStandIn.received(got));
		// A keyword with no matching title answers with 101 instead of 100.
		assertEquals(101, got.get(0).what);
	}
}
