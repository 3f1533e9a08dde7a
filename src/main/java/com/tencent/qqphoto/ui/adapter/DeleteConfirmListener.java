/*
 * Confirm-button handler of the delete-reply dialog; it passes the chosen reply to replyToReply on
 * the hosting CommentReplyListActivity.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiCmtReply;

import android.content.DialogInterface;

import com.tencent.qqphoto.ui.CommentReplyListActivity;

final class DeleteConfirmListener implements
        DialogInterface.OnClickListener {
    final ReplyDeleteClickListener listener ;
    private final TSuiPaiCmtReply reply;

    DeleteConfirmListener(ReplyDeleteClickListener listener,TSuiPaiCmtReply reply) {
        this.listener = listener;
        this.reply = reply;
    }

    /**
     * The adapter's context must be a CommentReplyListActivity, or this cast fails.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((CommentReplyListActivity) listener.holder.adapter.context).replyToReply(reply);
    }
}
