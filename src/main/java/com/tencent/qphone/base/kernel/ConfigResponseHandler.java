/*
 * Handles responses to configuration and gray-check requests by decoding their WUP buffers and
 * writing the results into GlobalManagerImpl's shared store and maps. For the config-client
 * command, iCmdType picks the branch. Type 8 rebuilds the SSO server list, persists it and hands
 * it to NetConnWrapper. Type 2 persists the SDK config version and timestamps, and rebuilds
 * confMap from the content when asked to. A gray-check response with status 1 adds the uin to
 * grayCheckedUins. The send-error, timeout and action-result callbacks do nothing.
 */
package com.tencent.qphone.base.kernel;

import com.qq.jce.wup.ObjectCreateException;
import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;

class ConfigResponseHandler extends ActionCallback
{
  @Override
  public void onRecvResp(ToServiceMsg msg, FromServiceMsg resp)
  {
    int cmdType;
    int j;
    KQQConfig.GrayCheckRes grayCheckRes;
    if (resp.serviceCmd.equals(AccountManager.CMD_CONFIG_CLIENT_REQ))
    {
      UniPacket packet = new UniPacket(true);
      packet.setEncodeName("UTF-8");
      packet.decode(resp.getWupBuffer());
      // When the packet has no iCmdType, the default 0 is returned, which matches neither branch,
      // so the response is ignored.
      cmdType = packet.getByClass("iCmdType", Integer.valueOf(0)).intValue();
      if (cmdType == 8)
      {
        KQQConfig.ServerListRes serverListRes = packet.getByClass("GetServerListRes2", new KQQConfig.ServerListRes());
        if (serverListRes != null)
        {
          ArrayList addresses = new ArrayList();
          StringBuffer ssoList = new StringBuffer();
          for (j = 0; j < serverListRes.serverList.size(); j++)
          {
            KQQConfig.SsoAddressConfig addressConfig = (KQQConfig.SsoAddressConfig)serverListRes.serverList.get(j);
            QLog.d("GlobalManagerImpl", j + ":" + addressConfig);
            SsoAddress address = SsoAddress.fromConfig(addressConfig);
            addresses.add(address);
            ssoList.append(address.toString() + ";");
          }
          // The SSO time is stored even in validate mode; only persisting the list and switching
          // the live connection targets are skipped there.
          GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_SSO_TIME, String.valueOf(serverListRes.ssoTime));
          if (BaseApplication.validateMode)
          {
            QLog.e("GlobalManagerImpl", "debug mode, skip store sso for " + ssoList.toString());
          }
          else
          {
            GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_SSO_LIST, ssoList.toString());
            NetConnWrapper.setSso(addresses);
          }
        }
        else
        {
          QLog.d("GlobalManagerImpl", "received sso list is null.");
        }
        return;
      }
      if (cmdType == 2)
      {
        KQQConfig.SdkConfigRes sdkConfigRes = packet.getByClass("SDKConfRes", new KQQConfig.SdkConfigRes());
        QLog.d("GlobalManagerImpl", "recv config:" + sdkConfigRes.toString());
        GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_CONF_VERSION, String.valueOf(sdkConfigRes.confVersion));
        GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_CONF_SDK_LAST_TIME, String.valueOf(sdkConfigRes.sdkLastTime));
        GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_CONF_GET_ESP_LAST_TIME, String.valueOf(sdkConfigRes.getEspLastTime));
        // For any updateFlag other than 1, the existing confMap and stored content are kept,
        // although the version and times above have already been overwritten.
        if (sdkConfigRes.updateFlag != 1)
          return;
        // The map is cleared before refilling, so keys missing from the new content disappear
        // rather than keeping old values.
        GlobalManagerImpl.confMap.clear();
        String confContent = sdkConfigRes.confContent;
        String[] lines = confContent.split("\n");
        // each line is a key=value pair
        for (String line : lines)
        {
          if ((line == null) || (line.length() <= 0))
            continue;
          // Lines that do not split into exactly two parts are dropped: "k=v=w" gives three parts,
          // and "k=" gives one because split removes trailing empty strings.
          String[] pair = line.split("=");
          if ((pair == null) || (pair.length != 2))
            continue;
          GlobalManagerImpl.confMap.put(pair[0], pair[1]);
        }
        // The raw content, not the filtered map, is persisted, so lines skipped above are still
        // stored.
        GlobalManagerImpl.store.setConfig(GlobalManagerImpl.KEY_CONF_MAP, confContent);
        return;
      }
      return;
    }
    if (resp.serviceCmd.equals(GlobalManagerImpl.GRAY_CHECK_CMD))
    {
        // Only result code 1000 is decoded. A decode failure of the "res" object is caught and
        // logged, so it does not reach the caller.
        if (resp.getResultCode() == 1000)
          try
          {
            UniPacket grayPacket = new UniPacket();
            grayPacket.decode(resp.getWupBuffer());
            grayCheckRes = grayPacket.getByClass("res", new KQQConfig.GrayCheckRes());
            QLog.d("GlobalManagerImpl", "...role received gray resp uin:" + resp.uin + " appid:" + resp.appId + " status:" + grayCheckRes.status);
            if (grayCheckRes.status == 1)
              GlobalManagerImpl.grayCheckedUins.add(resp.getUin());
          }
          catch (ObjectCreateException e)
          {
            QLog.e("GlobalManagerImpl", "...role# gray check error", e);
          }
        else
          QLog.d("GlobalManagerImpl", "...role gray check fail " + resp);
      return;
    }
  }

  @Override
  public void onSendMsgError(ToServiceMsg msg, int errorCode, String errorMsg)
  {
  }

  @Override
  public void onWaiteRespTimeout(ToServiceMsg msg)
  {
  }

  @Override
  public void onActionResult(FromServiceMsg resp)
  {
  }
}
