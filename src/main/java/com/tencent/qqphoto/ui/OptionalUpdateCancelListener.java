/*
 * Cancel button of the optional-update dialog; the click does nothing itself, and the dialog
 * closes on its own.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class OptionalUpdateCancelListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  OptionalUpdateCancelListener(UpdateDialogController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
