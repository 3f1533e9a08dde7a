package com.tencent.qqphoto.camera;

import android.view.MotionEvent;
import android.view.View;

/*******************************************************************************
 * 触摸屏幕事件
 */
final class ShutterTouchListener implements View.OnTouchListener {
    final Camera camera;

    ShutterTouchListener(Camera c) {
        camera = c;
    }

    @Override
    public final boolean onTouch(View arg0, MotionEvent motionEvent) {
        // Only ACTION_UP stops a running auto focus. Returning true consumes every event, so the
        // view gets no further touch handling.
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_UP: { // 抬起事件处理
            Camera.stopAutoFocus(camera);
        }
        }
        return true;
    }
}
