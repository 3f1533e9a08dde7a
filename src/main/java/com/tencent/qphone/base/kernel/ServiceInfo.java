package com.tencent.qphone.base.kernel;

import android.content.ComponentName;

/**
 * Where a named sub-service lives, as BaseApplication.loadSubMap keeps it.
 */
public class ServiceInfo {
	public ComponentName componentName;

	public ServiceInfo(ComponentName componentName) {
		this.componentName = componentName;
	}
}
