package com.tencent.qqphoto.helper.request;

import android.content.Context;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

/**
 * Uploads a batch of PhotoUploadTask, first syncing ids for any album whose id is not yet known.
 */
public final class PhotoUploadManager extends PhotoUploader
{
  static String TAG2 = "AlviRenHelper";
  protected boolean albumSynced = false;
  private boolean uploadFinished = false;
  ArrayList arrayList = null;

  public PhotoUploadManager(Context paramContext, PhotoTaskCallback paramPhotoTaskCallback)
  {
    this.context = paramContext;
    this.listener = paramPhotoTaskCallback;
  }

  /**
   * stopped is set before channels close, so an album sync still in flight ends with onFailure. If
   * both senders exist, both are closed. With neither, the listener gets "Not
   * started".
   */
  public final void stop()
  {
    this.stopped = true;
    notifyStopped();
    SocketUploadTask localSocketUploadTask = null;
    if (largeFileSender != null)
      localSocketUploadTask = largeFileSender;
    if (smallFileSender != null)
      localSocketUploadTask = smallFileSender;
    if (localSocketUploadTask == null)
    {
      this.listener.onFailure("Not started");
    }
    else
    {
      if (largeFileSender != null)
        largeFileSender.closeChannels();
      if (smallFileSender != null)
        smallFileSender.closeChannels();
      if ((this.albumSynced) && (this.uploadFinished))
        this.listener.onFailure("stop ...return....");
    }
  }

  /**
   * Albums whose getExtra id is empty are collected once each. If any exist, the upload waits for
   * AlbumSyncCallback; otherwise it starts at once on this thread. A null or empty list reports
   * onFailure.
   */
  public final void syncAndUpload(ArrayList paramArrayList, int paramInt)
  {
    this.stopped = false;
    this.arrayList = paramArrayList;
    ArrayList localArrayList = new ArrayList();
    if ((this.arrayList != null) && (this.arrayList.size() > 0))
    {
      // collect the albums whose ids are not known yet
      for (int i = 0; i < this.arrayList.size(); i++)
      {
        String str = ((PhotoUploadTask)this.arrayList.get(i)).albumName;
        if ((SuiPaiApplication.getExtra(str).equals("")) && (!localArrayList.contains(str)))
          localArrayList.add(str);
      }
      if (localArrayList.size() > 0)
      {
        fetchAlbumIds(localArrayList, new AlbumSyncCallback(this, paramInt));
        return;
      }
      this.albumSynced = true;
      uploadFrom(this.arrayList, paramInt);
      return;
    }
    this.listener.onFailure("no any pic");
  }
}
