/*
 * Forwards page selections reported through OnViewChangeListener to
 * CloudsPhotoViewActivity.updateIndex, passing the index of the newly selected view.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.ui.widget.OnViewChangeListener;

final class CloudsPhotoViewPageListener implements OnViewChangeListener
{
    private final CloudsPhotoViewActivity activity;

    CloudsPhotoViewPageListener(CloudsPhotoViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int viewIndex)
    {
        activity.updateIndex(viewIndex);
    }
}
