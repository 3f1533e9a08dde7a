/*
 * Crop view that draws a zoomed, panned bitmap under a square frame as wide as the view and
 * vertically centered, and dims everything outside the frame. It observes a ZoomState and redraws
 * on each notification. Each onDraw recomputes which bitmap pixels fill the view, and from the
 * same center it computes cropRect in bitmap pixels and cropArea in frame-relative view pixels.
 * CropImage reads these through getCropRect and getScaledCropRect to build its output.
 * updateLayout needs both a bitmap and a view size, so it is called from setBitmap and from
 * onLayout.
 */
package com.tencent.qqphoto.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ZoomImageView extends View implements Observer {
	
	private ZoomState zoomState;
	private Bitmap bitmap;
	
	private final Paint maskPaint = new Paint(), borderPaint = new Paint();
	private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();
	
	/**
	 * Bitmap-pixel rectangle under the crop frame, recomputed and clamped to the bitmap bounds on
	 * each draw. It holds meaningful values only after at least one onDraw.
	 */
	private Rect cropRect = new Rect();
	/**
	 * Part of the frame actually covered by the image, in pixels relative to the frame origin,
	 * limited to viewSize in each direction.
	 */
	private Rect cropArea = new Rect();
	private RectF frameRect = new RectF();

	/**
	 * Image aspect divided by view aspect, used for the zoom that fills the whole view. baseScale
	 * is the image aspect alone and is used for the square frame, whose aspect is 1.
	 */
	private float scale;
	private float baseScale = 0.0f;
	
	private int offsetX = 0;
	private int offsetY = 0;
	private int viewSize = 0;
	
	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void updateLayout() {
		if (bitmap != null) {
			float w = getWidth();
			float h = getHeight();
			float imageRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
			float viewRatio = w / h;
			
			scale = imageRatio / viewRatio; 
			baseScale = imageRatio; 

			offsetX = 1;
			// Centers the square frame vertically. For a 480x800 view, offsetY = 400 - 240 = 160,
			// so the frame spans y 160 to 640 and x 1 to 479.
			offsetY = (int) (getHeight()/2 - getWidth()/2); 
			viewSize = (int) w;
			
			float left = 1;
			float top = offsetY;
			float right = left+viewSize-2; 
			float bottom = top+viewSize;
			frameRect = new RectF(left,top, right, bottom);
		}
	}

	public final Rect getCropRect() {
		return cropRect;
	}
	
	// 设置ZoomImageView中的图片
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.updateLayout();
		invalidate();
	}
	
	public final void setZoomState(ZoomState state) {
		if (zoomState != null) zoomState.deleteObserver(this);
		zoomState = state;
		zoomState.addObserver(this);
		invalidate();
	}

	/**
	 * Maps cropArea from view pixels to the 600-pixel output by the factor 600/viewSize. With
	 * viewSize 480 the factor is 1.25, so an area from 0 to 480 becomes 0 to 600. viewSize must
	 * first be set by updateLayout with a bitmap.
	 */
	public final Rect getScaledCropRect() {
		Rect rect = new Rect();
		float scale = 600.0F/viewSize;
		
		rect.left = (int)(cropArea.left*scale);
		rect.top = (int)(cropArea.top*scale);
		rect.right = (int)(cropArea.right*scale);
		rect.bottom = (int)(cropArea.bottom*scale);
		
		return rect;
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
			// zx and zy convert bitmap pixels to view pixels. srcRect is a window of vWidth/zx by
			// vHeight/zy bitmap pixels centered at (px·bWidth, py·bHeight). For example, zx = 2 in
			// a 480-wide view shows 240 bitmap columns.
			double zx = zoomState.getZoomX(scale) * vWidth / bWidth;
			double zy = zoomState.getZoomY(scale) * vHeight / bHeight;
			
			srcRect.left = (int)(px * bWidth - vWidth/(2*zx));
			srcRect.top = (int)(py * bHeight - vHeight/(2*zy));
			srcRect.right = (int)(srcRect.left + vWidth / zx);
			srcRect.bottom = (int)(srcRect.top + vHeight / zy);

		    dstRect.left = 0;
		    dstRect.top = 0;
		    dstRect.right = vWidth;
		    dstRect.bottom = vHeight;
		    

		    // Uses the same center but baseScale, with the square viewSize in place of view width
		    // and height, so the resulting rectangle is the bitmap area under the frame.
		    double zx1 = zoomState.getZoomX(baseScale) * viewSize / bWidth;
		    double zy1 = zoomState.getZoomY(baseScale) * viewSize / bHeight;

			String text = String.format("zoom crop info px:%f, py:%f, zx:%f, zy:%f",  px, py, zx1, zy1);
		    Log.e("ZoomImageView",text);
		    
		    cropRect.left = (int)(px * bWidth - viewSize/(2*zx1));
		    cropRect.top = (int)(py * bHeight - viewSize/(2*zy1));
		    cropRect.right = (int)(cropRect.left + viewSize / zx1);
		    cropRect.bottom = (int)(cropRect.top + viewSize / zy1);
		    
		    if (cropRect.left <0) cropRect.left = 0;
		    if (cropRect.top <0) cropRect.top = 0;
		    if (cropRect.right > bWidth) cropRect.right = bWidth;
		    if (cropRect.bottom > bHeight) cropRect.bottom = bHeight;
			    
		    // When the source window runs past a bitmap edge, the window is clamped and the
		    // destination edge moves inward by the overflow times the zoom, so the drawn pixels
		    // keep their scale. For example, srcRect.left = -50 with zx = 2 moves dstRect.left to
		    // 100.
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
		    
		    
		    // cropArea starts as the screen area where the image lands, then is shifted into frame
		    // coordinates by subtracting the frame origin (offsetX, offsetY).
		    cropArea.left = dstRect.left;
		    cropArea.top = dstRect.top;
		    cropArea.right = dstRect.right;
		    cropArea.bottom = dstRect.bottom;
		    cropArea.offset(-offsetX, -offsetY);
		    
		    if (cropArea.left < 0) cropArea.left = 0;
		    if (cropArea.top < 0) cropArea.top = 0;
		    if (cropArea.right > cropArea.left+viewSize) cropArea.right = cropArea.left+viewSize;
		    if (cropArea.bottom > cropArea.top+viewSize)  cropArea.bottom = cropArea.top+viewSize;
			
		    Rect scaledRect = new Rect();
		    scaledRect = getScaledCropRect();
		    
			canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
		    maskPaint.setARGB(125, 50, 50, 50);
			
			borderPaint.setStrokeWidth(3);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setAntiAlias(true);
			
			Path path = new Path();
			Rect rectToDraw = new Rect();
			this.getDrawingRect(rectToDraw);
			path.addRect(frameRect, Path.Direction.CW);
			borderPaint.setColor(Color.WHITE);
			// dim everything outside the crop frame
			canvas.save();
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(rectToDraw, maskPaint);
			canvas.restore();
			// Drawn after restore so the white 3-pixel border is not removed by the DIFFERENCE
			// clip.
			canvas.drawPath(path, borderPaint);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputes the frame and scale once the view has its real size, because before layout
		// getWidth and getHeight return 0.
		this.updateLayout();
	}
	
	
	@Override
	public void update(Observable observable, Object data) {
		// Called from ZoomState.notifyObservers. It only schedules a redraw, since onDraw
		// recomputes all geometry.
		invalidate();
	}
}
