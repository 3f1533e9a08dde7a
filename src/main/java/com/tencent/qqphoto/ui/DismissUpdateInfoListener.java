package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class DismissUpdateInfoListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  DismissUpdateInfoListener(UpdateDialogController paramUpdateDialogController)
  {
    this.owner = paramUpdateDialogController;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
