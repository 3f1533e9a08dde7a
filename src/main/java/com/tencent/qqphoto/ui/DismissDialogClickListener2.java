package com.tencent.qqphoto.ui;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener2
  implements View.OnClickListener
{
  final BaseActivity activity;
  private final Dialog dialog;

  DismissDialogClickListener2(BaseActivity paramBaseActivity, Dialog paramDialog)
  {
    this.activity = paramBaseActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
