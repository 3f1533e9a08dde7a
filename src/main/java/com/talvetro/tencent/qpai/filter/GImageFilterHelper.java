/*
 * Reads images from the app's assets: icons as bitmaps, and other images as pixel arrays copied
 * out of one reusable 600x600 buffer.
 */
package com.talvetro.tencent.qpai.filter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class GImageFilterHelper {
	private AssetManager mAssetManager;
	private int[] pixels;
	public GImageFilterHelper(AssetManager manager) {
		pixels = new int[600 * 600];
		this.mAssetManager = manager;
	}

	public Bitmap getIcon(String name) {
		Bitmap icon = null;
		try (InputStream in = this.mAssetManager.open(name)) {
			icon = BitmapFactory.decodeStream(in);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return icon;
	}

	public int[] open(String name) {
		try (InputStream in = mAssetManager.open(name)) {
			BitmapFactory.Options options =new BitmapFactory.Options();
			options.inSampleSize=1;

			Bitmap bitmap=  BitmapFactory.decodeStream(in,null,options);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
			bitmap.recycle();
		} catch (Exception e) {
		}
		// A clone gives each caller its own array; after a failed decode it holds the previous
		// contents, and images smaller than 600x600 overwrite only the first w*h entries.
		return pixels.clone();
	}

}
