/*
 * Runnable that asks the application singleton to resend pending requests, passing the friend list
 * activity's context.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.helper.SuiPaiApplication;

final class CacheLoadRunnable implements Runnable {
	final FriendListActivity activity;

	CacheLoadRunnable(FriendListActivity act) {
		activity = act;
	}

	public final void run() {
		SuiPaiApplication.getInstance().resendPendingRequests(
				this.activity.context);
	}
}
