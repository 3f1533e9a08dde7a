package com.tencent.qphone.base.remote;

/**
 * One upgrade offered by the config server, with the result code of the reply that carried it.
 */
public class AppUpdateInfo {
	public final int iResult;
	public final int appId;
	public final int upgradeType;
	public final int version;
	public final String downloadUrl;
	public final String title;
	public final String description;

	public AppUpdateInfo(int iResult, int appId, int upgradeType, int version, String downloadUrl, String title,
			String description) {
		this.iResult = iResult;
		this.appId = appId;
		this.upgradeType = upgradeType;
		this.version = version;
		this.downloadUrl = downloadUrl;
		this.title = title;
		this.description = description;
	}

	/**
	 * Form without title and description. The third and fourth values (passed as -1) are not
	 * kept.
	 */
	public AppUpdateInfo(int iResult, int appId, int reserved1, int reserved2, int upgradeType, int version,
			String downloadUrl) {
		this(iResult, appId, upgradeType, version, downloadUrl, "", "");
	}
}
