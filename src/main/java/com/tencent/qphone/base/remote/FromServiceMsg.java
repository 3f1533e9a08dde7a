package com.tencent.qphone.base.remote;

import android.os.Bundle;

import java.util.HashMap;

/**
 * A reply from the server, or one built locally to report an error. resultCode 1000 means
 * success; a business failure sets another result code together with a fail code and message.
 * Decoded payloads travel as attributes keyed by name, usually the service command.
 */
public class FromServiceMsg {
	private static final int RESULT_SUCCESS = 1000;
	/**
	 * Result code of a failure set with a fail code but no result code.
	 */
	private static final int RESULT_FAIL = 1001;

	public String uin;
	public String serviceCmd;
	public int appId = -1;
	public int resultCode;
	public Bundle extraData = new Bundle();
	private int requestId;
	private int requestSsoSeq = -1;
	private int businessFailCode;
	private String businessFailMsg = "";
	private byte[] wupBuffer;
	private HashMap<String, Object> attributes = new HashMap<String, Object>();

	public FromServiceMsg(String uin, String serviceCmd) {
		this.uin = uin;
		this.serviceCmd = serviceCmd;
	}

	public FromServiceMsg(int appId, int requestId, String uin, String serviceCmd) {
		this(uin, serviceCmd);
		this.appId = appId;
		this.requestId = requestId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getRequestId() {
		return requestId;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestSsoSeq() {
		return requestSsoSeq;
	}

	public void setRequestSsoSeq(int requestSsoSeq) {
		this.requestSsoSeq = requestSsoSeq;
	}

	public String getUin() {
		return uin;
	}

	public String getServiceCmd() {
		return serviceCmd;
	}

	public void setServiceCmd(String serviceCmd) {
		this.serviceCmd = serviceCmd;
	}

	public byte[] getWupBuffer() {
		return wupBuffer;
	}

	public void putWupBuffer(byte[] wupBuffer) {
		this.wupBuffer = wupBuffer;
	}

	public boolean isSuccess() {
		return resultCode == RESULT_SUCCESS;
	}

	public int getResultCode() {
		return resultCode;
	}

	public int getBusinessFailCode() {
		return businessFailCode;
	}

	public String getBusinessFailMsg() {
		return businessFailMsg;
	}

	public void setMsgSuccess() {
		resultCode = RESULT_SUCCESS;
	}

	public void setMsgResult(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Marks the message failed (result 1001) with this fail code; the fail message is kept.
	 */
	public void setBusinessFail(int failCode) {
		setBusinessFail(RESULT_FAIL, failCode, businessFailMsg);
	}

	public void setBusinessFail(int failCode, String failMsg) {
		setBusinessFail(RESULT_FAIL, failCode, failMsg);
	}

	public void setBusinessFail(int resultCode, int failCode, String failMsg) {
		this.resultCode = resultCode;
		this.businessFailCode = failCode;
		this.businessFailMsg = failMsg;
	}

	public void addAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	@Override
	public String toString() {
		return "FromServiceMsg seq:" + requestSsoSeq + " appId:" + appId + " uin:" + uin + " cmd:" + serviceCmd
				+ " result:" + resultCode + " failCode:" + businessFailCode + " failMsg:" + businessFailMsg;
	}
}
