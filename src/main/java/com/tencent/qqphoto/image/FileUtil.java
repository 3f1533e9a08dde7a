/*
 * Finds image files under a folder tree and formats byte counts for display. collectImageFolders
 * walks directories depth-first via scanDirectory. DirectoryFilter picks subfolders and
 * ImageFileFilter picks images modified after expiryTime, giving one File[] per folder that holds
 * any.
 */
package com.tencent.qqphoto.image;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class FileUtil
{
    static String imageExtensions[] = {
        ".png", ".jpg", ".jpeg", ".gif"
    };

    public static ArrayList collectImageFolders(String sFolder, long expiryTime)
    {
        File file = new File(sFolder);
        ArrayList arraylist;
        if(file.exists() && !file.isFile())
        {
            arraylist = new ArrayList();
            scanDirectory(file, arraylist, expiryTime);
        } else
        {
            // Null, not an empty list, when the path is missing or is a regular file.
            arraylist = null;
        }
        return arraylist;
    }

    public static String formatFileSize(long l)
    {
        double d = l;
        String s;
        if(l >= 1024L)
        {
            s = "K";
            long l2 = (l * 100L) / 1024L;
            // l2 counts hundredths of a unit, so 0x19000 (102400) means 1024.00 of the current
            // unit: 5242880 bytes give 512000, then 500 after the switch to M, printed as "5M";
            // 1536 bytes give 150, printed as "1.5K".
            if(l2 >= 0x19000L)
            {
                s = "M";
                l2 /= 1024L;
            }
            if(l2 >= 0x19000L)
            {
                s = "G";
                l2 /= 1024L;
            }
            d = (double)l2 / 100D;
        } else
        {
            s = "B";
        }
        NumberFormat numberformat = NumberFormat.getInstance();
        numberformat.setMaximumFractionDigits(1);
        return (new StringBuilder(String.valueOf(numberformat.format(d)))).append(s).toString();
    }

    private static void scanDirectory(File source, List collection, long expiryTime)
    {
        File imageFiles[] = source.listFiles(new ImageFileFilter(expiryTime));
        if(imageFiles != null && imageFiles.length > 0)
            collection.add(imageFiles);
        File subDirectories[] = source.listFiles(new DirectoryFilter());
        if(subDirectories != null)
        {
            int i = subDirectories.length;
            for(int j = 0; j < i; j++)
            {
                File file1 = subDirectories[j];
                scanDirectory(file1, collection, expiryTime);
            }

        }
    }

}
