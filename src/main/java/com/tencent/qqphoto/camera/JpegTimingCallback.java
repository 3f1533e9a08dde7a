/*
 * The final JPEG callback of a shot. It records timings, schedules the preview restart when flash
 * is not supported, saves the picture, and logs the time since the callback unless
 * CameraMessageHandler will log it.
 */
package com.tencent.qqphoto.camera;

import android.util.Log;

// 记录JPEG回调时间
final class JpegTimingCallback implements android.hardware.Camera.PictureCallback {
    final Camera camera;

    public JpegTimingCallback(Camera c) {
        camera = c;
    }

    public final void onPictureTaken(byte[] jpegData, android.hardware.Camera camera) {
        // While paused, nothing happens, not even saving.
        if (this.camera.paused)
            return;
        this.camera.lastResumeTime = System.currentTimeMillis();
        // A nonzero value means PostViewCallback ran after CaptureController zeroed it; otherwise
        // the RawCallback time is the reference.
        if (this.camera.lastFlashTime != 0) {
            this.camera.previewTime = this.camera.lastFlashTime - this.camera.lastZoomTime;
            this.camera.idleTime = this.camera.lastResumeTime - this.camera.lastFlashTime;
        } else {
            this.camera.previewTime = this.camera.lastIdleTime - this.camera.lastZoomTime;
            this.camera.idleTime = this.camera.lastResumeTime - this.camera.lastIdleTime;
        }
        boolean flag;
        long l;
        if (!this.camera.flashSupported) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            // Waits until 1200 ms after the reference before reopening the preview. For example,
            // idleTime 500 delays message 3 by 700 ms, while idleTime 1500 gives -300 and reopens
            // at once.
            l = 1200L - this.camera.idleTime;
            if (l < 0L)
                this.camera.openCameraPreview();
            else
                this.camera.mainHandler.sendEmptyMessageDelayed(3, l);
        }
        Camera.savePicture(this.camera, jpegData);
        // While message 3 is still pending, the log is left to CameraMessageHandler, which still
        // needs lastResumeTime.
        flag = this.camera.mainHandler.hasMessages(3);
        if (!flag) {
            long l1 = System.currentTimeMillis();
            this.camera.focusTime = l1 - this.camera.lastResumeTime;
            Log.v("camera", (new StringBuilder()).append(
                    "mJpegCallbackFinishTime = ").
                    append(this.camera.focusTime).append("ms").toString());
            this.camera.lastResumeTime = 0L;
        }
    }

}
