/*
 * Resumes a PhotoUploadManager batch once album ids have been fetched. It records the outcome in
 * albumSynced, then reports a stop, uploads the stored tasks with the saved mode, or reports an
 * error.
 */
package com.tencent.qqphoto.helper.request;

final class AlbumSyncCallback
  implements SyncResultCallback
{
  final PhotoUploadManager manager;
  private final int uploadMode;

  AlbumSyncCallback(PhotoUploadManager manager, int uploadMode)
  {
    this.manager = manager;
    this.uploadMode = uploadMode;
  }

  @Override
  public final void onSyncResult(boolean success, Object result)
  {
    this.manager.albumSynced = success;
    // stopped is checked first, so a stop wins even when the sync succeeded.
    if (this.manager.stopped)
    {
      this.manager.listener.onFailure("stop when syn album id");
      return;
    }
    if (this.manager.albumSynced)
    {
      this.manager.uploadFrom(this.manager.tasks, this.uploadMode);
      return;
    }
    this.manager.listener.onError("fail when syn album id");
  }
}
