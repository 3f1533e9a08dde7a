package com.tencent.qqphoto.helper.request;

import java.util.ArrayList;

/**
 * Pool job for uploadPhotos. It runs album sync and upload for the whole list on a worker thread.
 */
final class SyncAlbumTask
  implements Runnable
{
  final PhotoUploadFacade facade;
  private final ArrayList photos;
  private final int mode;

  SyncAlbumTask(PhotoUploadFacade paramPhotoUploadFacade, ArrayList paramArrayList, int paramInt)
  {
    this.facade = paramPhotoUploadFacade;
    this.photos = paramArrayList;
    this.mode = paramInt;
  }

  @Override
  public final void run()
  {
    this.facade.helper.syncAndUpload(this.photos, this.mode);
  }
}
