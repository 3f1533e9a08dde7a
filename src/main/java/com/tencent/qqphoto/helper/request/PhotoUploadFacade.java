/*
 * Front end for photo uploads that runs each request on the ImageTaskExecutor pool and wraps the
 * caller's callback in an UploadCallbackForwarder. The forwarder passes events on until onFailure
 * or onError sets cancelled, and drops later ones. Nothing in the shown code clears cancelled
 * again.
 */
package com.tencent.qqphoto.helper.request;

import android.content.Context;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.image.ImageTaskExecutor;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public final class PhotoUploadFacade
{
  private static String TAG = "AlviRenHelper_";
  PhotoUploadManager helper = null;
  PhotoTaskCallback callback = null;
  boolean cancelled = false;
  private PhotoTaskCallback forwarder = new UploadCallbackForwarder(this);

  public PhotoUploadFacade(Context context, PhotoTaskCallback callback)
  {
    this.callback = callback;
    this.helper = new PhotoUploadManager(context, this.forwarder);
  }

  public final void stop()
  {
    // Stopping is passed straight to the manager; its notices reach the caller through the
    // forwarder.
    this.helper.stop();
  }

  public final void uploadPhoto(PhotoUploadTask task)
  {
    ImageTaskExecutor.getInstance().getPool().execute(new UploadPhotoTask(this, task));
  }

  public final void uploadPhotos(ArrayList tasks, int mode)
  {
    ImageTaskExecutor.getInstance().getPool().execute(new SyncAlbumTask(this, tasks, mode));
  }
}
