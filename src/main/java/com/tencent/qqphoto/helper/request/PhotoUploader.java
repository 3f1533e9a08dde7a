/*
 * Uploads a list of photo tasks one after another. Outside batch mode, uploadItem sends one md5
 * check per task. The reply goes through FileExistCallback to UploadStepCallback, which calls
 * handleServerCode and then uploadItem for the next index. In batch mode, uploadFrom calls
 * handleServerCode with code 0 for every task in one loop. The fields stopped, batchMode and the
 * two sender references are shared across these steps, and a listener is told of progress, results
 * and the end of a run.
 */
package com.tencent.qqphoto.helper.request;

import android.content.Context;

import com.tencent.qqphoto.helper.BaseSuiPai;
import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public class PhotoUploader
{
  private static String TAG = "AlviRenAction";
  public static int MODE_ONE = 0;
  /**
   * Only MODE_MULTI lets server code 2 upload the file again; any other mode reports it as a
   * failure.
   */
  public static int MODE_MULTI = 1;
  protected Context context = null;
  protected PhotoTaskCallback listener = null;
  protected PartUploadRequest largeFileSender = null;
  protected PicAllUploadRequest smallFileSender = null;
  protected boolean stopped = false;
  /**
   * Set by upload() and not cleared anywhere in this class, so later runs on the same instance
   * also skip the md5 check.
   */
  private boolean batchMode = false;
  
  /**
   * Picks the sender: on Wi-Fi, a task whose total is at most 131072 goes whole through
   * PicAllUploadRequest, and anything else goes in parts through PartUploadRequest. For example, a
   * 100000-byte file goes whole on Wi-Fi but in parts on mobile data. Each call replaces the
   * stored sender, so notifyStopped reaches only the latest one.
   */
  private void startUpload(Context context, PhotoUploadTask task)
  {
    if (!BaseSuiPai.isNetworkAvailable(context))
    {
      this.listener.onResultWithMessage(task, "网络故障");
      if (task.cancelled) {
        this.listener.onFailure("done.....");
      }
    }
    else if ((BaseSuiPai.isWifiConnected(context)) && (task.total <= 131072L))
    {
      this.smallFileSender = new PicAllUploadRequest(context, this.listener);
      if (this.smallFileSender.channel == null)
      {
        this.listener.onResultWithMessage(task, "创建socket失败，文件上传失败");
        if (task.cancelled) {
          this.listener.onFailure("done.....");
        }
      }
      else
      {
        // The sender gets the batch flag and current stop state before the upload starts, so a run
        // that is already stopped reaches it.
        this.smallFileSender.albumCached = this.batchMode;
        this.smallFileSender.setCancelled(this.stopped);
        this.smallFileSender.uploadPicAll(task);
      }
    }
    else
    {
      this.largeFileSender = new PartUploadRequest(context, this.listener);
      if (this.largeFileSender.channel == null)
      {
        this.listener.onResultWithMessage(task, "创建socket失败，文件上传失败");
        if (task.cancelled) {
          this.listener.onFailure("done.....");
        }
      }
      else
      {
        this.largeFileSender.albumCached = this.batchMode;
        this.largeFileSender.setCancelled(this.stopped);
        this.largeFileSender.uploadParts(task);
      }
    }
  }
  
  /**
   * Acts on the server code for a task: 0 uploads, 1 means the file is already there and is
   * reported as complete at 100 percent, and 2 uploads again only in MODE_MULTI. Any other code is
   * reported with its value. The last-sync time is set before the file check, so it changes even
   * when the file is missing. listener.onFailure is called only when task.cancelled is true, which
   * uploadItem sets for the last task.
   */
  final void handleServerCode(PhotoUploadTask task, int serverCode, int mode)
  {
    SocketUploadTask.lastSyncTime = System.currentTimeMillis();
    if (!task.file.exists())
    {
      this.listener.onResultWithMessage(task, "文件不存在，上传失败");
      if (task.cancelled) {
        this.listener.onFailure("done.....");
      }
      return;
    }
    switch (serverCode)
    {
    case 0: 
      startUpload(this.context, task);
      break;
    case 1: 
      task.progress = 100;
      this.listener.onProgress(task);
      this.listener.onResult(task);
      if (task.cancelled) {
        this.listener.onFailure("onStartUpload done.....");
      }
      break;
    case 2: 
      if (mode == MODE_MULTI)
      {
        startUpload(this.context, task);
        break;
      }
      this.listener.onResultWithMessage(task, "文件已经上传过，且文件被删掉");
      if (task.cancelled) {
        this.listener.onFailure("onStartUpload done.....");
      }
      break;
    default: 
      this.listener.onResultWithMessage(task, "服务器返回其他未知情况。返回码：" + serverCode);
      String message = "服务器返回其他未知情况，单张失败。返回码：" + serverCode;
      if (task.cancelled) {
        this.listener.onFailure("服务器返回其他未知情况。返回码：" + serverCode);
      }
      break;
    }
  }
  
  /**
   * Marks the task with its index, and sets cancelled true only for the last one; with three
   * tasks, only index 2 gets it. Then it sends a one-element md5 list for the existence check. The
   * stopped check comes first, so a stop ends the chain before the next request is sent.
   */
  final void uploadItem(ArrayList tasks, int mode, int index)
  {
    if (this.stopped)
    {
      this.listener.onFailure("stop,on start uploading ......");
      return;
    }
    int size = tasks.size();
    PhotoUploadTask task = (PhotoUploadTask)tasks.get(index);
    task.uploadState = index;
    task.cancelled = task.uploadState == size - 1;
    this.listener.onProgress(task);
    UploadStepCallback stepCallback = new UploadStepCallback(this, task, mode, index, size, tasks);
    UploadCheckFileExistHelper checkHelper = new UploadCheckFileExistHelper(this.context, new FileExistCallback(this, stepCallback, task));
    ArrayList md5List = new ArrayList();
    md5List.add(task.md5);
    checkHelper.checkFileExist(md5List);
  }
  
  /**
   * Passes the current stopped value to whichever senders exist; it does not change stopped
   * itself.
   */
  public final void notifyStopped()
  {
    if (this.smallFileSender != null) {
      this.smallFileSender.setCancelled(this.stopped);
    }
    if (this.largeFileSender != null) {
      this.largeFileSender.setCancelled(this.stopped);
    }
  }
  
  public final void upload(ArrayList tasks)
  {
    this.batchMode = true;
    uploadFrom(tasks, MODE_MULTI);
  }
  
  public final void uploadFrom(ArrayList tasks, int mode)
  {
    if (tasks == null) {
      return;
    }
    // Batch mode hands each task in turn to handleServerCode with code 0, skipping the md5
    // check, and reports "completed" after the last.
    if (this.batchMode)
    {
      for (Object task : tasks) {
        handleServerCode((PhotoUploadTask)task, 0, mode);
      }
      this.listener.onFailure("completed");
      return;
    }
    uploadItem(tasks, mode, 0);
  }
  
  /**
   * The result reaches callback through AlbumIdCallback as true only when the server answered with
   * retCode 0.
   */
  public final void fetchAlbumIds(ArrayList albumNames, SyncResultCallback callback)
  {
    new AlbumIdRequest(this.context, new AlbumIdCallback(this, callback)).request(albumNames);
  }
}
