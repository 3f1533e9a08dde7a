/*
 * Opens the cloud album list screen when the attached view is tapped. The intent has no flags, so
 * the sync info screen stays beneath it.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CloudsSyncAlbumClickListener implements View.OnClickListener {

    final CloudsSyncInfoActivity activity;

    CloudsSyncAlbumClickListener(CloudsSyncInfoActivity activitycloudssyncinfoactivity) {
        super();
        activity = activitycloudssyncinfoactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CloudsAlbumListActivity.class);
        activity.startActivity(intent);
    }
}
