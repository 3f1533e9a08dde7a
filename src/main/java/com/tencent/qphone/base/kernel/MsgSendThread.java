package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.BaseConstants;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.CodecWarpper;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

/**
 * Single consumer of sendQueue. For each message it may start a config refresh, encodes the
 * message, then retries the send until it succeeds or the message's timeout runs out.
 */
class MsgSendThread extends Thread {
	/**
	 * Also removes the message from sentMsgs before reporting code 1009.
	 */
	private void sendError(ToServiceMsg paramToServiceMsg, String paramString1, String paramString2) {
		GlobalManagerImpl.removeSentMsg(paramToServiceMsg.getRequestSsoSeq());
		if ((paramToServiceMsg.actionListener instanceof ActionCallback)) {
			((ActionCallback) paramToServiceMsg.actionListener).onSendMsgError(paramToServiceMsg, 1009, paramString2);
		} else {
			FromServiceMsg localFromServiceMsg = Utils.constructResponse(paramToServiceMsg, 1009, 1009, paramString1,
					paramString2);
			try {
				paramToServiceMsg.actionListener.onRecvFromMsg(localFromServiceMsg);
			} catch (RemoteException localRemoteException) {
				QLog.e("GlobalManagerImpl", localRemoteException.toString(), localRemoteException);
			}
		}
	}

	@Override
	public void run() {
		while (true) {
			try {
				while (true) {
					Object localObject = (ToServiceMsg) GlobalManagerImpl.sendQueue.take();
					if (localObject != null) {
						try {
							// Set by enqueueMsg. The send window below counts from here, so time
							// spent waiting in the queue uses up the timeout.
							long l1 = ((ToServiceMsg) localObject).extraData.getLong("__extraAddSendQueueTime");
							// refresh server list and SDK config when never done or older than 12 hours
							if ((GlobalManagerImpl.checkSsoTime == 0L)
									|| (System.currentTimeMillis() - GlobalManagerImpl.checkSsoTime > 43200000L)) {
								try {
									// Runs when no refresh has happened yet or the last one is
									// over 12 hours old (43200000 ms). It enqueues onto this same
									// queue. Errors are only logged, so the current message still
									// goes out.
									GlobalManagerImpl.refreshConfig(((ToServiceMsg) localObject).uin, 60000);
								} catch (Exception localException2) {
									QLog.e("GlobalManagerImpl", localException2.toString(), localException2);
								}
							}
							long l2 = 0L;
							byte[] arrayOfByte;
							// A null WUP buffer sends an empty frame, and the logged data size
							// stays 0.
							if (((ToServiceMsg) localObject).getWupBuffer() != null) {
								l2 = ((ToServiceMsg) localObject).getWupBuffer().length;
								arrayOfByte = CodecWarpper.encodeRequest(((ToServiceMsg) localObject).getRequestSsoSeq(),
										GlobalManager.getImei(), ((ToServiceMsg) localObject).serviceCmd,
										GlobalManagerImpl.appId, GlobalManagerImpl.appId,
										((ToServiceMsg) localObject).getUin(), (byte) 0,
										((ToServiceMsg) localObject).getWupBuffer());
							} else {
								arrayOfByte = new byte[0];
							}
							// An encoding failure is reported with code 1007, and the message is
							// dropped from sentMsgs.
							if (arrayOfByte == null) {
								FromServiceMsg localFromServiceMsg;
								if ((((ToServiceMsg) localObject).actionListener instanceof ActionCallback)) {
									((ActionCallback) ((ToServiceMsg) localObject).actionListener).onSendMsgError(
											(ToServiceMsg) localObject, 1007, "组包错误");
								} else {
									localFromServiceMsg = Utils.constructResponse((ToServiceMsg) localObject, 1007,
											1007, "组包错误", null);
									try {
										((ToServiceMsg) localObject).actionListener.onRecvFromMsg(localFromServiceMsg);
									} catch (RemoteException localRemoteException) {
										QLog.e("GlobalManagerImpl", localRemoteException.toString(),
												localRemoteException);
									}
								}
								GlobalManagerImpl.removeSentMsg(((ToServiceMsg) localObject).getRequestSsoSeq());
								continue;
							}
							QLog.d("NetConnWrapper", "encode msg " + arrayOfByte.length + " data size: " + l2);
							if ((GlobalManagerImpl.getApplication().isGrayMode())
									&& (!((ToServiceMsg) localObject).uin.equals("0"))) {
								GlobalManagerImpl.sendGrayCheck(((ToServiceMsg) localObject).uin,
										((ToServiceMsg) localObject).getAppId());
							}
							// retry until sent or the message's timeout since enqueueing has elapsed
							boolean j = false;
							// Example: with a 30000 ms timeout and 5000 ms already spent queued,
							// attempts continue for about 25 s. Each attempt is bounded by
							// sendRetryTimeout and followed by a reBendIntrevTime pause. If the
							// window closes unsent, nothing is reported here.
							while (!j && (System.currentTimeMillis() - l1 <= ((ToServiceMsg) localObject).getTimeout())) {
								j = GlobalManagerImpl.getNetConnWrapper().sendData(((ToServiceMsg) localObject)
										.getServiceCmd(), ((ToServiceMsg) localObject).getUin(),
										((ToServiceMsg) localObject).getRequestSsoSeq(), arrayOfByte,
										GlobalManagerImpl.sendRetryTimeout);
								if (!j) {
									try {
										Thread.sleep(BaseConstants.reSendIntrevTime);
									} catch (Exception localException3) {
										QLog.e("GlobalManagerImpl", localException3.toString(), localException3);
									}
								}
							}
						} catch (Throwable localThrowable) {
							QLog.e("GlobalManagerImpl", localThrowable.toString(), localThrowable);
							sendError((ToServiceMsg) localObject, "发送错误", localThrowable.toString());
							GlobalManagerImpl.sendQueue.remove(localObject);
						}
					}
					// 10 ms pause between messages.
					Thread.sleep(10L);
				}
			} catch (Throwable localThrowable2) {
				QLog.e("GlobalManagerImpl", localThrowable2.toString(), localThrowable2);
			}
		}
	}
}
