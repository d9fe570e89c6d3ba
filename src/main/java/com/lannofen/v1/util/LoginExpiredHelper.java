/*
 * Tells the user the login expired and opens MainActivity from the given activity. That activity
 * keeps running; finishing it is up to the caller.
 */
package com.lannofen.v1.util;

import android.app.Activity;
import android.content.Intent;

import com.lannofen.v1.ui.activity.MainActivity;
import com.lannofen.v1.ui.view.ToastMaker;

public class LoginExpiredHelper {
    final Activity activity;

    public LoginExpiredHelper(Activity activity) {
        this.activity = activity;
    }

    public void handle() {
        ToastMaker.showShortToast("登录已过期，请重新登录");
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
