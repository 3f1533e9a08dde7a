/*
 * On each click, cycles the flash mode off, on, auto and back to off, and swaps the button icon to
 * match. It then saves the mode in shared preferences and applies the parameters to the open
 * camera. The shutter button is disabled throughout so that a shot cannot start halfway through
 * the change.
 */
package com.tencent.qqphoto.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.tencent.qqphoto.R;

// 切换闪光灯
final class FlashModeClickListener implements View.OnClickListener {
    final Camera camera;

    FlashModeClickListener(Camera c) {
        camera = c;
    }

    @Override
    public final void onClick(View v) {
        camera.shutterButton.setEnabled(false);
        if (camera.cameraParameters.getFlashMode().equals(
                android.hardware.Camera.Parameters.FLASH_MODE_OFF)) {
            camera.cameraParameters
                    .setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_ON);
            camera.flashButton.setImageDrawable(camera.getResources()
                    .getDrawable(R.drawable.camera_flash_open));

        } else if (camera.cameraParameters
                .getFlashMode()
                .equals(android.hardware.Camera.Parameters.FLASH_MODE_ON)) {
            camera.cameraParameters
                    .setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_AUTO);
            camera.flashButton.setImageDrawable(camera.getResources()
                    .getDrawable(R.drawable.camera_flash_automatic));
        } else if (camera.cameraParameters
                .getFlashMode()
                .equals(android.hardware.Camera.Parameters.FLASH_MODE_AUTO)) {
            camera.cameraParameters
                    .setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
            camera.flashButton.setImageDrawable(camera.getResources()
                    .getDrawable(R.drawable.camera_flash_close));
        }
        // Runs for every branch: a mode outside the three, such as torch, is left unchanged but is
        // still saved and reapplied.
        SharedPreferences.Editor editor = camera.getSharedPreferences(
                "qpai.pref", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, under the key flash_mode.
        editor.putString("flash_mode", camera.cameraParameters.getFlashMode()).commit();
        // Changes to cameraParameters reach the hardware only through this setParameters call.
        camera.camera.setParameters(camera.cameraParameters);
        camera.shutterButton.setEnabled(true);
    }

}
