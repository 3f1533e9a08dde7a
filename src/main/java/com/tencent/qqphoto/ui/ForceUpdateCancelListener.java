package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class ForceUpdateCancelListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  ForceUpdateCancelListener(UpdateDialogController paramUpdateDialogController)
  {
    this.owner = paramUpdateDialogController;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if ((this.owner.activity.context == null) || (!(this.owner.activity.context instanceof QpaiMainActivity)))
      return;
    ((Activity)this.owner.activity.context).finish();
  }
}
