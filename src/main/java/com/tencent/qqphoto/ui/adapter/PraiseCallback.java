package com.tencent.qqphoto.ui.adapter;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

/**
 * onResult posts 21, which toggles the praise state of adapter.photoItem. Every other callback
 * posts 20 with the failure text.
 */
final class PraiseCallback implements RequestCallback {
	final PhotoCommentAdapter adapter;
	
	@Override
	public final void onStarted(){
		CommonUtil.sendMessage(adapter.handler, 20, adapter.activity.getString(R.string.rec_code_timeout));
	}
	
	
	@Override
	public final void onResult(FromServiceMsg paramFromServiceMsg, Object param){
		CommonUtil.sendMessage(adapter.handler,21,param);
	}
	
	@Override
	public final void onProgress(String paramString){
		CommonUtil.sendMessage(adapter.handler,20,paramString);
	}
	
	@Override
	public final void onCompleted(){
		CommonUtil.sendMessage(adapter.handler,20,adapter.activity.getString(R.string.no_login));
	}
	
	@Override
	public final void onError(String paramString){
		CommonUtil.sendMessage(adapter.handler,20,paramString);
	}
	
	@Override
	public final void onEmpty(){
		CommonUtil.sendMessage(adapter.handler,20,adapter.activity.getString(R.string.req_timeout));
	}
	
	PraiseCallback(PhotoCommentAdapter paramPhotoCommentAdapter){
		this.adapter = paramPhotoCommentAdapter;
	}
}
