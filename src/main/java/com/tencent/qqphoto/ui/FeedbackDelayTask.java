package com.tencent.qqphoto.ui;

import java.util.TimerTask;

/**
 * Runs on a Timer thread shortly after the feedback screen resumes and has the keyboard shown on
 * the main thread.
 */
final class FeedbackDelayTask extends TimerTask
{
    final SuggestionFeedbackActivity activity;

    FeedbackDelayTask(SuggestionFeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.handler.sendEmptyMessage(3);
    }
}
