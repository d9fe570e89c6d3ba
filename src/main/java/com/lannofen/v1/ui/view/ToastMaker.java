/*
 * Shows short toasts from anywhere using App.context, which must already be set.
 */
package com.lannofen.v1.ui.view;

import android.widget.Toast;

import com.lannofen.v1.App;

public class ToastMaker {
    public static void showShortToast(String msg) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
    }
}
