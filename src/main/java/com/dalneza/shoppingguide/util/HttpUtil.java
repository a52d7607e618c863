/*
 * Fetches JSON from the app's server without blocking the main thread. get hands the download to
 * execute, which runs it on a shared cached thread pool and then posts a second step to the main
 * looper, where onSuccess or onFailure is called. The two steps share results through one-element
 * arrays, because anonymous classes can only capture final locals. url builds addresses by
 * appending a path to the base_url string resource.
 */
package com.dalneza.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app35891.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the app's server: work on a background thread, the answer posted to the main thread.
 */
public class HttpUtil {

    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(Exception e);
    }

    /**
     * A cached pool starts a thread per concurrent request and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * path under the server's base URL (the string resource base_url)
     */
    public static String url(Context context, String path) {
        return context.getString(R.string.base_url) + path;
    }

    /**
     * Runs work in the background, then done on the main thread.
     */
    public static void execute(final Runnable work, final Runnable done) {
        // Bound to the main looper whichever thread calls execute, so done always runs on the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                work.run();
                // Posted only after work returns normally; if work throws, that pool task ends and
                // done is never posted.
                main.post(done);
            }
        });
    }

    public static void get(final String url, final Callback callback) {
        // The background step writes these and the main-thread step reads them, after the Handler
        // post.
        final JSONObject[] result = new JSONObject[1];
        final Exception[] error = new Exception[1];
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = new JSONObject(read(url));
                } catch (Exception e) {
                    error[0] = e;
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Success means no error was stored, so onSuccess always gets the parsed object.
                if (error[0] == null) {
                    callback.onSuccess(result[0]);
                } else {
                    LogUtil.log("http--->" + url, String.valueOf(error[0]));
                    callback.onFailure(error[0]);
                }
            }
        });
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 5 seconds, which surfaces as an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status but 200, other 2xx codes included, fails before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs after success and after any thrown error, releasing the connection.
            connection.disconnect();
        }
    }
}
