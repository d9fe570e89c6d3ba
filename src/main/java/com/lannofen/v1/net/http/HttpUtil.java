/*
 * Builds a form-encoded POST from name/value pairs and queues it on one shared OkHttp client, so
 * callbacks run on OkHttp's threads.
 */
package com.lannofen.v1.net.http;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Posts form fields (name, value, ...) to the app's server, baseUrl.
 */
public class HttpUtil {
    /**
     * Not final, so the whole app can point at another server; paths are appended directly, so it
     * must end with a slash.
     */
    public static String baseUrl = "http://localhost:8080/";
    public static final OkHttpClient client = new OkHttpClient();

    public static void post(String path, Callback callback, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // An odd field count throws ArrayIndexOutOfBoundsException before any request is queued.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        client.newCall(new Request.Builder().url(baseUrl + path).post(form.build()).build()).enqueue(callback);
    }
}
