/*
 * Dispatches numbered messages for the camera screen on the looper of the thread that creates it,
 * and each one calls back into Camera. JpegTimingCallback queues message 3 to delay reopening the
 * preview and leaves its timing log to this handler when that message is pending.
 */
package com.tencent.qqphoto.camera;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraMessageHandler extends Handler {
    final Camera camera;

    CameraMessageHandler(Camera c) {
        super();
        camera = c;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 2 runs the first-time setup, 3 reopens the preview, 4 clears keep-screen-on and 5 applies
        // pending camera parameters. Other codes are ignored.
        switch (msg.what) {
        case 2: { // 切换摄像状态
            Camera.initializeFirstTime(camera);
            break;
        }

        case 4: { // 取消屏幕常亮
            camera.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            break;
        }

        case 5: {
            Camera.updateCameraParameters(camera);
            break;
        }

        case 3: { // 打开相机预览
            camera.openCameraPreview();
            // lastResumeTime is nonzero only when JpegTimingCallback deferred its log because
            // message 3 was pending. The time since the JPEG callback is logged here, and the
            // field is zeroed so it is logged once.
            if (camera.lastResumeTime != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                camera.focusTime = currentTimeMillis - camera.lastResumeTime;
                Log.v("camera",
                        (new StringBuilder()).append("mJpegCallbackFinishTime = ")
                        .append(camera.focusTime).append("ms").toString());

                camera.lastResumeTime = 0;
            }
            break;
        }

        default:
            break;
        }
    }
}
