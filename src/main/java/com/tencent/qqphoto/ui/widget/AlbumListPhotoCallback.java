/*
 * Relays the progress of an album photo list request to the owning NetworkImageView through its
 * handler. On a result, the response's photos are appended to the shared PhotoFeed and message 5
 * carries that feed. The other five callbacks (start, progress, completion, error, empty) each
 * post message 4 with the same feed, so the view learns of every event through handler messages.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SuiPaiAlbumListPhotoRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.ui.model.PhotoFeed;

final class AlbumListPhotoCallback implements RequestCallback {
   final NetworkImageView view;
   private PhotoFeed album;

   public AlbumListPhotoCallback(NetworkImageView imageView, PhotoFeed feed) {
      this.view = imageView;
      this.album = feed;
   }

   private void postMessage() {
      Message message = this.view.handler.obtainMessage(4, this.album);
      this.view.handler.sendMessage(message);
   }

   @Override
   public final void onStarted() {
      this.postMessage();
   }

   @Override
   public final void onResult(FromServiceMsg msg, Object result) {
      SuiPaiAlbumListPhotoRsp rsp = (SuiPaiAlbumListPhotoRsp)result;
      // The append happens before message 5 is sent, so the handler receives the already enlarged
      // feed.
      this.album.appendPhotos(rsp);
      Message message = this.view.handler.obtainMessage(5, this.album);
      this.view.handler.sendMessage(message);
   }

   @Override
   public final void onProgress(String text) {
      this.postMessage();
   }

   @Override
   public final void onCompleted() {
      this.postMessage();
   }

   @Override
   public final void onError(String error) {
      this.postMessage();
   }

   @Override
   public final void onEmpty() {
      this.postMessage();
   }
}
