/*
 * Feedback form that keeps its draft in the qpai.pref preferences. onCreate restores the saved
 * text and attaches a text watcher, and both header buttons share one click listener. Static
 * helpers let those listeners check for empty input, save the draft, build the progress dialog,
 * record a commit and report a failed commit through the handler.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.qqphoto.R;

import java.util.Timer;

public class SuggestionFeedbackActivity extends QpaiActivity
{
    EditText feedbackInput;

    SharedPreferences prefs;

    /**
     * Set to true by markCommitted; nothing in this class clears it.
     */
    boolean committed;

    ProgressDialog progressDialog;

    Context context;

    /**
     * Recreated on every resume and cancelled on pause.
     */
    Timer timer;

    private View.OnClickListener clickListener = new FeedbackClickListener(this);

    /**
     * Receives message 2 from showCommitFailed.
     */
    Handler handler = new FeedbackHandler(this);

    // 内容为空时提示并返回 false
    static boolean checkContent(SuggestionFeedbackActivity activity, String content)
    {
        boolean valid = true;
        // Whitespace-only text counts as empty, e.g. "   " fails, shows the toast and returns
        // false.
        if (content == null || "".equals(content.trim()))
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.feed_back_cotent_empty),
                    Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    static void saveDraft(SuggestionFeedbackActivity activity, String content)
    {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("feedback_content", content);
        editor.commit();
    }

    static ProgressDialog createProgressDialog(SuggestionFeedbackActivity activity)
    {
        // The dialog is stored on the activity as well as returned, so it can be reached later
        // through progressDialog.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage(activity.getResources().getString(R.string.text_image_filter_loading));
        activity.progressDialog.setOnCancelListener(new FeedbackCancelListener(activity));
        return activity.progressDialog;
    }

    static void showCommitFailed(SuggestionFeedbackActivity activity)
    {
        // Message 2 is queued to the handler before the failure alert is shown.
        activity.handler.sendEmptyMessage(2);
        new AlertDialog.Builder(activity).setMessage(R.string.acc_label_commit_failed)
                .setPositiveButton(R.string.details_ok, null).show();
    }

    static void markCommitted(SuggestionFeedbackActivity activity)
    {
        activity.committed = true;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Focus is requested again once the window is attached, on top of the request made in
        // onCreate.
        feedbackInput.requestFocus();
    }

    @Override
    public boolean onSearchRequested()
    {
        // 不启动系统搜索
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        context = this;

        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.suggestion_feedback);

        prefs = getSharedPreferences("qpai.pref", MODE_PRIVATE);

        findViewById(R.id.feedback_left_btn).setOnClickListener(clickListener);
        findViewById(R.id.feedback_right_btn).setOnClickListener(clickListener);

        feedbackInput = (EditText)findViewById(R.id.id_acc_suggestion);
        feedbackInput.requestFocus();
        // Restores the saved draft, or leaves the field empty when none was saved.
        feedbackInput.setText(prefs.getString("feedback_content", ""));
        // The watcher is added after setText, so restoring the draft does not fire it.
        feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        timer = new Timer();
        // FeedbackDelayTask runs once 150 ms after each resume unless onPause cancels the timer
        // first.
        timer.schedule(new FeedbackDelayTask(this), 150);
    }

    @Override
    protected void onPause()
    {
        // onResume always runs before onPause, so timer is set by the time it is cancelled here.
        timer.cancel();
        super.onPause();
    }
}
