/*
 * Turns the outcome of at-me feed requests into NewestMessagePage state and handler messages.
 * Tab-specific messages carry arg1 13, the at-me tab id; what is 1 when a result is ready, 2 on
 * failure, and 3 on start or an empty reply.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetPassiveFeedListRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class AtMeCallback implements RequestCallback {
	final NewestMessagePage page;

    AtMeCallback(NewestMessagePage page)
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
        // Clearing the flag frees loadCurrentTab to start another at-me refresh.
        page.atMeLoading = false;
        Message message = new Message();
        message.arg1 = 13;
        message.what = 2;
        page.handler.sendMessage(message);
    }

    @Override
    public final void onProgress(String s)
    {
    }

    @Override
    public final void onStarted()
    {
    	page.atMeLoading = false;
        Message message = new Message();
        message.arg1 = 13;
        message.what = 3;
        page.handler.sendMessage(message);
    }

    @Override
    public final void onResult(FromServiceMsg fromServiceMsg, Object object)
    {
        // A refresh sets both flags, so old items are cleared and the flag is reset. A next page
        // from requestMore sets only atMeRefreshing, so the items are kept and the new page is
        // appended. With neither flag set, the list is cleared.
        if(page.atMeLoading)
        {
        	page.atMeLoading = false;
        	page.atMeItems.clear();
        }
        if(page.atMeRefreshing)
        {
        	page.atMeRefreshing = false;
        } else
        {
        	page.atMeItems.clear();
        }
        ((QpaiMainActivity)page.activity).resetAtMeCount();
        // What 4 makes the handler redraw the count badges after the count reset.
        page.handler.sendEmptyMessage(4);
        GetPassiveFeedListRsp rsp = (GetPassiveFeedListRsp)object;
        if(rsp.responseHead.retCode == 0)
        {
        	page.atMeResult = rsp.getVPassiveFeed();
        	page.atMeHasMore = rsp.iHasMoreFeed > 0;
            Message message = new Message();
            message.arg1 = 13;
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
		page.atMeLoading = false;
        Message msg = new Message();
        msg.arg1 = 13;
        msg.what = 3;
        page.handler.sendMessage(msg);

	}	
}
