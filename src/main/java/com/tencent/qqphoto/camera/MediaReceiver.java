package com.tencent.qqphoto.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redoes the camera's storage check when the card's state changes.
 */
final class MediaReceiver extends BroadcastReceiver {
    final Camera camera;

    MediaReceiver(Camera c) {
        camera = c;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every action the camera registers for (mounted, unmounted, checking, scanner finished)
        // changes what the card can hold, so the storage check and its toast are redone.
        camera.updateStorageIcon();
    }
}
