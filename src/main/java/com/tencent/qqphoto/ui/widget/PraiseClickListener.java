/*
 * Praise button handler: asks the comment adapter to praise the feed once the current photo's
 * detail has loaded, and shows a wait toast otherwise.
 */
package com.tencent.qqphoto.ui.widget;

import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class PraiseClickListener implements View.OnClickListener {
    final FriendsDynamicItem owner;

    PraiseClickListener(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public void onClick(View v) {
    	PhotoItem photoItem = owner.photoData.currentPhoto();
    	if (photoItem == null ||!photoItem.detailLoaded) {
            ToastUtil.show(owner.context, R.string.wait_getting_data);
        } else {
            // The whole feed is passed, not the current photo alone.
            owner.commentCallback.praisePhoto(owner.photoData);
        }
    }

}
