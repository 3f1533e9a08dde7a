package com.tencent.msf.boot.config;

import android.content.Context;

import com.tencent.qphone.base.kernel.KernelFileUtil;

/**
 * Config store backed by the "msfboot" native library. Every method except the constructor is
 * native.
 */
public class NativeConfigStore {
    Context context;

    public NativeConfigStore(Context context)
    {
        this.context = context;
        // This load runs in the constructor, so create an instance before calling any native
        // method below.
        KernelFileUtil.loadNativeLibrary("msfboot", context);
    }

    /**
     * 获取config
     * @param key
     * @return
     */
    public native String getConfig(String key);
    
    /**
     * 设置config
     * @param key
     * @param value
     */
    public native void setConfig(String key, String value);
    
    /**
     * 删除config
     * @param key
     */
    public native void removeConfig(String key);
    
    /**
     * 获取config列表
     * @param prefix
     * @return
     */
    public native String[] getConfigList(String prefix);

    /**
     * 加载配置文件
     * @param context
     * @param isOverlay
     */
    public native void loadConfig(Context context, boolean isOverlay);
    
    /**
     * 设置配置文件存储路径
     * @param rootPath
     */
    public native void setSaveRootPath(String rootPath);
}
