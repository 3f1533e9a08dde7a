/*
 * On tap, sends a focus-on request with an empty list through FocusOnHelper, using a callback that
 * ignores every outcome, then dismisses the dialog without waiting for a reply.
 */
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

  ClearCacheClickListener(BaseActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    new FocusOnHelper(this.activity, new NoOpCacheCallback(this)).sendFocusOn(new ArrayList());
    this.dialog.dismiss();
  }
}
