/*
 * Keeps one shared hardware camera per process so it can be handed out again without a fresh open.
 * Calls to open() and release() must alternate, and lockCount guards this. All access to the
 * camera fields goes through the holder's monitor, which the background CameraHolderHandler also
 * takes before it runs a delayed release.
 */
package com.tencent.qqphoto.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.IOException;

/**
 * 这个类保持Camera实例，以加速下一次open()。
 */
public final class CameraHolder {
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static CameraHolder instance = null;

    private android.hardware.Camera camera;

    /**
     * Read at the first open and written back after each reconnect.
     */
    private android.hardware.Camera.Parameters parameters;

    private long releaseTime = 0; // 最后释放调用的时间

    /**
     * Package-visible so CameraHolderHandler can recheck it; the checks in open and release keep
     * it at 0 or 1.
     */
    int lockCount = 0;

    private int cameraId = -1; // 相机ID打开

    // 在后台线程上处理延迟释放相机的消息
    private final Handler handler;

    private CameraHolder() {
        // releaseIfUnused sends message 1, the delayed release, to this thread's looper.
        HandlerThread handleThread = new HandlerThread("CameraHolder");
        handleThread.start();
        handler = new CameraHolderHandler(this, handleThread.getLooper());
    }

    public synchronized static CameraHolder getInstance() {
        if (instance == null)
            instance = new CameraHolder();
        return instance;
    }

    // 打开相机
    public synchronized android.hardware.Camera open(int cameraId) throws CameraException {
        // A second open without a release in between fails here with AssertionError.
        Preconditions.check(lockCount == 0);
        // Switching ids releases the held camera first; for example, holding 0 and asking for 1
        // frees 0 so the branch below opens 1 fresh.
        if (camera != null && this.cameraId != cameraId) {
            camera.release();
            camera = null;
            this.cameraId = -1;
        }
        if (camera == null)
        {
            try {
                camera = android.hardware.Camera.open(cameraId);
                this.cameraId = cameraId;
            } catch (RuntimeException e) {
                throw new CameraException(e);
            }
            parameters = camera.getParameters();
        } else { // 相机不释放，而是重新连接，从而先前分发的相机具有无效的状态
            try {
                camera.reconnect();
            } catch (IOException e) {
                Log.e("CameraHolder", "reconnect failed.");
                throw new CameraException(e);
            }
            camera.setParameters(parameters);
        }
        lockCount++;
        // Drops any pending delayed release so it cannot free the camera just returned.
        handler.removeMessages(1);
        releaseTime = 0;
        return camera;
    }

    // 释放相机
    public synchronized void release() {
        // Needs exactly one outstanding open.
        Preconditions.check(lockCount == 1);
        lockCount = lockCount - 1;
        camera.stopPreview();
        releaseIfUnused();
    }

    // 释放相机的任意实例
    final synchronized void releaseIfUnused() {
        // If releaseTime is still in the future, a retry is queued for the remaining delay;
        // otherwise the camera is freed now and cameraId is set to -1 so the next open starts
        // fresh.
        Preconditions.check(lockCount == 0);
        Preconditions.check(camera != null);
        long now = System.currentTimeMillis();
        if (now < releaseTime)
            handler.sendEmptyMessageDelayed(1, releaseTime - now);
        else {
            camera.release();
            camera = null;
            cameraId = -1;
        }
    }
}
