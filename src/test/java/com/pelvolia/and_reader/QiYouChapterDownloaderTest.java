/*
 * Robolectric tests of QiYouChapterDownloader, built on a bare activity once ServerStandIn is
 * ready. One test follows a book from a saved free chapter, through a VIP chapter refused before
 * login, a failed and then a good login, to an order. It then checks the ordered content and that
 * the chapter is marked subscribed. The other expects getChapter to throw for a delisted book.
 */
package com.pelvolia.and_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvolia.book.common.Constants1;
import com.pelvolia.cn.http.ServerStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** China Mobile Reading books through the downloader: free chapters, login, ordering a VIP chapter, a delisted book. */
@RunWith(RobolectricTestRunner.class)
public class QiYouChapterDownloaderTest {

	private QiYouChapterDownloader q;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		q = new QiYouChapterDownloader(act);
	}

	@Test
	public void vipChapterNeedsLoginThenAnOrder() throws Exception {
		// The free chapter's file is looked up by aid and tid joined with an underscore.
		assertEquals(true, q.downloadChapter("qiyou9001", "900101"));
		assertTrue("a free chapter is saved", Constants1.File.getFileFromTid("qiyou9001_900101").exists());

		String account = "139" + System.nanoTime() % 100000000L;
		ServerStandIn.call("test.php?a=cmcc_open&uname=" + account + "&passwd=123456&balance=10");
		// getChapter takes the id without the qiyou prefix that downloadChapter and isSubedChatper
		// use.
		JSONObject vip = q.getChapter("9001", "900102");
		assertFalse(q.isLogin(vip));
		q.login(vip, account, "wrong");
		// isLogin with no argument checks the kept session; isLogin(vip) checks a chapter reply.
		assertFalse("a wrong password keeps no session", q.isLogin());
		q.login(vip, account, "123456");
		assertTrue(q.isLogin());

		vip = q.getChapter("9001", "900102");
		assertTrue(q.isLogin(vip));
		assertNotNull(vip.getString("orderUrl"));
		// orderOne buys the chapter and getContent extracts its text, which keeps the CRLF and the
		// full-width space indent.
		assertEquals("出了关，风沙就大了起来。\r\n\u3000\u3000", q.getContent(q.orderOne(vip)));
		assertTrue("bought, so now readable", q.isSubedChatper("qiyou9001", "900102"));
	}

	@Test(expected = Exception.class)
	public void delistedBookThrows() throws Exception {
		q.getChapter("9002", "900201");
	}
}
