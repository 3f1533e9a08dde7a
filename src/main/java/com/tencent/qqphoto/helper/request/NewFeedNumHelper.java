/*
 * Asks the server how many new feed items exist since stored times. requestNewFeedNum reads four
 * per-uin times from the "qpai.pref" preferences and sends each with a step of 1 in a
 * GetNewFeedNumReq. NewFeedNumListener reports the reply. Nothing is cached here: hasCachedData is
 * false, and cacheResponse is not overridden.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.GetNewFeedNumReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.PrefEditor;

public final class NewFeedNumHelper extends PhotoRequest{

	final private BusinessActionListener listener;
	
	private final String title="好友动态，最新消息的更新个数";
	/**
	 * All four times start at 0 and are refreshed from preferences only when a context exists;
	 * with a null context the previous values are sent.
	 */
	long friendTime=0,passiveTime=0,praiseTime=0,alterTime=0; 
	/**
	 * Each step is 1, and no code in this class changes it.
	 */
	int friendStep=1,passiveStep=1,praiseStep=1,alterStep=1;
	
	public NewFeedNumHelper(Context context,RequestCallback callback){
		super(context,callback);
		this.listener=new NewFeedNumListener(this);
		helper=new BusinessHelper(this.context,SuiPaiApplication.getApplicationAppid(), this.listener);
	}

	@Override
	public final Object buildRequestData() {
		return pendingRequest;
	}

	@Override
	public final String getFuncName() {
		return "get_new_feed_num";
	}

	@Override
	public final String getDataKey() {
		return "GetNewFeedNumReq";
	}

	@Override
	public final String getResultKey() {
		return "GetNewFeedNumRsp";
	}

	@Override
	protected final boolean hasCachedData() {
		return false;
	}
	
	public final void requestNewFeedNum(){
	   try{
			if (this.context != null) {
				PrefEditor prefs = new PrefEditor(this.context, "qpai.pref");
				// Same key that FriendFeedListHelper.saveFriendTime writes, so the friend count
				// uses the newtime of the last first-page feed load.
				this.friendTime = prefs.getLong("get_friend_time" + SuiPaiApplication.getUinString());
				this.passiveTime = prefs.getLong("get_passive_time" + SuiPaiApplication.getUinString());
				this.praiseTime = prefs.getLong("get_praise_time" + SuiPaiApplication.getUinString());
				this.alterTime = prefs.getLong("get_alter_time" + SuiPaiApplication.getUinString());
			}
			// The uin is read directly from SuiPaiApplication.uin at request time.
			this.pendingRequest = new GetNewFeedNumReq(SuiPaiApplication.getRequestHead(),
					SuiPaiApplication.uin, this.friendTime, this.friendStep, this.passiveTime, this.passiveStep, this.praiseTime,
					this.praiseStep, this.alterTime, this.alterStep);
			
			this.postRequest("GetNewFeedNumReq");
			
		}catch(Exception e){
		  // Failures are printed only, so no callback is made and the caller sees nothing.
		  e.printStackTrace();
	   }
	}
	
}
