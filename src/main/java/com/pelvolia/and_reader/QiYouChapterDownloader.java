/*
 * Fetches book chapters over HTTP through a single cookie-keeping client. It turns each reply's
 * HTML content into plain text and stores it in a per-chapter file. Login posts a form and, when
 * the reply no longer offers a loginSubmitUrl, writes every cookie as one Gson line to a cache
 * file. The constructor reads that file back, so a session survives restarts. Chapter ids have the
 * form aid_tid, where aid carries a "qiyou" prefix that removeQiyou strips before the id goes into
 * DOWNLOAD_URL_fmt. The order dialog takes its labels and relative URLs from a chapter reply and
 * runs each chosen order on its own thread.
 */
package com.pelvolia.and_reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.pelvolia.base.util.HttpUtils;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.HCData;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns its own HTTP client and cookie store, and it gets cookies saved by another
 * instance only through the cache file.
 */
public class QiYouChapterDownloader {

	// loginSubmitUrl 提交登录
	// buyTenUrl 连续定购

	protected static final int REQUEST_CODE_GET_USERNAME_PASSWD = 0;
	private static String QIYOU_CHANEL_NO = "YOUR_CHANNEL_NO";
	/**
	 * The first %s takes the aid with its prefix removed and the second takes the tid.
	 */
	public final static String DOWNLOAD_URL_fmt = "http://wap.cmread.com/r/%s/%s/index.htm?vt=9&cm="
			+ QIYOU_CHANEL_NO;
	private static final String TAG = QiYouChapterDownloader.class
			.getSimpleName();

	/**
	 * Every request goes through this one client, so cookies set by login reach later chapter GETs
	 * and orders; saveCookies and restoreCookies work on its store.
	 */
	private DefaultHttpClient mClient;
	private Activity mContext;

