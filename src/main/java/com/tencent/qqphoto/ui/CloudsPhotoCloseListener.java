/*
 * Click handler that closes the photo view screen by finishing its activity, whichever view was
 * tapped.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsPhotoCloseListener implements android.view.View.OnClickListener {

    final CloudsPhotoViewActivity activity;

    CloudsPhotoCloseListener(CloudsPhotoViewActivity activitycloudsphotoviewactivity) {
        super();
        activity = activitycloudsphotoviewactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
