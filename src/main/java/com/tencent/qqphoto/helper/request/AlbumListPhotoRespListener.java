/*
 * Handles the service callbacks for the album photo-list request sent by AlbumListPhotoHelper,
 * forwarding each event to the helper's callback when one is set. A response counts as success
 * only when its retCode is 0 and it carries a photo list; then nextPage is advanced and onResult
 * fires. Otherwise resultDes goes to onError. A packet with no SuiPaiAlbumListPhotoRsp entry ends
 * with onError and skips both scheduleRetry and saveUpdateInfo. Every handler passes a new
 * Exception to handleNoLoginError.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAlbumListPhotoRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

import java.util.ArrayList;

final class AlbumListPhotoRespListener extends BusinessActionListener {
	/**
	 * Owner whose callback and page fields this listener reads and updates.
	 */
	final AlbumListPhotoHelper owner;

	AlbumListPhotoRespListener(AlbumListPhotoHelper owner) {
		this.owner = owner;
	}

	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onProgress(pinfo);
		}
	}

	public final void onRecvBusinCodeTimeout(FromServiceMsg msg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onStarted();
		}
	}

	public final void onRecvBusinResp(ToServiceMsg req,
			FromServiceMsg resp) {
		this.owner.handleNoLoginError(new Exception());
		byte[] wupBuffer = resp.getWupBuffer();
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.decode(wupBuffer);
		SuiPaiAlbumListPhotoRsp rsp = (SuiPaiAlbumListPhotoRsp) packet
				.get("SuiPaiAlbumListPhotoRsp");
		// This is checked before any field is read, since every later step reads rsp.responseHead.
		if (rsp == null) {
			if (this.owner.callback != null)
				this.owner.callback.onError("no SuiPaiAlbumListPhotoRsp in response");
			return;
		}
		int retCode = rsp.responseHead.retCode;
		ArrayList photoList = rsp.vPhotoList;
		// A null vPhotoList with retCode 0 is treated as a failure: scheduleRetry gets 2 and 1,
		// and onError receives resultDes.
		if ((retCode == 0) && (photoList != null)) {
			this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			// With pageStep 1, the first successful page moves nextPage from 1 to 2; failures
			// leave it unchanged.
			this.owner.nextPage += this.owner.pageStep;
			if (this.owner.callback != null) {
				this.owner.callback.onResult(resp, rsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback.onError(rsp.responseHead.resultDes);
		}
		// This is reached from both branches, but not when the entry is missing, since that case
		// returns early above.
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode,
				rsp.responseHead.resultDes,
				rsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg req,
			int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		// errorCode is dropped; only errorMsg reaches onError.
		if (this.owner.callback != null)
			this.owner.callback.onError(errorMsg);
	}

	public final void onUserNoLogin(String serviceCmd,
			ToServiceMsg req, FromServiceMsg resp) {
		this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// No login ends in onCompleted.
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	public final void onWaiteRespTimeout(ToServiceMsg req) {
		this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// A response timeout is reported as onEmpty.
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
