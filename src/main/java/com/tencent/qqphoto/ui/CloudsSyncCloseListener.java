/*
 * Click handler that closes the sync screen by finishing its activity, whichever view it is
 * attached to.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsSyncCloseListener implements android.view.View.OnClickListener {

    final CloudsSyncActivity activity;

    CloudsSyncCloseListener(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
