/*
 * Nickname click in a feed row: opens page 9 of the main activity for the owner of the feed's
 * current photo, and does nothing while there is no current photo.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SvcResponseUserConfig;

import android.view.View;

import com.tencent.qqphoto.ui.QpaiMainActivity;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class NickClickListener implements View.OnClickListener {
    final FriendsDynamicItem owner;

    NickClickListener(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
        SvcResponseUserConfig userConfig = new SvcResponseUserConfig();
        PhotoItem photoItem = owner.photoData.currentPhoto();
        if (photoItem == null) {
            return;
        }
        // Uin and nick come from the current photo, not the feed, unlike the header listeners,
        // which read them from the feed.
        userConfig.setIUin(photoItem.ownerUin);
        userConfig.setSNick(photoItem.nick);
        ((QpaiMainActivity) owner.context).openPage(9, userConfig);
    }
}
