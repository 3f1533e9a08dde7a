package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * The feedback screen's main-thread work: 0 the text is sent (the draft goes and the screen
 * closes), 1 sending failed, 2 hide the progress dialog, 3 show the keyboard. A result that
 * arrives after the wait was cancelled (no progress dialog) is dropped.
 */
final class FeedbackHandler extends Handler
{
    final SuggestionFeedbackActivity activity;

    FeedbackHandler(SuggestionFeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            if (activity.progressDialog == null)
            {
                return;
            }
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
            SuggestionFeedbackActivity.markCommitted(activity);
            SuggestionFeedbackActivity.saveDraft(activity, "");
            activity.finish();
            break;
        case 1:
            if (activity.progressDialog == null)
            {
                return;
            }
            SuggestionFeedbackActivity.showCommitFailed(activity);
            break;
        case 2:
            if (activity.progressDialog != null)
            {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
            break;
        case 3:
            CommonUtil.showKeyboard(activity, activity.feedbackInput);
            break;
        default:
            break;
        }
    }
}
