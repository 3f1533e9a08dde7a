/*
 * Applies a running-state change from the sync service on the UI thread. It refreshes the info,
 * enables the sync button only while idle, and shows or hides the progress views.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;

final class SyncStateUpdater implements Runnable {

    final CloudsSyncProgressListener owner;
    private final boolean syncing;

    SyncStateUpdater(CloudsSyncProgressListener cloudssyncprogresslistener, boolean flag) {
        super();
        owner = cloudssyncprogresslistener;
        syncing = flag;
    }

    @Override
    public final void run() {
        owner.activity.refreshSyncInfo();
        owner.activity.immediateButton.setEnabled(!syncing);
        if (syncing) {
            owner.activity.immediateButton.setText(R.string.clounds_syncing);
            owner.activity.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        owner.activity.immediateButton.setText(R.string.auto_sync_immediate);
        owner.activity.progressBar.setVisibility(View.INVISIBLE);
        owner.activity.statusText.setVisibility(View.GONE);
        // The stop confirmation sets syncEnabled while a sync is still running. The first idle
        // report after that finishes the stop by turning auto sync off and closing the wait
        // dialog. Clearing the flag makes this happen only once.
        if (owner.activity.syncEnabled) {
            owner.activity.syncEnabled = false;
            owner.activity.disableAutoSync();
            owner.activity.progressDialog.dismiss();
        }
    }
}
