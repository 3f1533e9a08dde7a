/*
 * Base for connection, network-change and account-sync notifications. Every hook except
 * onInvalidSign has a default that only writes a debug line through QLog, so subclasses override
 * just the events they need. QLog.d is gated by isDebug, so the defaults print nothing as shown.
 */
package com.tencent.qphone.base.util;

public abstract class HelperCallbacker {
	static final String tag = "HelperCallbacker";

	/**
	 * The only hook without a default; every subclass must implement it.
	 */
	public abstract void onInvalidSign();

	public void onConnOpened(String serverAddress, String localAddress) {
		QLog.d("HelperCallbacker", "onConnOpened:" + serverAddress + " at " + localAddress);
	}

	public void onConnClose() {
		QLog.d("HelperCallbacker", "onConnClose");
	}

	public void onNetNone2Wifi() {
		QLog.d("HelperCallbacker", "onNetNone2Wifi");
	}

	public void onNetNone2Mobile() {
		QLog.d("HelperCallbacker", "onNetNone2Mobile");
	}

	public void onNetMobile2None() {
		QLog.d("HelperCallbacker", "onNetMobile2None");
	}

	public void onNetMobile2Wifi() {
		QLog.d("HelperCallbacker", "onNetMobile2Wifi");
	}

	public void onNetWifi2Mobile() {
		QLog.d("HelperCallbacker", "onNetWifi2Mobile");
	}

	public void onNetWifi2None() {
		QLog.d("HelperCallbacker", "onNetWifi2None");
	}

	public void onSyncUserSucc(String uin) {
		QLog.d("HelperCallbacker", "sync user " + uin + " succ.");
	}

	public void onRecvSyncUserSuccReport(String appName, String uin) {
		QLog.d("HelperCallbacker", appName + " app sync user " + uin + " succ.");
	}
}
