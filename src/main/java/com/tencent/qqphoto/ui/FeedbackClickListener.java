package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;

/**
 * Title bar buttons of the feedback screen: left closes it, right sends the text to the feedback
 * address of the user config, behind a progress dialog.
 */
final class FeedbackClickListener implements View.OnClickListener
{
    final SuggestionFeedbackActivity activity;

    FeedbackClickListener(SuggestionFeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.feedback_left_btn:
            activity.finish();
            break;
        case R.id.feedback_right_btn:
            String content = activity.feedbackInput.getText().toString();
            if (!SuggestionFeedbackActivity.checkContent(activity, content))
            {
                return;
            }
            CommonUtil.hideKeyboard(activity, activity.feedbackInput);
            // Without a user config there is no address to send to.
            String url = SuiPaiApplication.getServerUrl(7);
            if (url == null || "".equals(url))
            {
                SuggestionFeedbackActivity.showCommitFailed(activity);
                return;
            }
            SuggestionFeedbackActivity.createProgressDialog(activity).show();
            new FeedbackRequest(activity, url, content).start();
            break;
        default:
            break;
        }
    }
}
