/*
 * Applies the zoom steps that ZoomClickListener requests, on the looper of the creating thread. It
 * keeps zoomIndex within 0 to maxZoom and pushes each new value to the camera.
 */
package com.tencent.qqphoto.camera;

import android.os.Handler;
import android.os.Message;

final class ZoomHandler extends Handler {
    final Camera camera;

    ZoomHandler(Camera c) {
        super();
        camera = c;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1002: { // 放大
            // Clamped: at maxZoom the index stays there, yet the parameters are still reapplied.
            if (camera.zoomIndex + 1 <= camera.maxZoom) {
                camera.zoomIndex++;
            } else {
                camera.zoomIndex = camera.maxZoom;
            }
            camera.cameraParameters.setZoom(camera.zoomIndex);
            // Stores three times the index; for example, index 4 gives 12.
            camera.cameraParameters.set("taking-picture-zoom", 3 * camera.zoomIndex);// 拍照时的变焦
            camera.camera.setParameters(camera.cameraParameters);
            break;
        }
        case 1003: { // 缩小
            if (camera.zoomIndex > 0) {
                camera.zoomIndex--;
            } else {
                camera.zoomIndex = 0;
            }
            camera.cameraParameters.setZoom(camera.zoomIndex);
            camera.cameraParameters.set("taking-picture-zoom", 3 * camera.zoomIndex);
            camera.camera.setParameters(camera.cameraParameters);
            break;
        }
        }
    }
}
