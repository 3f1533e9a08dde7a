/*
 * Requests the synced photos of one album, 24 per page, for the current uin. SyncPhotoListListener
 * adds step to pageNo after each successful reply. refreshPhotos starts at page 1 and
 * requestPhotos continues from the current page. requestPhotosAt jumps to the page that holds a
 * given item position. The album object is sent with every request, so callers must pass the same
 * album to stay on one list.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncPhotoListReq;
import FenneTia.TSyncAlbumInfo;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class SyncPhotoListHelper extends PhotoRequest
{
  private final String label = "拉取同步的图片列表";
  /**
   * Added to pageNo by the listener on success only.
   */
  int step = 1;
  int pageNo = 1;
  private final int pageSize = 24;
  private final BusinessActionListener listener = new SyncPhotoListListener(this);

  public SyncPhotoListHelper(Context context, RequestCallback callback)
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
    return "QPaiGetSyncPhotoListReq";
  }

  @Override
  public final String getFuncName()
  {
    return "get_sync_photo_list";
  }

  @Override
  public final String getResultKey()
  {
    return "QPaiGetSyncPhotoListRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return false;
  }

  public final void refreshPhotos(TSyncAlbumInfo album)
  {
    this.pageNo = 1;
    requestPhotos(album);
  }

  public final void requestPhotos(TSyncAlbumInfo album)
  {
    try
    {
      // pageNo is read at call time, after any change made by refreshPhotos or requestPhotosAt.
      this.pendingRequest = new QPaiGetSyncPhotoListReq(SuiPaiApplication.getRequestHead(), SuiPaiApplication.uin, album, this.pageNo, this.pageSize);
      postRequest("QPaiGetSyncPhotoListReq");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void requestPhotosAt(TSyncAlbumInfo album, int position)
  {
    try
    {
      // Integer division picks the page, counting positions from 0: position 50 gives 50/24 = 2,
      // so page 3 (items 48 to 71). Position 23 gives page 1 and position 24 gives page 2.
      this.pageNo = (1 + position / this.pageSize);
      requestPhotos(album);
      return;
    }
    catch (Exception e)
    {
      // requestPhotos already catches its own failures.
      e.printStackTrace();
    }
  }
}
