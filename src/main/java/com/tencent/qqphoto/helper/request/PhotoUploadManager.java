/*
 * Starts batch uploads after making sure every album named by the tasks has an id. syncAndUpload
 * collects album names whose id from SuiPaiApplication.getExtra is empty. It asks fetchAlbumIds
 * for them with an AlbumSyncCallback that continues the upload, or uploads at once when none are
 * missing. stop sets stopped, notifies, and closes the sender channels inherited from
 * PhotoUploader.
 */
package com.tencent.qqphoto.helper.request;

import android.content.Context;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public final class PhotoUploadManager extends PhotoUploader
{
  static String logTag = "AlviRenHelper";
  /**
   * Set by AlbumSyncCallback, or by syncAndUpload when no fetch is needed; stop reads it together
   * with uploadFinished.
   */
  protected boolean albumSynced = false;
  private boolean uploadFinished = false;
  /**
   * The current batch; AlbumSyncCallback reads it to resume after the album fetch.
   */
  ArrayList tasks = null;

  public PhotoUploadManager(Context context, PhotoTaskCallback callback)
  {
    this.context = context;
    this.listener = callback;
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
    SocketUploadTask sender = null;
    if (largeFileSender != null)
      sender = largeFileSender;
    if (smallFileSender != null)
      sender = smallFileSender;
    if (sender == null)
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

  public final void syncAndUpload(ArrayList tasks, int mode)
  {
    // Cleared at the start of each batch so that a previous stop does not end this one.
    this.stopped = false;
    this.tasks = tasks;
    ArrayList unknownAlbums = new ArrayList();
    if ((this.tasks != null) && (this.tasks.size() > 0))
    {
      // collect the albums whose ids are not known yet
      for (int i = 0; i < this.tasks.size(); i++)
      {
        String albumName = ((PhotoUploadTask)this.tasks.get(i)).albumName;
        // Example: tasks in albums A, A and B, with only B known, give the list [A]; contains
        // keeps the second A out.
        if ((SuiPaiApplication.getExtra(albumName).equals("")) && (!unknownAlbums.contains(albumName)))
          unknownAlbums.add(albumName);
      }
      if (unknownAlbums.size() > 0)
      {
        fetchAlbumIds(unknownAlbums, new AlbumSyncCallback(this, mode));
        return;
      }
      this.albumSynced = true;
      uploadFrom(this.tasks, mode);
      return;
    }
    // Reached for a null or empty list.
    this.listener.onFailure("no any pic");
  }
}
