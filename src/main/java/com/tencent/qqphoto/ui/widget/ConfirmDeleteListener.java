/*
 * Positive handler of the delete confirmation: it closes the dialog, then asks the row's comment
 * adapter to delete the feed's photo.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // owner.owner is the FriendsDynamicItem; the feed is set on the adapter before the delete
        // request, the same order the comment button uses.
        owner.owner.commentCallback.setPhotoItem(owner.owner.photoData);
        owner.owner.commentCallback.deletePhoto(owner.owner.photoData);
    }
}
