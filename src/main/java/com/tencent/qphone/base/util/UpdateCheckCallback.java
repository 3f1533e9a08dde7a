package com.tencent.qphone.base.util;

import KQQConfig.SdkUpgradeRes;
import KQQConfig.UpgradeItem;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.AppUpdateInfo;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;

import java.util.ArrayList;
import java.util.Iterator;

class UpdateCheckCallback extends BaseActionListener
{
	IBaseActionListener listener;

	public UpdateCheckCallback(IBaseActionListener paramIBaseActionListener)
	{
		this.listener = paramIBaseActionListener;
	}

	@Override
	public void onActionResult(FromServiceMsg paramFromServiceMsg)
	{
		paramFromServiceMsg.setServiceCmd("ConfigService.ClientReq");
		if (paramFromServiceMsg.isSuccess())
		{
			byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
			UniPacket localUniPacket = new UniPacket(true);
			localUniPacket.setEncodeName("UTF-8");
			localUniPacket.decode(arrayOfByte);
			QLog.d(
					BaseServiceHelper.tag,
					"receive AppCheckUpdateCallbacker fromServiceMsg version is "
							+ localUniPacket.getPackageVersion());
			if ("ClientRes".equals(localUniPacket.getFuncName()))
			{
				int i = ((Integer) localUniPacket.getByClass("iResult",
						Integer.valueOf(0))).intValue();
				paramFromServiceMsg.extraData.putInt("iResult", i);
				int k = ((Integer) localUniPacket.getByClass("iCmdType",
						Integer.valueOf(0))).intValue();
				paramFromServiceMsg.extraData.putInt("iCmdType", k);
				paramFromServiceMsg.putWupBuffer(new byte[0]);
				if (k == 1)
				{
					SdkUpgradeRes upgradeRes = (SdkUpgradeRes) localUniPacket
							.getByClass("SDKUpgradeRes", new SdkUpgradeRes());
					if (upgradeRes != null)
					{
						ArrayList upgradeInfos = upgradeRes.getUpgradeList();
						ArrayList localArrayList = new ArrayList();
						Iterator localIterator = upgradeInfos.iterator();
						while (localIterator.hasNext())
						{
							UpgradeItem upgradeInfo = (UpgradeItem) localIterator
									.next();
							localArrayList.add(new AppUpdateInfo(i,
									upgradeInfo.appId, -1, -1,
									upgradeInfo.upgradeType,
									upgradeInfo.version, upgradeInfo.downloadUrl));
						}
						paramFromServiceMsg.addAttribute(
								paramFromServiceMsg.getServiceCmd(),
								localArrayList);
					}
				}
			}
		}
		if (this.listener != null)
		{
			try
			{
				this.listener.onRecvFromMsg(paramFromServiceMsg);
			} catch (RemoteException localRemoteException)
			{
				QLog.e(BaseServiceHelper.tag, "callback msg error",
						localRemoteException);
			}
		}
	}
}
