/*
 * When a comment's nick or avatar is tapped, builds a SvcResponseUserConfig from the author's uin
 * and nick and passes it to finishWithUser. The adapter's context must be a CommentListActivity.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.view.View;

import com.tencent.qqphoto.ui.CommentListActivity;

final class CommentAuthorClickListener implements View.OnClickListener {

	final CommentViewHolder holder;
	private final TSuiPaiPhotoCmt comment;

	CommentAuthorClickListener(CommentViewHolder holder,
			TSuiPaiPhotoCmt comment) {
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		SvcResponseUserConfig config = new SvcResponseUserConfig();
		config.iUin = comment.iCommentUin;
		config.sNick = comment.sCommentNick;
		((CommentListActivity)holder.adapter.context).finishWithUser(config);
	}
}
