/*
 * Uploads a whole photo in one AlviRenPicAllReq. The file bytes go into a single part, together
 * with album info, picture info and the ticket, key and sig from SuiPaiApplication. uploadPicAll
 * builds the request into payload and calls uploadPart, and the SocketUploadTask base reads it
 * back through getRequestBody and the packet and response keys.
 */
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

public final class PicAllUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPicAllReq_";

  public PicAllUploadRequest(Context context, PhotoTaskCallback callback)
  {
    super(context, callback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  public final void uploadPicAll(PhotoUploadTask task)
  {
    try
    {
      updateProgress(task, false, false);
      // Stamped before sending; getLastReportTime hands this value to the base class.
      this.lastSyncTime = System.currentTimeMillis();
      // The album id is looked up from the album name at upload time, as PartUploadRequest does
      // before its info upload.
      task.albumId = SuiPaiApplication.getExtra(task.albumName);
      QpaiAlbumInfo albumInfo = createAlbumInfo(task.albumName, task.albumId);
      ArrayList quanInfos = createQuanInfoList();
      QpaiPicInfo picInfo = createPicInfo(task.type, task.source, task.uploadPath, quanInfos, task.total);
      // The whole file is read into memory as one byte array.
      byte[] fileBytes = BitmapDecoder.readStreamToBytes(new FileInputStream(task.file));
      // The file goes as a single part: offset 0, length and total both task.total, index 0 of 1.
      // A 50000-byte file is sent as part 0 of 1 carrying all 50000 bytes.
      QpaiPartInfo partInfo = createPartInfo(0L, task.total, task.total, 0, 1, fileBytes);
      // task.attempts fills the request's upload-type slot.
      int uploadType = task.attempts;
      String serverUrl = task.serverUrl;
      String md5 = task.md5;
      byte[] emptyBytes = new byte[0];
      byte[] ticket = SuiPaiApplication.getTicketBytes();
      byte[] key = SuiPaiApplication.getKeyBytes();
      byte[] sig = SuiPaiApplication.getSigBytes();
      this.payload = new AlviRenPicAllReq(SuiPaiApplication.getUploadRequestHead(), uploadType, picInfo, partInfo, md5, serverUrl, "", "", albumInfo, "", emptyBytes, ticket, key, sig);
      uploadPart(task);
    }
    catch (Exception e)
    {
      // As in PartUploadRequest, the listener hears of the failure.
      e.printStackTrace();
      notifyError(task);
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
