package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class DismissUpdateFailListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  DismissUpdateFailListener(UpdateDialogController paramUpdateDialogController)
  {
    this.owner = paramUpdateDialogController;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
