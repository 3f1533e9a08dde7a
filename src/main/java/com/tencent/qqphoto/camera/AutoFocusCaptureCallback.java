/*
 * Once an autofocus pass ends, whether or not it succeeded, takes a picture that has only a JPEG
 * callback, camera.pictureCallback.
 */
package com.tencent.qqphoto.camera;

// 自动聚焦拍照
final class AutoFocusCaptureCallback implements android.hardware.Camera.AutoFocusCallback {

    final Camera camera;

    AutoFocusCaptureCallback(Camera c) {
        camera = c;
    }

    // 对焦后拍照
    @Override
    public final void onAutoFocus(boolean success, android.hardware.Camera camera) {
        this.camera.camera.takePicture(null, null, null, this.camera.pictureCallback);
    }
}
