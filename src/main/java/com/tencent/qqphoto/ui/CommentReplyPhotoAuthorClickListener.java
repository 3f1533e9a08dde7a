package com.tencent.qqphoto.ui;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.view.View;

final class CommentReplyPhotoAuthorClickListener implements View.OnClickListener {
    private final TSuiPaiPhotoCmt localTSuiPaiPhotoCmt;
    final CommentReplyListActivity activity;
    
    CommentReplyPhotoAuthorClickListener(CommentReplyListActivity activity, TSuiPaiPhotoCmt cmt) {
        this.activity = activity;
        localTSuiPaiPhotoCmt = cmt;
    }

    @Override
    public final void onClick(View paramView) {
        // Builds a throwaway config carrying only the commenter's uin and nick, which is all
        // finishWithUser receives; every other field keeps its default.
        SvcResponseUserConfig localSvcResponseUserConfig = new SvcResponseUserConfig();
        localSvcResponseUserConfig.iUin = localTSuiPaiPhotoCmt.iCommentUin;
        localSvcResponseUserConfig.sNick = localTSuiPaiPhotoCmt.sCommentNick;
        activity.finishWithUser(localSvcResponseUserConfig);
    }
}
