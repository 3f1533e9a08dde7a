package com.tencent.qqphoto.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable spans built on this draw with the surrounding text's paint.
 */
public abstract class TextLinkSpan extends ClickableSpan
{
  @Override
  public void updateDrawState(TextPaint ds)
  {
    // keep the text unstyled (no link color or underline)
  }
}
