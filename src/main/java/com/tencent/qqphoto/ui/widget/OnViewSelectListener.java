/*
 * Adds nothing to OnViewChangeListener; ViewFlow keeps a separate field of this type.
 */
package com.tencent.qqphoto.ui.widget;

public interface OnViewSelectListener extends OnViewChangeListener {
}
