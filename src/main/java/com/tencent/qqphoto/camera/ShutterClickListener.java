/*
 * Starts a shot from the shutter button. With autofocus, the picture waits for the focus callback;
 * without it, the picture is taken at once with only a JPEG callback.
 */
package com.tencent.qqphoto.camera;

import android.content.pm.PackageManager;
import android.view.View;

/*******************************************************************************
 * 拍照事件
 */
final class ShutterClickListener implements View.OnClickListener {
    final Camera camera;

    ShutterClickListener(Camera c) {
        camera = c;
    }

    @Override
    public final void onClick(View arg0) {
        // 当前是存储toast，则忽略
        if (camera.toastView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Nothing in this listener enables these buttons again, including when the camera is not
        // yet initialized and no focus starts.
        camera.shutterButton.setEnabled(false);
        camera.galleryButton.setEnabled(false);
        camera.closeButton.setEnabled(false);
        if (camera.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            // 拍照前自动聚焦拍照
            if (camera.initialized) {
                camera.camera.autoFocus(camera.autoFocusCallbackListener);
            }
        } else {
            // 不支持自动对焦，隐藏闪光灯按钮
            camera.flashButton.setVisibility(View.GONE);
            // 拍照
            camera.camera.takePicture(null, null, null, camera.pictureCallback);
        }
    }
}
