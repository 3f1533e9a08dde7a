package com.tencent.qqphoto.media;

import java.util.Observable;

/**
 * Zoom, pan and rotation of an image shown in a ZoomImageView or ZoomPhotoView, which observe it.
 * The centre is the point of the image at the middle of the view, as fractions (0..1) of the image
 * width and height. A zoom of 1 fits the whole image into the view. Setters only mark the state
 * changed; the views redraw when the caller calls notifyObservers.
 */
public class ZoomState extends Observable {

	private float centerX;
	private float centerY;
	private float zoom;
	private float rotation;

	public float getCenterX() {
		return centerX;
	}

	public void setCenterX(float centerX) {
		if (this.centerX != centerX) {
			this.centerX = centerX;
			setChanged();
		}
	}

	public float getCenterY() {
		return centerY;
	}

	public void setCenterY(float centerY) {
		if (this.centerY != centerY) {
			this.centerY = centerY;
			setChanged();
		}
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		if (this.zoom != zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}

	/**
	 * Horizontal zoom for an image whose aspect ratio, divided by the view's, is aspect. A wider
	 * image (aspect > 1) fills the view's width at zoom 1; a taller one is narrowed by aspect.
	 */
	public float getZoomX(float aspect) {
		return Math.min(zoom, zoom * aspect);
	}

	/**
	 * Vertical zoom for an image whose aspect ratio, divided by the view's, is aspect. A taller
	 * image (aspect < 1) fills the view's height at zoom 1; a wider one is flattened by aspect.
	 */
	public float getZoomY(float aspect) {
		return Math.min(zoom, zoom / aspect);
	}

	/**
	 * Records a turn of degrees (positive clockwise). The image's owner turns its bitmap by
	 * getRotation() after each call, so the state keeps this last turn, not the sum.
	 */
	public void rotate(float degrees) {
		rotation = degrees;
		setChanged();
	}

	/**
	 * The turn of the last rotate call in degrees, 0 before any or after reset.
	 */
	public float getRotation() {
		return rotation;
	}

	/**
	 * Forgets the rotation, for a newly shown bitmap.
	 */
	public void reset() {
		rotation = 0;
		setChanged();
	}
}
