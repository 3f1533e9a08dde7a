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
    

     ShowSwitchRunnable(final ViewSwitcher paramViewSwitcher, final ActivityPanel fromView, final ActivityPanel toView, final int position)
     {
          this.host = paramViewSwitcher;
          this.fromView = fromView;
          this.toView = toView;
          this.position = position;
     }
    
     @Override
     public final void run()
     {
          if (this.fromView != null)
          {
               Animation localAnimation = host.getShowOutAnimation();
               long l = localAnimation.getDuration();
               this.fromView.getRootView().startAnimation(localAnimation);
               Message localMessage2 = Message.obtain();
               localMessage2.what = 16;
               localMessage2.obj = this.fromView;
               host.handler.sendMessageAtTime(localMessage2, l + SystemClock.uptimeMillis());
          }
         
          View localView = this.toView.getRootView();
          if (localView.getParent() == null) 
          {
        	  host.getContainer().addView(localView);
          }
          Animation localAnimation = host.getShowInAnimation();
          long l = localAnimation.getDuration();
          localView.startAnimation(localAnimation);
          Message localMessage1 = Message.obtain();
          localMessage1.what = 0x11;
          localMessage1.arg1 = this.position;
          localMessage1.obj = this.toView;
          host.handler.sendMessageAtTime(localMessage1, l + SystemClock.uptimeMillis());
     }
}
