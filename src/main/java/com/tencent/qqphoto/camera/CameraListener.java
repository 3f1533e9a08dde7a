package com.tencent.qqphoto.camera;

// 相机回调接口
public interface CameraListener {

}
