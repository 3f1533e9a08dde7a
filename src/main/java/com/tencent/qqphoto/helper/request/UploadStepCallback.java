/*
 * Moves the one-by-one upload chain forward after each md5 check. A successful check hands the
 * Integer code to handleServerCode, and a failed check reports the task as failed. Either way, the
 * next index is started, or "上传完成" is reported once the last index is done.
 */
package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

final class UploadStepCallback
  implements SyncResultCallback
{
  final PhotoUploader owner;
  private final PhotoUploadTask task;
  private final int mode;
  private final int index;
  private final int size;
  private final ArrayList list;
  
  UploadStepCallback(PhotoUploader owner, PhotoUploadTask task, int mode, int index, int size, ArrayList list)
  {
    this.owner = owner;
    this.task = task;
    this.mode = mode;
    this.index = index;
    this.size = size;
    this.list = list;
  }
  
  @Override
  public final void onSyncResult(boolean success, Object result)
  {
    if (success)
    {
      this.owner.handleServerCode(this.task, ((Integer)result).intValue(), this.mode);
    }
    else
    {
      this.owner.listener.onResultWithMessage(this.task, "检查文件是否已经上传失败，单张文件上传失败");
      if (this.task.cancelled) {
        this.owner.listener.onFailure("检查文件是否已经上传失败");
      }
    }
    // Runs after handleServerCode returns, so the next check can start while this task's upload is
    // still underway. With size 3 and index 2, next is 3, so the chain ends.
    int next = this.index + 1;
    if (this.size == next)
    {
      this.owner.listener.onFailure("上传完成");
    }
    else
    {
      this.owner.uploadItem(this.list, this.mode, next);
    }
  }
}
