/*
 * Records when the postview image arrives and logs its delay from lastZoomTime, which is set at
 * the shutter.
 */
package com.tencent.qqphoto.camera;

import android.util.Log;

// 记录时间
final class PostViewCallback implements android.hardware.Camera.PictureCallback {
    final Camera camera;

    PostViewCallback(Camera c) {
        camera = c;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, android.hardware.Camera mHardWareCamera) {
        // A nonzero lastFlashTime makes JpegTimingCallback measure from this moment.
        camera.lastFlashTime = System.currentTimeMillis();
        Log.v("camera", (new StringBuilder()).
                append("mShutterToPostViewCallbackTime = ").append(
                        camera.lastFlashTime - camera.lastZoomTime).append("ms").toString());
    }

}
