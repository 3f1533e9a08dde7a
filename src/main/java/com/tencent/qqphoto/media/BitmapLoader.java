package com.tencent.qqphoto.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.qqphoto.image.BitmapDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Loads the picture the gallery hands CropImage.
 */
final class BitmapLoader {
	/**
	 * The crop keeps a 600x600 square, so the picture is decoded down to about twice that side:
	 * enough detail to zoom in on.
	 */
	private static final int MAX_PIXELS = 1200 * 1200;

	private BitmapLoader() {
	}

	/**
	 * Decodes the image at uri (content: or file:), downsampled to MAX_PIXELS. Returns null when
	 * the data is not an image.
	 */
	static Bitmap loadBitmap(Context context, String uri) throws IOException, URISyntaxException {
		// Checks the syntax first, so a malformed string is reported rather than opened.
		new URI(uri);
		InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
		if (in == null) {
			throw new IOException("cannot open " + uri);
		}
		try {
			return BitmapDecoder.decodeByteArray(BitmapDecoder.readStreamToBytes(in), MAX_PIXELS);
		} finally {
			in.close();
		}
	}
}
