/*
 * Sends one add-comment request. addComment builds a SuiPaiAddCommentReq into pendingRequest and
 * calls sendRequest, and the PhotoRequest base reads the body and keys back through the overridden
 * getters. Replies go to an AddCommentRespListener created with this helper, which the constructor
 * hands to the BusinessHelper.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddCommentReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class AddCommentHelper extends PhotoRequest
{
  private final String title = "添加图片评论";
  /**
   * Field initialisers run before the constructor body, so this listener already exists when the
   * BusinessHelper receives it.
   */
  private final BusinessActionListener listener = new AddCommentRespListener(this);

  public AddCommentHelper(Context context, RequestCallback callback)
  {
    super(context, callback);
    this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
  }

  public final void addComment(long ownerUin, String photoId, String content, String location, String albumId)
  {
    try
    {
      // The request head and nick are read from SuiPaiApplication at call time. Any exception
      // while building or sending is only printed, so no callback method is called from this path.
      this.pendingRequest = new SuiPaiAddCommentReq(SuiPaiApplication.getRequestHead(), ownerUin, SuiPaiApplication.nick, photoId, content, location, albumId);
      super.sendRequest("SuiPaiAddCommentReq");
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
    return "add_suipai_comment";
  }

  @Override
  public final String getDataKey()
  {
    return "SuiPaiAddCommentReq";
  }

  @Override
  public final String getResultKey()
  {
    return "SuiPaiAddCommentRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return false;
  }
}
