package com.tencent.qqphoto.helper.request;

import AlviRen.QpaiAlbumInfo;
import AlviRen.QpaiPartInfo;
import AlviRen.QpaiPicInfo;
import AlviRen.AlviRenPicAllReq;

import android.content.Context;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.BitmapDecoder;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Uploads a whole picture in one request: picture info, album info, and the full file as a single
 * part.
 */
public final class PicAllUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPicAllReq_";

  public PicAllUploadRequest(Context paramContext, PhotoTaskCallback paramPhotoTaskCallback)
  {
    super(paramContext, paramPhotoTaskCallback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  public final void uploadPicAll(PhotoUploadTask paramPhotoUploadTask)
  {
    try
    {
      updateProgress(paramPhotoUploadTask, false, false);
      this.lastSyncTime = System.currentTimeMillis();
      // The album id comes from getExtra by album name. Album sync in PhotoUploadManager fills it
      // in, so an album that was never synced gives an empty id here.
      paramPhotoUploadTask.albumId = SuiPaiApplication.getExtra(paramPhotoUploadTask.albumName);
      QpaiAlbumInfo localQpaiAlbumInfo = createAlbumInfo(paramPhotoUploadTask.albumName, paramPhotoUploadTask.albumId);
      ArrayList localArrayList = createQuanInfoList();
      QpaiPicInfo localQpaiPicInfo = createPicInfo(paramPhotoUploadTask.type, paramPhotoUploadTask.source, paramPhotoUploadTask.uploadPath, localArrayList, paramPhotoUploadTask.total);
      // The whole file is read into memory at once.
      byte[] arrayOfByte = BitmapDecoder.readStreamToBytes(new FileInputStream(paramPhotoUploadTask.file));
      // A single part covering the whole file: offset 0, length and total both set to task.total,
      // index 0 of 1. The length comes from total, not from the bytes read, so total is expected
      // to equal the file size.
      QpaiPartInfo localQpaiPartInfo = createPartInfo(0L, paramPhotoUploadTask.total, paramPhotoUploadTask.total, 0, 1, arrayOfByte);
      int i = paramPhotoUploadTask.attempts;
      String str1 = paramPhotoUploadTask.serverUrl;
      String str2 = paramPhotoUploadTask.md5;
      byte[] arrayOfByte1 = new byte[0];
      byte[] arrayOfByte2 = SuiPaiApplication.getTicketBytes();
      byte[] arrayOfByte3 = SuiPaiApplication.getKeyBytes();
      byte[] arrayOfByte4 = SuiPaiApplication.getSigBytes();
      this.payload = new AlviRenPicAllReq(SuiPaiApplication.getUploadRequestHead(), i, localQpaiPicInfo, localQpaiPartInfo, str2, str1, "", "", localQpaiAlbumInfo, "", arrayOfByte1, arrayOfByte2, arrayOfByte3, arrayOfByte4);
      uploadPart(paramPhotoUploadTask);
    }
    catch (Exception localException)
    {
      // Exceptions are printed and swallowed, and the listener receives nothing.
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
    return "AlviRenPicAllReq";
  }

  @Override
  protected final String getResponseKey()
  {
    return "AlviRenPicAllRsp";
  }

  @Override
  protected final String getFuncName()
  {
    return "upload_pic_all";
  }
}
