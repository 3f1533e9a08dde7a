/*
 * Handles the main activity's messages on the thread whose looper it picked up at construction.
 * Message 0 goes to the activity. Message 1 throttles two background refreshes, comparing the
 * current time with timestamps kept on the activity.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.UserConfigHelper;

/**
 * Message 0 is delegated to the activity. Message 1 runs the periodic refreshes, and only while
 * logged in.
 */
final class MainActivityHandler extends Handler {
	final QpaiMainActivity activity;

	MainActivityHandler(QpaiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			QpaiMainActivity.handleMainMessage(activity);
			return;
		case 1:
			break;
		default:
			return;
		}
		if (!((SuiPaiApplication) this.activity.getApplication())
				.isLoggedIn())
			return;
		long now = System.currentTimeMillis();
		long timeout = SuiPaiApplication.configTimeoutMs;
		// Config is requested again only when more than configTimeoutMs has passed since
		// lastConfigTime. The timestamp is set before the request, so a failed request still waits
		// a full timeout.
		if (now - this.activity.lastConfigTime > timeout) {
			this.activity.lastConfigTime = now;
			UserConfigHelper configHelper = new UserConfigHelper(
					this.activity.context, null);
			configHelper.requestUserConfig();
		}
		timeout = SuiPaiApplication.newsTimeoutMs;
		// This check is independent of the config check. The newest-message service starts only
		// after newsTimeoutMs has passed since lastNewsTime; for example, with a 60000 ms timeout
		// and 30000 ms elapsed, it returns here.
		if (now - this.activity.lastNewsTime <= timeout)
			return;
		this.activity.lastNewsTime = now;
		this.activity.startService(new Intent(this.activity.context,
				GetNewestMessageService.class));
	}
}
