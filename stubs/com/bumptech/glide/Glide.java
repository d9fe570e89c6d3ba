// Stand-in for the image loader: fetches, decodes and shows a URL's image, then tells the listener.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.d.d.c.b_2;
import com.bumptech.glide.g.b.m;
import com.bumptech.glide.g.f;

import java.io.InputStream;
import java.net.URL;

public class Glide {
    public static void load(String url, ImageView view, f<String, b_2> listener) {
        m<b_2> target = view::setImageDrawable;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                b_2 image = new b_2(view.getResources(), BitmapFactory.decodeStream(in));
                view.post(() -> {
                    if (!listener.a(image, url, target, false, true)) target.a(image);
                });
            } catch (Exception e) {
                view.post(() -> listener.a(e, url, target, true));
            }
        }).start();
    }
}
