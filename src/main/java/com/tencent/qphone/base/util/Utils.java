/*
 * Helpers for service messages. They build a FromServiceMsg reply, either from explicit fields or
 * from the ToServiceMsg it answers. They also store and read a per-request id in a ToServiceMsg's
 * extra data under a fixed key.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

public class Utils
{
	public static final String TAG_COREUTIL_TOMSGE_UID = "__CoreUtil_toMsg_Uid";

	/**
	 * 构造一个FromServiceMsg
	 * 
	 */
	public static FromServiceMsg constructResponse(ToServiceMsg toMsg,
			int resultCode, int businessFailCode, String businessFailMsg,
			Object attribute)
	{
		// Takes uin, command and app id from the request, then also copies the SSO sequence and
		// request id, which the other overload has no source for.
		FromServiceMsg fromServiceMsg = constructResponse(toMsg.uin,
				toMsg.serviceCmd, toMsg.getAppId(), resultCode,
				businessFailCode, businessFailMsg, attribute);
		fromServiceMsg.setRequestSsoSeq(toMsg.getRequestSsoSeq());
		fromServiceMsg.setRequestId(toMsg.getRequestId());
		return fromServiceMsg;
	}

	/**
	 * 构造一个FromServiceMsg
	 * 
	 */
	public static FromServiceMsg constructResponse(String uin, String cmd,
			int appId, int resultCode, int businessFailCode,
			String businessFailMsg, Object attribute)
	{
		FromServiceMsg serviceMsg = new FromServiceMsg(uin, cmd);
		serviceMsg.setAppId(appId);
		// Only 1000 is treated as success; any other code is recorded as a business failure with
		// the given code and message.
		if (resultCode != 1000)
			serviceMsg.setBusinessFail(resultCode, businessFailCode,
					businessFailMsg);
		else
			serviceMsg.setMsgSuccess();
		// A null attribute is not stored; otherwise it is keyed by the command.
		if (attribute != null)
			serviceMsg.addAttribute(cmd, attribute);
		return serviceMsg;
	}

	/**
	 * 从一个ToServiceMsg获取全局唯一标志id
	 * 
	 */
	public static int getToServiceMsgUid(ToServiceMsg toServiceMsg)
	{
		// Returns -1 when no id has been set.
		return toServiceMsg.getExtraData().getInt("__CoreUtil_toMsg_Uid", -1);
	}

	/**
	 * 设置ToServiceMsg的全局唯一id
	 * 
	 */
	public static void setToServiceMsgUid(ToServiceMsg toServiceMsg,
			int toServiceMsgUid)
	{
		toServiceMsg.getExtraData().putInt("__CoreUtil_toMsg_Uid",
				toServiceMsgUid);
	}
}
