/*
 * Relays the progress of a photo abstract request to the owning NetworkImageView through its
 * handler. On a result, the response is stored on the PhotoItem and message 3 carries that item.
 * The other five callbacks (start, progress, completion, error, empty) each post message 2 with
 * the same item, so the view learns of every event through handler messages.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SuiPaiGetPhotoAbstractRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class PhotoAbstractCallback implements RequestCallback {
   final NetworkImageView view;
   private PhotoItem photo;

   public PhotoAbstractCallback(NetworkImageView imageView, PhotoItem item) {
      this.view = imageView;
      this.photo = item;
   }

   private void postMessage() {
      Message message = this.view.handler.obtainMessage(2, this.photo);
      this.view.handler.sendMessage(message);
   }

   @Override
   public final void onStarted() {
      this.postMessage();
   }

   @Override
   public final void onResult(FromServiceMsg msg, Object result) {
      SuiPaiGetPhotoAbstractRsp rsp = (SuiPaiGetPhotoAbstractRsp)result;
      // The abstract is stored before message 3 is sent, so the handler receives the updated item.
      this.photo.setAbstract(rsp);
      Message message = this.view.handler.obtainMessage(3, this.photo);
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
