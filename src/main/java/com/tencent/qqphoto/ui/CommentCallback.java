/*
 * Turns the outcome of comment feed requests into NewestMessagePage state and handler messages,
 * following the same steps as the at-me callback but with arg1 11, the comment tab id. What 1 asks
 * the handler to append commentResult, 2 reports failure, and 3 reports a start or an empty reply.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetPassiveFeedListRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class CommentCallback implements RequestCallback {
	    final NewestMessagePage page;
    CommentCallback(NewestMessagePage page)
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
        page.commentLoading = false;
        Message message = new Message();
        message.arg1 = 11;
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
        page.commentLoading = false;
        Message message = new Message();
        message.arg1 = 11;
        message.what = 3;
        page.handler.sendMessage(message);
    }

    @Override
    public final void onResult(FromServiceMsg fromServiceMsg, Object object)
    {
        // Example: loadCurrentTab sets commentLoading and commentRefreshing, so the old items are
        // cleared here and the flag is reset below. requestMore sets only commentRefreshing, so
        // the items survive and the handler appends the next page.
        if(page.commentLoading)
        {
            page.commentLoading = false;
            page.commentItems.clear();
        }
        if(page.commentRefreshing)
        {
            page.commentRefreshing = false;
        } else
        {
            page.commentItems.clear();
        }
        ((QpaiMainActivity)page.activity).resetCommentCount();
        page.handler.sendEmptyMessage(4);
        GetPassiveFeedListRsp rsp = (GetPassiveFeedListRsp)object;
        // Any nonzero retCode sends what 2 with arg1 0, so the handler matches no tab case and
        // only hides the progress views and restores idle state.
        if(rsp.responseHead.retCode == 0)
        {
            page.commentResult = rsp.getVPassiveFeed();
            page.commentHasMore = rsp.iHasMoreFeed > 0;
            Message message = new Message();
            message.arg1 = 11;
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
		page.commentLoading = false;
        Message msg = new Message();
        msg.arg1 = 11;
        msg.what = 3;
        page.handler.sendMessage(msg);

	}	
    

}
