package com.tencent.qqphoto.helper.request;

import AlviRen.QpaiPartInfo;
import AlviRen.AlviRenPartReq;

import android.content.Context;

import com.tencent.qqphoto.helper.BaseSuiPai;
import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.SocketUploadTask;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Sends a file in parts, then sends the picture info through PicInfoUploadRequest.
 */
public final class PartUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPartReq_";

  public PartUploadRequest(Context paramContext, PhotoTaskCallback paramPhotoTaskCallback)
  {
    super(paramContext, paramPhotoTaskCallback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  public final void uploadParts(PhotoUploadTask paramPhotoUploadTask)
  {
    FileInputStream localFileInputStream = null;
    try
    {
      updateProgress(paramPhotoUploadTask, false, false);
      paramPhotoUploadTask.start = 0L;
      localFileInputStream = new FileInputStream(paramPhotoUploadTask.file);
      int partCount;
      int partSize;
      // larger parts over Wi-Fi
      if (BaseSuiPai.isWifiConnected(this.context))
      {
        partCount = (int)Math.ceil(paramPhotoUploadTask.total / 131072.0F);
        partSize = 131072;
      }
      else
      {
        partCount = (int)Math.ceil(paramPhotoUploadTask.total / 8192.0F);
        partSize = 8192;
      }
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[partSize];
      boolean reading = true;
      // The loop ends on one of the returns below, on cancel, when legacyMode is set, or when a
      // read reaches end of file.
      while ((!this.cancelled) && (reading) && (!this.legacyMode))
      {
        paramPhotoUploadTask.toString();
        // Checked before every part. With no network, the task is reported with a message and
        // channels are closed. onFailure follows only for the batch's last task.
        if (!BaseSuiPai.isNetworkAvailable(this.context))
        {
          this.listener.onResultWithMessage(paramPhotoUploadTask, "网络故障，单张文件上传失败");
          closeChannels();
          if (paramPhotoUploadTask.cancelled)
            this.listener.onFailure("done.....");
          return;
        }
        // every part has been sent: upload the picture info
        if (paramPhotoUploadTask.start >= paramPhotoUploadTask.total)
        {
          String str = logTag;
          PicInfoUploadRequest localPicInfoUploadRequest = new PicInfoUploadRequest(this.context, this.listener);
          paramPhotoUploadTask.albumId = SuiPaiApplication.getExtra(paramPhotoUploadTask.albumName);
          localPicInfoUploadRequest.uploadPicInfo(paramPhotoUploadTask);
          return;
        }
        // reopen the file at the current offset after a pause
        if (paramPhotoUploadTask.paused)
        {
          localFileInputStream.close();
          localFileInputStream = new FileInputStream(paramPhotoUploadTask.file);
          localFileInputStream.skip(paramPhotoUploadTask.start);
          paramPhotoUploadTask.paused = false;
        }
        int i3 = localFileInputStream.read(buffer, 0, partSize);
        // End of file before start reaches total marks the task paused and reports an error.
        // Reading stops.
        if (i3 == -1)
        {
          paramPhotoUploadTask.paused = true;
          notifyError(paramPhotoUploadTask);
          reading = false;
          continue;
        }
        long offset = paramPhotoUploadTask.start;
        // Part index from the byte offset: offset 0 is part 0, and offset 262144 with 131072-byte
        // parts is part 2.
        int i5 = (int)offset == 0 ? 0 : (int)Math.ceil((float)offset / partSize);
        // The output stream is reset after each send, so arrayOfByte holds only this part's i3
        // bytes. A short final read gives a short part.
        localByteArrayOutputStream.write(buffer, 0, i3);
        localByteArrayOutputStream.flush();
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        QpaiPartInfo localQpaiPartInfo = createPartInfo(offset, i3, paramPhotoUploadTask.total, i5, partCount, arrayOfByte);
        String str1 = paramPhotoUploadTask.serverUrl;
        String str2 = paramPhotoUploadTask.md5;
        byte[] arrayOfByte1 = SuiPaiApplication.getTicketBytes();
        byte[] arrayOfByte2 = new byte[0];
        this.payload = new AlviRenPartReq(SuiPaiApplication.getUploadRequestHead(), localQpaiPartInfo, str2, str1, "", arrayOfByte2, arrayOfByte1);
        uploadPart(paramPhotoUploadTask);
        localByteArrayOutputStream.reset();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      notifyError(paramPhotoUploadTask);
    }
    finally
    {
      if (localFileInputStream != null)
      {
        try
        {
          localFileInputStream.close();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
      }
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
    return "AlviRenPartReq";
  }

  @Override
  protected final String getResponseKey()
  {
    return "AlviRenPartRsp";
  }

  @Override
  protected final String getFuncName()
  {
    return "upload_part_data";
  }
}
