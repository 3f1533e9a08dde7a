package com.tencent.qqphoto.ui.adapter;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.view.View;

import com.tencent.qqphoto.ui.CommentListActivity;

final class CommentAuthorClickListener implements android.view.View.OnClickListener {

   final com.tencent.qqphoto.ui.adapter.CommentViewHolder panel;
   private final TSuiPaiPhotoCmt comment;
	
	CommentAuthorClickListener(com.tencent.qqphoto.ui.adapter.CommentViewHolder panel, TSuiPaiPhotoCmt comment){
		this.panel = panel;
		this.comment = comment;
	}
	
	@Override
	public final void onClick(View view) {
    	 // Only the uin and nick are copied from the comment into the user record. The adapter's
    	 // context must be a CommentListActivity, or the cast throws.
    	 SvcResponseUserConfig friend = new SvcResponseUserConfig();
    	 friend.iUin = comment.iCommentUin;
    	 friend.sNick = comment.sCommentNick;
    	 ((CommentListActivity)this.panel.adapter.context).showUser(friend);
	}

}
