package com.tencent.qqphoto.ui;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;

final class ShowSwitchRunnableAlt
  implements Runnable
{
  private final ActivityPanel fromView;
  final ViewSwitcher host;
  private final int position;
  private final ActivityPanel toView;

  ShowSwitchRunnableAlt(ViewSwitcher paramViewSwitcher, ActivityPanel paramActivityPanel1, ActivityPanel paramActivityPanel2, int paramInt)
  {
    this.host = paramViewSwitcher;
    this.fromView = paramActivityPanel1;
    this.toView = paramActivityPanel2;
    this.position = paramInt;
  }

  @Override
  public final void run()
  {
    if (this.fromView != null)
    {
      Animation localAnimation2 = this.host.getHideOutAnimation();
      long l2 = localAnimation2.getDuration();
      this.fromView.getRootView().startAnimation(localAnimation2);
      Message localMessage2 = Message.obtain();
      localMessage2.what = 18;
      localMessage2.obj = this.fromView;
      this.host.handler.sendMessageAtTime(localMessage2, l2 + SystemClock.uptimeMillis());
    }
    View localView = this.toView.getRootView();
    if (localView.getParent() == null)
      this.host.getContainer().addView(localView);
    Animation localAnimation1 = this.host.getHideInAnimation();
    long l1 = localAnimation1.getDuration();
    localView.startAnimation(localAnimation1);
    Message localMessage1 = Message.obtain();
    localMessage1.what = 19;
    localMessage1.arg1 = this.position;
    localMessage1.obj = this.toView;
    this.host.handler.sendMessageAtTime(localMessage1, l1 + SystemClock.uptimeMillis());
  }
}
