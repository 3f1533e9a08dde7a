/*
 * Passes upload events from PhotoUploadManager on to the facade's callback, unless that callback
 * is null or the facade is cancelled. onFailure and onError end the stream: each sets cancelled
 * before forwarding, so every event after the first of them is dropped.
 */
package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class UploadCallbackForwarder
  extends PhotoTaskCallback
{
  final PhotoUploadFacade facade;

  UploadCallbackForwarder(PhotoUploadFacade facade)
  {
    this.facade = facade;
  }

  @Override
  public final void onResult(PhotoUploadTask task)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onResult(task);
  }

  @Override
  public final void onResultWithMessage(PhotoUploadTask task, String reason)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onResultWithMessage(task, reason);
  }

  @Override
  public final void onFailure(String message)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    // Set before forwarding, so any event the callback triggers in turn already sees cancelled.
    this.facade.cancelled = true;
    this.facade.callback.onFailure(message);
  }

  @Override
  public final void onProgress(PhotoUploadTask task)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onProgress(task);
  }

  @Override
  public final void onError(String message)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.cancelled = true;
    this.facade.callback.onError(message);
  }
}
