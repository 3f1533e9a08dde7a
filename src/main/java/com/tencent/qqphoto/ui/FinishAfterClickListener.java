/*
 * Dialog button handler that cancels the activity's download task if one exists, then finishes the
 * context when finishOnClick is set and the context is a QpaiMainActivity.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishAfterClickListener
  implements DialogInterface.OnClickListener
{
  final BaseActivity activity;
  private final boolean finishOnClick;

  FinishAfterClickListener(BaseActivity activity, boolean finishOnClick)
  {
    this.activity = activity;
    this.finishOnClick = finishOnClick;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.activity.downloadTask != null)
      this.activity.downloadTask.cancel();
    if ((this.finishOnClick) && (this.activity.context != null) && ((this.activity.context instanceof QpaiMainActivity)))
      ((Activity)this.activity.context).finish();
  }
}
