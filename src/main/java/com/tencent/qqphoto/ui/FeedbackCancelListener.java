package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

/**
 * Back on the progress dialog: the screen stops waiting for the feedback result, so a late result
 * changes nothing.
 */
final class FeedbackCancelListener implements DialogInterface.OnCancelListener
{
    final SuggestionFeedbackActivity activity;

    FeedbackCancelListener(SuggestionFeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        activity.progressDialog = null;
    }
}
