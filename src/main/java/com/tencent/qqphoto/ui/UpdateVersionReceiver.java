package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the update-version broadcast of the request layer: stores the version type it carries
 * and lets the screen run its update check.
 */
final class UpdateVersionReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	UpdateVersionReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.tencent.qqphoto.ui.ACTION_UPDATE_VERSION".equals(intent.getAction())) {
			BaseActivity.updateVersionSignal = intent.getIntExtra("update_version_type", -1);
			activity.checkUpdateVersion();
		}
	}
}
