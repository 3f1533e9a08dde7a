/*
 * Handles the comment screen's buttons by view id. The left button cancels, the right button
 * validates the text and returns it, and the @ button opens the friend list for a result.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;

final class CommentInputClickListener implements android.view.View.OnClickListener {

    final CommentInputActivity activity;

    CommentInputClickListener(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_btn:
                activity.finish();
                return;
            case R.id.right_btn:
                // The text is copied into nick before the checks, so nick holds it even when the
                // comment is rejected.
                activity.nick = activity.inputText.getText().toString();
                if (activity.nick.equals("")) {
                    ToastUtil.show(activity, R.string.comment_not_null);
                    return;
                }
                // counter is kept by the text watcher, so it may differ from the raw string
                // length.
                if (activity.counter > 140) {
                    ToastUtil.show(activity, R.string.comment_too_much);
                    return;
                } else {
            	
	                // The reply carries the comment id and text under comment.id and
	                // comment.content with result code -1, and then the screen closes.
	                intent = new Intent();
	                intent.putExtra("comment.id", activity.commentId);
	                intent.putExtra("comment.content", activity.nick);
	                activity.setResult(-1, intent);
	                activity.finish();
                }
                return;
            case R.id.comment_input_at:	// 增加@联系人账号
                intent = new Intent(activity, FriendListActivity.class);
                // Request code 100 is passed with the friend-list request.
                activity.startActivityForResult(intent, 100);
                return;
            default:
                return;
        }
    }
}
