package com.pelvolia.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class HttpUtils {

	/** Writes the stream to the file, making its folders; false when it could not be written. */
	public static boolean downloadFile(InputStream in, File file) {
		OutputStream out = null;
		try {
			// The result of mkdirs is not checked; a folder that cannot be made surfaces as the
			// FileOutputStream error.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (IOException e) {
			LogUtils.error(e.getMessage(), e);
			return false;
		} finally {
			// The stream passed in is closed on success and on failure, so the caller must not
			// reuse it.
			try {
				in.close();
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				LogUtils.error(e.getMessage(), e);
			}
		}
	}

	/** Escapes the characters a request line cannot carry (spaces, Chinese text, quotes...) as UTF-8 %XX. */
	public static String encryptUrl(String url) {
		StringBuilder sb = new StringBuilder();
		try {
			for (int i = 0; i < url.length(); i++) {
				char c = url.charAt(i);
				// Keeps printable ASCII 33 to 126 except the listed characters. '%' is kept, so
				// escapes already present are not escaped twice.
				if (c > 32 && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) {
					sb.append(c);
				} else {
					// Each char is encoded on its own: '中' becomes %E4%B8%AD.
					for (byte b : String.valueOf(c).getBytes("UTF-8")) {
						sb.append('%').append(String.format("%02X", b & 0xff));
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			return url;
		}
		return sb.toString();
	}
}
