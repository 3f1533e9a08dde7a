package com.tencent.qqphoto.camera;

final class PictureSaveCallback implements android.hardware.Camera.PictureCallback {
    final Camera camera;

    PictureSaveCallback(Camera c) {
        camera = c;
    }

    @Override
    public final void onPictureTaken(byte[] jpegData, android.hardware.Camera camera) {
        // Forwards the JPEG bytes to savePicture; the camera argument is ignored.
        Camera.savePicture(this.camera, jpegData);
    }
}
