/*
 * Neutral-button handler for the delete confirmation dialog; it does nothing, so the dialog simply
 * closes and no deletion request is sent.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final CommentReplyDeleteClickListener owner;

    DeleteCancelListener(CommentReplyDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
