/*
 * Horizontal pager over an Adapter that shows one full-width page at a time. It keeps only a
 * window of child views loaded: the current position plus up to sideCount positions on each side.
 * Touch handling drags the content between the first and last loaded child, then flings or snaps
 * through smoothScrollToIndex on release. computeScroll commits the finished animation, shifts the
 * window one position by reusing a view from the far end, and notifies listeners. setAdapter,
 * setSelection and reloadViews rebuild the window outright, and every path must keep loadedViews,
 * currentViewIndex and the child order in step.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.tencent.qqphoto.AttrIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class ViewFlow extends AdapterView {
   /**
    * Number of pages kept loaded on each side of the current one.
    */
   int sideCount;
   Adapter adapter;
   private OnViewSelectListener flowListener;
   private int touchSlop;
   private int maxFlingVelocity;
   /**
    * 1 while a horizontal drag is in progress, 0 otherwise.
    */
   private int touchState;
   private Scroller scroller;
   private VelocityTracker velocityTracker;
   /**
    * Adapter position of the page being shown.
    */
   int currentPosition;
   private float lastX;
   /**
    * Index of currentPosition's view, both in loadedViews and among the children, since both lists
    * are kept in the same order.
    */
   int currentViewIndex;
   /**
    * Views for a contiguous run of adapter positions, in the same order as the children.
    */
   LinkedList loadedViews;
   private ViewFlowDataObserver dataSetObserver;
   /**
    * Child index that an animation is heading to, or -1 when nothing awaits commit in
    * computeScroll.
    */
   private int pendingIndex;
   /**
    * Target minus scrollIndex at the time the animation started; computeScroll uses its sign to
    * pick which way to shift the window.
    */
   private int pendingOffset;
   /**
    * Child index the scroll position rests on; the resting scrollX is scrollIndex * width.
    */
   private int scrollIndex;
   /**
    * Stays true until the first measure applies scrollIndex.
    */
   private boolean needsInitialScroll;
   ViewTreeObserver.OnGlobalLayoutListener layoutListener;
   private OnViewChangeListener viewChangeListener;

   public ViewFlow(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.sideCount = 2;
      this.touchState = 0;
      this.pendingIndex = -1;
      this.needsInitialScroll = true;
      this.layoutListener = new ViewFlowLayoutListener(this);
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.ATTRS_PRIMARY);
      // The attribute value replaces the 2 set above; without the attribute, sideCount is 3.
      this.sideCount = array.getInt(0, 3);
      array.recycle();
      this.loadedViews = new LinkedList();
      this.scroller = new Scroller(this.getContext());
      ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
      this.touchSlop = configuration.getScaledTouchSlop();
      this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
   }

   final View loadView(int position, boolean addToEnd, View convertView) {
      View child = this.adapter.getView(position, convertView, this);
      // A given convertView was detached before and is attached again
      boolean recycled = convertView != null;
      ViewGroup.LayoutParams params = child.getLayoutParams();
      if(params == null) {
         // When the adapter gives a view without params, full-width AbsListView params with view
         // type 0 are supplied, so every child has params before it is added.
         params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
      }

      int index;
      if(recycled) {
         // An index of -1 appends the child and 0 prepends it, matching addLast or addFirst on
         // loadedViews.
         if(addToEnd) {
            index = -1;
         } else {
            index = 0;
         }

         this.attachViewToParent(child, index, params);
      } else {
         if(addToEnd) {
            index = -1;
         } else {
            index = 0;
         }

         // Passing true skips a layout request for each child; every caller requests one layout
         // after its whole batch.
         this.addViewInLayout(child, index, params, true);
      }

      return child;
   }

   @Override
   public void computeScroll() {
      View recycled = null;
      // While the scroller animates, each frame moves the content and schedules another redraw,
      // which calls computeScroll again.
      if(this.scroller.computeScrollOffset()) {
         this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
         this.postInvalidate();
      } else if(this.pendingIndex != -1) {
         this.scrollIndex = Math.max(0, Math.min(this.pendingIndex, this.getChildCount() - 1));
         this.pendingIndex = -1;
         // A zero offset, such as a snap back to the same page, leaves the window alone. For a
         // nonzero offset only the sign is used, and the window shifts by one position.
         if(this.pendingOffset != 0) {
            View convertView;
            if(this.pendingOffset > 0) {
               ++this.currentPosition;
               ++this.currentViewIndex;
               // The first view is dropped only once positions exist beyond sideCount on the left.
               // With sideCount 3 and 10 items: at position 4, index 4 becomes 3, position 0 is
               // detached and reused, and position 7 is loaded, giving positions 1 to 7.
               if(this.currentPosition > this.sideCount) {
                  convertView = (View)this.loadedViews.removeFirst();
                  this.detachViewFromParent(convertView);
                  --this.currentViewIndex;
               } else {
                  convertView = null;
               }

               int newPosition = this.currentPosition + this.sideCount;
               if(newPosition < this.adapter.getCount()) {
                  this.loadedViews.addLast(this.loadView(newPosition, true, convertView));
               }
            } else {
               --this.currentPosition;
               --this.currentViewIndex;
               // The last view is dropped only when more than sideCount positions follow the
               // current one. With 10 items and sideCount 3, moving to position 5 gives 9 - 5 = 4
               // > 3, so position 9 goes and position 2 is loaded at the front.
               if(this.adapter.getCount() - 1 - this.currentPosition > this.sideCount) {
                  convertView = (View)this.loadedViews.removeLast();
                  this.detachViewFromParent(convertView);
               } else {
                  convertView = recycled;
               }

               int newPosition = this.currentPosition - this.sideCount;
               if(newPosition >= 0) {
                  this.loadedViews.addFirst(this.loadView(newPosition, false, convertView));
                  // Prepending moves every view one slot right, so the index is bumped back to
                  // point at currentPosition's view.
                  ++this.currentViewIndex;
               }
            }

            // The zero-duration jump in setCurrentIndex moves the scroll to the current view's new
            // slot, so the same page stays on screen after the children are reordered.
            this.requestLayout();
            this.setCurrentIndex(this.currentViewIndex, true);
            if(this.flowListener != null) {
               OnViewSelectListener listener = this.flowListener;
               this.loadedViews.get(this.currentViewIndex);
               listener.onPageSelected(this.currentPosition);
            }

            if(this.viewChangeListener != null) {
               OnViewChangeListener changeListener = this.viewChangeListener;
               this.loadedViews.get(this.currentViewIndex);
               changeListener.onPageSelected(this.currentPosition);
            }
         }
      }

   }

   @Override
   public Adapter getAdapter() {
      return this.adapter;
   }

   @Override
   public View getSelectedView() {
      View selected;
      // Gives null when the index is outside the loaded list, for example before any adapter has
      // been set.
      if(this.currentViewIndex < this.loadedViews.size()) {
         selected = (View)this.loadedViews.get(this.currentViewIndex);
      } else {
         selected = null;
      }

      return selected;
   }

   @Override
   protected void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // A new configuration can change the width, so a one-shot layout listener reselects
      // currentPosition after the next layout and rebuilds offsets from the new width.
      this.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
   }

   /**
    * Takes over the gesture only once a horizontal drag passes touchSlop; taps and short moves
    * stay with the children.
    */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      boolean intercept = false;
      if(this.getChildCount() != 0) {
         if(this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
         }

         this.velocityTracker.addMovement(event);
         int action = event.getAction();
         float x = event.getX();
         switch(action) {
         // ACTION_DOWN: stops any running animation and records the x that the drag is measured
         // from.
         case 0:
            if(!this.scroller.isFinished()) {
               this.scroller.abortAnimation();
            }

            this.lastX = x;
            int state;
            if(this.scroller.isFinished()) {
               state = 0;
            } else {
               state = 1;
            }

            this.touchState = state;
            break;
         // ACTION_UP after a drag: with units of 1000, velocity is in pixels per second, capped at
         // maxFlingVelocity. A rightward fling faster than 1000 goes back one page and a leftward
         // one goes forward, unless already at the first or last child. Otherwise the nearest page
         // is snapped to.
         case 1:
            if(this.touchState == 1) {
               VelocityTracker tracker = this.velocityTracker;
               tracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
               int velocityX = (int)tracker.getXVelocity();
               if(velocityX > 1000 && this.scrollIndex > 0) {
                  this.smoothScrollToIndex(this.scrollIndex - 1);
               } else if(velocityX < -1000 && this.scrollIndex < this.getChildCount() - 1) {
                  this.smoothScrollToIndex(this.scrollIndex + 1);
               } else {
                  this.snapToCurrent();
               }

               // The tracker is recycled only after a drag; after a tap it is kept for the next
               // gesture.
               if(this.velocityTracker != null) {
                  this.velocityTracker.recycle();
                  this.velocityTracker = null;
               }
            }

            this.touchState = 0;
            break;
         // ACTION_MOVE: deltaX is positive when the finger moves left. Scrolling is clamped
         // between 0 and the last child's right edge minus the width; for example, scrollX 50 with
         // deltaX -80 scrolls only -50.
         case 2:
            boolean slopExceeded;
            if((int)Math.abs(x - this.lastX) > this.touchSlop) {
               slopExceeded = true;
            } else {
               slopExceeded = false;
            }

            if(slopExceeded) {
               this.touchState = 1;
            }

            if(this.touchState == 1) {
               int deltaX = (int)(this.lastX - x);
               this.lastX = x;
               int scrollX = this.getScrollX();
               if(deltaX < 0) {
                  if(scrollX > 0) {
                     this.scrollBy(Math.max(-scrollX, deltaX), 0);
                  }
               } else if(deltaX > 0) {
                  int available = this.getChildAt(this.getChildCount() - 1).getRight() - scrollX - this.getWidth();
                  if(available > 0) {
                     this.scrollBy(Math.min(available, deltaX), 0);
                  }
               }

               // Returning true routes the rest of this gesture to onTouchEvent.
               intercept = true;
            }
            break;
         case 3:
            this.touchState = 0;
            break;
         default:
            break;
         }
      }

      return intercept;
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Children are placed left to right from x = 0 at their measured sizes. GONE children
      // take no space, so page i sits at i * width only when every child is visible.
      int childCount = this.getChildCount();
      int childLeft = 0;

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         if(child.getVisibility() != View.GONE) {
            int childWidth = child.getMeasuredWidth();
            child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
            childLeft += childWidth;
         }
      }

   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // 1073741824 is MeasureSpec.EXACTLY; outside the layout editor, both width and height must
      // be exact.
      if(MeasureSpec.getMode(widthMeasureSpec) != 1073741824 && !this.isInEditMode()) {
         throw new IllegalStateException("ViewFlow can only be used in EXACTLY mode.");
      } else if(MeasureSpec.getMode(heightMeasureSpec) != 1073741824 && !this.isInEditMode()) {
         throw new IllegalStateException("ViewFlow can only be used in EXACTLY mode.");
      } else {
         int childCount = this.getChildCount();

         // Each child is measured with the flow's own specs, so each page gets the full width.
         for(int i = 0; i < childCount; ++i) {
            this.getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
         }

         // The first measure starts a zero-duration scroll to scrollIndex * width; for example,
         // scrollIndex 2 and width 480 give x 960.
         if(this.needsInitialScroll) {
            this.scroller.startScroll(0, 0, this.scrollIndex * width, 0, 0);
            this.needsInitialScroll = false;
         }

      }
   }

   @Override
   protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
      super.onScrollChanged(left, top, oldLeft, oldTop);
      if(this.flowListener != null) {
         int position = this.currentPosition;
         int index = this.currentViewIndex;
         this.getWidth();
         OnViewSelectListener listener = this.flowListener;
      }

   }

   /**
    * Uses the same drag, fling and snap rules as onInterceptTouchEvent. It returns true for every
    * action while children exist, so the flow keeps receiving the gesture.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int newState = 0;
      boolean handled;
      if(this.getChildCount() == 0) {
         handled = false;
      } else {
         if(this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
         }

         this.velocityTracker.addMovement(event);
         int action = event.getAction();
         float x = event.getX();
         boolean result;
         switch(action) {
         case 0:
            if(!this.scroller.isFinished()) {
               this.scroller.abortAnimation();
            }

            this.lastX = x;
            if(!this.scroller.isFinished()) {
               newState = 1;
            }

            this.touchState = newState;
            result = true;
            break;
         case 1:
            result = true;
            if(this.touchState == 1) {
               VelocityTracker tracker = this.velocityTracker;
               tracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
               int velocityX = (int)tracker.getXVelocity();
               if(velocityX > 1000 && this.scrollIndex > 0) {
                  this.smoothScrollToIndex(this.scrollIndex - 1);
               } else if(velocityX < -1000 && this.scrollIndex < this.getChildCount() - 1) {
                  this.smoothScrollToIndex(this.scrollIndex + 1);
               } else {
                  this.snapToCurrent();
               }

               if(this.velocityTracker != null) {
                  this.velocityTracker.recycle();
                  this.velocityTracker = null;
               }
            }

            this.touchState = 0;
            break;
         case 2:
            boolean slopExceeded;
            if((int)Math.abs(x - this.lastX) > this.touchSlop) {
               slopExceeded = true;
            } else {
               slopExceeded = false;
            }

            if(slopExceeded) {
               this.touchState = 1;
            }

            if(this.touchState == 1) {
               int deltaX = (int)(this.lastX - x);
               this.lastX = x;
               int scrollX = this.getScrollX();
               if(deltaX < 0) {
                  if(scrollX > 0) {
                     this.scrollBy(Math.max(-scrollX, deltaX), 0);
                  }
               } else if(deltaX > 0) {
                  int available = this.getChildAt(this.getChildCount() - 1).getRight() - scrollX - this.getWidth();
                  if(available > 0) {
                     this.scrollBy(Math.min(available, deltaX), 0);
                  }
               }
            }

            result = true;
            break;
         // ACTION_CANCEL during a drag snaps to the nearest page so the content does not rest
         // between pages, then falls through to the default case.
         case 3:
            if(this.touchState == 1) {
               this.snapToCurrent();
            }

            this.touchState = 0;
         default:
            result = true;
         }

         handled = result;
      }

      return handled;
   }

   @Override
   public void setAdapter(Adapter newAdapter) {
      // The old adapter's observer is unregistered first, so changes to that adapter stop
      // rebuilding this flow.
      if(this.adapter != null) {
         this.adapter.unregisterDataSetObserver(this.dataSetObserver);
      }

      this.adapter = newAdapter;
      if(this.adapter != null) {
         this.dataSetObserver = new ViewFlowDataObserver(this);
         this.adapter.registerDataSetObserver(this.dataSetObserver);
      }

      this.loadedViews.clear();
      this.removeAllViewsInLayout();
      if(this.adapter != null && this.adapter.getCount() != 0) {
         int position = 0;

         while(true) {
            // Positions 0 to sideCount are loaded at first, fewer for short adapters; for example,
            // 2 items with sideCount 3 load positions 0 and 1.
            int end = Math.min(this.adapter.getCount(), 1 + this.sideCount);
            if(position >= end) {
               this.currentPosition = 0;
               this.currentViewIndex = 0;
               this.requestLayout();
               this.setCurrentIndex(this.currentViewIndex, false);
               if(this.viewChangeListener != null) {
                  OnViewChangeListener changeListener = this.viewChangeListener;
                  this.loadedViews.get(0);
                  changeListener.onPageSelected(0);
               }
               break;
            }

            this.loadedViews.addLast(this.loadView(position, true, (View)null));
            ++position;
         }
      }

   }

   @Override
   public void setSelection(int selection) {
      // Cancels any pending commit and animation, so computeScroll cannot shift the window rebuilt
      // below.
      this.pendingIndex = -1;
      this.scroller.forceFinished(true);
      // A null adapter, or a selection at or past the adapter count, leaves everything unchanged.
      if(this.adapter != null && selection < this.adapter.getCount()) {
         ArrayList recycledViews = new ArrayList();

         // All loaded views are detached and kept, so loadView can offer them to the adapter as
         // convertViews.
         while(!this.loadedViews.isEmpty()) {
            View view = (View)this.loadedViews.remove();
            recycledViews.add(view);
            this.detachViewFromParent(view);
         }

         // The window is the selection plus or minus sideCount, clamped to the adapter. For
         // example, selection 5, sideCount 3 and 7 items give positions 2 to 6 with
         // currentViewIndex 3.
         for(int position = Math.max(0, selection - this.sideCount); position < Math.min(this.adapter.getCount(), selection + this.sideCount + 1); ++position) {
            boolean addToEnd = true;
            View convertView;
            if(recycledViews.isEmpty()) {
               convertView = null;
            } else {
               convertView = (View)recycledViews.remove(0);
            }

            View child = this.loadView(position, addToEnd, convertView);
            this.loadedViews.addLast(child);
            if(position == selection) {
               this.currentViewIndex = this.loadedViews.size() - 1;
            }
         }

         this.currentPosition = selection;
         // Detached views that the new window did not reuse are removed for good.
         Iterator iterator = recycledViews.iterator();

         while(iterator.hasNext()) {
            this.removeDetachedView((View)iterator.next(), false);
         }

         this.requestLayout();
         this.setCurrentIndex(this.currentViewIndex, false);
         if(this.flowListener != null) {
            OnViewSelectListener listener = this.flowListener;
            this.loadedViews.get(this.currentViewIndex);
            listener.onPageSelected(this.currentPosition);
         }

         if(this.viewChangeListener != null) {
            OnViewChangeListener changeListener = this.viewChangeListener;
            this.loadedViews.get(this.currentViewIndex);
            changeListener.onPageSelected(this.currentPosition);
         }
      }

   }

   /**
    * Rounds scrollX to the nearest page; for example, width 480 and scrollX 700 give (700 + 240) /
    * 480 = 1. A width of 0 makes the integer division throw.
    */
   private void snapToCurrent() {
      int width = this.getWidth();
      this.smoothScrollToIndex((this.getScrollX() + width / 2) / width);
   }

   /**
    * Records the offset for computeScroll and clamps the target to the loaded children. Only when
    * no animation is running does it start one, lasting 2 ms per pixel, so 480 px takes 960 ms. If
    * an animation is still running, only pendingOffset changes.
    */
   private void smoothScrollToIndex(int index) {
      this.pendingOffset = index - this.scrollIndex;
      if(this.scroller.isFinished()) {
         this.pendingIndex = Math.max(0, Math.min(index, this.getChildCount() - 1));
         int distance = this.pendingIndex * this.getWidth() - this.getScrollX();
         this.scroller.startScroll(this.getScrollX(), 0, distance, 0, Math.abs(distance) * 2);
         this.invalidate();
      }

   }

   /**
    * Jumps to child index * width with a zero-duration scroll that the next computeScroll applies.
    * When no movement is needed it calls onScrollChanged directly, because scrolling to the same x
    * raises no scroll event. With onUiThread false it uses postInvalidate, which may be called off
    * the UI thread.
    */
   private void setCurrentIndex(int index, boolean onUiThread) {
      this.scrollIndex = Math.max(0, Math.min(index, this.getChildCount() - 1));
      int distance = this.scrollIndex * this.getWidth() - this.scroller.getCurrX();
      this.scroller.startScroll(this.scroller.getCurrX(), this.scroller.getCurrY(), distance, 0, 0);
      if(distance == 0) {
         this.onScrollChanged(distance + this.scroller.getCurrX(), this.scroller.getCurrY(), distance + this.scroller.getCurrX(), this.scroller.getCurrY());
      }

      if(onUiThread) {
         this.invalidate();
      } else {
         this.postInvalidate();
      }

   }

   // Rebuilds the loaded views around the current position
   static void reloadViews(ViewFlow flow) {
      // Every child is discarded and reloaded from the adapter without convertViews. The window is
      // currentPosition plus or minus sideCount, clamped to the adapter, and currentViewIndex
      // follows currentPosition's slot.
      flow.loadedViews.clear();
      flow.removeAllViewsInLayout();
      int position = Math.max(0, flow.currentPosition - flow.sideCount);

      while(true) {
         int end = Math.min(flow.adapter.getCount(), 1 + (flow.currentPosition + flow.sideCount));
         if(position >= end) {
            flow.requestLayout();
            break;
         }

         flow.loadedViews.addLast(flow.loadView(position, true, (View)null));
         if(position == flow.currentPosition) {
            flow.currentViewIndex = flow.loadedViews.size() - 1;
         }

         ++position;
      }

   }

   public final void setViewChangeListener(OnViewChangeListener listener) {
      this.viewChangeListener = listener;
   }
}
