/*
 * Sorts album photos by their hashed flag alone. No other field is compared, so photos are grouped
 * by the flag but not ordered within a group.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.Comparator;

final class AlbumItemComparator implements Comparator {
    final MobileAlbumActivity outer;

    AlbumItemComparator(MobileAlbumActivity mobilealbumactivity) {
        outer = mobilealbumactivity;
    }

    // items whose flag is not set sort first
    @Override
    public final int compare(Object obj, Object obj1) {
        PhotoUploadTask datausetask = (PhotoUploadTask) obj;
        PhotoUploadTask datausetask1 = (PhotoUploadTask) obj1;
        int i;
        // Equal flags give 0, so a stable sort keeps their order. For example, hashed values
        // (false, true) give -1 and (true, false) give 1.
        if (datausetask.hashed == datausetask1.hashed)
            i = 0;
        else
        if (!datausetask.hashed && datausetask1.hashed)
            i = -1;
        else
            i = 1;
        return i;
    }
}
