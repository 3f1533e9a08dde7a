/*
 * Looks up gallery thumbnails and scans the device's DCIM tree for photos to upload.
 * scanDcimImages collects recent image folders through FileUtil and fingerprints each file with
 * sampleFileBytes. It checks the hex fingerprint against CloudPhotoCache and wraps each file in a
 * PhotoUploadTask marked with that result. Each task is posted to an optional Handler as it is
 * made.
 */
package com.tencent.qqphoto.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.qq.taf.jce.HexUtil;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class PhotoUtil
{
    public static Bitmap getThumbnail(Activity activity, String sFileName)
    {
        ContentResolver resolver = activity.getContentResolver();
        // Matches the MediaStore row whose file path equals sFileName ignoring case; only the
        // first row's _id is used.
        Cursor cursor = resolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
            "_id"
        }, "_data=? COLLATE NOCASE", new String[] {
            sFileName
        }, "bucket_display_name");
        long imageId;
        if(cursor != null && cursor.moveToNext())
            imageId = cursor.getLong(0);
        else
            imageId = -1L;
        Bitmap bitmap;
        if(imageId != -1L)
        {
            try
            {
                // Any failure from the thumbnail call, including errors, becomes null.
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(resolver, imageId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
            }
            catch(Throwable throwable)
            {
                bitmap = null;
            }
        } else
        {
            bitmap = null;
        }
        if(cursor != null)
            cursor.close();
        return bitmap;
    }

    // Reads four 8-byte samples spread over the file as a cheap fingerprint.
    public static byte[] sampleFileBytes(File file)
    {
        // Example: a 1000-byte file gives step 200, so bytes 200-207, 400-407, 600-607 and 800-807
        // are read; each skip is step-8 because the read has already moved 8 bytes forward.
        long step = file.length() / 5L;
        byte sample[] = new byte[32];
        FileInputStream fileinputstream = null;
        try
        {
            fileinputstream = new FileInputStream(file);
            fileinputstream.skip(step);
            for(int i = 0; i < 4; i++)
            {
                // Unfilled bytes stay zero: on a short read, or after an IOException, the partly
                // filled array is still returned.
                fileinputstream.read(sample, i * 8, 8);
                fileinputstream.skip(step - 8L);
            }
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            if(fileinputstream != null)
                try
                {
                    fileinputstream.close();
                }
                catch(IOException closeexception)
                {
                    closeexception.printStackTrace();
                }
        }
        return sample;
    }

    public static ArrayList scanDcimImages(Handler handler, long expiryTime)
    {
        ArrayList list;
        String sdcardPath = CommonUtil.getSdcardPath();
        list = null;
        if(sdcardPath != null)
        {
            // "dcim" is appended with no separator, so the path relies on the value from
            // CommonUtil.getSdcardPath ending in one; null is returned when that value is null or
            // the folder is missing.
            list = FileUtil.collectImageFolders(new StringBuilder(String.valueOf(sdcardPath)).append("dcim").toString(), expiryTime);
            if(list != null)
            {
                ArrayList folderTasks = new ArrayList();
                CloudPhotoCache cache = new CloudPhotoCache();
                int i = 0;
                int folderCount = list.size();
                for(; i < folderCount; i++)
                {
                    File files[] = (File[])list.get(i);
                    ArrayList tasks = new ArrayList();
                    int fileCount = files.length;
                    int fileIndex = 0;
                    while(fileIndex < fileCount) 
                    {
                        File file = files[fileIndex];
                        // The sampled bytes in hex form decide whether the task is flagged as
                        // already in the cache.
                        boolean cached = cache.hasPhoto(HexUtil.bytes2HexStr(sampleFileBytes(file)));
                        PhotoUploadTask phototask = new PhotoUploadTask(file, cached);
                        tasks.add(phototask);
                        if(handler != null)
                        {
                            // Message what 10 carries the task as obj and is sent per file as soon
                            // as it exists, so the handler sees tasks before this method returns.
                            Message message = handler.obtainMessage(10, phototask);
                            handler.sendMessage(message);
                        }
                        fileIndex++;
                    }
                    folderTasks.add(tasks);
                }

                cache.close();
                // The returned list swaps each File[] for a list of PhotoUploadTask, keeping
                // folder and file order.
                list = folderTasks;
            }
        }
        return list;
    }
}
