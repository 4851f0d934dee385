/*
 * Performs blocking HTTP GET requests with a 20-second connect and read timeout, and returns the
 * body as UTF-8 text. The typed overload calls the string one and passes any body to JsonUtils. A
 * bad status, an IOException or JSON that does not parse all come back as null rather than as an
 * exception, so callers test the result for null.
 */
package com.pelvolia.base.http;

import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.base.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpHelper {

	private static final int TIMEOUT = 20 * 1000;

	/** GETs the url (params, if any, appended to its query); the body, or null on any failure. */
	public static String get(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			if (params != null && !params.isEmpty()) {
				// Params are joined with '&' when the url already has a query. For example,
				// "a?x=1" with {y=2} becomes "a?x=1&y=2&", and the trailing '&' is then cut off.
				StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
				for (Map.Entry<String, String> e : params.entrySet()) {
					sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
				}
				url = sb.substring(0, sb.length() - 1);
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// Any status other than 200 gives null, and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			LogUtils.error(url + ": " + e, e);
			return null;
		} finally {
			if (conn != null) {
				// The finally block runs on success, on a bad status and on an exception alike, so
				// every opened connection is released.
				conn.disconnect();
			}
		}
	}

	/** GETs the url and reads the JSON answer as clazz; null on any failure. */
	public static <T> T get(String url, Map<String, String> params, Class<T> clazz) {
		String body = get(url, params);
		return body == null ? null : JsonUtils.fromJson(body, clazz);
	}
}
