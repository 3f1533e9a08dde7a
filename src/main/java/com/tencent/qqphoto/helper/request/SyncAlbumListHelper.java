/*
 * Requests the list of synced albums for the current uin, 20 per page. SyncAlbumListListener adds
 * step to pageNo after each successful reply. refreshAlbums starts again at page 1; requestAlbums
 * continues from the current pageNo. Replies are not stored, so there is no cache fallback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncAlbumListReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class SyncAlbumListHelper extends PhotoRequest
{
  private final String label = "拉取同步的相册列表";
  /**
   * Added to pageNo by the listener on success; failures leave pageNo unchanged so the same page
   * is asked for again.
   */
  int step = 1;
  int pageNo = 1;
  private final int pageSize = 20;
  private final BusinessActionListener listener = new SyncAlbumListListener(this);

  public SyncAlbumListHelper(Context context, RequestCallback callback)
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
    return "QPaiGetSyncAlbumListReq";
  }

  @Override
  public final String getFuncName()
  {
    return "get_sync_album_list";
  }

  @Override
  public final String getResultKey()
  {
    return "QPaiGetSyncAlbumListRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return false;
  }

  public final void refreshAlbums()
  {
    this.pageNo = 1;
    requestAlbums();
  }

  public final void requestAlbums()
  {
    try
    {
      // pageNo is read now, so two calls before any reply both request the same page.
      this.pendingRequest = new QPaiGetSyncAlbumListReq(SuiPaiApplication.getRequestHead(), SuiPaiApplication.uin, this.pageNo, this.pageSize);
      postRequest("QPaiGetSyncAlbumListReq");
      return;
    }
    catch (Exception e)
    {
      // Failures are only printed; the callback is not told.
      e.printStackTrace();
    }
  }
}
