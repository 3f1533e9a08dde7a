/*
 * Centers the child FrameLayout with id frame and sizes it to the largest 4:3 area, inside the
 * child's own padding, that fits this view's bounds. onFinishInflate looks the child up after
 * inflation and throws if it is absent, and each onLayout pass measures the child with exact sizes
 * and then places it. The constructor reads the display metrics through the Activity context.
 */
package com.tencent.qqphoto.camera;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqphoto.R;

public class PreviewFrameLayout extends ViewGroup {
    /**
     * Width-to-height ratio that the frame's inner area keeps.
     */
    private double aspectRatio = 4.0 / 3.0;
    private CameraListener sizeChangeListener;
    private FrameLayout frameView;
    private final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * context must be an Activity, since it is cast to reach the window manager for the display
     * metrics.
     */
    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    protected void onFinishInflate() {
        // Layout depends on this child, so inflation fails at once when it is missing.
        this.frameView = ((FrameLayout)findViewById(R.id.frame));
        if (this.frameView == null)
            throw new IllegalStateException("must provide child with id as \"frame\"");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int height = getHeight();
        FrameLayout frame = this.frameView;
        int horizontalPadding = frame.getPaddingLeft() + frame.getPaddingRight();
        int verticalPadding = frame.getPaddingTop() + frame.getPaddingBottom();
        // The frame's padding is taken off first so the ratio applies to its inner area, and is
        // added back afterwards.
        int childHeight = height - verticalPadding;
        int childWidth = width - horizontalPadding;
        // fit the frame into the available space while keeping the aspect ratio
        if (childWidth > childHeight * this.aspectRatio)
            childWidth = (int)(childHeight * this.aspectRatio + 0.5D);
        else
            childHeight = (int)(childWidth / this.aspectRatio + 0.5D);
        // Example with no padding in a 1000x600 view: 1000 exceeds 600 * 4/3 = 800, so the width
        // becomes 800 and the height stays 600. In a 600x1000 view the height becomes (int)(450 +
        // 0.5) = 450.
        int childWidthPad = childWidth + horizontalPadding;
        int childHeightPad = childHeight + verticalPadding;
        // The offsets center the padded frame in the given bounds; layout applies the same offset
        // on both sides, so the 1000x600 example spans x from 100 to 900.
        int offsetX = (right - left - childWidthPad) / 2;
        int offsetY = (bottom - top - childHeightPad) / 2;
        this.frameView.measure(View.MeasureSpec.makeMeasureSpec(childWidthPad, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeightPad, View.MeasureSpec.EXACTLY));
        this.frameView.layout(offsetX, offsetY, width - offsetX, height - offsetY);
        if (this.sizeChangeListener != null) {
            CameraListener listener = this.sizeChangeListener;
        }
    }
}
