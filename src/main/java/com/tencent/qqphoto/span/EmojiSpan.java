/*
 * Shows an emoji drawable loaded from a resource and sizes its line box from the drawable's
 * bounds, holding the drawable only weakly between measurements.
 */
package com.tencent.qqphoto.span;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class EmojiSpan extends ImageSpan
{
  private WeakReference<Drawable> drawableRef;

  public EmojiSpan(Context context, int resId) {
    super(context, resId, 0);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

    // reuse the cached drawable while it is still reachable
    WeakReference<Drawable> ref = this.drawableRef;
    Drawable drawable = null;
    if (ref != null)
      drawable = ref.get();
    if (drawable == null)
    {
      // Reloads the drawable when the weak reference was never set or its target has been
      // collected.
      drawable = getDrawable();
      this.drawableRef = new WeakReference<Drawable>(drawable);
    }

    Rect bounds = drawable.getBounds();
    if (fm != null)
    {
      // Sinks the image 8 pixels below the baseline: bounds bottom 40 gives ascent -32 and descent
      // 8, a 40-pixel line box.
      int top = -bounds.bottom;
      int fontTop = top + 8;
      fm.ascent = fontTop;
      fm.descent = 8;
      fm.top = fm.ascent;
      fm.bottom = fm.descent;
    }
    int i = bounds.right;
    return i;
  }
}
