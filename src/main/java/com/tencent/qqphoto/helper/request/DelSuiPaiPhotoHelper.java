/*
 * Sends a request to delete one photo. deletePhoto puts its three arguments into one-element
 * lists, stores a DelSuiPaiPhotoReq in pendingRequest and calls sendRequest, and the PhotoRequest
 * base reads the body and keys back through the overridden getters. Replies go to a
 * DelSuiPaiPhotoListener created with this helper and passed to the BusinessHelper.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.DelSuiPaiPhotoReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

public final class DelSuiPaiPhotoHelper extends PhotoRequest
{
  private final String title = "删除随拍照片";
  private final BusinessActionListener listener = new DelSuiPaiPhotoListener(this);

  public DelSuiPaiPhotoHelper(Context context, RequestCallback callback)
  {
    super(context, callback);
    this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
  }

  public final void deletePhoto(String photoId, String location, String albumId)
  {
    // The request takes three lists of equal length; index 0 of each holds the photo id, location
    // and album id of the one photo being deleted.
    ArrayList photoIds = new ArrayList();
    ArrayList locations = new ArrayList();
    ArrayList albumIds = new ArrayList();
    photoIds.add(photoId);
    locations.add(location);
    albumIds.add(albumId);
    try
    {
      // Exceptions while building or sending are only printed, so the callback gets nothing from
      // this path.
      this.pendingRequest = new DelSuiPaiPhotoReq(SuiPaiApplication.getRequestHead(), photoIds, locations, albumIds);
      super.sendRequest("DelSuiPaiPhotoReq");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final Object buildRequestData()
  {
    return this.pendingRequest;
  }

  @Override
  public final String getFuncName()
  {
    return "del_suipai_photo";
  }

  @Override
  public final String getDataKey()
  {
    return "DelSuiPaiPhotoReq";
  }

  @Override
  public final String getResultKey()
  {
    return "DelSuiPaiPhotoRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return false;
  }
}
