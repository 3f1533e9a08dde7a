/*
 * The four update dialogs an activity can be asked to show; UpdateDialogController implements
 * them.
 */
package com.tencent.qqphoto.ui;

abstract interface UpdateDialogCallback
{
  public abstract void showForceUpdate();

  public abstract void showOptionalUpdate();

  public abstract void showUpdateInfo();

  public abstract void showUpdateInfoFailed();
}
