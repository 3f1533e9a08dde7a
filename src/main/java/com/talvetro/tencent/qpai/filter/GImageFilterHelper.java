package com.talvetro.tencent.qpai.filter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class GImageFilterHelper {
	private AssetManager mAssetManager;
	private int[] pixels;
	public GImageFilterHelper(AssetManager manager) {
		// Same 600*600 size as in GImageFilter; open decodes into this buffer.
		pixels = new int[600 * 600];
		this.mAssetManager = manager;
	}

	public Bitmap getIcon(String name) {
		Bitmap bm = null;
		try {
			bm = BitmapFactory.decodeStream(this.mAssetManager.open(name));

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the asset cannot be opened.
		return bm;
	}

	public int[] open(String name) {
		try {
			BitmapFactory.Options options =new BitmapFactory.Options();
			options.inSampleSize=1;

			Bitmap bitmap=  BitmapFactory.decodeStream(mAssetManager.open(name),null,options);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
			bitmap.recycle();
		} catch (Exception e) {
		}
		// Returns a copy of the buffer. After a failure, the copy holds whatever the last
		// successful decode left there.
		return pixels.clone();
	}

}
