/*
 * Starts a manual sync after checking, in order, for external storage, for any network, and for
 * Wi-Fi. Each failed check shows its own notice and stops there.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.os.RemoteException;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.NetworkUtil;

final class CloudsSyncStartClickListener implements android.view.View.OnClickListener {

    final CloudsSyncActivity activity;

    CloudsSyncStartClickListener(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public void onClick(View view) {
        // The view is disabled first so repeated taps cannot start a second sync. Every early
        // return re-enables it, while a successful start leaves it disabled.
        view.setEnabled(false);
        if (CommonUtil.getSdcardPath() == null) {
            (new android.app.AlertDialog.Builder(activity)).setTitle(R.string.tips).setMessage(R.string.no_sdcard).setNeutralButton(R.string.define, null).show();
            view.setEnabled(true);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            SuiPaiApplication.getInstance().showNoNetworkDialog(activity, 0);
            view.setEnabled(true);
            return;
        }
        if (!NetworkUtil.isWifiConnected(activity)) {
            (new android.app.AlertDialog.Builder(activity)).setTitle(R.string.tips).setMessage(R.string.sync_wifi_only).setNegativeButton(R.string.define, null).show();
            view.setEnabled(true);
            return;
        } else {
            try {
                // With no connected service, nothing is started and the view stays disabled. A
                // RemoteException re-enables the view so the user can try again.
                if (activity.syncService != null)
                    activity.syncService.startSync();
                return;
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
                view.setEnabled(true);
                return;
            }
        }
    }
}
