/*
 * Shows the app-update dialogs for a BaseActivity, keeping each one in its own activity field. The
 * forced and optional dialogs are built once from BaseActivity.updateMsg and later only shown
 * again when hidden, so a later change to that message does not reach a dialog that already
 * exists. The info and info-failed dialogs are rebuilt from string resources whenever their field
 * is null or the dialog is not showing.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;

import com.tencent.qqphoto.R;

final class UpdateDialogController
  implements UpdateDialogCallback
{
  final BaseActivity activity;

  UpdateDialogController(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void showForceUpdate()
  {
    if (this.activity.firstAlertDialog == null)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
      builder.setTitle("\u8f6f\u4ef6\u66f4\u65b0");
      builder.setMessage(BaseActivity.updateMsg);
      // Not cancelable, so back cannot dismiss it and the user has to pick a button.
      builder.setCancelable(false);
      builder.setPositiveButton("\u786e\u5b9a", new ForceUpdateConfirmListener(this));
      builder.setNegativeButton("\u53d6\u6d88", new ForceUpdateCancelListener(this));
      this.activity.firstAlertDialog = builder.show();
      return;
    }
    // A dialog that is already showing is left alone, so repeated calls do not stack.
    if (!this.activity.firstAlertDialog.isShowing())
    {
      this.activity.firstAlertDialog.show();
      return;
    }
  }

  @Override
  public final void showOptionalUpdate()
  {
    if (this.activity.secondAlertDialog == null)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
      builder.setCancelable(false);
      builder.setTitle("\u8f6f\u4ef6\u66f4\u65b0");
      builder.setMessage(BaseActivity.updateMsg);
      builder.setPositiveButton("\u786e\u5b9a", new OptionalUpdateConfirmListener(this));
      builder.setNegativeButton("\u53d6\u6d88", new OptionalUpdateCancelListener(this));
      this.activity.secondAlertDialog = builder.show();
      return;
    }
    if (!this.activity.secondAlertDialog.isShowing())
    {
      this.activity.secondAlertDialog.show();
      return;
    }
  }

  @Override
  public final void showUpdateInfo()
  {
    // A dialog that is still showing is not rebuilt, but show is still called on it below.
    if ((this.activity.thirdAlertDialog == null) || (!this.activity.thirdAlertDialog.isShowing()))
    {
      String message = this.activity.context.getResources().getString(R.string.update_show_info);
      this.activity.thirdAlertDialog = new AlertDialog.Builder(this.activity.context).create();
      this.activity.thirdAlertDialog.setTitle("\u8f6f\u4ef6\u66f4\u65b0");
      this.activity.thirdAlertDialog.setMessage(message);
      // This setButton form sets the positive button; its listener only dismisses the dialog.
      this.activity.thirdAlertDialog.setButton("\u786e\u5b9a", new DismissUpdateInfoListener(this));
    }
    this.activity.thirdAlertDialog.show();
  }

  @Override
  public final void showUpdateInfoFailed()
  {
    if ((this.activity.fourthAlertDialog == null) || (!this.activity.fourthAlertDialog.isShowing()))
    {
      String message = this.activity.context.getResources().getString(R.string.update_show_info_fail);
      this.activity.fourthAlertDialog = new AlertDialog.Builder(this.activity.context).create();
      this.activity.fourthAlertDialog.setTitle("\u8f6f\u4ef6\u66f4\u65b0");
      this.activity.fourthAlertDialog.setMessage(message);
      this.activity.fourthAlertDialog.setButton("\u786e\u5b9a", new DismissUpdateFailListener(this));
    }
    this.activity.fourthAlertDialog.show();
  }
}
