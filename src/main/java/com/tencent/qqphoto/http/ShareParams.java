/*
 * Builds the form parameters of a share request: refer, the user's uin taken at construction, the
 * comment, the device model and the app version code. The constructor stores the application
 * context in a static field shared by all instances, and buildParams uses it to read the version
 * code.
 */
package com.tencent.qqphoto.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.HashMap;

/**
 * 生成分享请求的参数
 * 
 */
public final class ShareParams {

	private String uin = "0";
	private String appName = "lomo";
	private String appVersion = "1.0";
	private String comment = "";// 评论
	private String extra = "";
	private String refer = "android";
	private String extraFlag = "0";
	private String extraCode = "0";
	private String extraText = "";
	private int extraNumber = 0;
	
    private static Context appContext;

	public ShareParams(Activity activity) 
	{
		appContext = activity.getApplicationContext();
		activity.getApplication();
		this.uin = String.valueOf(SuiPaiApplication.getUin());
	}

	/**
	 * 创建 post的参数
	 * 
	 * @param comment
	 * @return HashMap
	 */
	public final HashMap buildParams(String comment) 
	{
		// The comment is also kept on the instance, replacing the previous one.
		this.comment = comment;

		HashMap params = new HashMap();
		params.put("refer", refer);
		params.put("uin", uin);
		params.put("comment", this.comment);
		params.put("client", Build.MODEL);
		params.put("versionid", SuiPaiApplication.getVersionCode(appContext)+"");
		return params;
	}

}
