/*
 * Footer listener that requests the next page of praises. It clears isRefresh so the handler
 * appends the result, shows the footer spinner and loading text, and calls requestPraiseList with
 * the same owner, photo, album and location as the initial load.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.request.PraiseListHelper;

final class PraiseLoadMoreListener implements View.OnClickListener {
	final PraiseListPage page;

	PraiseLoadMoreListener(PraiseListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.isRefresh = false;
		this.page.footerProgress.setVisibility(View.VISIBLE);
		this.page.footerText.setText(R.string.footerview_loading_text);
		PraiseListHelper praiseHelper = this.page.requester;
		long l1 = this.page.detail.ownerUin;
		String s1 = this.page.detail.photoId;
		String s2 = this.page.detail.albumId;
		praiseHelper.requestPraiseList(l1, s1, s2, this.page.detail.location);
	}
}
