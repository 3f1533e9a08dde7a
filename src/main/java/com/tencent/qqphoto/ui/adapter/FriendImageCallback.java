/*
 * Bitmap load callback for a row of FriendListAdapter; progress and failure are ignored, and a
 * loaded bitmap is handed to a FriendImageTask.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * 用于显示FriendList的图片异步下载回调控制中心
 * @File FriendImageCallback.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
final class FriendImageCallback implements BitmapCallback {

    final FriendHolder holder;

    FriendImageCallback(FriendHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onProgress(int progress, String url) {
    }

    @Override
    public final void onFailed(String url) {

    }
    
    @Override
    public final void onLoaded(Bitmap bitmap, String url) {
        // The adapter's context must be an Activity; the update is posted to its UI thread,
        // because views may only be changed there.
        Activity activity = (Activity) holder.adapter.context;
        activity.runOnUiThread(new FriendImageTask(this, url, bitmap));
    }
}
