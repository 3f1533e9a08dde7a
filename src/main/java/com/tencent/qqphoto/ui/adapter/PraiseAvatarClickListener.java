/*
 * When a praise row's avatar is tapped, wraps that user's uin and nick in a SvcResponseUserConfig
 * and passes it, with 9, to openPage. The adapter's context must be a QpaiMainActivity.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoPraise;

import android.view.View;

import com.tencent.qqphoto.ui.QpaiMainActivity;

final class PraiseAvatarClickListener implements View.OnClickListener {

	final PraiseViewHolder holder;
	private final TSuiPaiPhotoPraise praise;

	PraiseAvatarClickListener(PraiseViewHolder holder,
			TSuiPaiPhotoPraise praise) {
		this.holder = holder;
		this.praise = praise;
	}

	@Override
	public void onClick(View v) {
		SvcResponseUserConfig config = new SvcResponseUserConfig();
		config.iUin = praise.iUin;
		config.sNick = praise.sNick;
		((QpaiMainActivity)holder.adapter.context).openPage(9, config);
	}
}
