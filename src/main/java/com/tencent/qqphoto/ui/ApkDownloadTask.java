/*
 * Downloads an APK through DownloadThread and handles its end states for a BaseActivity. Every end
 * state first clears the activity's download task. Success and failure also dismiss the progress
 * dialog and, when finishActivity is set and the context is a QpaiMainActivity, finish that
 * activity. On success the downloaded file is handed to the package installer with a VIEW intent.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphoto.http.DownloadThread;

final class ApkDownloadTask extends DownloadThread
{
  final BaseActivity activity;
  private final AlertDialog dialog;
  private final boolean finishActivity;

  ApkDownloadTask(BaseActivity activity, Context context, ProgressBar progressBar, TextView textView, String url, AlertDialog dialog, boolean finishActivity)
  {
    super(context, progressBar, textView, url);
    this.activity = activity;
    this.dialog = dialog;
    this.finishActivity = finishActivity;
  }

  @Override
  public final void onCancelled()
  {
    BaseActivity.clearDownloadTask(this.activity);
  }

  @Override
  public final void onComplete()
  {
    BaseActivity.clearDownloadTask(this.activity);
    this.dialog.dismiss();
    if ((this.finishActivity) && (this.activity.context != null) && ((this.activity.context instanceof QpaiMainActivity)))
      ((Activity)this.activity.context).finish();
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(Uri.fromFile(getApkFile()), "application/vnd.android.package-archive");
    // NEW_TASK lets the installer start even when the context is not an activity, and the activity
    // may have just been finished above.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.activity.context.startActivity(intent);
  }

  @Override
  protected final void onFailed()
  {
    BaseActivity.clearDownloadTask(this.activity);
    this.dialog.dismiss();
    Toast.makeText(this.activity.context, "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_LONG).show();
    if ((this.finishActivity) && (this.activity.context != null) && ((this.activity.context instanceof QpaiMainActivity)))
      ((Activity)this.activity.context).finish();
  }
}
