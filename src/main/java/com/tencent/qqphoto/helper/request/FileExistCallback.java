/*
 * Turns the reply to an md5 existence check into a single step result for PhotoUploader. onResult
 * passes the server code for this task's file, boxed as an Integer, with success true. Every other
 * callback reports failure with an empty result, so UploadStepCallback treats those as a failed
 * check rather than as a code.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.AlviRenCheckFileExsitRsp;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.HashMap;

final class FileExistCallback
  implements RequestCallback
{
  final PhotoUploader owner;
  private final SyncResultCallback callback;
  private final PhotoUploadTask task;
  
  FileExistCallback(PhotoUploader owner, SyncResultCallback callback, PhotoUploadTask task)
  {
    this.owner = owner;
    this.callback = callback;
    this.task = task;
  }
  
  @Override
  public final void onCompleted()
  {
    this.callback.onSyncResult(false, "");
  }
  
  @Override
  public final void onEmpty()
  {
    this.callback.onSyncResult(false, "");
  }
  
  @Override
  public final void onError(String message)
  {
    this.callback.onSyncResult(false, "");
  }
  
  @Override
  public final void onProgress(String message)
  {
    this.callback.onSyncResult(false, "");
  }
  
  @Override
  public final void onResult(FromServiceMsg response, Object result)
  {
    HashMap mapResult = (HashMap)((AlviRenCheckFileExsitRsp)result).getMapResult();
    // The server's value is looked up by this task's md5. A missing key counts as 0 (not yet
    // uploaded), so the file is sent.
    Object code = mapResult.get(this.task.md5);
    // The value is passed as it stands; UploadStepCallback casts it to Integer. For example, a map
    // entry of 1 for this md5 leads handleServerCode to mark the task done without sending.
    this.callback.onSyncResult(true, code == null ? Integer.valueOf(0) : code);
  }
  
  @Override
  public final void onStarted()
  {
    this.callback.onSyncResult(false, "");
  }
}
