/*
 * Updates the praise list page from callback messages: message 0 shows the retry layout and resets
 * the footer text, and message 1 applies a response.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiPraiseListRsp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphoto.R;

final class PraiseListHandler extends Handler {

	final PraiseListPage page;
	
	PraiseListHandler(PraiseListPage page) {
		this.page = page;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.page.loadingLayout.setVisibility(View.VISIBLE);
			this.page.progressLayout.setVisibility(View.GONE);
			this.page.retryLayout.setVisibility(View.VISIBLE);
			this.page.footerText.setText(R.string.get_more);
			return;
		case 1:
			SuiPaiPraiseListRsp rsp = (SuiPaiPraiseListRsp)message.obj;
			// isRefresh decides which spinner to hide and whether the items replace the list or
			// are appended. loadData sets it to true, and load-more sets it to false.
			if (this.page.isRefresh) {
				this.page.loadingLayout.setVisibility(View.GONE);
			} else {
				this.page.footerProgress.setVisibility(View.GONE);
			}
			// An iTotal of zero or less ends paging: it shows the all-loaded text and removes the
			// footer's click listener. Otherwise a fresh load-more listener is attached.
			if(rsp.iTotal <= 0) {
				this.page.footerText.setText(R.string.getted_all);
				this.page.footerView.setOnClickListener(null);
			} else {
				this.page.footerText.setText(R.string.get_more);
				this.page.footerView.setOnClickListener(new PraiseLoadMoreListener(this.page));
			}
			if (this.page.isRefresh) {
				this.page.adapter.setItems(rsp.vPraise);
			} else {
				this.page.adapter.addItems(rsp.vPraise);
			}
			return;
		}
	}
}
