/*
 * Accepts non-hidden regular files whose lowercased name ends in one of FileUtil.imageExtensions
 * and whose modification time is strictly later than the time given at construction.
 */
package com.tencent.qqphoto.image;

import java.io.File;
import java.io.FileFilter;

final class ImageFileFilter
    implements FileFilter
{

    private final long sinceTime;

    ImageFileFilter(long expiryTime)
    {
        sinceTime = expiryTime;
    }

    @Override
    public final boolean accept(File file)
    {
        String s = file.getName().toLowerCase();
        boolean isImage = false;
        int i = FileUtil.imageExtensions.length;
        for(int j = 0; j < i; j++)
        {
            if(s.endsWith(FileUtil.imageExtensions[j]))
            {
                isImage = true;
                break;
            }
        }
        return !s.startsWith(".") && isImage && file.isFile() && file.lastModified() > sinceTime;
    }
}
