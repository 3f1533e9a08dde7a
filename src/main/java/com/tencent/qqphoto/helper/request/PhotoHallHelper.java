/*
 * Loads the photo hall list from stored responses first and asks the server only when none are
 * found. loadPhotoHallList queries saved responses for the current uin and data key, passing
 * lastCursor. It decodes each saved buffer with UniPacket and passes it to onResult. If the query
 * returned nothing, it posts a GetPhotoHallListReq for 40 items, and PhotoHallListener handles the
 * reply and caches it for later loads.
 */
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

public final class PhotoHallHelper extends PhotoRequest
{
  private final String label = "图片大厅";
  private final int pageSize = 40;
  private final BusinessActionListener listener = new PhotoHallListener(this);

  public PhotoHallHelper(Context context, RequestCallback callback)
  {
    super(context, callback);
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

  public final void loadPhotoHallList()
  {
    // lastCursor is whatever the previous load or successful reply set it to.
    ArrayList responses = queryResponses(SuiPaiApplication.getUinString(), getDataKey(), this.lastCursor);
    boolean cached = responses.size() > 0;
    for (int i = 0; i < responses.size(); i++)
    {
      CachedResponse response = (CachedResponse)responses.get(i);
      UniPacket packet = new UniPacket();
      packet.setEncodeName("UTF-8");
      packet.decode(response.getData());
      GetPhotoHallListRsp rsp = (GetPhotoHallListRsp)packet.get(getResultKey());
      // Updated for each decoded entry, so after the loop it holds the time of the last one.
      this.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.callback != null)
        this.callback.onResult(null, rsp);
    }
    // Only ask the server when nothing was cached
    if (!cached)
    {
      try
      {
        this.pendingRequest = new GetPhotoHallListReq(SuiPaiApplication.getRequestHead(), this.pageSize);
        postRequest(getDataKey());
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Unlike the feed helpers, a failure here reaches the callback as onError with the
        // exception text.
        if (this.callback != null)
          this.callback.onError(e.toString());
      }
    }
  }
}
