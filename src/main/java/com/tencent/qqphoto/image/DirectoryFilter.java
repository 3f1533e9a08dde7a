/*
 * Accepts only non-hidden directories that list at least one entry; an unreadable directory, whose
 * listing is null, is rejected.
 */
package com.tencent.qqphoto.image;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter
    implements FileFilter
{

    DirectoryFilter()
    {
    }

    @Override
    public final boolean accept(File file)
    {
        if(file.getName().toLowerCase().startsWith(".") || !file.isDirectory())
            return false;
        String as[] = file.list();
        return as != null && as.length > 0;
    }
}
