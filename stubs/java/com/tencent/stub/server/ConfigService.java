// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;

import KQQConfig.SDKConfReq;
import KQQConfig.SdkConfigRes;
import KQQConfig.ServerListRes;
import KQQConfig.SsoAddressConfig;

/**
 * ConfigService.ClientReq: iCmdType 8 gets a server list holding this stand-in's own SSO address,
 * iCmdType 2 gets the SDK config with no update (updateFlag 0). Replies carry iCmdType; other
 * types get no reply.
 */
class ConfigService implements SsoHandler {
	private final String host;
	private final int port;

	ConfigService(String host, int port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public byte[] handle(ToServiceMsg request) {
		UniPacket in = new UniPacket(true);
		in.setEncodeName("UTF-8");
		in.decode(request.getWupBuffer());
		Integer cmdType = in.getByClass("iCmdType", Integer.valueOf(0));
		UniPacket out = new UniPacket(true);
		out.setServantName("KQQ.ConfigService.ConfigServantObj");
		out.setFuncName("ClientReq");
		out.setRequestId(in.getRequestId());
		if (cmdType == null)
			return null;
		out.put("iCmdType", cmdType);
		if (cmdType.intValue() == 8) {
			SsoAddressConfig address = new SsoAddressConfig();
			address.protocolType = 1;
			address.host = host;
			address.port = port;
			address.path = "";
			address.priority = 1;
			address.flag = 0;
			ServerListRes res = new ServerListRes();
			res.serverList = new ArrayList<>();
			res.serverList.add(address);
			res.ssoTime = (int) (System.currentTimeMillis() / 1000L);
			out.put("GetServerListRes2", res);
		} else if (cmdType.intValue() == 2) {
			SDKConfReq req = in.getByClass("SDKConfReq", new SDKConfReq());
			SdkConfigRes res = new SdkConfigRes();
			if (req != null) {
				res.confVersion = req.confVersion;
				res.sdkLastTime = req.sdkLastTime;
				res.getEspLastTime = req.getEspLastTime;
			}
			res.updateFlag = 0;
			res.confContent = "";
			out.put("SDKConfRes", res);
		} else {
			return null;
		}
		return out.encode();
	}
}
