/*
 * Glide listener for the advert image. A failed load opens MainActivity and closes the advert
 * screen. A successful load only posts message 10000 to the advert activity's handler, and that
 * activity decides what comes next.
 */
package com.lannofen.v1.ui.activity;

import android.content.Intent;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannofen.v1.util.LogUtil;

/**
 * 广告图片加载监听：加载失败直接进入首页，加载成功通知广告页
 */
class AdvertLoadListener implements RequestListener<String, GlideDrawable> {
    final AdverActivity activity;

    AdvertLoadListener(AdverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        LogUtil.e("onException");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        // Returning false lets Glide go on with its default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        LogUtil.e("onResourceReady");
        // Only a signal is posted, not the drawable; returning false lets Glide put the image on
        // the target itself.
        activity.handler.sendEmptyMessage(10000);
        return false;
    }
}
