/*
 * Opens a row's more menu once the current photo's detail has loaded, and shows a wait toast
 * otherwise. The dialog is built on the first click with delete and cancel entries, stored in the
 * row's moreMenu field and reused on later clicks. The delete entry is visible only on the user's
 * own page.
 */
package com.tencent.qqphoto.ui.widget;

import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.MyQpaiPage;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class MoreClickListener implements View.OnClickListener {
    final FriendsDynamicItem owner;

    MoreClickListener(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
        PhotoItem photoItem = owner.photoData.currentPhoto();
        if (photoItem == null || !photoItem.detailLoaded) {
            ToastUtil.show(owner.context, R.string.wait_getting_data);
        } else {
            // The visibility of the delete entry is decided here, when the dialog is built, and is
            // not checked again on later clicks.
            if (owner.moreMenu == null) {
                View moreMenuView = owner.inflater.inflate(R.layout.friends_dynamic_more_menu, null);
                View deleteBtn = moreMenuView.findViewById(R.id.delete_photo);
                View cancelBtn = moreMenuView.findViewById(R.id.cancel);
                
                // 只有在自己的QPai中才能删除图片
                if (owner.owner instanceof MyQpaiPage && ((MyQpaiPage)owner.owner).isSelf) {
                	deleteBtn.setVisibility(View.VISIBLE);
                } else {
                	deleteBtn.setVisibility(View.GONE);
                }
                deleteBtn.setOnClickListener(new DeleteClickListener(owner));
                cancelBtn.setOnClickListener(new DismissClickListener(owner));
                // The same dialog is later closed through owner.moreMenu by DeleteClickListener
                // and DismissClickListener.
                owner.moreMenu = new ConfirmDialog(owner.context);
                owner.moreMenu.setContentView(moreMenuView);
            }
            
            owner.moreMenu.show();
        }
    }
}
