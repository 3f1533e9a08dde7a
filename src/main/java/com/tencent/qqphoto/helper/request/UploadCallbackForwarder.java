package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

/**
 * Passes manager events to the facade's callback unless that callback is null or the facade is
 * cancelled.
 */
final class UploadCallbackForwarder
  extends PhotoTaskCallback
{
  final PhotoUploadFacade facade;

  UploadCallbackForwarder(PhotoUploadFacade paramPhotoUploadFacade)
  {
    this.facade = paramPhotoUploadFacade;
  }

  @Override
  public final void onResult(PhotoUploadTask paramPhotoUploadTask)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onResult(paramPhotoUploadTask);
  }

  @Override
  public final void onResultWithMessage(PhotoUploadTask paramPhotoUploadTask, String paramString)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onResultWithMessage(paramPhotoUploadTask, paramString);
  }

  @Override
  public final void onFailure(String paramString)
  {
    // onFailure and onError are terminal. cancelled is set before forwarding, so later results,
    // progress and errors are dropped.
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.cancelled = true;
    this.facade.callback.onFailure(paramString);
  }

  @Override
  public final void onProgress(PhotoUploadTask paramPhotoUploadTask)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.callback.onProgress(paramPhotoUploadTask);
  }

  @Override
  public final void onError(String paramString)
  {
    if ((this.facade.callback == null) || (this.facade.cancelled))
      return;
    this.facade.cancelled = true;
    this.facade.callback.onError(paramString);
  }
}
