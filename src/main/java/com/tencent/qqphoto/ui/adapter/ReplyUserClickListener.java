/*
 * Nickname click handler for a reply row that does the same as the avatar handler, passing the
 * replier's uin and nick to CommentReplyListActivity.finishWithUser.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiCmtReply;

import android.view.View;

import com.tencent.qqphoto.ui.CommentReplyListActivity;

final class ReplyUserClickListener implements View.OnClickListener {
	final CommentReplyHolder holder;
	private final TSuiPaiCmtReply reply;

	ReplyUserClickListener(CommentReplyHolder holder, TSuiPaiCmtReply reply) {
		this.holder = holder;
		this.reply = reply;
	}

	@Override
	public final void onClick(View v) {
		
		// The adapter's context must be a CommentReplyListActivity for the cast below to succeed.
		SvcResponseUserConfig friend = new SvcResponseUserConfig();
		friend.iUin = reply.iReplyUin;
		friend.sNick = reply.sReplyNick;
        ((CommentReplyListActivity) holder.adapter.context).finishWithUser(friend);
	}
}
