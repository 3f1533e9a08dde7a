/*
 * Empty callback type held by ResizeLinearLayout as its resize listener.
 */
package com.tencent.qqphoto.ui.widget;

public interface LinearResizeListener {
}
