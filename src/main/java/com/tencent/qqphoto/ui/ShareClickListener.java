package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.camera.Camera;

/**
 * Buttons of the share screen: back to the camera, share, and log in first.
 */
final class ShareClickListener implements View.OnClickListener
{
    final ShareImageActivity activity;

    ShareClickListener(ShareImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (view == activity.cameraButton)
        {
            // Take another picture instead of this one.
            activity.cameraButton.setEnabled(false);
            activity.startActivity(new Intent(activity, Camera.class));
            activity.finish();
        }
        else if (view == activity.shareButton)
        {
            activity.shareButton.setEnabled(false);
            ShareImageActivity.saveShareTask(activity, activity.contentInput.getText().toString());
            activity.finish();
        }
        else if (view == activity.loginButton)
        {
            // This screen stays below the main screen. After the login the login page sees
            // need_login and brings it back to the front, now with the share area shown.
            activity.loginButton.setEnabled(false);
            ShareImageActivity.markNeedLogin(activity);
            Intent intent = new Intent(activity, QpaiMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }
}
