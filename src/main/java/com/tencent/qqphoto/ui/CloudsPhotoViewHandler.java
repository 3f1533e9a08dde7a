/*
 * Passes photo request results to CloudsPhotoViewActivity on the handler's thread: what 0 reports
 * a failed request, what 1 delivers the received list in obj, and other codes are ignored.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

final class CloudsPhotoViewHandler extends Handler
{
    private final CloudsPhotoViewActivity activity;

    CloudsPhotoViewHandler(CloudsPhotoViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            activity.onPhotoRequestFailed();
            break;
        case 1:
            activity.onPhotoListReceived(msg.obj);
            break;
        default:
        }
    }
}
