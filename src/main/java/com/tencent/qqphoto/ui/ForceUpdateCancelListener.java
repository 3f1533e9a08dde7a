/*
 * Cancel button of the forced-update dialog, which cannot be cancelled: the click finishes the
 * owner's context when it is a QpaiMainActivity and does nothing for a null or other context.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class ForceUpdateCancelListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  ForceUpdateCancelListener(UpdateDialogController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if ((this.owner.activity.context == null) || (!(this.owner.activity.context instanceof QpaiMainActivity)))
      return;
    ((Activity)this.owner.activity.context).finish();
  }
}
