/*
 * Runs the delayed camera release on the holder's background thread.
 */
package com.tencent.qqphoto.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// handler消息
final class CameraHolderHandler extends Handler {

    final CameraHolder cameraHolder;

    CameraHolderHandler(CameraHolder cameraHolder, Looper looper) {
        super(looper);
        this.cameraHolder = cameraHolder;
    }

    @Override
    public final void handleMessage(Message m) {
        switch (m.what) {
        case 1: {
            // Takes the holder's lock and rechecks lockCount, because open() may have run after
            // the message was sent, and releaseIfUnused would otherwise fail its precondition.
            synchronized (cameraHolder) {
                if (cameraHolder.lockCount == 0)
                    cameraHolder.releaseIfUnused();
            }
            break;
        }
        }
    }

}
