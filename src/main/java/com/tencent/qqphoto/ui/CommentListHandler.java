/*
 * Dispatches CommentListActivity's messages by what: 0 shows retry, 1 finishes a list load, 10
 * shows a failure prompt, and 11 confirms a posted comment and appends it to the list locally.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiAddCommentRsp;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

final class CommentListHandler extends Handler {

    final CommentListActivity activity;

    CommentListHandler(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                CommentListActivity.showRetry(activity);
                break;
            case 1:
                CommentListActivity.onCommentListLoaded(activity);
                break;
            case 10:
                // msg.obj must be a String for code 10; CommentListCallback sends a string on
                // every failure path.
                activity.showPromptThen(activity.handler, R.string.comment_fail, (String)msg.obj);
                break;
            case 11:
                activity.showPrompt(activity.handler, R.string.commented);
                // The comment is rebuilt locally from the response id and activity.commentContent,
                // which must still hold the text that was posted.
                final SuiPaiAddCommentRsp rsp = (SuiPaiAddCommentRsp)msg.obj;
                SuiPaiApplication.getInstance();
                SvcResponseUserConfig userConfig = SuiPaiApplication.getUserConfig();

                SuiPaiApplication.getInstance();
                long uin = SuiPaiApplication.getUin();

                final TSuiPaiPhotoCmt comment;
                // Uses the uin and nick from the user config when one exists; otherwise it falls
                // back to the stored uin, with its decimal string as the nick. The time is in
                // seconds, so 12345678 ms becomes 12345.
                if (userConfig != null)
                    comment = new TSuiPaiPhotoCmt(rsp.sCommentId, userConfig.getIUin(), userConfig.getSNick(), System.currentTimeMillis() / 1000L, activity.commentContent, "", 0, new ArrayList());
                else
                    comment = new TSuiPaiPhotoCmt(rsp.sCommentId, uin, new StringBuilder(String.valueOf(uin)).toString(), System.currentTimeMillis() / 1000L, activity.commentContent, "", 0, new ArrayList());
                activity.commentAdapter.addComment(comment);
                // Selects the last row, count minus one, so the new comment is visible; with 5
                // items it selects index 4.
                activity.listView.setSelection(-1 + activity.commentAdapter.getCount());
        }
    }
}
