/*
 * Activity with shared UI helpers: a blocking wait dialog, a prompt dialog built on first use
 * whose text is hidden by one shared delayed task, and an app-update flow. onCreate stores the
 * activity in context and registers a receiver for the update-version action, which onDestroy
 * unregisters. checkUpdateVersion reads the update signal, URL and message from preferences and
 * picks one UpdateDialogController branch, and showDownloadDialog hands its dialog views to an
 * ApkDownloadTask. The showPrompt methods only act once showPromptDialog or showPromptLayout has
 * created promptLayout.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.PrefEditor;
import com.tencent.qqphoto.http.DownloadThread;
import com.tencent.qqphoto.ui.widget.ConfirmDialog;
import com.tencent.qqphoto.ui.widget.PromptDialog;
import com.tencent.qqphoto.ui.widget.PromptLayout;

public class BaseActivity extends QpaiActivity {
    /**
     * 有没有更新版本
     */
    public static int updateVersionSignal = 0;
    /** 更新版本的提示文字 */
    public static String updateMsg = "";
    
    /** 更新版本的链接地址 */
    String updateUrl = "";
    /** 下载更新的Thread */
    DownloadThread downloadTask;
    /**进度条下载等待对话框引用**/
    private ProgressDialog progressDialog;
    /** 提示文字对话框 */
    private Dialog promptDialog;
    /** 提示文字布局 */
    PromptLayout promptLayout;
    
    
    AlertDialog firstAlertDialog;
    AlertDialog secondAlertDialog;
    AlertDialog thirdAlertDialog;
    AlertDialog fourthAlertDialog;
    
    /**
     * Set to this activity in onCreate; checkUpdateVersion returns without doing anything while it
     * is still null.
     */
    Context context;
    
    /**
     * 显示下载更新的进度对话框并开始下载
     */
    static void showDownloadDialog(BaseActivity activity, boolean forceUpdate) {
        // The body is built in code: child 0 of the layout is the status text and child 1 the
        // horizontal bar, and the task below fetches them by those indexes, so the add order must
        // not change.
        LinearLayout layout = new LinearLayout(activity.context);
        // Sizes are written for a screen density of 1.5: density 1.5 gives scale 1 and 15 px side
        // padding, density 3.0 gives scale 2 and 30 px.
        float scale = activity.context.getResources().getDisplayMetrics().density / 1.5F;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding((int) (15.0F * scale), (int) (5.0F * scale), (int) (15.0F * scale), (int) (5.0F * scale));
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(activity.context);
        text.setTextSize(16.0F);
        layout.addView(text);
        ProgressBar bar = new ProgressBar(activity.context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (scale * 5.0F);
        layout.addView(bar, params);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setIcon(android.R.drawable.stat_sys_download);
        builder.setTitle("正在下载");
        builder.setView(layout);
        builder.setNegativeButton("取消", new FinishAfterClickListener(activity, forceUpdate));
        // show() builds and displays the dialog in one call; the returned dialog, the URL and
        // forceUpdate are handed to the task together with the views it updates.
        AlertDialog dialog = builder.show();
        activity.downloadTask = new ApkDownloadTask(activity, activity.context,
                (ProgressBar) layout.getChildAt(1), (TextView) layout.getChildAt(0),
                activity.updateUrl, dialog, forceUpdate);
        activity.downloadTask.start();
    }

    /**
     * 清除下载更新的Thread引用
     */
    static void clearDownloadTask(BaseActivity activity) {
        activity.downloadTask = null;
    }

    /**
     * 显示进度等待框
     */
    public final void showWaitDialog() {
        // This overload already shows the dialog, indeterminate and not cancelable, so the back
        // key cannot close it and dismissWaitDialog has to be called.
        progressDialog = ProgressDialog.show(this, null, getResources()
                .getString(R.string.please_wait), true, false);
        progressDialog.show();
    }

    /**
     * 显示提示信息，一秒后隐藏
     * 
     * @param handler
     *            an Handler to send message
     * @param msgRid
     *            提示信息的resourceId
     */
    public final void showPrompt(Handler handler, int msgRid) {
        // Without a promptLayout, which only showPromptDialog or showPromptLayout create, the call
        // does nothing; it changes the text but does not open the dialog.
        if (promptLayout != null) {
            promptLayout.showMessage(msgRid);
            // Cancelling the pending hide before posting it again restarts the one-second timer,
            // so a second prompt is not cut short by the first one's timer.
            handler.removeCallbacks(hidePromptTask);
            handler.postDelayed(hidePromptTask, 1000);
        }
    }

    /**
     * 显示提示信息，1秒后执行传入文本的任务，4秒后隐藏提示
     * 
     * @param handler
     * @param msgRid
     *            显示的提示消息id
     * @param returnCode
     *            传给延迟任务的文本
     */
    public final void showPromptThen(Handler handler, int msgRid,
            String returnCode) {
        if (promptLayout != null) {
            promptLayout.showMessage(msgRid);
            // The string task is posted without cancelling earlier ones, so each call runs its own
            // task one second later; the hide follows at four seconds.
            handler.postDelayed(new SendStringRunnable(this, returnCode), 1000);
            handler.removeCallbacks(hidePromptTask);
            handler.postDelayed(hidePromptTask, 4000);
        }
    }

    /**
     * 显示成功提示信息
     * 
     * @param handler
     * @param runnable
     *            成功以后需要调用的代码
     */
    final void showPromptAndRun(Handler handler, Runnable runnable) {
        if (promptLayout != null) {
            promptLayout.showMessage(R.string.delete_comment_success);
            // The message is always delete_comment_success, and no hide task is posted here, only
            // the caller's runnable after one second.
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * 显示文本提示信息
     * 
     * @param handler
     *            an Handler to send message
     * @param message
     *            提示的文本信息
     */
    final void showPromptText(Handler handler, String message) {
        if (promptLayout != null) {
            promptLayout.showMessage(message);
            handler.removeCallbacks(hidePromptTask);
            handler.postDelayed(hidePromptTask, 1000);
        }
    }

    /**
     * 消除进度等待框
     */
    public final void dismissWaitDialog() {
        // With no dialog, or one already hidden, the call does nothing; the field is cleared only
        // after a showing dialog is dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 显示提示文字对话框，4秒后消失
     * 
     * @param handler
     * @param message
     *            提示文字信息
     */
    public final void showPromptDialog(Handler handler, String message) {
        // promptDialog and promptLayout are created together on first use, so a non-null
        // promptDialog means promptLayout is set too and the prompt helpers start to work.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            promptLayout = new PromptLayout(this);
            promptDialog.setContentView(promptLayout);
        }
        promptLayout.showMessage(message);
        if (!promptDialog.isShowing()) {
            promptDialog.show();
        }
        // Hide tasks from earlier calls on this handler are removed, so this message stays for
        // its 4 seconds.
        handler.removeCallbacks(hidePromptTask);
        handler.postDelayed(hidePromptTask, 4000);
    }

    /**
     * Every prompt method posts this one instance, which is why removeCallbacks on it cancels
     * whichever hide is pending on that handler.
     */
    Runnable hidePromptTask = new HidePromptTask(this);

	public final void checkUpdateVersion() {
		final UpdateDialogCallback callback = new UpdateDialogController(this);
		
		if(context == null) return;
		else {
			// The current field values serve as defaults when a string key is absent from the
			// qpai.pref store.
			PrefEditor pref = new PrefEditor(context, "qpai.pref");
			updateVersionSignal = pref.getInt("update_version_signl");
			updateUrl = pref.getString("update_version_url", updateUrl);
			updateMsg = pref.getString("update_version_msg", updateMsg);
			
			if (updateUrl != null) {
				updateUrl.equals("");
			}
			
			// Signal 0 calls showUpdateInfo, 1 showOptionalUpdate, 10000 showForceUpdate, and any
			// other value showUpdateInfoFailed; the value also stays in the static field shared by
			// every instance.
			switch (updateVersionSignal) {
			case 0:
				callback.showUpdateInfo();
				break;
			case 1:
				callback.showOptionalUpdate();
				break;
			case 10000:
				callback.showForceUpdate();
				break;
			default:
				callback.showUpdateInfoFailed();
				break;
			}
		}
	}

    /**
     * 显示空的提示文字框
     * 
     * @return 提示文字的View控件，可以在之后调用控件的showMessage方法来设定提示信息：
     * PromptLayout promptLayout = showPromptLayout();
     * promptLayout.showMessage("提示信息");
     */
    public final PromptLayout showPromptLayout() {
        // Same creation on first use as showPromptDialog, but no text is set and no hide is
        // posted; the caller sets the text on the returned layout.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            promptLayout = new PromptLayout(this);
            promptDialog.setContentView(promptLayout);
        }
        if (!promptDialog.isShowing()) {
            promptDialog.show();
        }
        return promptLayout;
    }

    /**
     * 隐藏提示文字框
     */
    final void dismissPromptDialog() {
        if (promptDialog != null && promptDialog.isShowing())
            promptDialog.dismiss();
    }
    
    private BroadcastReceiver updateReceiver = new UpdateVersionReceiver(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.qqphoto.ui.ACTION_UPDATE_VERSION");
        BaseActivity.this.registerReceiver(updateReceiver, filter);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 1 builds a dialog; any other id returns null.
        switch (id) {
        case 1:
            dialog = new ConfirmDialog(this);
            View layout = getLayoutInflater().inflate(
                    R.layout.first_execute_dialog, null);
            // first_execute_dialog must contain views with the ids sure and cancel, otherwise the
            // listener calls below fail on null.
            View confirm = layout.findViewById(R.id.sure);
            View cancel = layout.findViewById(R.id.cancel);
            confirm.setOnClickListener(new ClearCacheClickListener(this, dialog));
            cancel.setOnClickListener(new DismissDialogClickListener2(this, dialog));
            dialog.setContentView(layout);
            break;
        default:
            break;
        }
        return dialog;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        BaseActivity.this.unregisterReceiver(updateReceiver);
    }

}
