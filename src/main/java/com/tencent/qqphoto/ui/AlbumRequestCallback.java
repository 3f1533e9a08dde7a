/*
 * Turns request outcomes into messages on the album activity's handler, so the UI changes happen
 * on the handler's thread and not on the callback's. A result goes out as what 1 with the result
 * object, and every other outcome except progress goes out as what 0 with a text, which
 * AlbumMessageHandler shows as a failure.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;

final class AlbumRequestCallback
  implements RequestCallback
{
  final CloudsAlbumActivity activity;

  AlbumRequestCallback(CloudsAlbumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCompleted()
  {
    // Completion without a result is reported with the not-logged-in text.
    Message msg = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.no_login));
    this.activity.handler.sendMessage(msg);
  }

  @Override
  public final void onEmpty()
  {
    Message msg = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.req_timeout));
    this.activity.handler.sendMessage(msg);
  }

  @Override
  public final void onError(String message)
  {
    Message msg = this.activity.handler.obtainMessage(0, message);
    this.activity.handler.sendMessage(msg);
  }

  @Override
  public final void onProgress(String message)
  {
  }

  @Override
  public final void onResult(FromServiceMsg resp, Object result)
  {
    Message msg = this.activity.handler.obtainMessage(1, result);
    this.activity.handler.sendMessage(msg);
  }

  @Override
  public final void onStarted()
  {
    // A start callback is also sent as a failure, with the receive-timeout text.
    Message msg = this.activity.handler.obtainMessage(0, this.activity.getString(R.string.rec_code_timeout));
    this.activity.handler.sendMessage(msg);
  }
}
