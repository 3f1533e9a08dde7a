/*
 * Click handler on the syncing screen that asks the activity to confirm stopping instead of
 * stopping right away.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class SyncingClickListener implements View.OnClickListener {

    final CloudsSyncingActivity activity;

    SyncingClickListener(CloudsSyncingActivity activitycloudssyncingactivity) {
        super();
        activity = activitycloudssyncingactivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmStop();
    }
}
