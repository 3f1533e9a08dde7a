/*
 * Enforces the 140-unit comment limit while styling mentions. Before each edit it saves the old
 * text, during the edit it records where new text went in, and afterwards it restyles that range
 * and recounts. It then either reverts the edit or updates the remaining count.
 */
package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;

import com.tencent.qqphoto.span.MentionUtil;

final class CommentInputTextWatcher implements TextWatcher {

	String previousText;
    int selectionStart;
    int selectionLength;

    final CommentInputActivity activity;

    CommentInputTextWatcher(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

	@Override
	public void afterTextChanged(Editable editable) {
        MentionUtil.applySpans(editable, selectionStart, selectionLength, activity.context);
        activity.counter = MentionUtil.displayLength(editable.toString());
        if (activity.counter > 140) {
            // Over the limit, the saved text is restored with its spans and the cursor moves to
            // the end. setText runs this watcher again, which recounts the restored text. For
            // example, a counter of 143 reverts the edit, while 130 shows 10.
            SpannableString spannablestring = new SpannableString(previousText);
            MentionUtil.applySpans(spannablestring, activity.context);
            activity.inputText.setText(spannablestring);
            activity.inputText.setSelection(activity.inputText.getText().length());
        } else {
            activity.textNumber.setText((new StringBuilder(String.valueOf(140 - activity.counter))).toString());
        }
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		previousText = charsequence.toString();
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		selectionStart = i;
		selectionLength = k;
	}
}
