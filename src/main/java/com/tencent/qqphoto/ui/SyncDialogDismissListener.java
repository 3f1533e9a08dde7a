/*
 * Re-enables the auto-sync row whenever the sync-not-complete dialog closes, whether through
 * confirm, cancel or back. It reaches the activity through the runnable and that runnable's owning
 * listener.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class SyncDialogDismissListener implements android.content.DialogInterface.OnDismissListener {

    final SyncFinishedRunnable parent;

    SyncDialogDismissListener(SyncFinishedRunnable syncfinishedrunnable) {
        super();
        parent = syncfinishedrunnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        parent.owner.activity.autoSyncLayout.setEnabled(true);
    }
}
