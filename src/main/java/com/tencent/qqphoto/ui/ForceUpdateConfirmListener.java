/*
 * Confirm button of the forced-update dialog; it opens the download dialog passing true, where the
 * optional-update confirm passes false.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class ForceUpdateConfirmListener
  implements DialogInterface.OnClickListener
{
  final UpdateDialogController owner;

  ForceUpdateConfirmListener(UpdateDialogController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    BaseActivity.showDownloadDialog(this.owner.activity, true);
  }
}
