/*
 * Carries out CommentReplyListActivity's UI updates for messages posted by its request callbacks,
 * keyed by what. Codes 0 and 1 are the detail load, 2 and 3 comment deletion, 4 and 5 reply
 * deletion, and 110 and 111 posting a reply. Failure codes carry a String in obj and success codes
 * carry the response object.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiAddReplyRsp;
import FenneTia.SuiPaiCommentDetailRsp;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiCmtReply;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;

final class CommentReplyListHandler extends Handler {

    final CommentReplyListActivity activity;

    CommentReplyListHandler(CommentReplyListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                CommentReplyListActivity.showError(activity, (String) msg.obj);
                break;
            case 1:
                CommentReplyListActivity.hideLoading(activity);
                CommentReplyListActivity.showCommentDetail(activity, (SuiPaiCommentDetailRsp) msg.obj);
                break;
            case 2:
                // After a deleted comment, the prompt runs CommentReplyDeleteResultRunnable, which
                // closes the activity with a reply.count of -1 for the caller.
                activity.showPromptAndRun(activity.handler, new CommentReplyDeleteResultRunnable(this));
                break;
            case 3:
                activity.showPromptThen(activity.handler, R.string.delete_comment_fail, (String) msg.obj);
                break;
            case 4:
                // Marks the activity as modified before the reply is removed from the list.
                CommentReplyListActivity.setModified(activity);
                activity.showPrompt(activity.handler, R.string.delete_reply_success);
                // selectedReply must still reference the reply that was sent for deletion.
                activity.replyAdapter.removeReply(activity.selectedReply);
                break;
            case 5:
                activity.showPromptThen(activity.handler, R.string.delete_reply_fail, (String)msg.obj);
                break;
            case 110:
                // A reply failure shows the fixed failure message on the prompt layout, followed
                // by the server or timeout text.
                activity.promptLayout.showMessage(R.string.reply_fail);
                activity.showPromptText(activity.handler, (String)msg.obj);
                break;
            case 111:
                activity.showPrompt(activity.handler, R.string.replied);
                SuiPaiAddReplyRsp rsp = (SuiPaiAddReplyRsp)msg.obj;
                SvcResponseUserConfig userConfig = SuiPaiApplication.getUserConfig();
                long uin = SuiPaiApplication.uin;
                TSuiPaiCmtReply reply = null;
                if (userConfig != null)
                    reply = new TSuiPaiCmtReply(rsp.iReplyID, userConfig.getIUin(), userConfig.getSNick(), System.currentTimeMillis() / 1000L, activity.replyContent, "");
                else
                    reply = new TSuiPaiCmtReply(rsp.iReplyID, uin, new StringBuilder(String.valueOf(uin)).toString(), System.currentTimeMillis() / 1000L, activity.replyContent, "");
                activity.replyAdapter.addReply(reply);
                // Scrolls to the last reply, at index count minus one.
                activity.listView.setSelection(-1 + activity.replyAdapter.getCount());
                break;
        }
    }
}
