/*
 * Shows the given text in the activity's prompt layout when run, so the text can be posted to run
 * on another thread.
 */
package com.tencent.qqphoto.ui;

final class SendStringRunnable
  implements Runnable
{
  final BaseActivity activity;
  private final String text;

  SendStringRunnable(BaseActivity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.activity.promptLayout.showMessage(this.text);
  }
}
