package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class OptionalUpdateCancelListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  OptionalUpdateCancelListener(UpdateDialogController paramUpdateDialogController)
  {
    this.owner = paramUpdateDialogController;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
