/*
 * LinearLayout subclass whose size-change override hands the new and old sizes on to
 * LinearLayout's standard handling.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {
   private LinearResizeListener resizeListener;

   public ResizeLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      if(this.resizeListener != null) {
         LinearResizeListener listener = this.resizeListener;
      }

      super.onSizeChanged(width, height, oldWidth, oldHeight);
   }
}
