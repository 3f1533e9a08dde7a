/*
 * Decodes images from byte arrays, files, app resources and streams into Bitmaps while bounding
 * memory use. The byte-array and file paths first read only the image dimensions. They then pick a
 * subsampling factor from a pixel budget with calculateSampleSize and decode for real. The boolean
 * overloads map to fixed budgets of 160000 or 90000 pixels. Streams are buffered fully into memory
 * and routed through the byte-array path, while resources are decoded at full size.
 */
package com.tencent.qqphoto.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder
{

    /**
     * maxPixels is the target pixel count, and -1 means no downsampling. Results up to 8 are
     * powers of two; larger ones are multiples of 8.
     */
    private static int calculateSampleSize(android.graphics.BitmapFactory.Options options, int maxPixels)
    {
        double width = options.outWidth;
        double height = options.outHeight;
        int sampleSize;
        if(maxPixels == -1)
            sampleSize = 1;
        else
            sampleSize = (int)Math.ceil(Math.sqrt((height * width) / (double)maxPixels));
        if(128 >= sampleSize && maxPixels == -1)
            sampleSize = 1;
        if(sampleSize <= 8)
        {
            int power;
            // Rounds up to the next power of two: for 5 the loop steps 1, 2, 4, 8 and returns 8.
            for(power = 1; power < sampleSize; power <<= 1);
            return power;
        }
        // Above 8 it rounds up to a multiple of 8 instead: a 4000x3000 image with a 160000 budget
        // gives ceil(8.66)=9, returned as 16.
        return (sampleSize + 7) / 8 * 8;
    }

    public static Bitmap decodeByteArray(byte data[], int maxPixels)
    {
        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; the
            // flag must be cleared before the second call, or that call also returns no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateSampleSize(options, maxPixels);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        catch(OutOfMemoryError outofmemoryerror) { }
        // Null when decoding fails or memory runs out; a null array is not caught and throws
        // before any decoding.
        return bitmap;
    }

    public static Bitmap decodeByteArray(byte data[], boolean large)
    {
        Bitmap bitmap;
        // The budgets cap the decoded area near 160000 or 90000 pixels, roughly 400x400 or
        // 300x300.
        if(large)
            bitmap = decodeByteArray(data, 160000);
        else
            bitmap = decodeByteArray(data, 90000);
        return bitmap;
    }

    public static Bitmap decodeFile(String path, int maxPixels)
    {
        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateSampleSize(options, maxPixels);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        catch(OutOfMemoryError outofmemoryerror) { }
        return bitmap;
    }

    public static Bitmap decodeFile(String path, boolean large)
    {
        Bitmap bitmap;
        if(large)
            bitmap = decodeFile(path, 160000);
        else
            bitmap = decodeFile(path, 90000);
        return bitmap;
    }

    public static Bitmap decodeResource(Context context, int resId)
    {
        // No subsampling here: the whole resource is decoded as ARGB_8888, and the stream is
        // closed afterwards with close failures ignored.
        InputStream inputstream = context.getResources().openRawResource(resId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeStream(inputstream, null, options);
        try
        {
            inputstream.close();
        }
        catch(IOException ioexception) { }
        return bitmap;
    }

    public static Bitmap decodeStream(InputStream inputstream)
    {
        Bitmap bitmap;
        try
        {
            // The whole stream is buffered so the two-pass byte-array decode can read it twice;
            // the caller keeps ownership of the stream, which is not closed here.
            byte data[] = readStreamToBytes(inputstream);
            bitmap = decodeByteArray(data, true);
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public static byte[] readStreamToBytes(InputStream inputstream)
        throws IOException
    {
        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        while(true)
        {
            // Reads up to 1024 bytes per call until read reports -1 at end of stream; an
            // IOException propagates to the caller.
            int count = inputstream.read(buffer, 0, 1024);
            if(count == -1)
                return outputstream.toByteArray();
            outputstream.write(buffer, 0, count);
            outputstream.flush();
        }
    }
}
