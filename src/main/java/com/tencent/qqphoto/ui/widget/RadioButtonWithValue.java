/*
 * Radio button that draws an integer badge over the normal button. The value comes from the first
 * attribute of AttrIds.ATTRS_SECONDARY, defaulting to 0, and is drawn in red 12-pixel anti-aliased
 * text at (10, 10). A value of 0 means no badge. Any press sets the value to 0, so the badge
 * disappears after the first press and stays gone.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.tencent.qqphoto.AttrIds;

public class RadioButtonWithValue extends RadioButton {
   private int value;
   private Paint textPaint;

   public RadioButtonWithValue(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.readAttributes(context, attrs);
   }

   public RadioButtonWithValue(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.readAttributes(context, attrs);
   }

   private void readAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.ATTRS_SECONDARY);
      this.value = array.getInt(0, 0);
      array.recycle();
      this.textPaint = new Paint();
      this.textPaint.setAntiAlias(true);
      this.textPaint.setTextSize(12.0F);
      this.textPaint.setColor(-65536);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.value != 0) {
         canvas.drawText(String.valueOf(this.value), 10.0F, 10.0F, this.textPaint);
      }

   }

   @Override
   public void setPressed(boolean pressed) {
      if (this.value != 0) {
         this.value = 0;
         // The redraw request is needed so onDraw runs again and omits the cleared badge.
         this.invalidate();
      }

      super.setPressed(pressed);
   }
}
