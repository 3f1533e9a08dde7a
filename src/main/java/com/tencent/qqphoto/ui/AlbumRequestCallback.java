package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;

final class AlbumRequestCallback
  implements RequestCallback
{
  final CloudsAlbumActivity activity;

  AlbumRequestCallback(CloudsAlbumActivity paramCloudsAlbumActivity)
  {
    this.activity = paramCloudsAlbumActivity;
  }

  @Override
  public final void onCompleted()
  {
    Message localMessage = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.no_login));
    this.activity.handler.sendMessage(localMessage);
  }

  @Override
  public final void onEmpty()
  {
    Message localMessage = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.req_timeout));
    this.activity.handler.sendMessage(localMessage);
  }

  @Override
  public final void onError(String paramString)
  {
    Message localMessage = this.activity.handler.obtainMessage(0, paramString);
    this.activity.handler.sendMessage(localMessage);
  }

  @Override
  public final void onProgress(String paramString)
  {
  }

  @Override
  public final void onResult(FromServiceMsg paramFromServiceMsg, Object paramObject)
  {
    Message localMessage = this.activity.handler.obtainMessage(1, paramObject);
    this.activity.handler.sendMessage(localMessage);
  }

  @Override
  public final void onStarted()
  {
    Message localMessage = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.rec_code_timeout));
    this.activity.handler.sendMessage(localMessage);
  }
}
