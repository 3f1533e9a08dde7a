/*
 * Caches the icon view of one emoji cell, filled in by FaceAdapter.getView.
 */
package com.tencent.qqphoto.ui.adapter;

import android.widget.ImageView;

public final class FaceHolder {

    ImageView icon;

    final FaceAdapter adapter;

    public FaceHolder(FaceAdapter adapter) {
        this.adapter = adapter;
    }
}
