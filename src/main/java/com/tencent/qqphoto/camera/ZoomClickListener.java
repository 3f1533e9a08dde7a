package com.tencent.qqphoto.camera;

import android.view.View;

final class ZoomClickListener implements View.OnClickListener {
    final Camera camera;

    ZoomClickListener(Camera c) {
        camera = c;
    }

    @Override
    public final void onClick(View arg0) {
        if (camera.camera != null) {

            // zoomInButton posts 1002, which increments zoomIndex, only below maxZoom. zoomOutButton
            // posts 1003, which decrements it, only above zero.
            if (arg0 == camera.zoomInButton) {
                if (camera.zoomIndex != camera.maxZoom)
                    camera.uiHandler.sendEmptyMessage(1002);
            } else {
                if (arg0 == camera.zoomOutButton && camera.zoomIndex != 0)
                    camera.uiHandler.sendEmptyMessage(1003);
            }
        }
    }
}
