/*
 * Builds the server's GET URLs and maps replies to beans. Most calls go through body, which keeps
 * only the body of a reply whose ret is "200". It returns null for any other ret, for a reply that
 * is not JSON, and for a parse error. Login and registration go through user, which maps the whole
 * reply and never returns null. Every request runs through HttpComm.get, so all methods block and
 * report connection failures as NoNetException. Query values are URL-encoded as UTF-8 by enc.
 */
package com.pelvolia.cn.http;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvolia.and_reader.QiYouChapterDownloader;
import com.pelvolia.book.beans.AliPayBean;
import com.pelvolia.book.beans.Banbenxinxi;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.BookType;
import com.pelvolia.book.beans.FenleiList;
import com.pelvolia.book.beans.LikeMoreBookBean;
import com.pelvolia.book.beans.NewBookList;
import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.beans.Shuping_huifu;
import com.pelvolia.book.beans.Shupinginfo;
import com.pelvolia.book.beans.Subed_chapters_info;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.bookreview.BookReviewBean;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器接口：/web/&lt;脚本&gt;.php?a=&lt;动作&gt;，返回 {ret, msg, body}，ret 为 "200" 时成功
 */
public class HttpImpl {

	/**
	 * Base of every endpoint; each method appends a script name and a query.
	 */
	private static final String WEB = "http://dataapi.bookserver.example/web/";
	/**
	 * Shared by all methods; Gson instances are thread-safe, so pool threads may use it at the
	 * same time.
	 */
	private static final Gson GSON = new Gson();

	/** 推送消息的内容 */
	public static String requestPushMessage() throws HttpComm.NoNetException {
		return body(WEB + "book.php?a=push_message", String.class);
	}

	/** 支付宝充值订单 */
	public static AliPayBean alipayApp(String uid, double money) throws HttpComm.NoNetException {
		// money is appended as a double's default text, so 6 becomes 6.0, and it is not passed
		// through enc.
		return body(WEB + "user.php?a=alipay_app&uid=" + enc(uid) + "&money=" + money, AliPayBean.class);
	}

	/** 支付宝钱包（已授权）充值订单 */
	public static AliPayBean alipayWalletApp(String uid, double money, String accessToken) throws HttpComm.NoNetException {
		return body(WEB + "user.php?a=alipay_wallet_app&uid=" + enc(uid) + "&money=" + money + "&access_token=" + enc(accessToken),
				AliPayBean.class);
	}

