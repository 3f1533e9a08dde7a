package com.tencent.qqphoto.ui.widget;

import FenneTia.TSuiPaiPhotoCmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.span.TextLinkSpan;
import com.tencent.qqphoto.ui.CommentReplyListActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;

final class ReplyClickListener extends TextLinkSpan {
   final FriendsDynamicCommentList list;
   private final TSuiPaiPhotoCmt comment;

   ReplyClickListener(FriendsDynamicCommentList commentList, TSuiPaiPhotoCmt photoComment) {
      this.list = commentList;
      this.comment = photoComment;
   }

   @Override
   public final void onClick(View clicked) {
      // Follows the comment click pattern: request code 2 when isLoggedIn() is true, page 6
      // otherwise. The context casts apply the same way.
      if(SuiPaiApplication.getInstance().isLoggedIn()) {
         Context context = this.list.context;
         CommonUtil.prepare();
         // The adapter is pointed at commentData and the comment before the activity
         // starts. The comment id travels as an extra.
         this.list.listener.setPhotoItem(this.list.commentData).setMainComment(this.comment);
         Intent intent = new Intent(this.list.context, CommentReplyListActivity.class);
         intent.putExtra("suipai.photo", this.list.commentData);
         intent.putExtra("comment.id", this.comment.getSCommentId());
         ((Activity)this.list.context).startActivityForResult(intent, 2);
      } else {
         ((QpaiMainActivity)this.list.context).openPage(6);
      }

   }
}
