/*
 * Runs on the UI thread after the sync service reports a mode change.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;

import com.tencent.qqphoto.R;

final class SyncFinishedRunnable implements Runnable {

    final CloudsSyncProgressListener owner;
    private final boolean showDialog;

    SyncFinishedRunnable(CloudsSyncProgressListener cloudssyncprogresslistener, boolean flag) {
        super();
        owner = cloudssyncprogresslistener;
        showDialog = flag;
    }

    @Override
    public final void run() {
        // When true, it shows a confirm dialog: the OK button goes through the stop listener, and
        // closing the dialog re-enables the row. When false, it turns auto sync off at once and
        // re-enables the row here.
        if (showDialog) {
            (new android.app.AlertDialog.Builder(owner.activity)).setTitle(R.string.tips).setMessage(R.string.sync_not_complete).setPositiveButton(R.string.define, new SyncStopConfirmListener(this)).setNegativeButton(R.string.cancel, null).show().setOnDismissListener(new SyncDialogDismissListener(this));
            return;
        } else {
            owner.activity.disableAutoSync();
            owner.activity.autoSyncLayout.setEnabled(true);
            return;
        }
    }
}
