/*
 * Consumes GlobalManagerImpl.sendQueue on the thread started by init. Each message may first
 * trigger a config refresh, is encoded with CodecWarpper and may queue a gray check. It is then
 * retried through NetConnWrapper.sendData until it goes out or its timeout, counted from
 * enqueueing, runs out. Encoding and unexpected failures are reported to the listener and the
 * message leaves sentMsgs; a message that is sent, or whose window expires unsent, stays there for
 * the callback thread.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.BaseConstants;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.CodecWarpper;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

class MsgSendThread extends Thread {
	/**
	 * Untracks the message first, then reports code 1009 through ActionCallback.onSendMsgError or
	 * as a constructed response passed to onRecvFromMsg.
	 */
	private void sendError(ToServiceMsg msg, String failMsg, String detail) {
		GlobalManagerImpl.removeSentMsg(msg.getRequestSsoSeq());
		if ((msg.actionListener instanceof ActionCallback)) {
			((ActionCallback) msg.actionListener).onSendMsgError(msg, 1009, detail);
		} else {
			FromServiceMsg reply = Utils.constructResponse(msg, 1009, 1009, failMsg,
					detail);
			try {
				msg.actionListener.onRecvFromMsg(reply);
			} catch (RemoteException e) {
				QLog.e("GlobalManagerImpl", e.toString(), e);
			}
		}
	}

	@Override
	public void run() {
		while (true) {
			try {
				while (true) {
					ToServiceMsg msg = (ToServiceMsg) GlobalManagerImpl.sendQueue.take();
					if (msg != null) {
						try {
							// The retry window counts time spent waiting in the queue. For
							// example, a 30000 ms timeout after 25000 ms queued leaves about 5000
							// ms for attempts.
							long queuedAt = msg.extraData.getLong("__extraAddSendQueueTime");
							// refresh server list and SDK config when never done or older than 12 hours
							if ((GlobalManagerImpl.checkSsoTime == 0L)
									|| (System.currentTimeMillis() - GlobalManagerImpl.checkSsoTime > 43200000L)) {
								try {
									// refreshConfig enqueues into this same queue, so its two
									// requests are sent after the current message.
									GlobalManagerImpl.refreshConfig(msg.uin, 60000);
								} catch (Exception e) {
									QLog.e("GlobalManagerImpl", e.toString(), e);
								}
							}
							long dataSize = 0L;
							byte[] frame;
							if (msg.getWupBuffer() != null) {
								dataSize = msg.getWupBuffer().length;
								frame = CodecWarpper.encodeRequest(msg.getRequestSsoSeq(),
										GlobalManager.getImei(), msg.serviceCmd,
										GlobalManagerImpl.appId, GlobalManagerImpl.appId,
										msg.getUin(), (byte) 0,
										msg.getWupBuffer());
							} else {
								// A message without a payload gets an empty frame and is still
								// sent, with dataSize 0.
								frame = new byte[0];
							}
							// A null frame from the encoder is reported as 1007 and untracked, and
							// the loop moves to the next message.
							if (frame == null) {
								FromServiceMsg reply;
								if ((msg.actionListener instanceof ActionCallback)) {
									((ActionCallback) msg.actionListener).onSendMsgError(
											msg, 1007, "组包错误");
								} else {
									reply = Utils.constructResponse(msg, 1007,
											1007, "组包错误", null);
									try {
										msg.actionListener.onRecvFromMsg(reply);
									} catch (RemoteException e) {
										QLog.e("GlobalManagerImpl", e.toString(),
												e);
									}
								}
								GlobalManagerImpl.removeSentMsg(msg.getRequestSsoSeq());
								continue;
							}
							QLog.d("NetConnWrapper", "encode msg " + frame.length + " data size: " + dataSize);
							if ((GlobalManagerImpl.getApplication().isGrayMode())
									&& (!msg.uin.equals("0"))) {
								GlobalManagerImpl.sendGrayCheck(msg.uin,
										msg.getAppId());
							}
							// retry until sent or the message's timeout since enqueueing has elapsed
							boolean sent = false;
							// Each attempt may itself wait up to sendRetryTimeout, so the loop can
							// run past the window by one attempt; a message whose window has
							// already passed is never attempted.
							while (!sent && (System.currentTimeMillis() - queuedAt <= msg.getTimeout())) {
								sent = GlobalManagerImpl.getNetConnWrapper().sendData(msg
										.getServiceCmd(), msg.getUin(),
										msg.getRequestSsoSeq(), frame,
										GlobalManagerImpl.sendRetryTimeout);
								if (!sent) {
									try {
										Thread.sleep(BaseConstants.reSendIntrevTime);
									} catch (Exception e) {
										QLog.e("GlobalManagerImpl", e.toString(), e);
									}
								}
							}
						} catch (Throwable e) {
							QLog.e("GlobalManagerImpl", e.toString(), e);
							sendError(msg, "发送错误", e.toString());
							GlobalManagerImpl.sendQueue.remove(msg);
						}
					}
					Thread.sleep(10L);
				}
			} catch (Throwable e) {
				// Anything escaping the inner loop, including an interrupt during take or the 10
				// ms sleep, is logged and the outer loop resumes taking messages.
				QLog.e("GlobalManagerImpl", e.toString(), e);
			}
		}
	}
}
