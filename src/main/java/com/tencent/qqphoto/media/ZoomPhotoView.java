/*
 * Displays a bitmap zoomed and panned according to an observed ZoomState. It uses the same
 * source-window mapping as the crop view, but without a frame, mask or crop rectangles. scale is
 * refreshed when the bitmap changes or layout runs. onDraw turns the center and zoom into a source
 * window of the bitmap, clips it at the bitmap edges and shrinks the destination to match. Each
 * ZoomState notification triggers a redraw.
 */
package com.tencent.qqphoto.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ZoomPhotoView extends View implements Observer {
	
	private ZoomState zoomState;
	private Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	/**
	 * Image aspect divided by view aspect: a 1000x500 image (2.0) in a 480x800 view (0.6) gives
	 * about 3.33. The field keeps its default until updateScale runs with a bitmap.
	 */
	private float scale;
	private void updateScale() {
		if (bitmap != null) {
			float w = getWidth();
			float h = getHeight();
			float imageRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
			float viewRatio = (float) w / (float) h;
			scale = imageRatio / viewRatio;
		}
	}
	
	public ZoomPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// 设置ZoomPhotoView中的图片
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.updateScale();
		invalidate();
	}
	
	public final void setZoomState(ZoomState state) {
		if (zoomState != null) zoomState.deleteObserver(this);
		zoomState = state;
		zoomState.addObserver(this);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null && zoomState != null) {
			int vWidth = getWidth();
			int vHeight = getHeight();
			int bWidth = bitmap.getWidth();
			int bHeight = bitmap.getHeight();
			float px = zoomState.getCenterX();
			float py = zoomState.getCenterY();
			// Factors that convert bitmap pixels to view pixels. For a 1000-wide bitmap in a 480
			// view with px = 0.5 and zx = 0.48, srcRect spans 500 - 480/0.96 = 0 to 0 + 480/0.48 =
			// 1000.
			double zx = zoomState.getZoomX(scale) * vWidth / bWidth;
			double zy = zoomState.getZoomY(scale) * vHeight / bHeight;
			this.srcRect.left = (int)(px * bWidth - vWidth/(2*zx));
			this.srcRect.top = (int)(py * bHeight - vHeight/(2*zy));
		    this.srcRect.right = (int)(this.srcRect.left + vWidth / zx);
		    this.srcRect.bottom = (int)(this.srcRect.top + vHeight / zy);
		    this.dstRect.left = 0;
		    this.dstRect.top = 0;
		    this.dstRect.right = vWidth;
		    this.dstRect.bottom = vHeight;
		    
		    // Each overflow moves the matching destination edge inward by the overflow times the
		    // zoom, so the visible part keeps its scale. For example, srcRect.top = -100 with zy =
		    // 0.5 moves dstRect.top down by 50.
		    if (srcRect.left < 0) {
		        dstRect.left += (-srcRect.left * zx);
		        srcRect.left = 0;
		    }
		    if (srcRect.right > bWidth) {
		        dstRect.right -= (srcRect.right - bWidth) * zx;
		        srcRect.right = bWidth;
		    }
		    if (srcRect.top < 0) {
		        dstRect.top += (-srcRect.top) * zy;
		        srcRect.top = 0;
		    }
		    if (srcRect.bottom > bHeight) {
		        dstRect.bottom -= (srcRect.bottom - bHeight) * zy;
		        srcRect.bottom = bHeight;
		    }
		    
			canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputes scale after layout, because the constructor runs before the view has a size.
		this.updateScale();
	}
	@Override
	public void update(Observable observable, Object data) {
		// Only invalidates, since onDraw derives all geometry again.
		invalidate();
	}
}
