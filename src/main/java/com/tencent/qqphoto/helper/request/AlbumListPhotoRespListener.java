package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAlbumListPhotoRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

import java.util.ArrayList;

/**
 * Decodes album photo-list responses, advances the owner's page counter on success, and passes
 * every outcome to the callback.
 */
final class AlbumListPhotoRespListener extends BusinessActionListener {
	final AlbumListPhotoHelper owner;

	AlbumListPhotoRespListener(AlbumListPhotoHelper paramAlbumListPhotoHelper) {
		this.owner = paramAlbumListPhotoHelper;
	}

	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] paramArrayOfByte,
			String paramString2) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onProgress(paramString2);
		}
	}

	public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onStarted();
		}
	}

	public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg,
			FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
		UniPacket localUniPacket = new UniPacket();
		// The encoding must be set before decode so string fields are read as UTF-8.
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(arrayOfByte);
		SuiPaiAlbumListPhotoRsp localSuiPaiAlbumListPhotoRsp = (SuiPaiAlbumListPhotoRsp) localUniPacket
				.get("SuiPaiAlbumListPhotoRsp");
		if (localSuiPaiAlbumListPhotoRsp == null) {
			if (this.owner.callback != null)
				this.owner.callback.onError("no SuiPaiAlbumListPhotoRsp in response");
			return;
		}
		int i = localSuiPaiAlbumListPhotoRsp.responseHead.retCode;
		ArrayList localArrayList = localSuiPaiAlbumListPhotoRsp.vPhotoList;
		// Success needs retCode 0 and a non-null vPhotoList. A null list takes the failure path
		// even when retCode is 0. An empty list still counts as success.
		if ((i == 0) && (localArrayList != null)) {
			this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			// The advance happens before the callback, so a callback reading nextPage already sees
			// the following page. Example: 1 becomes 2 after the first success.
			this.owner.nextPage += this.owner.pageStep;
			if (this.owner.callback != null) {
				this.owner.callback.onResult(paramFromServiceMsg, localSuiPaiAlbumListPhotoRsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback.onError(localSuiPaiAlbumListPhotoRsp.responseHead.resultDes);
		}
		// This runs after either callback branch.
		this.owner.saveUpdateInfo(localSuiPaiAlbumListPhotoRsp.responseHead.versionCode,
				localSuiPaiAlbumListPhotoRsp.responseHead.resultDes,
				localSuiPaiAlbumListPhotoRsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onError(paramString);
	}

	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		// Third argument 3 marks a response timeout, and 2 marks no login.
		this.owner.scheduleRetry("SuiPaiAlbumListPhotoReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
