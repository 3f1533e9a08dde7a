/*
 * Receives sync service callbacks and applies them to the sync screen. Flag and mode changes are
 * handed to the UI thread as runnables. Counter updates write the button and status text directly.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;

final class CloudsSyncProgressListener extends CallbackStub {

    final CloudsSyncActivity activity;

    CloudsSyncProgressListener(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public void onFlagChanged(boolean flag) {
        activity.runOnUiThread(new SyncStateUpdater(this, flag));
    }

    @Override
    public void onModeChanged(boolean flag) {
        activity.runOnUiThread(new SyncFinishedRunnable(this, flag));
    }

    @Override
    public void onRectChanged(int j, int k, int flag, int l) {
        // When the third value is 0, the labels are left as they are.
        if (flag == 0)
            return;
        
        activity.immediateButton.setText(activity.getString(R.string.auto_syncing_status, new Object[] {
            Integer.valueOf(j), Integer.valueOf(k)
        }));
        activity.statusText.setVisibility(View.VISIBLE);
        // Example: j=5, flag=8, l=2 gives i=1+8-5=4 and i1=5-2-1=2, so the failure text is used
        // with (2, 2, 4). With l=4, i1=0, and the plain text gets (4, 4).
        int i = 1 + (flag - j);
        int i1 = -1 + (j - l);
        if (i1 > 0) {
            activity.statusText.setText(activity.getString(R.string.synced_tip_status_fail, new Object[] {
                Integer.valueOf(l), Integer.valueOf(i1), Integer.valueOf(i)
            }));
        }
        else {
            activity.statusText.setText(activity.getString(R.string.synced_tip_status, new Object[] {
                Integer.valueOf(l), Integer.valueOf(i)
            }));
        }
    }
}
