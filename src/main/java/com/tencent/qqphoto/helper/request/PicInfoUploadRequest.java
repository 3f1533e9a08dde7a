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

/**
 * Sends only picture and album info, no file bytes. PartUploadRequest calls it once all parts are
 * sent.
 */
public final class PicInfoUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPicInfoReq_";

  public PicInfoUploadRequest(Context paramContext, PhotoTaskCallback paramPhotoTaskCallback)
  {
    super(paramContext, paramPhotoTaskCallback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  /**
   * albumId is used from the task as is; PartUploadRequest sets it just before calling. Exceptions
   * while building or sending are printed and swallowed.
   */
  public final void uploadPicInfo(PhotoUploadTask paramPhotoUploadTask)
  {
    try
    {
      QpaiAlbumInfo localQpaiAlbumInfo = createAlbumInfo(paramPhotoUploadTask.albumName, paramPhotoUploadTask.albumId);
      ArrayList localArrayList = createQuanInfoList();
      QpaiPicInfo localQpaiPicInfo = createPicInfo(paramPhotoUploadTask.type, paramPhotoUploadTask.source, paramPhotoUploadTask.uploadPath, localArrayList, paramPhotoUploadTask.total);
      int i = paramPhotoUploadTask.attempts;
      String str1 = paramPhotoUploadTask.serverUrl;
      String str2 = paramPhotoUploadTask.md5;
      byte[] arrayOfByte1 = new byte[0];
      byte[] arrayOfByte2 = SuiPaiApplication.getTicketBytes();
      byte[] arrayOfByte3 = SuiPaiApplication.getKeyBytes();
      byte[] arrayOfByte4 = SuiPaiApplication.getSigBytes();
      // Same layout as AlviRenPicAllReq minus the part info. The empty strings and the empty
      // byte array sit in the same slots.
      this.payload = new AlviRenPicInfoReq(SuiPaiApplication.getUploadRequestHead(), i, localQpaiPicInfo, str2, str1, "", "", localQpaiAlbumInfo, "", arrayOfByte1, arrayOfByte2, arrayOfByte3, arrayOfByte4);
      uploadPart(paramPhotoUploadTask);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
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
