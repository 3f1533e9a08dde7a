/*
 * A horizontally paged ViewGroup that lays its children side by side, one page width apart, and
 * draws an optional background bitmap that moves at a fraction of the page scroll. pageWidth and
 * contentWidth come from onMeasure and viewHeight from onSizeChanged. onDraw derives pageScale and
 * the current page from the scroll position. Touch handling intercepts horizontal drags beyond the
 * touch slop and moves the content with scrollBy. On release it starts a Scroller animation that
 * snaps to a page boundary or back within bounds, and computeScroll applies each animation step.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class PageView extends ViewGroup {
    // 缩放标志
    private boolean scaleDirty = true;
    // 背景图片
    private Bitmap bitmap;
    // 图片缩放比例
    private float pageScale;
    // 源矩形
    private Rect srcRect = new Rect();
    // 目标矩形
    private Rect dstRect = new Rect();
    // 抗锯齿
    private Paint paint;
    // 显示单屏宽度
    private int pageWidth;
    // 内容宽度
    private int contentWidth;
    // 控件高度
    private int viewHeight;
    // 滚动处理
    private Scroller scroller;
    // 判定为拖动的最小移动像素数
    private int touchSlop;
    // 最小的滑动速度
    private int minFlingVelocity;
    // 最后的X坐标
    private float lastX;
    // 开始X坐标
    private float startX;
    // 速度追踪
    private VelocityTracker velocityTracker;
    // 是否移动中
    private boolean dragging = false;

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        // A ViewGroup skips onDraw by default; clearing this flag lets the background bitmap be
        // drawn there.
        this.setWillNotDraw(false);
    }

    // 处理动画，可以滚动的View需要复写该方法
    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the animation ends, which stops this redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();// 重绘视图组
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    
    /**
     * Fixed at four pages; contentWidth and the last-page clamp are both derived from it.
     */
    private int pageCount = 4;
    // 当前页
    private int currentPage = 0;
    // 改变监听器，
    private ScrollMarker pageChangeListener;
    
    // 绘制被移动的索引位置
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 按比例滚动
        if (scaleDirty && bitmap != null) {
            int pc = pageCount;
            int ps = pageWidth;
            int def = bitmap.getWidth() - ps;
            // pageScale maps the page scroll range onto the spare bitmap width. With 480 px pages,
            // 4 pages and a 1200 px bitmap, (1200-480)/(3*480) = 0.5, so a 960 px scroll shows the
            // bitmap from x 480.
            pageScale = ((float) (def)) / ((float) ((pc - 1) * ps));
            scaleDirty = false;
        }
        
        // 当前页码
        int currentX = this.getScrollX();
        int ptCurrentPage = this.currentPage;
        int halfPageWidth = this.pageWidth / 2;
        // Rounds to the nearest page: at scroll 250 with 480 px pages, (250+240)/480 = 1.
        int cPage = (currentX + halfPageWidth) / this.pageWidth;
        this.currentPage = cPage;
        
        // 页码不能高于规定的最大页码数
        if (this.currentPage >= pageCount - 1) {
            currentPage = pageCount - 1;
        }
        
        if (ptCurrentPage != this.currentPage) {
            if (null != this.pageChangeListener) {
                ScrollMarker listener = this.pageChangeListener;
                int page = this.currentPage;
            }
        }
        
        // 当前图片为空不予绘制
        if (bitmap == null) {
            return;
        }
        
        int thisWidth = pageWidth;
        int w = bitmap.getWidth();
        // 如果图片不比视图宽，就拉伸绘制到整个视图
        if (w <= thisWidth) {
            Rect dst = new Rect();
            this.getDrawingRect(dst);
            canvas.drawBitmap(bitmap, null, dst, paint);
        } else {
            int cx = this.getScrollX();
            int pr = this.getPaddingLeft() + this.getPaddingRight();
            // fw is the largest in-bounds scroll, content plus padding minus one page; at or
            // beyond it, the bitmap's right end is pinned.
            int fw = this.contentWidth + pr - this.pageWidth;
            Rect src = this.srcRect;
            Rect dst = this.dstRect;
            // 滚动头部区域
            if (cx <= 0) {
                src.left = 0;
                src.right = thisWidth + 0;
                src.top = 0;
                src.bottom = this.viewHeight;
            } else if (cx > 0 && cx < fw) { // 按比例滚动
                int s = (int) (cx * pageScale);
                src.left = s;
                src.right = thisWidth + s;
                src.top = 0;
                src.bottom = this.viewHeight;
            } else { // 滚动尾部区域
                int bw = bitmap.getWidth();
                int bsrcw = (bw - thisWidth);
                src.left = bsrcw;
                src.right = bw;
                src.top = 0;
                src.bottom = this.viewHeight;
            }
            
            // The destination starts at the scroll x, which cancels the canvas translation so the
            // bitmap stays on screen. Only the source window slides.
            dst.left = cx;
            dst.right = thisWidth + dst.left;
            dst.top = 0;
            dst.bottom = this.viewHeight;
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }
    
    // 拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // 移动状态下直接拦截事件
        if (MotionEvent.ACTION_MOVE == action && dragging) {
            return true;
        }
        // 开始拦截事件判定
        float x = ev.getX();
        int xDiff;
        
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                xDiff = (int) Math.abs(x - lastX);
                // 移动超过最小判定距离
                if (xDiff > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                // A DOWN that arrives while an animation is still running takes the gesture at
                // once, so the user can catch the moving pages.
                dragging = !scroller.isFinished();// 如果滚动还没完成，就开始拖动
                // 用于控制中断拖动
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        
        // Returning true sends the rest of the gesture to onTouchEvent instead of the children.
        return dragging;
    }
    
    // 必须响应事件，如果onTouchEvent返回false，则后续事件都丢失了
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        boolean result = true;
        
        int action = event.getAction();
        // A DOWN touching a screen edge is refused, so no later event of that gesture reaches this
        // view.
        if (action == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 如果没有完成滚动，就中断动画
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;
                startX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // 按移动计算距离，自动滚动
                int deltaX = (int) (lastX - x);
                lastX = x;
                scrollBy(deltaX, 0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int padRight = getPaddingLeft() + getPaddingRight();
                int fullScroll = (contentWidth + padRight) - pageWidth;// 多余的宽度
                int currentX = getScrollX();
                if (currentX < 0) {
                    // Past the left edge, the content animates back to 0 over 250 ms.
                    scroller.startScroll(currentX, 0, -currentX, 0, 250);
                    postInvalidateDelayed(0);// 立即重绘
                } else if (currentX == 0) {
                    // 左边界（不做处理）
                } else if (currentX > 0 && currentX < fullScroll) {
                    // Velocity is measured in px per second, with no upper cap.
                    velocityTracker.computeCurrentVelocity(1000, Integer.MAX_VALUE);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    // 速度大于最小触发速度加200
                    if (Math.abs(velocityX) > minFlingVelocity + 200) {
                        // A negative velocity (finger moving left) goes forward to the next
                        // boundary; otherwise it goes back to the current page start. At scroll
                        // 600 with 480 px pages, arg is 120, giving +360 to reach 960, or -120 to
                        // reach 480.
                        currentX = getScrollX();
                        boolean b = velocityX < 0;
                        // 计算偏移修正量
                        int arg = currentX % pageWidth;
                        int offset = b ? pageWidth - arg : -arg;
                        scroller.startScroll(currentX, 0, offset, 0, 400);
                        postInvalidate();
                    } else {
                        final float lx = lastX;
                        final float sx = startX;
                        // 计算偏移修正量
                        int arg = currentX % pageWidth;
                        int offset = 0;
                        if (arg != 0) { // 如果是页首位置就不处理，
                            // A slow release snaps to the nearest boundary: an arg of 120 of 480
                            // is under half, giving -120; an arg of 300 gives +180.
                            boolean b = arg < (pageWidth / 2);
                            offset = b ? -arg : pageWidth - arg;
                            scroller.startScroll(currentX, 0, offset, 0, 400);
                            postInvalidateDelayed(0);// 立即重绘
                        }
                        
                    }
                } else if (currentX != fullScroll) {
                    // 这时候已经经过的动画，必须计算出当前偏移
                    int offset = -(currentX - fullScroll);
                    // 然后再进行动画滑动
                    scroller.startScroll(currentX, 0, offset, 0, 250);
                    // Past the right end, for example scroll 1500 with fullScroll 1440, the offset
                    // -60 returns to the end over 250 ms. A release exactly at fullScroll starts
                    // no animation.
                    postInvalidateDelayed(0);// 立即重绘
                }
                // 回收速度控制器
                if (velocityTracker != null) {
                    // The tracker is recycled on each UP or CANCEL and obtained again on the next
                    // event.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        
        return result;
    }
    
    // 继承ViewGroup必须复写的方法
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int offset = getPaddingLeft();
        int offsetHeight = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                // Each child is placed at its measured size, starting at the left padding and
                // advancing one pageWidth per child; a null child is skipped and does not advance
                // the offset.
                view.layout(offset, offsetHeight, offset + view.getMeasuredWidth(), offsetHeight + view.getMeasuredHeight());
                offset += this.pageWidth;
            }
        }
    }
    
    // 测量控件宽度或者高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The final size is always the spec size whatever the mode, so wrap_content takes the full
        // space the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 当前显示的宽度
        this.pageWidth = widthSize;
        // 内容宽度等于pageWidth*pageCount
        this.contentWidth = this.pageWidth * this.pageCount;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                // Children are measured with this group's own specs, so each can be as wide as one
                // page.
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
            }
        }
        
        setMeasuredDimension(widthSize, heightSize);
    }
    
    /**
     * 重新设置大小
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        if (this.currentPage != 0) {
            // After a resize, scrolls to the current page's offset so that page stays in view;
            // page 0 needs no scroll.
            int x = this.pageWidth * this.currentPage;
            this.scrollTo(x, 0);
        }
    }
}
