package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class NoOpCacheCallback
  implements RequestCallback
{
  final ClearCacheClickListener owner;

  NoOpCacheCallback(ClearCacheClickListener paramClearCacheClickListener)
  {
    this.owner = paramClearCacheClickListener;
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
  public final void onError(String paramString)
  {
  }

  @Override
  public final void onProgress(String paramString)
  {
  }

  @Override
  public final void onResult(FromServiceMsg paramFromServiceMsg, Object paramObject)
  {
  }

  @Override
  public final void onStarted()
  {
  }
}
