/*
 * Implements the update library's HttpManager with plain HttpURLConnection: asyncPost sends form
 * fields and passes the status and text body through respond, while download streams the response
 * into path/fileName and reports progress. Worker threads never call a callback directly. Every
 * outcome is wrapped in a Runnable and posted to MAIN, so each request's callbacks arrive in the
 * order they were posted.
 */
package com.norrolia.battle.http;

import android.os.Handler;
import android.os.Looper;

import com.norrolia.battle.net.ApiClient;
import com.vector.update_app.HttpManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The update check's network layer: the version request and the apk download. Each request runs
 * on a thread of its own and its callbacks run on the main thread. Every URL goes through
 * ApiClient.withBase (the JVM property api.base).
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * Shared by all requests. Posting through one main-thread Handler keeps a request's callbacks
     * in posting order; for example, onBefore always comes before any onProgress.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncPost(final String url, final Map<String, String> params, final Callback callBack) {
        // A fresh, unpooled thread per call; the connection keeps HttpURLConnection's default
        // timeouts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed URL, whether from withBase or from URL itself, is an
                    // IOException, so it lands in the same catch as network failures.
                    HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.withBase(url)).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    // Null params give an empty body, and the POST still goes out with zero-length
                    // content.
                    out.write(encode(params).getBytes("UTF-8"));
                    out.close();
                    // respond blocks on this worker thread while it reads; only its final callback
                    // is posted to MAIN.
                    respond(connection, callBack);
                } catch (IOException e) {
                    // Covers connect, write and read failures. The message may be null, and error
                    // turns that into the text "null".
                    error(callBack, e);
                }
            }
        }).start();
    }

    @Override
    public void download(final String url, final String path, final String fileName, final FileCallback callback) {
        // Posted before the worker starts, so it reaches the main queue ahead of every progress,
        // response or error message from that worker.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.withBase(url)).openConnection();
                    int code = connection.getResponseCode();
                    // Only a 2xx status proceeds; a 404, for example, becomes IOException("HTTP
                    // 404") and reaches onError as "HTTP 404".
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code);
                    }
                    // The length is -1 when the server sends none; the total > 0 check below then
                    // suppresses every progress callback and only onResponse follows.
                    final long total = connection.getContentLengthLong();
                    File dir = new File(path);
                    // If the directory still cannot exist, opening the file below throws
                    // FileNotFoundException, an IOException, and the error path runs.
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    InputStream in = connection.getInputStream();
                    // An existing file of that name is truncated and overwritten from its start.
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // A fraction from 0 to 1, posted once per read; with total 20000 and a
                            // first read of 8192 bytes, it posts 0.4096. It is copied into a final
                            // because done keeps changing.
                            final float progress = (float) done / total;
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    // Posted only after both streams are closed, so the file is complete when the
                    // callback sees it.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads the body; a status outside 2xx goes to onError.
     */
    private static void respond(HttpURLConnection connection, final Callback callBack) throws IOException {
        // Sends the request if it has not gone yet, and may throw; the caller's catch then reports
        // that through error.
        final int code = connection.getResponseCode();
        // For 4xx and 5xx the body comes from getErrorStream, which can be null when there is
        // none; the null check below then leaves the text empty.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
        }
        // The body is read for every status, but only a 2xx hands it on; any other status sends
        // just "HTTP " plus the code, e.g. "HTTP 500".
        final String text = body.toString("UTF-8");
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code >= 200 && code < 300) {
                    callBack.onResponse(text);
                } else {
                    callBack.onError("HTTP " + code);
                }
            }
        });
    }

    private static void error(final Callback callBack, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Joins entries as key=value&key=value, URL-encoding each part in UTF-8, so a space becomes +.
     * The order follows the map's iteration. A null value goes through String.valueOf(Object) and
     * is sent as the text "null", unlike ApiClient, which sends an empty string.
     */
    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
