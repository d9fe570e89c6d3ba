/*
 * Loads advert.png from the server into the ad view, with a listener built on this activity. The
 * handler is the only shown path to MainActivity, three seconds after it receives a message whose
 * what is 10000.
 */
package com.lannofen.v1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannofen.v1.R;
import com.lannofen.v1.net.http.HttpUtil;

/**
 * The launcher: shows the ad image for a few seconds, then opens the home screen.
 */
public class AdverActivity extends Activity {
    /**
     * Built on the main thread during construction, so it runs on the main looper; each matching
     * message schedules its own delayed start.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                postDelayed(() -> {
                    startActivity(new Intent(AdverActivity.this, MainActivity.class));
                    // Finishing removes the ad from the back stack, so Back from MainActivity does
                    // not return to it.
                    finish();
                }, 3000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adver);
        Glide.with(this).load(HttpUtil.baseUrl + "advert.png").listener(new AdvertLoadListener(this)).into((ImageView) findViewById(R.id.ivAdvert));
    }
}
