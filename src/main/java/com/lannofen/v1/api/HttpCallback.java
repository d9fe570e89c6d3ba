/*
 * Turns each OkHttp reply into a logged body plus an error call when the server's success flag is
 * not true. Transport failures skip parsing and go to onIoError.
 */
package com.lannofen.v1.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs on OkHttp's thread: every reply is logged, and one whose success is false is an error.
 */
public abstract class HttpCallback implements Callback {
    public abstract void onError(int errorCode, String msg);

    public abstract void logMessage(String msg);

    public abstract void onIoError(IOException e);

    @Override
    public void onFailure(Call call, IOException e) {
        onIoError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept as a string for both the log and the
        // parse.
        String body = response.body().string();
        logMessage(body);
        JSONObject json = JSON.parseObject(body);
        // A missing success key reads as false, so a reply holding only errorCode takes the error
        // path; a missing errorCode reads as 0.
        if (!json.getBooleanValue("success")) {
            onError(json.getIntValue("errorCode"), json.getString("errorMsg"));
        }
    }
}
