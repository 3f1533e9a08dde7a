/*
 * Asks whether files have already been uploaded. checkFileExist stores an AlviRenCheckFileExsitReq
 * built from the caller's list in pendingRequest and calls sendRequest, and the PhotoRequest base
 * reads the body and keys back through the overridden getters. UploadCheckFileExistListener,
 * created with this helper and passed to the BusinessHelper, decodes the reply and reports to
 * callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.AlviRenCheckFileExsitReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

public final class UploadCheckFileExistHelper extends PhotoRequest
{
  private final String title = "判断文件是否已经上传";
  /**
   * Built during field initialisation, before the constructor body passes it to the
   * BusinessHelper.
   */
  private final BusinessActionListener listener = new UploadCheckFileExistListener(this);

  public UploadCheckFileExistHelper(Context context, RequestCallback callback)
  {
    super(context, callback);
    this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
  }

  /**
   * The caller's list is passed through as is. The second list always holds one empty byte array,
   * whatever the size of md5List. Exceptions are printed and swallowed, so the callback
   * gets no result.
   */
  public final void checkFileExist(ArrayList md5List)
  {
    ArrayList md5BytesList = new ArrayList();
    md5BytesList.add(new byte[0]);
    try
    {
      this.pendingRequest = new AlviRenCheckFileExsitReq(SuiPaiApplication.getRequestHead(), md5List, md5BytesList);
      super.sendRequest("AlviRenCheckFileExsitReq");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final Object buildRequestData()
  {
    return this.pendingRequest;
  }

  @Override
  public final String getFuncName()
  {
    return "upload_check_file_exist";
  }

  @Override
  public final String getDataKey()
  {
    return "AlviRenCheckFileExsitReq";
  }

  @Override
  public final String getResultKey()
  {
    return "AlviRenCheckFileExsitRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return false;
  }
}
