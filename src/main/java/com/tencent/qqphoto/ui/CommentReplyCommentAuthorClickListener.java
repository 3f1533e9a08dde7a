package com.tencent.qqphoto.ui;

import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.view.View;

final class CommentReplyCommentAuthorClickListener implements View.OnClickListener {

    private final TSuiPaiPhotoCmt comment;
    final CommentReplyListActivity activity;
    
    CommentReplyCommentAuthorClickListener(CommentReplyListActivity activity, TSuiPaiPhotoCmt cmt) {
        this.activity = activity;
        comment = cmt;
    }

    @Override
    public final void onClick(View view) {
        // Builds a throwaway config carrying only the commenter's uin and nick, which is all
        // finishWithUser receives; every other field keeps its default.
        SvcResponseUserConfig user = new SvcResponseUserConfig();
        user.iUin = comment.iCommentUin;
        user.sNick = comment.sCommentNick;
        activity.finishWithUser(user);
    }
}
