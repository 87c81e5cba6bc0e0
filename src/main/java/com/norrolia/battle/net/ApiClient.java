/*
 * Every request flows through send. The fields are encoded once on the caller's thread, then a
 * pooled worker opens the connection, reads and parses the body, and posts one outcome to the main
 * thread. onSuccess follows only HTTP 200 with a body that parses as a JSON object; every other
 * result becomes onError, and onFinish follows either one. With a null callback, as the statistics
 * uploads use, nothing is posted at all. pending rises on each send and falls once the outcome is
 * delivered or dropped.
 */
package com.norrolia.battle.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the app's requests on a background thread and hands the answer to an ApiCallback on the
 * main thread. Params go out as form fields (POST) or as the query (GET); the token goes both as
 * the header "token" and as the field "token", unless params already hold one. A null token or
 * value is sent as "".
 * When the JVM property api.base is set (e.g. http://127.0.0.1:8080), it replaces the scheme and
 * host of every URL.
 */
public class ApiClient {

    /**
     * Base of the three statistics endpoints; withBase still rewrites it when api.base is set.
     */
    private static final String STATISTICS_URL = "https://api.service.example/v3/statistics/";
    /**
     * A cached pool reuses idle threads and creates a new one whenever all are busy, so concurrent
     * requests are not capped.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /** Requests sent whose answer has not yet been handed to the callback on the main thread. */
    private static final AtomicInteger pending = new AtomicInteger();

    public static void postRequest(String url, Map<String, ?> params, String token, ApiCallback callback) {
        send("POST", url, params, token, callback);
    }

    /**
     * The same fields go into the query instead of the body, so callers build the map the same way
     * for both methods.
     */
    public static void getRequest(String url, Map<String, ?> params, String token, ApiCallback callback) {
        send("GET", url, params, token, callback);
    }

    /**
     * 产品点击统计; fire and forget.
     */
    public static void uploadProduct(String token, int productId, int categoryId, String name) {
        // A HashMap, so on the wire the token comes first (placed by send), followed by these
        // fields in whatever order this map iterates.
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("category_id", categoryId);
        params.put("name", name);
        // A null callback makes send skip the main-thread post, so the result, including any
        // failure, is dropped.
        send("POST", STATISTICS_URL + "product", params, token, null);
    }

    /**
     * 分类点击统计; fire and forget.
     */
    public static void uploadCategory(String token, int categoryId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("name", name);
        send("POST", STATISTICS_URL + "category", params, token, null);
    }

    /**
     * 消息点击统计; fire and forget.
     */
    public static void uploadMessage(String token, int messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("message_id", messageId);
        send("POST", STATISTICS_URL + "message", params, token, null);
    }

    private static void send(final String method, final String url, Map<String, ?> params,
                             final String token, final ApiCallback callback) {
        // The fields are copied here, so a caller may change its map once the call returns.
        Map<String, Object> fields = new LinkedHashMap<>();
        // The token is put first so it leads the form. A "token" key in params then replaces the
        // value, but the LinkedHashMap keeps its first position; token "t1" with params {a=1}
        // encodes as token=t1&a=1.
        fields.put("token", token);
        fields.putAll(params);
        // Always holds at least the token field, so the form is never empty.
        final String form = encode(fields);
        // Raised before the task is queued, so it counts requests still waiting for a thread.
        pending.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the failure comes before a status is read, so onError then
                // receives -1 with the network-error text.
                int code = -1;
                String error;
                JSONObject body = null;
                try {
                    String target = withBase(url);
                    if ("GET".equals(method)) {
                        // GET appends the form to any existing query; a url ending in /list?page=2
                        // becomes /list?page=2&token=t1&a=1.
                        target += (target.contains("?") ? "&" : "?") + form;
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod(method);
                    // The header always carries the token argument, even when params replaced the
                    // form field.
                    connection.setRequestProperty("token", token == null ? "" : token);
                    if ("POST".equals(method)) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(form.getBytes("UTF-8"));
                        out.close();
                    }
                    code = connection.getResponseCode();
                    // Only exactly 200 reads a body; 201 or 204 take the else branch and become
                    // error text such as "204 No Content".
                    if (code == HttpURLConnection.HTTP_OK) {
                        String text = read(connection.getInputStream());
                        try {
                            // A top-level JSON array or plain text fails here, and onError then
                            // gets the format-error text with code still 200.
                            body = new JSONObject(text);
                            error = null;
                        } catch (JSONException e) {
                            error = "数据格式错误";
                        }
                    } else {
                        error = code + " " + connection.getResponseMessage();
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    // Any IOException, including a read timeout after 15 s, gets this text, and
                    // body stays null.
                    error = "网络异常";
                }
                // Fire-and-forget calls end here on the worker thread.
                if (callback == null) {
                    pending.decrementAndGet();
                    return;
                }
                final int resultCode = code;
                final String resultError = error;
                final JSONObject resultBody = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Lowered before the callbacks run, so an exception thrown by a callback
                        // cannot leave the count raised.
                        pending.decrementAndGet();
                        if (resultError == null) {
                            callback.onSuccess(resultCode, resultBody);
                        } else {
                            callback.onError(resultCode, resultError);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /**
     * Replaces scheme and host with api.base when it is set. The update check and the qiniu upload
     * host go through here too.
     */
    public static String withBase(String url) throws IOException {
        // Read on every call, so setting the property later affects only the requests sent after
        // that.
        String base = System.getProperty("api.base");
        if (base == null) {
            return url;
        }
        // getFile keeps the path and query but drops scheme, host, port and fragment; with base B,
        // a url ending in /v3/list?page=2 becomes B + "/v3/list?page=2". base should have no
        // trailing slash, since getFile starts with one.
        return base + new URL(url).getFile();
    }

    /**
     * A null value is sent as an empty string, so {token=null, id=5} gives token=&id=5.
     */
    private static String encode(Map<String, Object> fields) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * Reads to the end, closes the stream and decodes as UTF-8, whatever charset the response
     * declares.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
