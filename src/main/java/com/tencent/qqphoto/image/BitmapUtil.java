package com.tencent.qqphoto.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Bitmap helpers for the camera and the filter screen.
 */
public final class BitmapUtil
{
    /**
     * Side of the square pictures the app saves and filters (the filter buffers hold 600*600).
     */
    private static final int SAVE_SIZE = 600;

    private BitmapUtil()
    {
    }

    /**
     * Returns bitmap transformed by matrix. A new bitmap replaces the source, which is recycled;
     * an identity matrix may hand back the source itself.
     */
    public static Bitmap applyMatrix(Matrix matrix, Bitmap bitmap)
    {
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (result != bitmap)
        {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Scales bitmap to the 600x600 picture that is saved; the source is recycled when a new
     * bitmap was made.
     */
    public static Bitmap createSaveBitmap(Bitmap bitmap)
    {
        Bitmap result = Bitmap.createScaledBitmap(bitmap, SAVE_SIZE, SAVE_SIZE, true);
        if (result != bitmap)
        {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Makes a filter icon from its raw picture: a new bitmap with rounded corners. The source is
     * left alone (the caller recycles it).
     */
    public static Bitmap process(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Math.min(width, height) / 8f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
