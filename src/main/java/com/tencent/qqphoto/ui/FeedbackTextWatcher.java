/*
 * Hooks the feedback input so each finished edit hands the whole current text to
 * SuggestionFeedbackActivity.saveDraft.
 */
package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the feedback text as a draft while it is typed.
 */
final class FeedbackTextWatcher implements TextWatcher
{
    final SuggestionFeedbackActivity activity;

    FeedbackTextWatcher(SuggestionFeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Any change, deletions included, passes the full text, so emptying the input passes an
        // empty string.
        SuggestionFeedbackActivity.saveDraft(activity, s.toString());
    }
}