	/** 猜你喜欢 */
	public static ArrayList<LikeMoreBookBean> getMorebooks(Activity act, String aid, int size) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=get_like_more&articleid=" + enc(aid) + "&num=" + size,
				new TypeToken<ArrayList<LikeMoreBookBean>>() {}.getType());
	}

	/** 一本书的书评，分页 */
	public static Shupinginfo Shupinginfo(String id, int page, int size) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=get_comments&articleid=" + enc(id) + "&page=" + page + "&num=" + size, Shupinginfo.class);
	}

	/** 一条书评的回复，分页 */
	public static Shuping_huifu Shuping_huifu(String id, int tid, int page) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=get_comment_replies&articleid=" + enc(id) + "&tid=" + tid + "&page=" + page, Shuping_huifu.class);
	}

	/** 新书，type 为分类，0 为全部 */
	public static NewBookList newbook(int page, int type) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=new_books&page=" + page + "&type=" + type, NewBookList.class);
	}

	/** 一个分类的书，分页 */
	public static FenleiList fenleiItemList(String sortId, int page) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=sort_books&sortid=" + enc(sortId) + "&page=" + page, FenleiList.class);
	}

	/** 分类列表 */
	public static ArrayList<BookType> fenleiList() throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=sort_list", new TypeToken<ArrayList<BookType>>() {}.getType());
	}

	/** 单本书版本的最新版本 */
	public static Banbenxinxi danbenxinxi(Context ctx) throws HttpComm.NoNetException {
		// The article id comes from the app's insertbookid string resource.
		return body(WEB + "ver.php?a=single&articleid=" + enc(ctx.getResources().getString(R.string.insertbookid)), Banbenxinxi.class);
	}

	/** 客户端的最新版本 */
	public static Banbenxinxi banbenxinxi() throws HttpComm.NoNetException {
		return body(WEB + "ver.php?a=client", Banbenxinxi.class);
	}

	/** 书的目录 */
	public static BookMenu loadBookMenuFromServer(String aid) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=get_chapter_list&articleid=" + enc(aid), BookMenu.class);
	}

	/** 本地目录是否已是最新；没有本地目录时为 false */
	public static boolean isNewestBookmenu(Context ctx, String aid, BookMenu local) throws HttpComm.NoNetException {
		if (local == null) {
			return false;
		}
		// The reply body maps article ids to update times and is looked up under aid itself.
		JsonObject o = body(WEB + "qy_book.php?a=get_book_uptime&articleid=" + enc(aid), JsonObject.class);
		// A null reply, or one without this aid, counts as up to date. Only a server time strictly
		// greater than local.getLastuptime() means newer: server 1700 against local 1600 gives
		// false, and 1600 against 1600 gives true.
		return o == null || !o.has(aid) || o.get(aid).getAsLong() <= local.getLastuptime();
	}

	/** 下载目录并保存（书架记下目录的更新时间），再下载第一章；目录保存成功时为 true */
	public static boolean firstDownloadChapters(String aid, Context ctx) throws HttpComm.NoNetException {
		BookMenu menu = loadBookMenuFromServer(aid);
		if (menu == null) {
			return false;
		}
		// The menu is saved through Util.write, and its update time is stored on the shelf row
		// that isNewestBookmenu later compares against.
		Util.write(aid, menu);
		DBAdapter db = new DBAdapter(ctx);
		db.open();
		db.upLasttime(aid, menu.getLastuptime());
		db.close();
		// Books that isCmccBook accepts skip the first-chapter prefetch, and so does an empty
		// menu. The download result is ignored, so true only means the menu was saved.
		if (!QiYouChapterDownloader.isCmccBook(aid) && !menu.getMenuList().isEmpty()) {
			downloadChapter(ctx, menu.getMenuList().get(0).getId());
		}
		return true;
	}

	/**
	 * 下载一章到 Constants1.File.getFileFromTid(tid)；VIP 章节用当前登录用户的订阅。
	 * 不抛异常，tid 为 null 时返回 false
	 *
	 * @return 章节文件是否已在本地
	 */
	public static boolean downloadChapter(Context ctx, String tid) {
		if (tid == null) {
			return false;
		}
		// The target path depends only on tid, so an existing file counts as already downloaded
		// and the server is not asked.
		File file = Constants1.File.getFileFromTid(tid);
		if (file.exists()) {
			return true;
		}
		try {
			// Anonymous requests omit uid and token.
			UserBean user = LocalStore.getCurLoginUserBean(ctx);
			String url = WEB + "qy_book.php?a=get_chapter&textid=" + enc(tid);
			if (user != null) {
				url += "&uid=" + enc(user.getUid()) + "&token=" + enc(user.getToken());
			}
			JsonObject chapter = body(url, JsonObject.class);
			if (chapter == null) {
				return false;
			}
			// 先写临时文件再改名，读者不会读到半个章节
			File tmp = new File(file.getPath() + ".tmp");
			if (tmp.getParentFile() != null) {
				tmp.getParentFile().mkdirs();
			}
			// If the write fails, the stream is still closed and the .tmp file is left behind. The
			// next attempt's FileOutputStream truncates and reuses it.
			FileOutputStream out = new FileOutputStream(tmp);
			try {
				// A chapter body without a content member throws a runtime error, which the catch
				// below turns into false.
				out.write(chapter.get("content").getAsString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// renameTo's result is what is returned, so a failed rename reports false and leaves
			// the .tmp file in place.
			return tmp.renameTo(file);
		} catch (HttpComm.NoNetException e) {
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			// Runtime errors such as a malformed reply are swallowed as well, so callers only ever
			// see false.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @param vipOnly 总为 true：只问 VIP 章节（免费章节不用订阅）
	 * @return 还需订阅的章节，都已订阅时为 null
	 */
	public static String[] requestIsSubChapters(String uid, String token, String aid, boolean vipOnly, String... tids)
			throws JSONException, HttpComm.NoNetException {
		// Joins tids with commas: 900101 and 900102 become "900101,900102", which enc then sends
		// as 900101%2C900102.
		StringBuilder ids = new StringBuilder();
		for (String tid : tids) {
			ids.append(ids.length() == 0 ? "" : ",").append(tid);
		}
		// Goes through sendJSONToServer rather than body, so ret is not checked; only the body
		// array decides.
		JSONObject o = HttpComm.sendJSONToServer(WEB + "user.php?a=is_sub_chapters&uid=" + enc(uid) + "&token=" + enc(token)
				+ "&articleid=" + enc(aid) + "&textids=" + enc(ids));
		// A reply that is not JSON becomes a JSONException for the caller. This keeps it separate
		// from the NoNetException of a failed connection.
		if (o == null) {
			throw new JSONException("not json");
		}
		// getJSONArray throws JSONException when body is missing or is not an array.
		JSONArray need = o.getJSONArray("body");
		if (need.length() == 0) {
			return null;
		}
		String[] result = new String[need.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = need.getString(i);
		}
		return result;
	}

	/** 用账户余额订阅一章：ret "200" 成功，"202" 失败（msg "账户余额不足" 或 "章节订阅失败"） */
	public static Map<String, String> subChapters(Context ctx, String uid, String token, String tid) throws HttpComm.NoNetException {
		JSONObject o = HttpComm.sendJSONToServer(WEB + "user.php?a=sub_chapter&uid=" + enc(uid) + "&token=" + enc(token) + "&textid=" + enc(tid));
		Map<String, String> result = new HashMap<String, String>();
		// A reply that is not JSON is reported as a failed order, in the same shape as the
		// server's 202 reply. A JSON reply without ret or msg yields empty strings from optString.
		result.put("ret", o == null ? "202" : o.optString("ret"));
		result.put("msg", o == null ? "章节订阅失败" : o.optString("msg"));
		return result;
	}

	/** 一本书里已订阅的章节 */
	public static Subed_chapters_info Subed_chapters_info(String articleid, String uid, String token) throws HttpComm.NoNetException {
		return body(WEB + "user.php?a=subed_chapters_info&articleid=" + enc(articleid) + "&uid=" + enc(uid) + "&token=" + enc(token),
				Subed_chapters_info.class);
	}

	/** 给书评点赞，成功时为 true */
	public static boolean praiseComments(String articleId, long reviewId, String uid) throws HttpComm.NoNetException {
		// A non-200 ret, an unparsable reply or a 200 reply without a body all give null here, and
		// so false.
		return body(WEB + "qy_book.php?a=praise_comment&articleid=" + enc(articleId) + "&id=" + reviewId + "&uid=" + enc(uid),
				JsonElement.class) != null;
	}

	/** 用户对一本书的书评，分页 */
	public static List<BookReviewBean> queryBookUserComments(String uid, String token, String aid, int page) throws HttpComm.NoNetException {
		return body(WEB + "qy_user.php?a=get_user_book_comments&uid=" + enc(uid) + "&token=" + enc(token) + "&articleid=" + enc(aid)
				+ "&page=" + page, new TypeToken<List<BookReviewBean>>() {}.getType());
	}

	/** 发表书评，replyId 为回复的书评 id（0 为新书评），成功时为 true */
	public static boolean addComment(String uid, String token, String aid, long replyId, String contents) throws HttpComm.NoNetException {
		return body(WEB + "qy_book.php?a=add_comment&uid=" + enc(uid) + "&token=" + enc(token) + "&articleid=" + enc(aid)
				+ "&reply_id=" + replyId + "&contents=" + enc(contents), JsonElement.class) != null;
	}

	/**
	 * 账号（用户名或手机号）和密码登录；ret 200 成功，202 密码错误，204 没有这个用户
	 *
	 * @param plainPassword password 是明文时为 true，发送前先取 md5（设置密码时存的也是 md5）
	 */
	public static UserBean login(Context ctx, String user, String password, boolean plainPassword) throws HttpComm.NoNetException {
		// Plain passwords are hashed with Util.md5 first. A caller that already holds the stored
		// hash passes false, so the hash is not hashed a second time.
		String passwd = plainPassword ? Util.md5(password) : password;
		return user(WEB + "qy_user.php?a=login&username=" + enc(user) + "&passwd=" + enc(passwd), UserBean.class);
	}

	public static UserBean qqLogin(String openid, String accessToken) throws HttpComm.NoNetException {
		return user(WEB + "qy_user.php?a=qq_login&openid=" + enc(openid) + "&access_token=" + enc(accessToken), UserBean.class);
	}

	public static UserBean sinaLogin(String uid, String accessToken) throws HttpComm.NoNetException {
		// The uid is sent under the openid parameter, the same name qqLogin uses.
		return user(WEB + "qy_user.php?a=sina_login&openid=" + enc(uid) + "&access_token=" + enc(accessToken), UserBean.class);
	}

	/** 发送短信验证码；没注册的号码同时注册（status "reg"），vCode 为 md5("qy_"+验证码) */
	public static RegisterResult requestVerificationCode(String phone) throws HttpComm.NoNetException {
		return user(WEB + "qy_reg.php?a=get_vcode&mobile=" + enc(phone), RegisterResult.class);
	}

	/** 设置密码，passwordHash 为 md5，空串表示不设密码 */
	public static UserBean registSetPassword(String uid, String passwordHash, String token) throws HttpComm.NoNetException {
		return user(WEB + "qy_reg.php?a=set_passwd&uid=" + enc(uid) + "&token=" + enc(token) + "&passwd=" + enc(passwordHash), UserBean.class);
	}

	/** 整个返回解析成 type（带 ret 和 msg 的用户类）；不是 JSON 时得到一个空的，调用者按失败处理 */
	private static <T> T user(String url, Class<T> type) throws HttpComm.NoNetException {
		// If parsing fails, or an empty reply makes Gson return null, result stays null and a new
		// empty instance is returned instead. NoNetException from get is not caught here.
		T result = null;
		try {
			result = GSON.fromJson(HttpComm.get(url), type);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		try {
			return result != null ? result : type.newInstance();
		} catch (Exception e) {
			// Reached only when type cannot be built through newInstance, such as when it has no
			// accessible no-argument constructor.
			throw new IllegalStateException(e);
		}
	}

	/** ret 为 "200" 时把 body 解析成 type，否则为 null */
	private static <T> T body(String url, Type type) throws HttpComm.NoNetException {
		try {
			// An empty reply parses to JsonNull, which fails the object check below and yields
			// null.
			JsonElement e = JsonParser.parseString(HttpComm.get(url));
			// ret is read with getAsString, so both "200" and a numeric 200 pass. A reply such as
			// {"ret":"202","msg":"..."} gives null.
			if (!e.isJsonObject() || !e.getAsJsonObject().has("ret") || !"200".equals(e.getAsJsonObject().get("ret").getAsString())) {
				return null;
			}
			// A missing body gives null. A body that does not fit type throws a
			// JsonSyntaxException, which the catch below turns into null.
			return GSON.fromJson(e.getAsJsonObject().get("body"), type);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * String.valueOf turns null into the text "null", so a missing value is sent as, for example,
	 * uid=null rather than failing.
	 */
	private static String enc(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			throw new IllegalStateException(e);
		}
	}
}
