/*
 * Opens the comment input screen for the feed's current photo once that photo's detail has loaded,
 * and otherwise shows a wait toast.
 */
package com.tencent.qqphoto.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.CommentInputActivity;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class CommentClickListener2 implements View.OnClickListener {
    final FriendsDynamicItem owner;

    CommentClickListener2(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
        PhotoItem photoItem = owner.photoData.currentPhoto();
        // A missing current photo, or one whose detail is still loading, gets only a toast, so the
        // comment screen never opens on partly loaded data.
        if (photoItem == null ||!photoItem.detailLoaded) {
            ToastUtil.show(owner.context, R.string.wait_getting_data);
        } else {
            CommonUtil.prepare();
            owner.commentCallback.setPhotoItem(owner.photoData);
            // The adapter is told the feed before the input activity starts, and the whole feed,
            // not just the photo, travels under "suipai.photo"; owner.context must be an Activity
            // for the cast below.
            Intent intent = new Intent(owner.context, CommentInputActivity.class);
            intent.putExtra("suipai.photo", owner.photoData);
            ((Activity) owner.context).startActivityForResult(intent, 1);
        }
    }
}
