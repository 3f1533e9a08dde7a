/*
 * Runs on the helper's background handler. If a context exists, it stamps lastServiceStartTime,
 * which drives the 15 second throttle, and starts GetNewestMessageService.
 */
package com.tencent.qqphoto.helper;

import android.content.Intent;

import com.tencent.qqphoto.ui.GetNewestMessageService;

final class StartMessageServiceTask implements Runnable {

	final BaseSuiPai helper;

	StartMessageServiceTask(BaseSuiPai baseSuiPai) {
		super();
		helper = baseSuiPai;
	}

	@Override
	public final void run() {
		if (helper.context != null) {
			BaseSuiPai.lastServiceStartTime = System.currentTimeMillis();
			helper.context.startService(new Intent(helper.context,
					GetNewestMessageService.class));

		}
	}

}
