/*
 * Sends form-encoded GET and POST requests through HttpURLConnection. It is a lazily created
 * singleton, and its one CookieManager keeps cookies across all requests, so the session set at
 * sign-in goes with every later call. request opens the connection through open, reads the body
 * and wraps it in a Result. getImg shares open but decodes the body as a Bitmap. Sign-in state
 * follows the URL suffix of the authenticate and logout calls.
 */
package com.talvotra.xkr.app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talvotra.xkr.app.bean.Result;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP请求，所有请求共用同一个Cookie，保持登录后的会话
 */
public class Rest {

    /**
     * Timeout in milliseconds, used for both connecting and reading, which gives 15 seconds each.
     */
    private static final int TIMEOUT = 15000;

    private static Rest instance;

    /**
     * A null store means the default in-memory cookie store, and ACCEPT_ALL keeps every cookie. As
     * a result, cookies last only as long as the process.
     */
    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /**
     * 最近一次登录成功且未退出
     */
    private volatile boolean signIn = false;

    private Rest() {
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance and a single
     * cookie jar.
     */
    public static synchronized Rest getInstance() {
        if (instance == null) {
            instance = new Rest();
        }
        return instance;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public Result get(String url, Map<String, String> params) {
        return request("GET", url, params);
    }

    public Result post(String url, Map<String, String> params) {
        return request("POST", url, params);
    }

    /**
     * 会员节点图
     */
    public Result post2(String url, Map<String, String> params) {
        return request("POST", url, params);
    }

    /**
     * 上传头像，images为Base64文本
     */
    public Result postImage(String url, Map<String, String> params) {
        return request("POST", url, params);
    }

    /**
     * 获取图片（验证码），失败返回null
     */
    public Bitmap getImg(String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            conn = open("GET", url, params);
            // Any status other than 200, including other 2xx codes, gives null without reading the
            // body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for bytes it cannot decode, so callers get null both
                // for bad data and for network failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private Result request(String method, String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        Result result;
        try {
            conn = open(method, url, params);
            // For status codes of 400 and above, getInputStream throws, so the error stream is
            // read instead and the server's JSON error still reaches Result. A missing error body
            // gives empty text, which Result reports as a format error.
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : read(in);
            result = new Result(text);
        } catch (Exception e) {
            // Every failure, such as a timeout, a malformed URL or a refused connection, becomes a
            // Result with code -1, so callers never see an exception or a null.
            e.printStackTrace();
            return new Result(-1, "网络连接失败，请检查网络或网址后重试！");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The original URL is matched, without the GET parameters appended in open. A failed
        // authenticate clears signIn, and logout clears it only when the server reports success.
        // Other URLs leave it as it is.
        if (url.endsWith("Authentication/Authenticate")) {
            signIn = result.isSuccess();
        } else if (url.endsWith("Authentication/LoginOut") && result.isSuccess()) {
            signIn = false;
        }
        return result;
    }

    /**
     * 建立连接：GET参数放在地址后，POST参数以表单发送；带上并保存Cookie
     */
    private HttpURLConnection open(String method, String url, Map<String, String> params) throws Exception {
        // The parameters are encoded first because GET needs them in the URL and POST needs them
        // in the body.
        String form = encode(params);
        if ("GET".equals(method) && form.length() != 0) {
            // The joiner depends on whether the URL already has a query, so "a/b?x=1" with the
            // form "p=2" becomes "a/b?x=1&p=2".
            url += (url.indexOf('?') < 0 ? "?" : "&") + form;
        }
        URL u = new URL(url);
        // The URI is the key for cookie lookup and storage. Illegal characters throw here, and
        // request turns that into a -1 result.
        URI uri = u.toURI();
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setUseCaches(false);
        // The manager returns a header map such as {"Cookie": [a=1, b=2]}. The values are joined
        // into one header, "a=1; b=2", and empty lists are skipped so that no blank Cookie header
        // is sent.
        for (Map.Entry<String, List<String>> entry : cookieManager.get(uri, new HashMap<String, List<String>>()).entrySet()) {
            if (!entry.getValue().isEmpty()) {
                StringBuilder cookie = new StringBuilder();
                for (String value : entry.getValue()) {
                    if (cookie.length() != 0) {
                        cookie.append("; ");
                    }
                    cookie.append(value);
                }
                conn.setRequestProperty(entry.getKey(), cookie.toString());
            }
        }
        if ("POST".equals(method)) {
            // URLEncoder output is ASCII, so the byte count equals the character count.
            // Fixed-length streaming needs that exact count before any body byte is written.
            byte[] body = form.getBytes("UTF-8");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
        // Reading the status forces the request out and the response headers in, so Set-Cookie
        // headers can be stored before the caller reads the body. This happens for error responses
        // too.
        conn.getResponseCode();
        cookieManager.put(uri, conn.getHeaderFields());
        return conn;
    }

    /**
     * Null params give an empty string, and a null value gives "key=". Keys and values are UTF-8
     * URL-encoded, so a space becomes "+" and "a&b" becomes "a%26b". The pair order follows the
     * map's iteration order.
     */
    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() != 0) {
                    form.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return form.toString();
    }

    /**
     * Reads the whole stream into memory in 4 KB chunks, decodes it as UTF-8, and closes the
     * stream even when reading fails.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
