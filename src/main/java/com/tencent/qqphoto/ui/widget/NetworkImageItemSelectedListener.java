/*
 * Reacts to gallery selection in NetworkImageView by moving the shared feed's index to the chosen
 * position and refreshing the counter. Depending on requestOnSelect it either requests photo info
 * or binds the current photo to the helper. For an item whose details are not loaded, it schedules
 * handler message 1: at once on PhotoHallDetailPage, after three seconds elsewhere. When the feed
 * reports more photos, it asks for the next album page.
 */
package com.tencent.qqphoto.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphoto.helper.request.AlbumListPhotoHelper;
import com.tencent.qqphoto.ui.PhotoHallDetailPage;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class NetworkImageItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final NetworkImageView view;

   NetworkImageItemSelectedListener(NetworkImageView imageView) {
      this.view = imageView;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View selectedView, int position, long id) {
      this.view.data.setIndex(position);
      this.view.updateCounter(this.view.data);
      if(this.view.requestOnSelect) {
         NetworkImageView.requestPhotoInfo(this.view, this.view.data.currentPhoto());
      } else {
         this.view.helper.bind(this.view.data.currentPhoto());
      }

      PhotoItem item = (PhotoItem)this.view.adapter.getItem(position);
      // Dropping any queued message 1 first means fast scrolling leaves a detail request only for
      // the last selected item.
      this.view.handler.removeMessages(1);
      if(item != null && !item.detailLoaded) {
         this.view.helper.releaseComments();
         Message message = this.view.handler.obtainMessage(1, item);
         Handler handler = this.view.handler;
         int delay;
         if(this.view.callback instanceof PhotoHallDetailPage) {
            delay = 0;
         } else {
            delay = 3000;
         }

         handler.sendMessageDelayed(message, (long)delay);
      }

      if(this.view.data.hasMore()) {
         (new AlbumListPhotoHelper(this.view.context, new AlbumListPhotoCallback(this.view, this.view.data))).requestAlbumList(this.view.data.ownerUin, this.view.data.albumId, this.view.data.beginNextPage());
      }

   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
