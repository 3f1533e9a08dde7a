package com.tencent.qqphoto.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.qqphoto.helper.request.NewFeedNumHelper;

/**
 * Asks the server once for the counts of new feed items and messages, then stops. The callback
 * broadcasts the counts (get_new_feed_action) to the main screen and the messages page.
 */
public class GetNewestMessageService extends Service {

	/**
	 * Called by the callback when the request has ended, whatever its outcome.
	 */
	static void onRequestFinished(GetNewestMessageService service) {
		service.stopSelf();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new NewFeedNumHelper(this, new NewestMessageCallback(this)).requestNewFeedNum();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
