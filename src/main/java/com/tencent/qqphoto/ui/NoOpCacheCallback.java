/*
 * Callback for the request sent by ClearCacheClickListener that ignores every outcome, so no
 * result, error or timeout from that request ever reaches the UI.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class NoOpCacheCallback
  implements RequestCallback
{
  final ClearCacheClickListener owner;

  NoOpCacheCallback(ClearCacheClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onCompleted()
  {
  }

  @Override
  public final void onEmpty()
  {
  }

  @Override
  public final void onError(String message)
  {
  }

  @Override
  public final void onProgress(String message)
  {
  }

  @Override
  public final void onResult(FromServiceMsg response, Object data)
  {
  }

  @Override
  public final void onStarted()
  {
  }
}
