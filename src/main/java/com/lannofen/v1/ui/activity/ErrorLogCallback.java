/*
 * HttpCallback for InvestActivity requests whose outcome needs no screen update. Errors, log
 * messages and I/O exceptions are only written to the error log, and nothing is shown to the user.
 */
package com.lannofen.v1.ui.activity;

import com.lannofen.v1.api.HttpCallback;
import com.lannofen.v1.util.LogUtil;

import java.io.IOException;

class ErrorLogCallback extends HttpCallback {
    final InvestActivity activity;

    ErrorLogCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String msg) {
        LogUtil.e(msg);
    }

    @Override
    public void logMessage(String msg) {
        LogUtil.e(msg);
    }

    @Override
    public void onIoError(IOException e) {
        LogUtil.e(e.toString());
    }
}
