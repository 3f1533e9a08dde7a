/*
 * Issues the actual takePicture with the timing callbacks, unless the screen is paused or
 * focusState is 2.
 */
package com.tencent.qqphoto.camera;

// 拍照机
final class CaptureController {
    final Camera camera;

    CaptureController(Camera c) {
        camera = c;
    }

    public final void takePicture() {
        if (!camera.paused && camera.focusState != 2) {
            // lastSnapTime is where ShutterLagCallback starts measuring lag. Zeroing lastFlashTime
            // lets JpegTimingCallback tell whether a postview callback arrived.
            camera.lastSnapTime = System.currentTimeMillis();
            camera.lastFlashTime = 0;
            Camera.markSnapOnFocus(camera);
            CaptureController controller = camera.shutterController;
            if (controller.camera.camera != null) {
                // The arguments are the shutter, raw, postview and JPEG callbacks, in that order,
                // with a fresh JpegTimingCallback for each shot.
                controller.camera.camera.takePicture(controller.camera.pictureListener,
                        controller.camera.errorListener,
                        controller.camera.autoFocusListener,
                        new JpegTimingCallback(controller.camera));
                Camera.markPreviewStopped(controller.camera);
            }
        }
    }

}
