/*
 * An idle handler that does nothing; returning false removes it after its first call.
 */
package com.tencent.qqphoto.camera;

import android.os.MessageQueue;

final class IdleQueueListener implements MessageQueue.IdleHandler {
    final Camera camera;

    IdleQueueListener(Camera c) {
        camera = c;
    }

    @Override
    public final boolean queueIdle() {
        return false;
    }
}
