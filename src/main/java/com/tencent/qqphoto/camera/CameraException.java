/*
 * A checked exception that carries a camera failure as its cause.
 */
package com.tencent.qqphoto.camera;

public final class CameraException extends Exception {
    public CameraException(Throwable ex) {
        super(ex);
    }
}
