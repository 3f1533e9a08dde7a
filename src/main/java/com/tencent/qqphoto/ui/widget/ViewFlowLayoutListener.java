/*
 * One-shot global layout listener: it unregisters itself, then reselects ViewFlow's current
 * position so pages are rebuilt and placed for the new width.
 */
package com.tencent.qqphoto.ui.widget;

import android.view.ViewTreeObserver;

final class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final ViewFlow flow;

   ViewFlowLayoutListener(ViewFlow viewFlow) {
      this.flow = viewFlow;
   }

   @Override
   public final void onGlobalLayout() {
      this.flow.getViewTreeObserver().removeGlobalOnLayoutListener(this.flow.layoutListener);
      this.flow.setSelection(this.flow.currentPosition);
   }
}
