/*
 * Turns the outcome of praise feed requests into NewestMessagePage state and handler messages,
 * with arg1 12, the praise tab id. Unlike the other two callbacks, it keeps no refreshing flag and
 * leaves the count badges alone.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetPassiveFeedListRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class PraiseCallback implements RequestCallback {
	    final NewestMessagePage page;
    PraiseCallback(NewestMessagePage page)
    {
        super();
        this.page = page;
    }

    @Override
    public final void onCompleted()
    {
    }

    @Override
    public final void onError(String s)
    {
        page.praiseLoading = false;
        // Sent with arg1 0, so the handler hides the progress views and restores idle without
        // touching the retry view.
        page.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onProgress(String s)
    {
    }

    @Override
    public final void onStarted()
    {
        page.praiseLoading = false;
        Message message = new Message();
        message.arg1 = 12;
        message.what = 3;
        page.handler.sendMessage(message);
    }

    @Override
    public final void onResult(FromServiceMsg fromServiceMsg, Object object)
    {
        // Items are cleared only after a refresh from loadCurrentTab, which sets praiseLoading; a
        // next page from requestMore leaves them in place so the new page is appended.
        if(page.praiseLoading)
        {
        	page.praiseLoading = false;
        	page.praiseItems.clear();
        }
        GetPassiveFeedListRsp rsp = (GetPassiveFeedListRsp)object;
        if(rsp.responseHead.retCode == 0)
        {
        	page.praiseResult = rsp.getVPassiveFeed();
        	page.praiseHasMore = rsp.iHasMoreFeed > 0;
            Message message = new Message();
            message.arg1 = 12;
            message.what = 1;
            page.handler.sendMessage(message);
            return;
        } else
        {
        	page.handler.sendEmptyMessage(2);
            return;
        }
    }
    
	@Override
	public final void onEmpty() { 
		page.praiseLoading = false;
        Message msg = new Message();
        msg.arg1 = 12;
        msg.what = 3;
        page.handler.sendMessage(msg);

	}	
    

}
