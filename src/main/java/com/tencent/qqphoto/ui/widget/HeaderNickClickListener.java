/*
 * Nickname click on the pinned list header: opens page 9 of the main activity with the uin and
 * nick of the feed the header showed when this listener was made.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SvcResponseUserConfig;

import android.view.View;

import com.tencent.qqphoto.ui.QpaiMainActivity;

final class HeaderNickClickListener implements View.OnClickListener {
	final HeaderScrollListener owner;
	private final SvcResponseUserConfig userConfig;

	HeaderNickClickListener(HeaderScrollListener _owner, SvcResponseUserConfig _userConfig) {
		this.owner = _owner;
		this.userConfig = _userConfig;
	}


    @Override
    public void onClick(View v) {
        ((QpaiMainActivity) owner.header.getContext()).openPage(9, userConfig);
    }
}
