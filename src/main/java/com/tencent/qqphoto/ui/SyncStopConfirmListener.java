/*
 * Handles the OK button of the sync-not-complete dialog, which turns auto sync off.
 */
package com.tencent.qqphoto.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.RemoteException;

import com.tencent.qqphoto.R;

final class SyncStopConfirmListener implements android.content.DialogInterface.OnClickListener {

    final SyncFinishedRunnable parent;

    SyncStopConfirmListener(SyncFinishedRunnable syncfinishedrunnable) {
        super();
        parent = syncfinishedrunnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        try {
            // While a sync runs, it clears the service state and shows a wait dialog. syncEnabled
            // tells the state updater to finish turning auto sync off once the service reports
            // idle. The wait dialog is non-cancelable, built once and reused. When no sync is
            // running, auto sync is turned off at once.
            if (parent.owner.activity.syncService.isRunning()) {
                parent.owner.activity.syncEnabled = true;
                parent.owner.activity.syncService.clearState();
                if (parent.owner.activity.progressDialog == null) {
                    parent.owner.activity.progressDialog = new ProgressDialog(parent.owner.activity);
                    parent.owner.activity.progressDialog.setMessage(parent.owner.activity.getString(R.string.stopping_wait));
                    parent.owner.activity.progressDialog.setCancelable(false);
                }
                parent.owner.activity.progressDialog.show();
            }
            else {
                parent.owner.activity.disableAutoSync();
            }
        }
        catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        }
    }
}
