/*
 * Runs a panel switch for ViewSwitcher with the hide animations and hide message codes, step for
 * step like HideSwitchRunnable. The outgoing panel, if any, plays the hide-out animation and
 * message 18 is queued for its end. The incoming panel plays hide-in with message 19 carrying the
 * position.
 */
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

  ShowSwitchRunnableAlt(ViewSwitcher host, ActivityPanel fromView, ActivityPanel toView, int position)
  {
    this.host = host;
    this.fromView = fromView;
    this.toView = toView;
    this.position = position;
  }

  @Override
  public final void run()
  {
    if (this.fromView != null)
    {
      Animation outAnimation = this.host.getHideOutAnimation();
      long outDuration = outAnimation.getDuration();
      this.fromView.getRootView().startAnimation(outAnimation);
      Message outMessage = Message.obtain();
      outMessage.what = 18;
      outMessage.obj = this.fromView;
      this.host.handler.sendMessageAtTime(outMessage, outDuration + SystemClock.uptimeMillis());
    }
    View view = this.toView.getRootView();
    // The view is added only when it has no parent, since addView throws for a view that already
    // has one; a panel from an earlier switch stays in place.
    if (view.getParent() == null)
      this.host.getContainer().addView(view);
    Animation inAnimation = this.host.getHideInAnimation();
    long inDuration = inAnimation.getDuration();
    view.startAnimation(inAnimation);
    Message inMessage = Message.obtain();
    inMessage.what = 19;
    inMessage.arg1 = this.position;
    inMessage.obj = this.toView;
    this.host.handler.sendMessageAtTime(inMessage, inDuration + SystemClock.uptimeMillis());
  }
}
