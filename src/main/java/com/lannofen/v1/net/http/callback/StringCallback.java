/*
 * Reads the body on OkHttp's thread and posts the result to the main looper, where views may be
 * touched. Any HTTP status, including 404, reaches onSuccess.
 */
package com.lannofen.v1.net.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the reply's body, or the IO failure, to the main thread.
 */
public abstract class StringCallback implements Callback {
    final Handler main = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(String str);

    public abstract void onFailure(Call call, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        // The cast selects the abstract overload; without it this call would resolve to this same
        // method and keep posting itself.
        main.post(() -> onFailure(call, (Exception) e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        main.post(() -> onSuccess(body));
    }
}
