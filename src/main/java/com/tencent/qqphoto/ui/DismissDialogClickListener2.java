/*
 * Closes the dialog it was built with when its view is tapped; the stored activity plays no part
 * in the click.
 */
package com.tencent.qqphoto.ui;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener2
  implements View.OnClickListener
{
  final BaseActivity activity;
  private final Dialog dialog;

  DismissDialogClickListener2(BaseActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
