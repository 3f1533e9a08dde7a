/*
 * Flips a photo's selection when its album row is tapped, unless the photo's hashed flag is set.
 * It then asks the album activity to recompute its selection state.
 */
package com.tencent.qqphoto.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MobileAlbumActivity outer;

    AlbumItemClickListener(MobileAlbumActivity mobilealbumactivity) {
        outer = mobilealbumactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes the activity's adapter, and the item is cast to PhotoUploadTask
        // without a check.
        PhotoUploadTask datausetask = (PhotoUploadTask) outer.adapter.getItem(i);
        if (!datausetask.hashed)
        {
            ((CheckBox)view.findViewById(R.id.checkBox)).toggle();
            // The checkbox toggle and the flip of finished happen together, so the row and the
            // model agree. finished is the selection mark, the same flag SelectAllClickListener
            // sets.
            boolean flag = datausetask.finished;
            boolean flag1;
            if (!flag)
                flag1 = true;
            else
                flag1 = false;
            datausetask.finished = flag1;
        }
        // This runs on every tap, including rows whose hashed flag blocks the toggle.
        outer.refreshSelectionState();
    }
}
