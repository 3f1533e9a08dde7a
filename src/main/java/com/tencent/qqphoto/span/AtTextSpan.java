/*
 * Renders a fixed label, such as "@Bob", in place of the characters the span covers, drawing text
 * in a fixed color rather than an image.
 */
package com.tencent.qqphoto.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public final class AtTextSpan extends DynamicDrawableSpan
{
  private String text;
  private int color;

  public AtTextSpan(String text)
  {
    this(text, (byte) 0);
  }

  private AtTextSpan(String text, byte unused)
  {
    super(0);
    this.text = text;
    this.color = -14903870;
  }

  @Override
  public final void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, Paint paint)
  {
    // Draws at baseline y whatever characters the span covers; getDrawable's null is never used
    // because this override paints directly.
    paint.setColor(this.color);
    canvas.save();
    canvas.drawText(this.text, x, y, paint);
    canvas.restore();
  }

  @Override
  public final Drawable getDrawable()
  {
    return null;
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
  {
    // Width is the label's measured right edge plus 5 pixels, so bounds ending at 40 give 45; font
    // metrics run from the text's top to 5 pixels below the baseline.
    Rect rect = new Rect();
    String label = this.text;
    int i = 0;
    int j = this.text.length();
    paint.getTextBounds(label, i, j, rect);
    if (fm != null)
    {
      int height = rect.height();
      int top = -height;
      fm.top = top;
      fm.descent = 5;
      fm.ascent = rect.top;
      fm.bottom = fm.descent;
    }
    return rect.right + 5;
  }
}
