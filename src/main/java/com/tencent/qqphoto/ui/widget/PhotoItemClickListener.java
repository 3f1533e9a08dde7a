/*
 * Handles taps on the image strip. A photo still showing its progress layout is bound again by the
 * adapter only if its fail view is visible. A photo whose progress layout is not visible opens
 * PhotoViewActivity with its URL.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphoto.ui.PhotoViewActivity;
import com.tencent.qqphoto.ui.adapter.NetworkImageViewHolder;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final NetworkImageView view;

    PhotoItemClickListener(NetworkImageView _view) {
        view = _view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View currentView, int position, long id) {
        PhotoItem photoItem = (PhotoItem) view.adapter.getItem(position);
        NetworkImageViewHolder nivh = (NetworkImageViewHolder) currentView.getTag();
        if (photoItem != null) {
            // A visible progress layout without a visible fail view means loading is still in
            // progress, so the tap is ignored.
            if (nivh.progressLayout.getVisibility() == View.VISIBLE) {
                if (nivh.failView.getVisibility() == View.VISIBLE) {
                    view.adapter.bindView(nivh, photoItem);
                }
            } else {
                Intent intent = new Intent(view.context, PhotoViewActivity.class);
                intent.putExtra("url", photoItem.url);
                view.context.startActivity(intent);
            }
        }
    }
}
