package com.tencent.qqphoto.helper.request;

import FenneTia.GetPhotoHallListReq;
import FenneTia.GetPhotoHallListRsp;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.CachedResponse;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

/**
 * Loads the photo hall list 40 items at a time. There is no paging, and cached responses are
 * delivered before the server is asked.
 */
public final class PhotoHallHelper extends PhotoRequest
{
  private final String label = "图片大厅";
  private final int pageSize = 40;
  private final BusinessActionListener listener = new PhotoHallListener(this);

  public PhotoHallHelper(Context paramContext, RequestCallback paramRequestCallback)
  {
    super(paramContext, paramRequestCallback);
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
    return "GetPhotoHallListReq";
  }

  @Override
  public final String getFuncName()
  {
    return "get_photo_hall_list";
  }

  @Override
  public final String getResultKey()
  {
    return "GetPhotoHallListRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return true;
  }

  /**
   * Each cached response is decoded the same way the listener decodes a live one and passed to
   * onResult with a null message. A server request is posted only when the cache returned nothing.
   */
  public final void loadPhotoHallList()
  {
    ArrayList localArrayList = queryResponses(SuiPaiApplication.getUinString(), getDataKey(), this.lastCursor);
    // The flag is taken before the loop, so the check after the loop depends only on the cache
    // lookup.
    int i = localArrayList.size() > 0 ? 1 : 0;
    for (int j = 0; j < localArrayList.size(); j++)
    {
      CachedResponse localCachedResponse = (CachedResponse)localArrayList.get(j);
      UniPacket localUniPacket = new UniPacket();
      localUniPacket.setEncodeName("UTF-8");
      localUniPacket.decode(localCachedResponse.getData());
      GetPhotoHallListRsp localGetPhotoHallListRsp = (GetPhotoHallListRsp)localUniPacket.get(getResultKey());
      this.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.callback != null)
        this.callback.onResult(null, localGetPhotoHallListRsp);
    }
    // Only ask the server when nothing was cached
    if (i == 0)
    {
      try
      {
        // The literal 40 matches pageSize. Change both together.
        this.pendingRequest = new GetPhotoHallListReq(SuiPaiApplication.getRequestHead(), 40);
        postRequest(getDataKey());
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        if (this.callback != null)
          this.callback.onError(localException.toString());
      }
    }
  }
}
