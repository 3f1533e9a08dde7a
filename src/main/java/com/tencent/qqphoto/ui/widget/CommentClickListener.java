package com.tencent.qqphoto.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.ui.CommentListActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;

final class CommentClickListener implements View.OnClickListener {
   final FriendsDynamicCommentList list;

   CommentClickListener(FriendsDynamicCommentList commentList) {
      this.list = commentList;
   }

   @Override
   public final void onClick(View clicked) {
      // When isLoggedIn() is true, this opens the comment list for commentData with request
      // code 13. Otherwise it opens page 6. The context must be an Activity or QpaiMainActivity,
      // or the cast throws.
      if(SuiPaiApplication.getInstance().isLoggedIn()) {
         Context context = this.list.context;
         CommonUtil.prepare();
         Intent intent = new Intent(this.list.context, CommentListActivity.class);
         intent.putExtra("suipai.photo", this.list.commentData);
         ((Activity)this.list.context).startActivityForResult(intent, 13);
      } else {
         ((QpaiMainActivity)this.list.context).openPage(6);
      }

   }
}
