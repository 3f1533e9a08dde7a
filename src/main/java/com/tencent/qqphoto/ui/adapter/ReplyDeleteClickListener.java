/*
 * Click handler for a reply's delete button that opens a confirmation dialog. The confirm button
 * hands the reply to DeleteConfirmListener, and the neutral button goes to DeleteCancelListener.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiCmtReply;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphoto.R;

final class ReplyDeleteClickListener implements View.OnClickListener {

    final CommentReplyHolder holder;

    private final TSuiPaiCmtReply reply;


    ReplyDeleteClickListener(CommentReplyHolder holder, TSuiPaiCmtReply reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {

        // The dialog is built on the adapter's context, and nothing happens to the reply until the
        // user confirms.
        AlertDialog dialog = new AlertDialog.Builder(holder.adapter.context)
                .setTitle(R.string.makesure_delete_reply).setPositiveButton(
                        R.string.define, new DeleteConfirmListener(this, reply))
                .setNeutralButton(R.string.cancel,
                        new DeleteCancelListener(this)).create();
        dialog.show();

    }

}
