/*
 * Starts the preview and records any failure in surfaceError.
 */
package com.tencent.qqphoto.camera;

import android.os.Build;

final class StartPreviewRunnable implements Runnable {
    final Camera camera;

    StartPreviewRunnable(Camera c) {
        camera = c;
    }

    @Override
    public final void run() {
        try {
            camera.surfaceError = false;
            camera.startPreview();
        } catch (CameraException e) {
            // Engineering builds rethrow and crash; other builds only set the flag.
            if ("eng".equals(Build.TYPE)) {
                throw new RuntimeException(e);
            }
            camera.surfaceError = true;
        }
    }
}
