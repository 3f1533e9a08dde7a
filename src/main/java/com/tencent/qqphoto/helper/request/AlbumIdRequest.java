/*
 * Builds and sends the request that looks up upload album IDs for a list of album names. request()
 * stores a QpaiGetUploadAlbumIdByNameReq in pendingRequest, which buildRequestData hands to the
 * base PhotoRequest when postRequest runs. Replies arrive through AlbumIdListener, which the
 * BusinessHelper built in the constructor is bound to.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QpaiGetUploadAlbumIdByNameReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

public final class AlbumIdRequest
  extends PhotoRequest
{
  private final BusinessActionListener listener = new AlbumIdListener(this);
  private final String title = "拉取相册ID";
  
  public AlbumIdRequest(Context context, RequestCallback callback)
  {
    super(context, callback);
    // Field initializers run after super(...) returns, so listener is already set when the helper
    // is created here.
    this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
  }
  
  @Override
  public final Object buildRequestData()
  {
    return this.pendingRequest;
  }
  
  @Override
  public final String getDataKey()
  {
    return "QpaiGetUploadAlbumIdByNameReq";
  }
  
  @Override
  public final String getFuncName()
  {
    return "get_upload_albumid_by_name";
  }
  
  @Override
  public final String getResultKey()
  {
    return "QpaiGetUploadAlbumIdByNameRsp";
  }
  
  @Override
  protected final boolean hasCachedData()
  {
    // Always false, so each call goes to the server rather than using cached data.
    return false;
  }
  
  /**
   * Any exception while building or posting is printed and dropped, so the callback gets no call
   * at all in that case.
   */
  public final void request(ArrayList albumNames)
  {
    try
    {
      this.pendingRequest = new QpaiGetUploadAlbumIdByNameReq(SuiPaiApplication.getRequestHead(), albumNames, 0);
      postRequest("QpaiGetUploadAlbumIdByNameReq");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
