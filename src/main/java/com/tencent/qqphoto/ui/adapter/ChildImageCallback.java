/*
 * Bitmap load callback for one child row of FriendGroupAdapter; progress and failure are ignored,
 * and a loaded bitmap is passed on to be shown on the UI thread.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * 用于显示FriendList的图片异步下载回调控制中心
 * @File ChildImageCallback.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
final class ChildImageCallback implements BitmapCallback {

    final FriendChildHolder holder;

    ChildImageCallback(FriendChildHolder holder) {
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
        // Views may only be changed on the UI thread, so the update is posted through the
        // activity's runOnUiThread.
        holder.adapter.activity.runOnUiThread(new ChildImageTask(this, url, bitmap));
    }
}
