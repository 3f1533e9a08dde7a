package com.tencent.qqphoto.ui;

final class SendStringRunnable
  implements Runnable
{
  final BaseActivity activity;
  private final String text;

  SendStringRunnable(BaseActivity paramBaseActivity, String paramString)
  {
    this.activity = paramBaseActivity;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.activity.promptLayout.showMessage(this.text);
  }
}
