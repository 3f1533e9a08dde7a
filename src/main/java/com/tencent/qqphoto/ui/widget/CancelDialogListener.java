/*
 * Negative-button handler for the delete confirmation dialog: it only dismisses the dialog and
 * leaves the photo untouched.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelDialogListener(DeleteClickListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
