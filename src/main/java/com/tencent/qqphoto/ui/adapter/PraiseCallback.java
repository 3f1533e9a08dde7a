/*
 * Turns the praise request's callbacks into handler messages: onResult posts what 21, on which
 * CommentHandler toggles the praise of the current photo, and every other callback posts what 20
 * with a message string shown as a praise failure.
 */
package com.tencent.qqphoto.ui.adapter;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class PraiseCallback implements RequestCallback {
	final PhotoCommentAdapter adapter;
	
	@Override
	public final void onStarted(){
		CommonUtil.sendMessage(adapter.handler, 20, adapter.activity.getString(R.string.rec_code_timeout));
	}
	
	
	@Override
	public final void onResult(FromServiceMsg response, Object data){
		// The handler ignores data for 21 and reads adapter.photoItem, which praisePhoto set.
		CommonUtil.sendMessage(adapter.handler,21,data);
	}
	
	@Override
	public final void onProgress(String message){
		CommonUtil.sendMessage(adapter.handler,20,message);
	}
	
	@Override
	public final void onCompleted(){
		CommonUtil.sendMessage(adapter.handler,20,adapter.activity.getString(R.string.no_login));
	}
	
	@Override
	public final void onError(String message){
		CommonUtil.sendMessage(adapter.handler,20,message);
	}
	
	@Override
	public final void onEmpty(){
		CommonUtil.sendMessage(adapter.handler,20,adapter.activity.getString(R.string.req_timeout));
	}
	
	PraiseCallback(PhotoCommentAdapter adapter){
		this.adapter = adapter;
	}
}
