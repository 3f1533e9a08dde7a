package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CommentReplyDeleteClickListener owner;

    DeleteConfirmListener(CommentReplyDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Confirmation runs loadReplies, which sends the comment deletion; the button index
        // argument is ignored.
        owner.activity.loadReplies();
    }
}
