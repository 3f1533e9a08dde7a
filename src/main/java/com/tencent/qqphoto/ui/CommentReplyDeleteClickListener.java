/*
 * A delete tap shows a confirmation dialog. The positive button goes to DeleteConfirmListener,
 * which triggers the deletion, and the neutral button goes to DeleteCancelListener, which does
 * nothing.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentReplyDeleteClickListener implements View.OnClickListener{

    final CommentReplyListActivity activity;

    CommentReplyDeleteClickListener(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.prepare();
        new AlertDialog.Builder(this.activity).setTitle(R.string.makesure_delete_comment).setPositiveButton(R.string.define, new DeleteConfirmListener(this)).setNeutralButton(R.string.cancel, new DeleteCancelListener(this)).create().show();
    }
}
