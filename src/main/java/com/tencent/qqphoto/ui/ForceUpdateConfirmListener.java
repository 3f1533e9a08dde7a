package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class ForceUpdateConfirmListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  ForceUpdateConfirmListener(UpdateDialogController paramUpdateDialogController)
  {
    this.owner = paramUpdateDialogController;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    BaseActivity.showDownloadDialog(this.owner.activity, true);
  }
}
