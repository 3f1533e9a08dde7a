/*
 * Text link span on a comment's author. A click builds a SvcResponseUserConfig holding the
 * commenter's uin and nickname, then asks the hosting QpaiMainActivity to open page 9 with it. The
 * list's context must be a QpaiMainActivity, or the cast throws ClassCastException.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.view.View;

import com.tencent.qqphoto.span.TextLinkSpan;
import com.tencent.qqphoto.ui.QpaiMainActivity;

final class UserClickListener extends TextLinkSpan {
   final FriendsDynamicCommentList list;
   private final TSuiPaiPhotoCmt comment;

   UserClickListener(FriendsDynamicCommentList commentList, TSuiPaiPhotoCmt photoComment) {
      this.list = commentList;
      this.comment = photoComment;
   }

   @Override
   public final void onClick(View clicked) {
      SvcResponseUserConfig config = new SvcResponseUserConfig();
      config.setIUin(this.comment.getICommentUin());
      config.setSNick(this.comment.getSCommentNick());
      ((QpaiMainActivity)this.list.context).openPage(9, config);
   }
}
