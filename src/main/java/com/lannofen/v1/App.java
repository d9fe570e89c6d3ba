/*
 * Publishes the application context statically; it stays null until onCreate runs.
 */
package com.lannofen.v1;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
