/*
 * Uploads one photo file in fixed-size parts and then hands the task to PicInfoUploadRequest once
 * task.start reaches task.total. uploadParts reads a part from the file and wraps it with its
 * offset, index and part count in an AlviRenPartReq stored in payload. It then calls uploadPart,
 * and the SocketUploadTask base reads the body back through getRequestBody and the key getters.
 * The loop also ends early on cancellation, legacyMode, a failed network check or end of file.
 */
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

public final class PartUploadRequest extends SocketUploadTask
{
  private static String logTag = "AlviRenPartReq_";

  public PartUploadRequest(Context context, PhotoTaskCallback callback)
  {
    super(context, callback);
  }

  @Override
  protected final long getLastReportTime()
  {
    return this.lastSyncTime;
  }

  public final void uploadParts(PhotoUploadTask task)
  {
    FileInputStream fileInput = null;
    try
    {
      updateProgress(task, false, false);
      task.start = 0L;
      fileInput = new FileInputStream(task.file);
      int partCount;
      int partSize;
      // larger parts over Wi-Fi
      if (BaseSuiPai.isWifiConnected(this.context))
      {
        // Example: a 300000-byte file over Wi-Fi gives ceil(300000 / 131072) = 3 parts of up to
        // 128 KiB; otherwise it gives ceil(300000 / 8192) = 37 parts of 8 KiB.
        partCount = (int)Math.ceil(task.total / 131072.0F);
        partSize = 131072;
      }
      else
      {
        partCount = (int)Math.ceil(task.total / 8192.0F);
        partSize = 8192;
      }
      ByteArrayOutputStream partOutput = new ByteArrayOutputStream();
      byte[] buffer = new byte[partSize];
      boolean reading = true;
      // cancelled and legacyMode are checked before each part, so setting either stops the upload
      // between parts, never in the middle of one.
      while ((!this.cancelled) && (reading) && (!this.legacyMode))
      {
        task.toString();
        // Checked before every part. With no network, the task is reported with a message and
        // channels are closed. onFailure follows only for the batch's last task.
        if (!BaseSuiPai.isNetworkAvailable(this.context))
        {
          this.listener.onResultWithMessage(task, "网络故障，单张文件上传失败");
          closeChannels();
          if (task.cancelled)
            this.listener.onFailure("done.....");
          return;
        }
        // every part has been sent: upload the picture info
        if (task.start >= task.total)
        {
          PicInfoUploadRequest picInfoRequest = new PicInfoUploadRequest(this.context, this.listener);
          // The album id is looked up from the album name just before the info upload, which reads
          // task.albumId.
          task.albumId = SuiPaiApplication.getExtra(task.albumName);
          picInfoRequest.uploadPicInfo(task);
          return;
        }
        // reopen the file at the current offset after a pause
        if (task.paused)
        {
          fileInput.close();
          fileInput = new FileInputStream(task.file);
          fileInput.skip(task.start);
          task.paused = false;
        }
        int bytesRead = fileInput.read(buffer, 0, partSize);
        // End of file before task.start reaches task.total: the task is marked paused, an error is
        // reported and the loop ends without a return.
        if (bytesRead == -1)
        {
          task.paused = true;
          notifyError(task);
          reading = false;
          continue;
        }
        long offset = task.start;
        // Offset 0 gives index 0. Otherwise the offset is divided by the part size and rounded up,
        // so with 8192-byte parts offset 16384 gives index 2.
        int partIndex = (int)offset == 0 ? 0 : (int)Math.ceil((float)offset / partSize);
        // The output stream is reset after each send, so partBytes holds only this part's bytesRead
        // bytes. A short final read gives a short part.
        partOutput.write(buffer, 0, bytesRead);
        partOutput.flush();
        byte[] partBytes = partOutput.toByteArray();
        // Each part carries its offset, its length bytesRead, the file size, its index and the
        // total part count.
        QpaiPartInfo partInfo = createPartInfo(offset, bytesRead, task.total, partIndex, partCount, partBytes);
        String serverUrl = task.serverUrl;
        String md5 = task.md5;
        byte[] ticket = SuiPaiApplication.getTicketBytes();
        byte[] emptyBytes = new byte[0];
        // The ticket is fetched anew for each part. The two unused slots get an empty string and a
        // zero-length array.
        this.payload = new AlviRenPartReq(SuiPaiApplication.getUploadRequestHead(), partInfo, md5, serverUrl, "", emptyBytes, ticket);
        uploadPart(task);
        partOutput.reset();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      notifyError(task);
    }
    finally
    {
      if (fileInput != null)
      {
        try
        {
          fileInput.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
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
