package com.tencent.qphone.base.util;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.kernel.ServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Application base of an app that runs the SDK in its own process. onCreate keeps the context,
 * app id and helper callbacks in static fields and starts the SDK once per process.
 */
public abstract class BaseApplication extends Application {
	public static int appid;
	/**
	 * When true, a server list received from the config service is neither stored nor applied.
	 */
	public static boolean validateMode = false;
	/**
	 * Sub-service name to where it lives, filled by requestSynServices.
	 */
	public static Map loadSubMap = new ConcurrentHashMap();
	private static BaseApplication application;
	private static HelperCallbacker helperCallbacker;
	private static boolean sdkStarted;

	public abstract int getAppid();

	public abstract HelperCallbacker getHelpCallbacker();

	/**
	 * Names of the sub-services this app may bind.
	 */
	public abstract ArrayList needInitSubServie();

	/**
	 * GlobalManagerImpl.init may run only once per process, so a later Application instance in
	 * the same process (as in a test run) takes over the statics but not the started SDK.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		appid = getAppid();
		helperCallbacker = getHelpCallbacker();
		if (!sdkStarted) {
			sdkStarted = true;
			GlobalManagerImpl.init(this, appid, helperCallbacker);
		}
	}

	public static Context getContext() {
		return application;
	}

	public static int getApplicationAppid() {
		return appid;
	}

	public static HelperCallbacker getApplicationHelperCallbacker() {
		return helperCallbacker;
	}

	/**
	 * Null: this app has no account-sync service.
	 */
	public static String getSyncServiceName() {
		return null;
	}

	/**
	 * Null: this app takes no server pushes, so a reply that answers no pending request is
	 * dropped.
	 */
	public static PushCenter getPushCenter() {
		return null;
	}

	/**
	 * Looks up each name of needInitSubServie among this package's services, by a service intent
	 * whose action is that name, and records the first match in loadSubMap.
	 */
	public static void requestSynServices() {
		for (Object name : application.needInitSubServie()) {
			Intent intent = new Intent((String) name).setPackage(application.getPackageName());
			List<ResolveInfo> found = application.getPackageManager().queryIntentServices(intent, 0);
			if ((found != null) && (!found.isEmpty())) {
				android.content.pm.ServiceInfo info = found.get(0).serviceInfo;
				loadSubMap.put(name, new ServiceInfo(new ComponentName(info.packageName, info.name)));
			}
		}
	}

	/**
	 * Gray mode checks each uin against the server's gray list before its first send. Off.
	 */
	public boolean isGrayMode() {
		return false;
	}

	/**
	 * Largest SSO frame, in bytes, the connection accepts.
	 */
	public int getMaxPackageSize() {
		return 1024 * 1024;
	}
}
