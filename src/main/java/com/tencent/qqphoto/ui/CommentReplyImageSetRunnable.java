/*
 * Applies a loaded bitmap to an ImageView on the UI thread, but only when the view's tag equals
 * the URL the bitmap was loaded for.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class CommentReplyImageSetRunnable implements Runnable {
    final CommentReplyImageCallback callback;
    private final String tag;
    private final Bitmap bitmap;
    private final ImageView imageView;

    CommentReplyImageSetRunnable(CommentReplyImageCallback callback,
                                 ImageView imageView,
                                 String tag,
                                 Bitmap bitmap) {
        this.callback = callback;
        this.imageView = imageView;
        this.tag = tag;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The tag check drops stale results when a reused view now shows another URL; a view whose
        // tag is null makes this call throw.
        if (imageView.getTag().equals(tag))
            imageView.setImageBitmap(bitmap);
    }
}
