/*
 * Handles the end of a focus run. It records when the run finished and how long it took, then
 * shoots or beeps depending on focusStatus, storing 3 for success and 4 for failure.
 */
package com.tencent.qqphoto.camera;

import android.media.ToneGenerator;

// 手动聚焦拍照
final class FocusDoneCallback implements android.hardware.Camera.AutoFocusCallback {

    final Camera camera;

    FocusDoneCallback(Camera c) {
        camera = c;
    }

    @Override
    public final void onAutoFocus(boolean focused, android.hardware.Camera camera) {
        this.camera.lastTouchTime = System.currentTimeMillis();
        // For example, focusStartTime 1000 and a callback at 1350 give a shutterTime of 350 ms.
        this.camera.shutterTime = this.camera.lastTouchTime - this.camera.focusStartTime;
        // Any other focusStatus only updates the two timing fields.
        if (this.camera.focusStatus == 2) {
            // "Half" shutter pressed, and focus callback called. Set status
            // and take the picture.
            if (focused) {
                this.camera.focusStatus = 3;
            } else {
                this.camera.focusStatus = 4;
            }
            this.camera.shutterController.takePicture();
        } else if (this.camera.focusStatus == 1) {
            // Auto-focus key held. Make sound and set status.
            if (this.camera.toneGenerator != null)
                this.camera.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2);

            if (focused) {
                this.camera.focusStatus = 3;
            } else {
                this.camera.focusStatus = 4;
            }
        }
    }

}
