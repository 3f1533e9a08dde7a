/*
 * Reports the outcome of the album-ID request as a yes/no to a SyncResultCallback. Only onResult
 * reports success: it stores the server's album name-to-ID map through
 * SuiPaiApplication.putAllExtras, then calls onSyncResult(true, ""). All the other callbacks,
 * including onProgress and onStarted, which AlbumIdListener uses for receive codes and timeouts,
 * report false with an empty result.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QpaiGetUploadAlbumIdByNameRsp;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.HashMap;

final class AlbumIdCallback
  implements RequestCallback
{
  final PhotoUploader owner;
  private final SyncResultCallback callback;
  
  AlbumIdCallback(PhotoUploader owner, SyncResultCallback callback)
  {
    this.owner = owner;
    this.callback = callback;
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
    QpaiGetUploadAlbumIdByNameRsp rsp = (QpaiGetUploadAlbumIdByNameRsp)result;
    // The map is stored before the callback fires, so code reacting to success can already read
    // the IDs.
    SuiPaiApplication.putAllExtras((HashMap)rsp.getMapAlbumNameId());
    this.callback.onSyncResult(true, "");
  }
  
  @Override
  public final void onStarted()
  {
    this.callback.onSyncResult(false, "");
  }
}
