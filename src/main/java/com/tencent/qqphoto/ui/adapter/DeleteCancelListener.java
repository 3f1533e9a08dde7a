/*
 * Handler for the cancel button of the delete-reply dialog; its body is empty, and the button
 * press itself closes the dialog.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener implements
        DialogInterface.OnClickListener {

    final ReplyDeleteClickListener listener;

    DeleteCancelListener(ReplyDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
