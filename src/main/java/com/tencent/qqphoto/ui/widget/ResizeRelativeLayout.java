/*
 * RelativeLayout that records its height on the first draw. It reports every later size change to
 * a registered SizeChangeListener, passing the new height, the old height and that first-draw
 * height. A size change that happens before the first draw reports the recorded height as 0.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeRelativeLayout extends RelativeLayout {
   public int height;
   private SizeChangeListener sizeListener;
   private boolean firstDraw = true;

   public ResizeRelativeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final void setSizeListener(SizeChangeListener listener) {
      this.sizeListener = listener;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Remember the height seen on the first draw
      if(this.firstDraw) {
         // Clearing the flag keeps later draws from overwriting height, so it stays the baseline
         // that size changes are compared against.
         this.firstDraw = false;
         this.height = this.getHeight();
      }

      super.onDraw(canvas);
   }

   @Override
   protected void onSizeChanged(int width, int newHeight, int oldWidth, int oldHeight) {
      if(this.sizeListener != null) {
         this.sizeListener.onSizeChanged(newHeight, oldHeight, this.height);
      }

      super.onSizeChanged(width, newHeight, oldWidth, oldHeight);
   }
}
