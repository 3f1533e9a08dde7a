/*
 * Button handler for the update-info-failed dialog; it only dismisses the dialog it is clicked on
 * and never uses its owner.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class DismissUpdateFailListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  DismissUpdateFailListener(UpdateDialogController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
