/*
 * Hosts the server's store page in a WebView, with a search panel that opens over it and holds hot
 * words, title suggestions and results. Each edit of the search box starts a SearchTitleThread.
 * Submitting, or picking a hot word or suggestion, goes through search(), which starts a
 * SearchBookThread. Both threads report to the shared handler by message code, and the handler
 * switches which of the suggestion and result lists is visible. The watch flag stops suggestion
 * lookups while search() writes the box itself, and back closes the panel before it leaves the
 * activity.
 */
package com.pelvolia.cn.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.book.adapters.AutoAdapter;
import com.pelvolia.book.adapters.DefaultAdapter;
import com.pelvolia.book.adapters.SearchBookAdapter;
import com.pelvolia.book.beans.HotSearchBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.beans.searchBookbean;
import com.pelvolia.book.beans.searchTitlebean;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.threads.SearchBookThread;
import com.pelvolia.book.threads.SearchTitleThread;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;

import java.util.ArrayList;

/**
 * 书城：服务器的书城页（带 "qiyue" 接口），和搜索（联想、结果、热词）
 */
public class BookCityActivity extends Activity implements View.OnClickListener {

	/** 书城页已经加载过，可以用缓存；回到书架时置为 false */
	public static boolean isCache = false;

	private static final String STORE_URL = "http://dataapi.bookserver.example/web/store.php?a=bookcity";
	private static final String HOT_URL = "http://dataapi.bookserver.example/web/search.php?a=hot";

	private WebView mWebView;
	private EditText searchEdit;
	private View searchLayout;
	private GridView hotGrid;
	private ListView autoList, resultList;
	private AutoAdapter autoAdapter;
	private SearchBookAdapter bookAdapter;
	private DefaultAdapter hotAdapter;
	private SearchTitleThread titleThread;
	private SearchBookThread bookThread;
	/**
	 * The same list object is handed to hotAdapter, so loadHotWords refills it in place and
	 * notifies the adapter instead of replacing it.
	 */
	private ArrayList<String> hotWords = new ArrayList<String>();
	/** 代码里设置搜索框文字时不去取联想 */
	private boolean watch = true;

	/**
	 * Codes: 100 means suggestions are ready, 101 hides suggestions, 333 carries a picked
	 * suggestion in msg.obj, 200 means results are ready and 345 means no results. Cases 100 and
	 * 200 read whatever thread is in titleThread or bookThread when the message arrives, since
	 * each edit or search replaces that field.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 联想到的书名
				if (titleThread.resultList != null) {
					autoAdapter.refresh(titleThread.resultList);
					resultList.setVisibility(View.GONE);
					autoList.setVisibility(View.VISIBLE);
				}
				break;
			case 101:
				autoList.setVisibility(View.GONE);
				break;
			case 333: // 点了一个联想
				search((String) msg.obj);
				break;
			case 200: // 搜索结果
				bookAdapter.refresh(bookThread.getSearchlist());
				autoList.setVisibility(View.GONE);
				resultList.setVisibility(View.VISIBLE);
				break;
			case 345:
				// Clears the list with an empty one so the books from the previous search don't
				// stay under the toast.
				bookAdapter.refresh(new ArrayList<searchBookbean.searchbook>());
				Toast.makeText(BookCityActivity.this, "没有找到相关的书", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_city_layout);
		UserBean user = BookApp.getUserBean();
		// Marks the daily "visit the store" task under a key ending in the user's uid, or under
		// the bare key when no user is logged in.
		getSharedPreferences("user_everytask", MODE_PRIVATE).edit().putBoolean("user_task_gocity" + (user == null ? "" : user.getUid()), true).commit();
		mWebView = (WebView) findViewById(R.id.bookcity_webview);
		searchEdit = (EditText) findViewById(R.id.bookcity_search_edit);
		searchLayout = findViewById(R.id.bookcity_search_layout);
		hotGrid = (GridView) findViewById(R.id.search_hot_grid);
		autoList = (ListView) findViewById(R.id.search_auto_list);
		resultList = (ListView) findViewById(R.id.search_result_list);
		findViewById(R.id.bookcity_back).setOnClickListener(this);
		findViewById(R.id.bookcity_search_btn).setOnClickListener(this);
		searchEdit.setOnClickListener(this);

		autoAdapter = new AutoAdapter(this, handler, new ArrayList<searchTitlebean.bodyItem>());
		autoList.setAdapter(autoAdapter);
		bookAdapter = new SearchBookAdapter(this, handler, null);
		resultList.setAdapter(bookAdapter);
		hotAdapter = new DefaultAdapter(this, hotWords);
		hotGrid.setAdapter(hotAdapter);
		hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				search(hotWords.get(position));
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!watch) {
					return;
				}
				searchLayout.setVisibility(View.VISIBLE);
				String key = s.toString().trim();
				// Blank input, e.g. "   " trimmed to "", only hides suggestions and starts no
				// lookup.
				if (key.length() == 0) {
					autoList.setVisibility(View.GONE);
				} else {
					titleThread = new SearchTitleThread(handler, key);
					titleThread.getAutoTitle();
				}
			}
		});
		// Any editor action, whatever actionId, runs the search; returning true consumes it.
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				search(searchEdit.getText().toString());
				return true;
			}
		});

		// Store page scripts reach the JavaScript bridge under the name "qiyue".
		mWebView.addJavascriptInterface(JavaScript.newInstance(this, mWebView), "qiyue");
		mWebView.setonReceiveErrorCallBack(new DataCallBack() {
			@Override
			public void callBack(Object data) {
				Toast.makeText(BookCityActivity.this, "亲，加载出错了，请重试...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void loadFinish() {
			}
		});
		// The first open in the process passes false, and later opens pass true until isCache is
		// reset elsewhere.
		mWebView.loadUrl(STORE_URL, isCache);
		isCache = true;
		loadHotWords();
	}

	/** 热词 */
	private void loadHotWords() {
		new HttpUtils().send(HttpRequest.HttpMethod.GET, HOT_URL, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String msg) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				HotSearchBean bean = new Gson().fromJson(response.result, HotSearchBean.class);
				// Only ret "200" replaces the hot words; a failed request or another ret leaves
				// the grid as it was.
				if ("200".equals(bean.ret)) {
					hotWords.clear();
					hotWords.addAll(bean.body);
					hotAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Trims the key and returns without changing anything when it is blank; e.g. " abc " is
	 * searched as "abc" and written back to the box.
	 */
	private void search(String key) {
		key = key.trim();
		if (key.length() == 0) {
			return;
		}
		// With watch false, afterTextChanged ignores this setText, so no suggestion thread starts
		// and reopens the suggestion list over the results.
		watch = false;
		searchEdit.setText(key);
		watch = true;
		searchLayout.setVisibility(View.VISIBLE);
		autoList.setVisibility(View.GONE);
		bookThread = new SearchBookThread(this, handler, key);
		bookThread.searchBook();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bookcity_back:
			onBackPressed();
			break;
		case R.id.bookcity_search_btn:
			search(searchEdit.getText().toString());
			break;
		case R.id.bookcity_search_edit:
			// Tapping the box opens the panel with the hot words even before anything is typed.
			searchLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	/** 在搜索时返回书城页，否则关闭 */
	@Override
	public void onBackPressed() {
		if (searchLayout.getVisibility() == View.VISIBLE) {
			searchLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
