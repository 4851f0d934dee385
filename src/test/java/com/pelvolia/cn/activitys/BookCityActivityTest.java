/*
 * Drives the real BookCityActivity against ServerStandIn through its views. The edit box starts
 * suggestion requests, the search button fills the result list, and the back button first leaves
 * the search and then closes the screen. Asynchronous answers are waited for by polling a view's
 * visibility, child count or toast. Tests that look for a second result first hide the list, so a
 * new answer is not confused with the last one.
 */
package com.pelvolia.cn.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolia.book.adapters.SearchBookAdapter;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.beans.searchBookbean;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The book city: its store page with the bridge, and the search (suggestions, results, CMCC fall-back, hot words). */
@RunWith(RobolectricTestRunner.class)
public class BookCityActivityTest {

	/**
	 * The activity and its search views are looked up once in setUp and shared by the test
	 * methods.
	 */
	private BookCityActivity act;
	private EditText edit;
	private ListView autoList, resultList;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(BookCityActivity.class).setup().get();
		edit = (EditText) act.findViewById(R.id.bookcity_search_edit);
		autoList = (ListView) act.findViewById(R.id.search_auto_list);
		resultList = (ListView) act.findViewById(R.id.search_result_list);
	}

	/**
	 * Polls a view until it becomes VISIBLE; used to wait for list answers.
	 */
	private static Callable<Boolean> shown(final View v) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return v.getVisibility() == View.VISIBLE;
			}
		};
	}

	@Test
	public void storePageLoadsWithTheBridge() {
		WebView web = (WebView) act.findViewById(R.id.bookcity_webview);
		// The store page URL, the bridge object registered as "qiyue", and the static isCache flag
		// are all set by setup alone.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/store.php?a=bookcity"));
		assertTrue(shadowOf(web).getJavascriptInterface("qiyue") instanceof JavaScript);
		assertTrue("the next opening may use the cache", BookCityActivity.isCache);
	}

	@Test
	public void aSlowPageIsBlankedOnTheMainThreadAndARedirectedOneThatLoadsIsNot() throws Exception {
		// These record the thread each blanking load ran on and every error passed to the
		// callback.
		final List<Thread> blankedOn = new ArrayList<Thread>();
		final List<Object> errors = new ArrayList<Object>();
		WebView web = new WebView(act) {
			{
				// A 100 ms time-out, so the time-out path fires within the test's waits.
				timeout = 100;
			}

			@Override
			public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
				blankedOn.add(Thread.currentThread());
				super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			}
		};
		web.setonReceiveErrorCallBack(new DataCallBack<Object>() {
			public void callBack(Object data) {
				errors.add(data);
			}

			public void loadFinish() {
			}
		});
		WebViewClient client = shadowOf(web).getWebViewClient();
		String page = ServerStandIn.WEB + "store.php?a=bookcity";
		// The first URL never finishes, but its redirect starts and finishes. Sleeping 400 ms
		// (past the time-out) and then idling the main looper runs any pending time-out, which
		// must not report an error.
		client.onPageStarted(web, page, null);
		client.onPageStarted(web, page + "&from=redirect", null);
		client.onPageFinished(web, page + "&from=redirect");
		Thread.sleep(400);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the loaded page stays", errors.isEmpty());

		// A start with no finish must report "Connection time-out", and the blank page must have
		// been loaded on the main looper's thread.
		client.onPageStarted(web, page, null);
		ServerStandIn.until("the time-out", new Callable<Boolean>() {
			public Boolean call() {
				return !errors.isEmpty();
			}
		});
		assertEquals("Connection time-out", errors.get(0));
		assertEquals(Looper.getMainLooper().getThread(), blankedOn.get(0));
	}

	@Test
	public void typingShowsSuggestions() throws Exception {
		edit.setText("青云");
		// The search layout appears as soon as text is typed, before any answer; the single
		// suggestion arrives later.
		assertEquals(View.VISIBLE, act.findViewById(R.id.bookcity_search_layout).getVisibility());
		ServerStandIn.until("suggestions", shown(autoList));
		assertEquals(1, autoList.getAdapter().getCount());
		assertEquals("青云剑歌", autoList.getAdapter().getItem(0));

		// The first back hides the search and keeps the screen; the second finishes the activity.
		act.findViewById(R.id.bookcity_back).performClick();
		assertEquals("back leaves the search for the store", View.GONE, act.findViewById(R.id.bookcity_search_layout).getVisibility());
		assertFalse(act.isFinishing());
		act.findViewById(R.id.bookcity_back).performClick();
		assertTrue(act.isFinishing());
	}

	@Test
	public void aSecondKeywordShowsItsOwnSuggestions() throws Exception {
		// Two rows for "青", then one for "长安". The row count and the row's title and author show
		// the second keyword's answer replaced the first's.
		edit.setText("青");
		ServerStandIn.until("two suggestions", new Callable<Boolean>() {
			public Boolean call() {
				return autoList.getChildCount() == 2;
			}
		});
		edit.setText("长安");
		ServerStandIn.until("one suggestion", new Callable<Boolean>() {
			public Boolean call() {
				return autoList.getChildCount() == 1;
			}
		});
		assertEquals("长安夜话", ((TextView) autoList.getChildAt(0).findViewById(R.id.auto_booktitle)).getText().toString());
		assertEquals("顾青", ((TextView) autoList.getChildAt(0).findViewById(R.id.auto_bookauthor)).getText().toString());
	}

	@Test
	public void searchShowsOwnResultsThenCmccOnesThenNone() throws Exception {
		edit.setText("星河");
		// the suggestions answer first, as a user sees them before tapping search
		ServerStandIn.until("suggestions", shown(autoList));
		act.findViewById(R.id.bookcity_search_btn).performClick();
		ServerStandIn.until("results", shown(resultList));
		assertEquals(1, resultList.getAdapter().getCount());

		// Hiding the list makes the next shown() wait for the fall-back's answer instead of
		// passing at once on the old list.
		resultList.setVisibility(View.GONE);
		edit.setText("江湖");
		act.findViewById(R.id.bookcity_search_btn).performClick();
		ServerStandIn.until("China Mobile's results", shown(resultList));
		// Tapping the fall-back row opens a book whose "aid" is the fall-back's id.
		resultList.getAdapter().getView(0, null, resultList).performClick();
		assertEquals("qiyou9001", shadowOf(act).getNextStartedActivity().getStringExtra("aid"));

		edit.setText("没有这本");
		act.findViewById(R.id.bookcity_search_btn).performClick();
		ServerStandIn.until("no result", new Callable<Boolean>() {
			public Boolean call() {
				return "没有找到相关的书".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// No result shows the toast and empties the adapter, so earlier results are not left
		// listed.
		assertEquals(0, resultList.getAdapter().getCount());
	}

	@Test
	public void aResultWithoutADescriptionOrWithAPercentSignIsListed() {
		// One result has a null description and one contains '%'. Both must still be listed behind
		// the "简介:" prefix, the first with the prefix alone and the second with its text kept as
		// is.
		ArrayList<searchBookbean.searchbook> books = new ArrayList<searchBookbean.searchbook>();
		for (String description : new String[] { null, "好评率100%" }) {
			// searchbook is an inner class, so each instance needs an enclosing searchBookbean.
			searchBookbean.searchbook b = new searchBookbean().new searchbook();
			b.title = "雾港";
			b.description = description;
			books.add(b);
		}
		((SearchBookAdapter) resultList.getAdapter()).refresh(books);
		assertEquals("简介:", ((TextView) resultList.getAdapter().getView(0, null, resultList).findViewById(R.id.booksearch_bookdes)).getText().toString());
		assertEquals("简介:好评率100%", ((TextView) resultList.getAdapter().getView(1, null, resultList).findViewById(R.id.booksearch_bookdes)).getText().toString());
	}

	@Test
	public void aSecondBookCityStartsNoNewRequestThreads() {
		// A second activity on top of the one from setUp must not raise the count of request
		// threads.
		long before = ServerStandIn.requestThreads();
		Robolectric.buildActivity(BookCityActivity.class).setup();
		assertTrue("no new request threads", ServerStandIn.requestThreads() <= before);
	}

	@Test
	public void aHotWordStartsASearch() throws Exception {
		final GridView hot = (GridView) act.findViewById(R.id.search_hot_grid);
		// The hot words arrive asynchronously; clicking the first fills the edit box and runs a
		// search that hides the suggestions and lists one result.
		ServerStandIn.until("hot words", new Callable<Boolean>() {
			public Boolean call() {
				return hot.getAdapter().getCount() > 0;
			}
		});
		hot.performItemClick(null, 0, 0);
		assertEquals("青云剑歌", edit.getText().toString());
		ServerStandIn.until("results", shown(resultList));
		assertEquals(View.GONE, autoList.getVisibility());
		assertEquals(1, resultList.getAdapter().getCount());
	}
}
