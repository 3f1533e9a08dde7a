/*
 * Bitmap-loader callback for a single ImageView that ignores failures and progress. A loaded
 * bitmap is posted to the UI thread through runOnUiThread, where CommentReplyImageSetRunnable
 * applies it only if the view still expects that URL.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.qqphoto.cache.BitmapCallback;

final class CommentReplyImageCallback implements BitmapCallback{
    final CommentReplyListActivity activity;
    private final ImageView imageView;
    
    CommentReplyImageCallback(CommentReplyListActivity activity, ImageView imageview) {
        this.activity = activity;
        imageView = imageview;
    }

    @Override
    public final void onFailed(String url) {}

    @Override
    public final void onProgress(int percent, String url) {}

    @Override
    public final void onLoaded(Bitmap bitmap, String url)
    {
        activity.runOnUiThread(new CommentReplyImageSetRunnable(this, imageView, url, bitmap));  
    }
}
