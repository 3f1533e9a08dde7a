/*
 * Adds 90 degrees to the zoom state's rotation. When the total is nonzero, it replaces the
 * activity's bitmap with a copy of that bitmap rotated by the accumulated total and hands the copy
 * to the view. Observers are notified in every case so the view redraws.
 */
package com.tencent.qqphoto.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

final class RotateClockwiseListener implements View.OnClickListener {
	private final CropImage activity;

    RotateClockwiseListener(CropImage activity) {
    	this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
    	activity.zoomState.rotate(90);
    	if (activity.zoomState.getRotation() != 0) {
    		Matrix matrix = new Matrix();  
    		matrix.postRotate(activity.zoomState.getRotation());  
    		// The filter flag smooths the rotated pixels. For totals of 90 or 270, width and
    		// height are swapped in the new bitmap.
    		activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(), activity.bitmap.getHeight(), matrix, true);
    		
    		activity.zoomView.setBitmap(activity.bitmap);
    		Log.i("CropImage", String.format("rotate:%f", activity.zoomState.getRotation()));
    	}
    	
    	activity.zoomState.notifyObservers();
	}
}
