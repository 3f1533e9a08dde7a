/*
 * Receives ResizeRelativeLayout's new height, previous height and the height recorded on its first
 * draw.
 */
package com.tencent.qqphoto.ui.widget;

public interface SizeChangeListener {
   void onSizeChanged(int newHeight, int oldHeight, int initialHeight);
}
