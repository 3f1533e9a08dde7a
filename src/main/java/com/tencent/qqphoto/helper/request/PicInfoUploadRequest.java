/*
 * Sends the picture and album description for a photo whose bytes have already been sent in parts.
 * PartUploadRequest creates one of these once task.start reaches task.total. uploadPicInfo builds
 * an AlviRenPicInfoReq into payload and calls uploadPart, and the SocketUploadTask base reads it
 * back through getRequestBody and the key getters.
 */
package com.tencent.qqphoto.helper.request;

import AlviRen.QpaiAlbumInfo;
import AlviRen.QpaiPicInfo;
import AlviRen.AlviRenPicInfoReq;

import android.content.Context;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public final class PicInfoUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPicInfoReq_";

  public PicInfoUploadRequest(Context context, PhotoTaskCallback callback)
  {
    super(context, callback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  public final void uploadPicInfo(PhotoUploadTask task)
  {
    try
    {
      // task.albumId is read as it stands; PartUploadRequest fills it from
      // SuiPaiApplication.getExtra just before calling here.
      QpaiAlbumInfo albumInfo = createAlbumInfo(task.albumName, task.albumId);
      ArrayList quanInfos = createQuanInfoList();
      QpaiPicInfo picInfo = createPicInfo(task.type, task.source, task.uploadPath, quanInfos, task.total);
      // task.attempts fills the upload-type slot, as in the whole-picture request.
      int uploadType = task.attempts;
      String serverUrl = task.serverUrl;
      String md5 = task.md5;
      byte[] emptyBytes = new byte[0];
      byte[] ticket = SuiPaiApplication.getTicketBytes();
      byte[] key = SuiPaiApplication.getKeyBytes();
      byte[] sig = SuiPaiApplication.getSigBytes();
      // Same layout as AlviRenPicAllReq minus the part info. The empty strings and the empty
      // byte array sit in the same slots.
      this.payload = new AlviRenPicInfoReq(SuiPaiApplication.getUploadRequestHead(), uploadType, picInfo, md5, serverUrl, "", "", albumInfo, "", emptyBytes, ticket, key, sig);
      uploadPart(task);
    }
    catch (Exception e)
    {
      // Exceptions are only printed here, and no notifyError follows, so the listener gets nothing
      // from this path.
      e.printStackTrace();
    }
  }

  @Override
  protected final Object getRequestBody()
  {
    return this.payload;
  }

  @Override
  protected final String getPacketKey()
  {
    return "AlviRenPicInfoReq";
  }

  @Override
  protected final String getResponseKey()
  {
    return "AlviRenPicInfoRsp";
  }

  @Override
  protected final String getFuncName()
  {
    return "upload_pic_info";
  }
}
