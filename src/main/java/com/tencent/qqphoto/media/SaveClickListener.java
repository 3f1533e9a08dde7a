/*
 * Saves the current crop and hands it to ImageFilterActivity. It disables the save button, gets
 * the crop from cropBitmap, compresses it as JPEG at quality 80 into memory, and writes the bytes
 * to the app-private file temp.jpg. It then starts the filter activity with a file URI for
 * temp.jpg in the "data" extra and finishes the crop screen. A write failure is only logged, and
 * the filter activity is started either way.
 */
package com.tencent.qqphoto.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.qqphoto.ui.ImageFilterActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

final class SaveClickListener implements android.view.View.OnClickListener {
	private final CropImage activity;

    SaveClickListener(CropImage activity) {
    	this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
    	activity.saveButton.setEnabled(false);
    	Bitmap scaleBitmap = activity.cropBitmap();
		Uri uri = Uri.fromFile(new File("temp.jpg"));
		
		ByteArrayOutputStream fos = new ByteArrayOutputStream(); 
		scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
		try {
			OutputStream optputStream = activity.openFileOutput("temp.jpg", Context.MODE_PRIVATE); 
			optputStream.write(fos.toByteArray());
			optputStream.flush();
			optputStream.close();
			// The crop bitmap is recycled only on the path where the write succeeded.
			scaleBitmap.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}   
		
		Intent intent = new Intent();
		intent.setClass(activity, ImageFilterActivity.class);
		intent.putExtra("data", uri);
		
		activity.startActivity(intent);
		activity.finish();
	}
}
