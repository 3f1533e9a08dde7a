/*
 * Keeps ViewFlow in step with adapter changes. On a change, it moves currentPosition to the first
 * adapter item equal to the child at currentViewIndex and keeps the old position when none
 * matches. It then rebuilds the loaded window around currentPosition. Invalidation is ignored.
 */
package com.tencent.qqphoto.ui.widget;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver extends DataSetObserver {
   final ViewFlow flow;

   ViewFlowDataObserver(ViewFlow viewFlow) {
      this.flow = viewFlow;
   }

   @Override
   public final void onChanged() {
      View selected = this.flow.getChildAt(this.flow.currentViewIndex);
      if(selected != null) {
         int position = 0;

         while(true) {
            if(position >= this.flow.adapter.getCount()) {
               break;
            }

            if(selected.equals(this.flow.adapter.getItem(position))) {
               this.flow.currentPosition = position;
               break;
            }

            ++position;
         }
      }

      ViewFlow.reloadViews(this.flow);
   }

   @Override
   public final void onInvalidated() {
   }
}
