/*
 * Requests one page of photos in an album, twenty to a page, and AlbumListPhotoRespListener
 * handles the answer. requestAlbumList stores a SuiPaiAlbumListPhotoReq in pendingRequest and
 * posts it, and buildRequestData returns that stored request. nextPage and pageStep are package
 * fields that the listener advances after each successful page.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAlbumListPhotoReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class AlbumListPhotoHelper extends PhotoRequest {
	private final String label = "多图时的图片列表";
	/**
	 * The listener adds this to nextPage on each successful page.
	 */
	int pageStep = 1;
	/**
	 * Starts at 1 and counts successful pages; with pageStep 1 it is 2 after the first page and 3
	 * after the second.
	 */
	int nextPage = 1;
	private final int pageSize = 20;
	private final BusinessActionListener listener = new AlbumListPhotoRespListener(
			this);

	public AlbumListPhotoHelper(Context context,
			RequestCallback callback) {
		super(context, callback);
		this.helper = new BusinessHelper(this.context,
				SuiPaiApplication.getApplicationAppid(), this.listener);
	}

	public final Object buildRequestData() {
		return this.pendingRequest;
	}

	public final String getFuncName() {
		return "get_album_list_photo";
	}

	@Override
	public final String getDataKey() {
		return "SuiPaiAlbumListPhotoReq";
	}

	@Override
	public final String getResultKey() {
		return "SuiPaiAlbumListPhotoRsp";
	}

	@Override
	protected final boolean hasCachedData() {
		// This request always reports that it has no cached data.
		return false;
	}

	public final void requestAlbumList(long ownerUin, String albumId,
			int pageNo) {
		try {
			// The int argument and pageSize (20) are sent as given, and nextPage is not read. The key
			// passed to postRequest matches getDataKey.
			this.pendingRequest = new SuiPaiAlbumListPhotoReq(
					SuiPaiApplication.getRequestHead(), ownerUin, albumId, pageNo,
					this.pageSize);
			postRequest("SuiPaiAlbumListPhotoReq");
			return;
		} catch (Exception e) {
			// Failures are only printed, and this catch sends no callback event.
			e.printStackTrace();
		}
	}
}
