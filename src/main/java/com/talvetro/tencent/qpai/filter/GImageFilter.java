/*
 * Applies named filters to bitmaps through native code. A native call fills the GFilterConfig at
 * construction; filter() passes a named entry's mask schema, mask count and method id, with the
 * pixels and a GImageFilterHelper, to native processing.
 */
package com.talvetro.tencent.qpai.filter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * 生成滤镜的主java代码类
 * 
 *
 */
public class GImageFilter {
	private String TAG = "GImageFilter";

	static {
		// Loaded once per class, before any native method below can be called.
		System.loadLibrary("tximagefilter");
		System.loadLibrary("gimagefilter");
	}

	private GImageFilterHelper mFilterHelper;
	/**
	 * 滤镜配置
	 */
	private GFilterConfig mFilterConf;
	public GImageFilter(AssetManager mAssetManager) {
		this.mFilterHelper = new GImageFilterHelper(mAssetManager);
		// 滤镜列表配置
		this.mFilterConf = new GFilterConfig();
		this.initFilterConfig();
	}

	/**
	 * 滤镜配置
	 */
	private void initFilterConfig() {
		this.getFilterConfig(this.mFilterConf);
	}

	public String doTest() {
		return testing();
	}

	/**
	 * 给图片加滤镜
	 * @param srcBitmap
	 * @param filterName
	 * @return
	 */
	public Bitmap filter(Bitmap srcBitmap, String filterName) {
		if (srcBitmap == null || !(srcBitmap instanceof Bitmap)) {
			Log.i(TAG, "is Null or Not Bitmap");
			return srcBitmap;
		}
		try {
			int w = srcBitmap.getWidth();
			int h = srcBitmap.getHeight();
			// Pixels go into the shared 600x600 buffer; a bitmap over 360000 pixels overflows it,
			// getPixels throws, and the catch returns srcBitmap unchanged.
			srcBitmap.getPixels(pixel, 0, w, 0, 0, w, h);

			// An unknown name gives null here, so the next line throws and the original bitmap is
			// returned.
			GFilterConfigStruct config = this.mFilterConf
					.getConfigByName(filterName);
			String maskSchema = config.maskSchema;
			int maskCount = config.maskCount;
			int methodID = config.methodID;
			this.processImageFilter(this.mFilterHelper, pixel, w, h, maskSchema,
					maskCount, methodID);
			// The result is whatever native code left in the buffer, read with row stride w.
			Bitmap output = Bitmap.createBitmap(pixel, w, h, srcBitmap.getConfig());
			return output;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return srcBitmap;
	}

	/**
	 * 获得滤镜配置列表
	 * @return
	 */
	public ArrayList getFilterConfig() {
		return this.mFilterConf.getFilterConfig();
	}

	/**
	 * 写文件
	 * @param data
	 * @param fileName
	 */
	public void writeToFile(int[] data, String fileName) {
		String filePath = Environment.getExternalStorageDirectory()
				+ File.separator + fileName;
		writeFile(data, filePath);
	}

	/**
	 * 获取滤镜图标
	 * @param name
	 * @return
	 */
	public Bitmap getFilterIcon(String name) {
		return this.mFilterHelper.getIcon(name);
	}

	int raw_w = 600;
	int raw_h = 600;
	/**
	 * raw_w and raw_h are declared first so they hold 600 when this initializer runs; every
	 * filter() call reuses this buffer.
	 */
	private int[] pixel = new int[raw_w * raw_h];

	public native void processImageFilter(GImageFilterHelper filterHelper,
			int[] pixel, int w, int h, String maskSchema, int maskCount,
			int methodID);

	public native void writeFile(int[] data, String filename);

	public native String testing();

	public native void getFilterConfig(GFilterConfig config);
}
