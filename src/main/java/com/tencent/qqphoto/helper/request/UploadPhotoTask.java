/*
 * Runnable queued by PhotoUploadFacade.uploadPhoto. On a pool thread it wraps one photo in a
 * one-element list and passes it to the manager's inherited upload method.
 */
package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

final class UploadPhotoTask
  implements Runnable
{
  final PhotoUploadFacade facade;
  private final PhotoUploadTask photo;

  UploadPhotoTask(PhotoUploadFacade facade, PhotoUploadTask photo)
  {
    this.facade = facade;
    this.photo = photo;
  }

  @Override
  public final void run()
  {
    ArrayList photos = new ArrayList();
    photos.add(this.photo);
    this.facade.helper.upload(photos);
  }
}
