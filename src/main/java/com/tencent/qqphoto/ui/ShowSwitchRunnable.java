/*
 * Runs one show-style panel switch for ViewSwitcher: the outgoing panel, if any, plays the
 * show-out animation, and the incoming panel plays the show-in animation after being attached to
 * the container if it has no parent. Each animation is paired with a host handler message due when
 * it ends: 16 with the outgoing panel, 17 with the incoming panel and its position.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;

/**
 * 面板切换动画任务
 * 
 */
final class ShowSwitchRunnable implements Runnable
{
     private final ActivityPanel fromView;
     private final ActivityPanel toView;
     private final int position;
     final ViewSwitcher host;
    

     ShowSwitchRunnable(final ViewSwitcher host, final ActivityPanel fromView, final ActivityPanel toView, final int position)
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
               Animation outAnimation = host.getShowOutAnimation();
               long outDuration = outAnimation.getDuration();
               this.fromView.getRootView().startAnimation(outAnimation);
               Message outMessage = Message.obtain();
               outMessage.what = 16;
               outMessage.obj = this.fromView;
               host.handler.sendMessageAtTime(outMessage, outDuration + SystemClock.uptimeMillis());
          }
         
          View view = this.toView.getRootView();
          if (view.getParent() == null) 
          {
        	  host.getContainer().addView(view);
          }
          Animation inAnimation = host.getShowInAnimation();
          long inDuration = inAnimation.getDuration();
          view.startAnimation(inAnimation);
          Message inMessage = Message.obtain();
          // 0x11 is 17, the same code ShowSwitchRunnableCopy uses for the incoming panel.
          inMessage.what = 0x11;
          inMessage.arg1 = this.position;
          inMessage.obj = this.toView;
          host.handler.sendMessageAtTime(inMessage, inDuration + SystemClock.uptimeMillis());
     }
}
