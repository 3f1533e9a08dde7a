package com.tencent.qqphoto.ui;

import android.app.Dialog;
import android.view.View;

import com.tencent.qqphoto.helper.request.FocusOnHelper;

import java.util.ArrayList;

final class ClearCacheClickListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  private final Dialog dialog;

  ClearCacheClickListener(BaseActivity paramBaseActivity, Dialog paramDialog)
  {
    this.activity = paramBaseActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    new FocusOnHelper(this.activity, new NoOpCacheCallback(this)).sendFocusOn(new ArrayList());
    this.dialog.dismiss();
  }
}
