package com.tencent.qphone.base.remote;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request on its way to the server. An empty serviceName sends it through the local send queue;
 * any other value names the remote service it is forwarded to. The SSO sequence and the timeout
 * start at -1 (unset), the app id at -1, and a reply is awaited unless setNeedCallback(false).
 */
public class ToServiceMsg {
	private static final AtomicInteger requestIds = new AtomicInteger();

	public String serviceName;
	public String uin;
	public String serviceCmd;
	public IBaseActionListener actionListener;
	public Bundle extraData = new Bundle();
	private final int requestId = requestIds.incrementAndGet();
	private int appId = -1;
	private int requestSsoSeq = -1;
	private long timeout = -1L;
	private boolean needCallback = true;
	private byte[] wupBuffer;

	public ToServiceMsg(String serviceName, String uin, String serviceCmd) {
		this.serviceName = serviceName;
		this.uin = uin;
		this.serviceCmd = serviceCmd;
	}

	/**
	 * The MSF command byte is not kept: the send thread always encodes 0.
	 */
	public ToServiceMsg(String serviceName, String uin, byte msfCmd, String serviceCmd) {
		this(serviceName, uin, serviceCmd);
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getRequestSsoSeq() {
		return requestSsoSeq;
	}

	public void setRequestSsoSeq(int requestSsoSeq) {
		this.requestSsoSeq = requestSsoSeq;
	}

	/**
	 * A process-wide number given at construction, copied onto the reply.
	 */
	public int getRequestId() {
		return requestId;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public byte[] getWupBuffer() {
		return wupBuffer;
	}

	public void putWupBuffer(byte[] wupBuffer) {
		this.wupBuffer = wupBuffer;
	}

	public boolean isNeedCallback() {
		return needCallback;
	}

	public void setNeedCallback(boolean needCallback) {
		this.needCallback = needCallback;
	}

	public IBaseActionListener getActionListener() {
		return actionListener;
	}

	public Bundle getExtraData() {
		return extraData;
	}

	public String getUin() {
		return uin;
	}

	public String getServiceCmd() {
		return serviceCmd;
	}

	/**
	 * The destination service; "" means the local send queue.
	 */
	public String getDestServiceId() {
		return serviceName;
	}

	@Override
	public String toString() {
		return "ToServiceMsg seq:" + requestSsoSeq + " appId:" + appId + " uin:" + uin + " cmd:" + serviceCmd
				+ " service:" + serviceName + " timeout:" + timeout;
	}
}
