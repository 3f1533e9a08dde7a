/*
 * Receives broadcasts for the main activity. A version-update action stores the update type in a
 * static field and triggers the activity's update check. A new-feed action passes the serialized
 * feed-count response to the activity.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetNewFeedNumRsp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainActivityReceiver extends BroadcastReceiver {
	final QpaiMainActivity activity;

	MainActivityReceiver(QpaiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String key = "com.tencent.qqphoto.ui.ACTION_UPDATE_VERSION";
		boolean matches = action.equals(key);
		int i;
		if (matches) {
			key = "update_version_type";
			i = -1;
			// -1 is the result when the intent carries no update-type extra.
			i = intent.getIntExtra(key, i);
			QpaiMainActivity.updateVersionSignal = i;
			this.activity.checkUpdateVersion();
		}
		// This is checked even after a version match; an intent has one action, so at most one
		// branch does any work.
		key = "get_new_feed_action";
		matches = action.equals(key);
		if (!matches)
			return;
		key = "get_new_feed_extra";
		GetNewFeedNumRsp feedRsp = (GetNewFeedNumRsp) intent
				.getSerializableExtra(key);
		QpaiMainActivity.updateNewFeedNum(this.activity, feedRsp);
	}
}
