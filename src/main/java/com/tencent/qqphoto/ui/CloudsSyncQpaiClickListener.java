/*
 * Opens the Qpai main screen when tapped. setFlags replaces any flags on the intent before the
 * start, so that value alone governs how the activity is launched.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CloudsSyncQpaiClickListener implements View.OnClickListener {

    final CloudsSyncInfoActivity activity;

    CloudsSyncQpaiClickListener(CloudsSyncInfoActivity activitycloudssyncinfoactivity) {
        super();
        activity = activitycloudssyncinfoactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QpaiMainActivity.class);
        intent.setFlags(0x24000000);
        activity.startActivity(intent);
    }
}
