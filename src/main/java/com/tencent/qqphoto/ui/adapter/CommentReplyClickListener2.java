/*
 * Clickable text span tied to one comment: a click marks that comment as the adapter's selection,
 * then opens the reply list screen with the adapter's listener and the comment id, expecting a
 * result under request code 2.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiPhotoCmt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.span.TextLinkSpan;
import com.tencent.qqphoto.ui.CommentReplyListActivity;

final class CommentReplyClickListener2 extends TextLinkSpan{
	
	final com.tencent.qqphoto.ui.adapter.CommentViewHolder panel;
	private final TSuiPaiPhotoCmt comment;
	
	CommentReplyClickListener2(com.tencent.qqphoto.ui.adapter.CommentViewHolder panel, TSuiPaiPhotoCmt comment){
		this.panel = panel;
		this.comment = comment;
	}
	
	
    @Override
    public final void onClick(View view) {
    	panel.adapter.selected = comment;
    	// The adapter's context is cast to Activity below, so it must be one or the click throws
    	// ClassCastException.
    	Intent intent = new Intent(panel.adapter.context, CommentReplyListActivity.class);
    	intent.putExtra("suipai.photo", panel.adapter.listener);
        intent.putExtra("comment.id", comment.getSCommentId());
    	((Activity)panel.adapter.context).startActivityForResult(intent, 2);
   }
}
