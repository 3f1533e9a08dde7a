package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiAddCommentRsp;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

/**
 * CommentListCallback posts code 10 with text for every failure and code 11 with the response for
 * success. Messages are handled on the looper this handler was created on.
 */
final class CommentListHandler extends Handler {

    final CommentListActivity activity;

    CommentListHandler(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 0:
                CommentListActivity.showRetry(activity);
                break;
            case 1:
                CommentListActivity.onCommentListLoaded(activity);
                break;
            case 10:
                // Here obj is the failure text sent along with code 10.
                activity.showPromptThen(activity.handler, R.string.comment_fail, (String)paramMessage.obj);
                break;
            case 11:
                activity.showPrompt(activity.handler, R.string.commented);
                // On code 11, obj must be the add-comment response.
                final SuiPaiAddCommentRsp localSuiPaiAddCommentRsp = (SuiPaiAddCommentRsp)paramMessage.obj;
                SuiPaiApplication.getInstance();
                SvcResponseUserConfig localSvcResponseUserConfig = SuiPaiApplication.getUserConfig();

                SuiPaiApplication.getInstance();
                long uin = SuiPaiApplication.getUin();

                // Timestamps are whole seconds, e.g. 2500 ms becomes 2.
                final TSuiPaiPhotoCmt localTSuiPaiPhotoCmt;
                // Without a user config, the nick falls back to the uin in decimal, e.g. 12345
                // becomes "12345".
                if (localSvcResponseUserConfig != null)
                    localTSuiPaiPhotoCmt = new TSuiPaiPhotoCmt(localSuiPaiAddCommentRsp.sCommentId, localSvcResponseUserConfig.getIUin(), localSvcResponseUserConfig.getSNick(), System.currentTimeMillis() / 1000L, activity.commentContent, "", 0, new ArrayList());
                else
                    localTSuiPaiPhotoCmt = new TSuiPaiPhotoCmt(localSuiPaiAddCommentRsp.sCommentId, uin, new StringBuilder(String.valueOf(uin)).toString(), System.currentTimeMillis() / 1000L, activity.commentContent, "", 0, new ArrayList());
                activity.commentAdapter.addComment(localTSuiPaiPhotoCmt);
                // Selects the row just appended, e.g. index 4 when the list holds 5.
                activity.listView.setSelection(-1 + activity.commentAdapter.getCount());
        }
    }
}