	public QiYouChapterDownloader(Activity activity) {
		mClient = new DefaultHttpClient();
		mContext = activity;
		// With no saved login the file is absent and restoreCookies throws FileNotFoundException,
		// which is caught here so a fresh client starts with an empty store.
		try {
			restoreCookies();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Prints the names of the restored cookies for debugging.
		for (Cookie cookie : mClient.getCookieStore().getCookies()) {
			System.out.println(cookie.getName());
		}
	}

	/**
	 * Overwrites the cookies file with one Gson JSON line per cookie, the format restoreCookies
	 * parses back as BasicClientCookie.
	 */
	private void saveCookies() throws FileNotFoundException {
		System.out.println(getCookiesFile().getAbsolutePath());
		PrintWriter out = new PrintWriter(new FileOutputStream(getCookiesFile()));
		Gson gson = new Gson();
		List<Cookie> cookies = mClient.getCookieStore().getCookies();
		for (Cookie cookie : cookies) {
			out.write(gson.toJson(cookie) + "\n");
		}
		out.close();
	}

	/**
	 * Clearing the store and deleting the file together make isLogin() return false afterwards.
	 */
	public void logOut() {
		mClient.getCookieStore().clear();
		File f = getCookiesFile();
		try {
			if (f.delete()) {
				System.out.println("delete cookie file ok");
			} else
				System.out.println("delete cookie file failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Judges login only by whether the cookie file exists and does not ask the server, unlike
	 * isLogin(JSONObject).
	 */
	public boolean isLogin() {
		File f = getCookiesFile();
		return f.exists();
	}

	/**
	 * Expects a chapter reply holding the four *Msg labels together with the *Url fields that
	 * order() reads for each button.
	 */
	public void goOrder(final JSONObject json) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("订阅");
		View v = LayoutInflater.from(mContext).inflate(R.layout.order_layout,
				null);
		builder.setView(v);
		final AlertDialog dialog = builder.create();
		Button orderOne = (Button) v.findViewById(R.id.order);
		Button orderTen = (Button) v.findViewById(R.id.order_ten);
		Button orderTwenty = (Button) v.findViewById(R.id.order_twenty);
		Button orderAll = (Button) v.findViewById(R.id.order_all);

		// A missing label throws JSONException, which skips the rest of this setup, so later
		// buttons keep their layout text and get no listener, yet the dialog is still shown.
		try {
			orderOne.setText(escapeHtmlMark(json.getString("orderMsg")));
			orderTen.setText(escapeHtmlMark(json.getString("buyTenMsg")));
			orderTwenty
					.setText(escapeHtmlMark(json.getString("buyTwentyMsg")));
			orderAll.setText(escapeHtmlMark(json.getString("fascOrderMsg")));
			orderOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The order runs off the UI thread, its reply is discarded, and the dialog
					// closes at once without waiting for it.
					new Thread() {
						@Override
						public void run() {
							try {
								orderOne(json);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							super.run();
						}
					}.start();
					dialog.dismiss();
				}
			});
			orderTen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new Thread() {
						@Override
						public void run() {
							try {
								orderTen(json);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							super.run();
						}
					}.start();
					dialog.dismiss();
				}
			});
			orderTwenty.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new Thread() {
						@Override
						public void run() {
							try {
								orderTwenty(json);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							super.run();
						}
					}.start();
					dialog.dismiss();
				}
			});
			orderAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new Thread() {
						@Override
						public void run() {
							try {
								orderFasc(json);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							super.run();
						}
					}.start();
					dialog.dismiss();
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.show();
	}

	/**
	 * Reads one cookie per line until readLine returns null, so an empty file leaves the store
	 * unchanged; a missing file throws FileNotFoundException.
	 */
	@SuppressWarnings("unchecked")
	public void restoreCookies() throws StreamCorruptedException,
			FileNotFoundException, IOException, ClassNotFoundException {
		CookieStore store = mClient.getCookieStore();
		BufferedReader reader = new BufferedReader(new FileReader(
				getCookiesFile()));
		String tmp = reader.readLine();
		Gson gson = new Gson();
		while (tmp != null) {
			Cookie cookie = gson.fromJson(tmp, BasicClientCookie.class);
			store.addCookie(cookie);
			tmp = reader.readLine();
		}
		reader.close();
	}

	/**
	 * saveCookies, restoreCookies and logOut all use this path, and isLogin treats its existence
	 * as the login flag.
	 */
	private File getCookiesFile() {
		File cacheDir = mContext.getCacheDir();
		return new File(cacheDir.getAbsolutePath(), "cookies");
	}

	/**
	 * Produces name=value strings, for example a cookie named sid with value 42 gives "sid=42".
	 */
	public ArrayList<String> getCookies() {
		List<Cookie> cookies = mClient.getCookieStore().getCookies();
		ArrayList<String> cookiesStrings = new ArrayList<String>();
		for (Cookie cookie : cookies) {
			cookiesStrings.add(cookie.getName() + "=" + cookie.getValue());
		}
		return cookiesStrings;
	}

	/**
	 * Reads the relative URL stored under the key which, prefixes the site host and fetches it
	 * with the session cookies; the result is null when the request fails.
	 */
	public String order(JSONObject jo, String which) throws IOException,
			JSONException {
		String orderUrl = jo.getString(which);
		String res = getStringFromUrl("http://wap.cmread.com" + orderUrl);
		DebugUtils.dlog(TAG, "the buyTenUrl res = " + res);
		return res;
	}

	public JSONObject orderOne(JSONObject jo) throws IOException,
			JSONException {
		String res = order(jo, "orderUrl");
		//res 为订阅成功的json数据
		return new JSONObject(res);
	}

	public void orderTen(JSONObject jo) throws IOException, JSONException {
		order(jo, "buyTenUrl");
	}

	public void orderTwenty(JSONObject jo) throws IOException, JSONException {
		order(jo, "buyTwentyUrl");
	}

	public void orderFasc(JSONObject jo) throws IOException, JSONException {
		order(jo, "fascOrderUrl");
	}

	public JSONObject getChapter(String aid, String tid) throws Exception {
		return getChapter(String.format(DOWNLOAD_URL_fmt, aid, tid));
	}

	public String getStringFrom(String aid, String tid) {
		return getStringFromUrl(String.format(DOWNLOAD_URL_fmt, aid, tid));
	}

	/**
	 * Returns null when the request fails and throws when the body carries the off-shelf text;
	 * otherwise it parses the body as JSON, so a non-JSON body surfaces as JSONException.
	 */
	public JSONObject getChapter(String url) throws Exception {
		String res = getStringFromUrl(url);
		if (res == null) {
			log("res == null");
			return null;
		}
		if (isOutOfStack(res)) {
			throw new Exception("本书已经下架");
		} else {
			DebugUtils.dlog(TAG, "the res = " + res);
			return new JSONObject(res.toString());
		}
	}

	public String removeHtmlMark(String chapterContent) {
		if (chapterContent != null) {
			// two full-width spaces (U+3000) in UTF-8
			byte[] blank2 = { (byte) 0xe3, (byte) 0x80, (byte) 0x80,
					(byte) 0xe3, (byte) 0x80, (byte) 0x80 };

			String blankStr2 = null;
			try {
				blankStr2 = new String(blank2, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Order matters: runs of four &nbsp; become the indent before single &nbsp; turn into
			// spaces, since replacing the singles first would leave no run to match.
			chapterContent = chapterContent
					.replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;", blankStr2)
					.replaceAll("&nbsp;", " ").replaceAll("<p[^>]*>", "");
			// Each </p> ends a line and indents the next one. For example "<p>A</p><p>B</p>"
			// becomes "A", CRLF, indent, "B", CRLF, indent. Line-break tags become CRLF, and span
			// tags and self-closing cmread tags are removed.
			chapterContent = chapterContent.replaceAll("</p>", "\r\n" + blankStr2)
					.replaceAll("<span[^>]*>", "").replaceAll("</span>", "")
					.replaceAll("<br/>", "\r\n").replaceAll("<br>", "\r\n")
					.replaceAll("<cmread[^>]*/>", "");
		}

		return chapterContent;

	}

	/**
	 * Translates only &quot; and <br/>, for the dialog button labels; s must not be null.
	 */
	public String escapeHtmlMark(String s) {
		return s.replaceAll("&quot;", "\"").replaceAll("<br/>", "\n");
	}

	public void login(JSONObject jo, String username, String password)
			throws ClientProtocolException, IOException, JSONException {
		String url = jo.getString("loginSubmitUrl");
		login(url, username, password);
	}

	public void login(String url, String username, String password)
			throws ClientProtocolException, IOException, JSONException {
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("uname", username));
		params.add(new BasicNameValuePair("passwd", password));
		params.add(new BasicNameValuePair("rememberUname", "on"));
		HttpPost post = new HttpPost(url);
		// The form is sent as a UTF-8 URL-encoded body.
		post.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
		HttpResponse response = mClient.execute(post);
		String res = getStringFromInputStream(response.getEntity().getContent());
		JSONObject jo = new JSONObject(res);
		// Success means status 200 and a JSON reply that no longer offers loginSubmitUrl. Only
		// then are cookies written, so isLogin() stays false after a rejected login. A non-JSON
		// reply throws before this check.
		if (response.getStatusLine().getStatusCode() == 200 && jo.isNull("loginSubmitUrl")) {
			saveCookies();
		}
	}

	/**
	 * Network errors are caught and give null; getChapter returns that null, while
	 * downloadChapters and isBookOutOfStack turn it into NoNetException.
	 */
	public String getStringFromUrl(String url) {
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		try {
			response = mClient.execute(get);
			InputStream in = response.getEntity().getContent();
			return getStringFromInputStream(in);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes UTF-8 in chunks of up to 1024 chars and stops at the first read that yields none.
	 */
	private String getStringFromInputStream(InputStream in) throws IOException {
		InputStreamReader reader = new InputStreamReader(in, "utf-8");
		char[] buf = new char[1024];
		StringBuffer stringBuffer = new StringBuffer();
		while (true) {
			int n = reader.read(buf);
			if (n > 0)
				stringBuffer.append(new String(buf, 0, n));
			else
				break;
		}
		return stringBuffer.toString();
	}

	/**
	 * Null when the key is absent or holds JSON null; callers treat non-null content as a
	 * readable, subscribed chapter.
	 */
	public String getContent(JSONObject jo) throws JSONException {
		return !jo.isNull("content") ? removeHtmlMark(jo.getString("content"))
				: null;
	}

	/**
	 * A reply that still carries loginSubmitUrl means the server is asking for a login.
	 */
	public boolean isLogin(JSONObject jo) {
		return jo.isNull("loginSubmitUrl");
	}

	private static void log(String s) {
		System.out.println(s);
	}

	/**
	 * True only when aid begins with "qiyou", the prefix that removeQiyou drops.
	 */
	public static boolean isCmccBook(String aid) {
		return aid.indexOf("qiyou") == 0;
	}
	/**
	 * Returns Boolean true when the chapter file already exists or the fetched reply has content.
	 * It returns false otherwise, including on NoNetException; other exceptions propagate.
	 */
	public Object downloadChapter(String aid, String textid) throws Exception {
		String id = aid + "_" + textid;
		File chapterFile = Constants1.File.getFileFromTid(id);
		if (chapterFile.exists()) {
			return true;
		} else {
			try {
				// An id listed in downingChapter is not fetched and yields false; an id whose
				// reply lacks content is removed from that list.
				if (!HCData.downingChapter.contains(id)) {
					JSONObject chapterJsonObject = downloadChapters(id);
					if (getContent(chapterJsonObject) != null) {
						return true;
					} else {
						HCData.downingChapter.remove(id);
						return false;
					}
				}
			} catch (HttpComm.NoNetException e) {
				e.printStackTrace();
			}
			return false;
		}
		
	}
	/**
	 * 从服务器加载书目录并保存到本地
	 */
	public boolean fistDownload(String aid) {
		BookMenu bookMenu;
		try {
			// Returns false only on NoNetException; the menu is written under the aid exactly as
			// passed.
			bookMenu = HttpImpl.loadBookMenuFromServer(aid);
			Util.write(aid, bookMenu);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 直接从origin的地方获取返回是否下架的bool值
	public boolean isBookOutOfStack(String aid) throws HttpComm.NoNetException {
		// Needs a saved menu with at least one entry. The first chapter's page is fetched as a
		// probe and searched for the off-shelf text, and a null body becomes NoNetException.
		BookMenu bookMenu = Util.loadBookMenuFromFile(removeQiyou(aid));
		String res = getStringFrom(removeQiyou(aid), bookMenu.getMenuList().get(0).getId());
		if (res == null) {
			throw new HttpComm.NoNetException("无网络");
		} else {
			return res.contains("本书已经下架");
		}

	}

	/**
	 * Applies the same marker check to a body that has already been fetched; getChapter runs it
	 * before JSON parsing.
	 */
	public boolean isOutOfStack(String content) {
		return content.contains("本书已经下架");
	}

	/**
	 * Joins the parts into the aid_tid form that the single-argument overload splits again.
	 */
	private JSONObject downloadChapters(String aid, String tid)
			throws Exception {
		return downloadChapters(aid + "_" + tid);
	}

	/**
	 * A null reply becomes NoNetException. When content exists, it is written as platform-default
	 * bytes to the file for this id, the same file downloadChapter checks first.
	 */
	private JSONObject downloadChapters(String aid_tid) throws Exception {
		JSONObject chapterJsonObject = getChapter(generateUrlFromId(aid_tid));
		if (chapterJsonObject == null) {
			throw new HttpComm.NoNetException("无网络");
		}
		log("res = " + chapterJsonObject.toString(4));
		String content = getContent(chapterJsonObject);
		if (content != null) {
			HttpUtils.downloadFile(new ByteArrayInputStream(content.getBytes()),
					Constants1.File.getFileFromTid(aid_tid));
			log("content = " + content);
		}
		return chapterJsonObject;
	}

	private static String generateUrlFromId(String id) {
		// Splitting on "_" turns "qiyou123_456" into aid "123" and tid "456"; any further parts
		// are ignored.
		String[] ids = id.split("_");
		String aid = removeQiyou(ids[0]);
		String tid = ids[1];
		DebugUtils.dlog(TAG, "aid = " + aid);
		return String.format(DOWNLOAD_URL_fmt, aid, tid);
	}

	public boolean isSubedChatper(String aid, String textid) {
		try {

			// Any failure, including an off-shelf book or a network error, counts as not
			// subscribed.
			JSONObject json = getChapter(removeQiyou(aid), textid);
			if (getContent(json) != null)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String removeQiyou(String aid) {
		// Drops the first five characters, the length of "qiyou"; shorter input throws
		// StringIndexOutOfBoundsException.
		return aid.substring(("qiyou").length());
	}
}
