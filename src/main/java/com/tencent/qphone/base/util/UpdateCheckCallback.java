/*
 * Handles the reply to an update check. On success it decodes the WUP buffer as a UniPacket and
 * copies iResult and iCmdType into the message's extra data. For command type 1 it turns each
 * UpgradeItem of the SdkUpgradeRes into an AppUpdateInfo and attaches the list under the service
 * command. The message, changed or not, then goes to the wrapped listener, and a RemoteException
 * from it is only logged.
 */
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

	public UpdateCheckCallback(IBaseActionListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onActionResult(FromServiceMsg msg)
	{
		// Set before anything else, because it is also the key the update list is stored under
		// below.
		msg.setServiceCmd("ConfigService.ClientReq");
		if (msg.isSuccess())
		{
			byte[] wup = msg.getWupBuffer();
			UniPacket packet = new UniPacket(true);
			packet.setEncodeName("UTF-8");
			packet.decode(wup);
			QLog.d(
					BaseServiceHelper.tag,
					"receive AppCheckUpdateCallbacker fromServiceMsg version is "
							+ packet.getPackageVersion());
			// Other function names leave the message unchanged apart from the command.
			if ("ClientRes".equals(packet.getFuncName()))
			{
				int result = packet.getByClass("iResult",
						Integer.valueOf(0)).intValue();
				msg.extraData.putInt("iResult", result);
				int cmdType = packet.getByClass("iCmdType",
						Integer.valueOf(0)).intValue();
				msg.extraData.putInt("iCmdType", cmdType);
				// The raw buffer is replaced by an empty array once its fields are copied out.
				msg.putWupBuffer(new byte[0]);
				if (cmdType == 1)
				{
					SdkUpgradeRes upgradeRes = packet
							.getByClass("SDKUpgradeRes", new SdkUpgradeRes());
					if (upgradeRes != null)
					{
						ArrayList upgradeInfos = upgradeRes.getUpgradeList();
						ArrayList appUpdates = new ArrayList();
						Iterator iterator = upgradeInfos.iterator();
						while (iterator.hasNext())
						{
							UpgradeItem upgradeInfo = (UpgradeItem) iterator
									.next();
							// Each entry gets the packet-level iResult, not a per-item status.
							appUpdates.add(new AppUpdateInfo(result,
									upgradeInfo.appId, -1, -1,
									upgradeInfo.upgradeType,
									upgradeInfo.version, upgradeInfo.downloadUrl));
						}
						msg.addAttribute(
								msg.getServiceCmd(),
								appUpdates);
					}
				}
			}
		}
		// With no listener the decoded result goes nowhere.
		if (this.listener != null)
		{
			try
			{
				this.listener.onRecvFromMsg(msg);
			} catch (RemoteException e)
			{
				QLog.e(BaseServiceHelper.tag, "callback msg error",
						e);
			}
		}
	}
}
