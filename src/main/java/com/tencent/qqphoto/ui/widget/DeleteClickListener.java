/*
 * Handles the delete entry of a row's more menu. It closes the menu first, then shows a confirm
 * dialog if the feed belongs to the logged-in uin, with buttons wired to CancelDialogListener and
 * ConfirmDeleteListener; anyone else gets a cannot-delete toast.
 */
package com.tencent.qqphoto.ui.widget;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.ToastUtil;

final class DeleteClickListener implements View.OnClickListener {
    final FriendsDynamicItem owner;

    DeleteClickListener(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
    	owner.moreMenu.dismiss();
    	// 先确认是本人
    	if (SuiPaiApplication.getInstance().getUin() == owner.photoData.ownerUin) {
    		// The confirm action sits on the neutral button, not the positive one, and cancel sits
    		// on the negative button.
    		new AlertDialog.Builder(owner.context).setIcon(android.R.drawable.ic_menu_more).setTitle(R.string.system_tips).setMessage(R.string.makesure_delete_photo)
            .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
            .setNeutralButton(R.string.define, new ConfirmDeleteListener(this)).create().show();
    	} else {
    		ToastUtil.show(owner.context, R.string.can_not_delete);
    	}
    }
}
