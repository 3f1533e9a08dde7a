/*
 * Callback that ViewFlow invokes with the adapter position of the newly selected page.
 */
package com.tencent.qqphoto.ui.widget;

public interface OnViewChangeListener {
   void onPageSelected(int position);
}
