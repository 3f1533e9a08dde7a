/*
 * Runnable that asks the application singleton to resend its pending requests, using the main
 * activity's context; it holds no state of its own.
 */
package com.tencent.qqphoto.ui;

import android.content.Context;

import com.tencent.qqphoto.helper.SuiPaiApplication;

final class MainStartupRunnable implements Runnable {
	final QpaiMainActivity activity;

	MainStartupRunnable(QpaiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SuiPaiApplication application = SuiPaiApplication.getInstance();
		Context context = this.activity.context;
		application.resendPendingRequests(context);
	}
}
