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
     * i is the target pixel count, and -1 means no downsampling. Results up to 8 are powers of
     * two; larger ones are multiples of 8.
     */
    private static int calculateSampleSize(android.graphics.BitmapFactory.Options options, int i)
    {
        double d = options.outWidth;
        double d1 = options.outHeight;
        int k;
        if(i == -1)
            k = 1;
        else
            k = (int)Math.ceil(Math.sqrt((d1 * d) / (double)i));
        if(128 >= k && i == -1)
            k = 1;
        if(k <= 8)
        {
            int j;
            for(j = 1; j < k; j <<= 1);
            return j;
        }
        return (k + 7) / 8 * 8;
    }

    /**
     * The bounds-only pass reads the size first, so the sample size is set before any pixels are
     * allocated. Returns null on OutOfMemoryError.
     */
    public static Bitmap decodeByteArray(byte data[], int i)
    {
        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateSampleSize(options, i);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        catch(OutOfMemoryError outofmemoryerror) { }
        return bitmap;
    }

    /**
     * true keeps the result to at most about 160000 pixels, false to about 90000.
     */
    public static Bitmap decodeByteArray(byte data[], boolean flag)
    {
        Bitmap bitmap;
        if(flag)
            bitmap = decodeByteArray(data, 160000);
        else
            bitmap = decodeByteArray(data, 90000);
        return bitmap;
    }

    public static Bitmap decodeFile(String s, int i)
    {
        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(s, options);
            options.inSampleSize = calculateSampleSize(options, i);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(s, options);
        }
        catch(OutOfMemoryError outofmemoryerror) { }
        return bitmap;
    }

    public static Bitmap decodeFile(String s, boolean flag)
    {
        Bitmap bitmap;
        if(flag)
            bitmap = decodeFile(s, 160000);
        else
            bitmap = decodeFile(s, 90000);
        return bitmap;
    }

    public static Bitmap decodeResource(Context context, int i)
    {
        // Decodes at full size with no OutOfMemoryError catch, unlike the other decoders here.
        InputStream inputstream = context.getResources().openRawResource(i);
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

    /**
     * Buffers the whole stream in memory and decodes with the larger budget. The stream is not
     * closed here. Returns null on IOException.
     */
    public static Bitmap decodeStream(InputStream inputstream)
    {
        Bitmap bitmap;
        try
        {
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
            int j = inputstream.read(buffer, 0, 1024);
            if(j == -1)
                return outputstream.toByteArray();
            outputstream.write(buffer, 0, j);
            outputstream.flush();
        }
    }
}
