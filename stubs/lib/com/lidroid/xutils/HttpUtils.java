// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry): sends GET and POST requests (form or multipart
// with files) and downloads to a file through HttpURLConnection on a small pool, calling back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final String BOUNDARY = "----xutils-stand-in-boundary";

    private int timeout = 15000;

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /** No answers are cached, so there is nothing to expire. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public void send(HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Returns nothing, where xUtils returns an HttpHandler through which the caller can cancel the
     * request; here a started request cannot be stopped.
     */
    public void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<String> callBack) {
        start(callBack, new Job<String>() {
            public String run(HttpURLConnection c) throws IOException {
                if (method == HttpMethod.POST) {
                    c.setDoOutput(true);
                    write(c, params);
                }
                return new String(readAll(c.getInputStream()), charset(c));
            }
        }, url);
    }

    /**
     * Likewise returns no HttpHandler, so a download cannot be cancelled.
     */
    public void download(String url, final String target, final RequestCallBack<File> callBack) {
        start(callBack, new Job<File>() {
            public File run(HttpURLConnection c) throws IOException {
                long total = c.getContentLength(), current = 0;
                File file = new File(target);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                InputStream in = c.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        current += n;
                        final long t = total, now = current;
                        // Progress is posted after every read of up to 8192 bytes, unlike xUtils,
                        // which calls onLoading no more often than the callback's rate allows;
                        // total is -1 when the server sends no length.
                        post(new Runnable() {
                            public void run() {
                                callBack.onLoading(t, now, false);
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return file;
            }
        }, url);
    }

    private interface Job<T> {
        T run(HttpURLConnection c) throws IOException;
    }

    private <T> void start(final RequestCallBack<T> callBack, final Job<T> job, final String url) {
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        POOL.execute(new Runnable() {
            public void run() {
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(escape(url)).openConnection();
                    c.setConnectTimeout(timeout);
                    c.setReadTimeout(timeout);
                    final T result = job.run(c);
                    final int code = c.getResponseCode();
                    post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>(result, code));
                        }
                    });
                } catch (final Exception e) {
                    int status = 0;
                    try {
                        status = c == null ? 0 : c.getResponseCode();
                    } catch (IOException ignored) {
                    }
                    final HttpException error = new HttpException(status, e.toString(), e);
                    post(new Runnable() {
                        public void run() {
                            callBack.onFailure(error, e.toString());
                        }
                    });
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void write(HttpURLConnection c, RequestParams params) throws IOException {
        boolean multipart = false;
        if (params != null) for (Object[] f : params.getFields()) multipart |= f[1] instanceof File;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (multipart) {
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            for (Object[] f : params.getFields()) {
                String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"";
                if (f[1] instanceof File) {
                    File file = (File) f[1];
                    body.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: " + f[2] + "\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    try {
                        body.write(readAll(in));
                    } finally {
                        in.close();
                    }
                } else {
                    body.write((head + "\r\n\r\n" + f[1]).getBytes("UTF-8"));
                }
                body.write("\r\n".getBytes("UTF-8"));
            }
            body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } else {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder form = new StringBuilder();
            if (params != null) for (Object[] f : params.getFields()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode((String) f[0], "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(f[1]), "UTF-8"));
            }
            body.write(form.toString().getBytes("UTF-8"));
        }
        OutputStream out = c.getOutputStream();
        body.writeTo(out);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static String charset(HttpURLConnection c) {
        String type = c.getContentType();
        int i = type == null ? -1 : type.indexOf("charset=");
        return i < 0 ? "UTF-8" : type.substring(i + 8).trim();
    }

    /** Percent-encodes what may not stand in a URL (the app passes keywords and names unencoded); "%XX" stays. */
    static String escape(String url) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < url.length(); i += Character.charCount(url.codePointAt(i))) {
            int c = url.codePointAt(i);
            boolean hex = c == '%' && i + 2 < url.length() && Character.digit(url.charAt(i + 1), 16) >= 0 && Character.digit(url.charAt(i + 2), 16) >= 0;
            if (hex || c > 0x20 && c < 0x7f && "\"<>\\^`{|}%".indexOf(c) < 0) {
                b.appendCodePoint(c);
            } else {
                for (byte x : new String(Character.toChars(c)).getBytes("UTF-8")) b.append(String.format("%%%02X", x & 0xff));
            }
        }
        return b.toString();
    }
}
