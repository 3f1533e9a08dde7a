/*
 * Runnable queued by PhotoUploadFacade.uploadPhotos. On a pool thread it runs the manager's album
 * sync and batch upload with the list and mode it was given.
 */
package com.tencent.qqphoto.helper.request;

import java.util.ArrayList;

final class SyncAlbumTask
  implements Runnable
{
  final PhotoUploadFacade facade;
  private final ArrayList photos;
  private final int mode;

  SyncAlbumTask(PhotoUploadFacade facade, ArrayList photos, int mode)
  {
    this.facade = facade;
    this.photos = photos;
    this.mode = mode;
  }

  @Override
  public final void run()
  {
    this.facade.helper.syncAndUpload(this.photos, this.mode);
  }
}
