/*
 * Tapping the praise line opens page 10 of the main activity with the whole feed; the context must
 * be a QpaiMainActivity.
 */
package com.tencent.qqphoto.ui.widget;

import android.view.View;

import com.tencent.qqphoto.ui.QpaiMainActivity;

final class PraiseShowClickListener implements View.OnClickListener {
    final FriendsDynamicItem owner;

    PraiseShowClickListener(FriendsDynamicItem _owner) {
        owner = _owner;
    }

    @Override
    public void onClick(View v) {
        ((QpaiMainActivity) owner.context).openPage(10, owner.photoData);
    }

}
