/*
 * Handles the select-all button of the single-album screen. Based on the activity's
 * selectionState, it marks or unmarks every photo whose hashed flag is clear, then redraws the
 * list and recomputes the state.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class SelectAllClickListener implements View.OnClickListener{
    final MobileAlbumActivity outer;

    SelectAllClickListener(MobileAlbumActivity mobilealbumactivity) {
        outer = mobilealbumactivity;
    }

    // -1 and 1 select every selectable photo, 0 clears the selection
    @Override
    public final void onClick(View view) {
        // selectionState is read before any change and is recomputed only at the end by
        // refreshSelectionState. Each click therefore acts on the state that was current when it
        // was pressed.
        switch (outer.selectionState) {
        case -1:
            int i1 = outer.photos.size();
            for(int j1 = 0; j1 < i1; j1++)
            {
                PhotoUploadTask datausetask1 = (PhotoUploadTask)outer.photos.get(j1);
                // Photos with hashed set are skipped, just as AlbumItemClickListener refuses to
                // toggle them.
                if(!datausetask1.hashed)
                {
                    datausetask1.finished = true;
                }
            }
            break;

        case 0:
            int j = outer.photos.size();
            for(int k = 0; k < j; k++)
            {
                PhotoUploadTask datausetask = (PhotoUploadTask)outer.photos.get(k);
                if(!datausetask.hashed)
                {
                    datausetask.finished = false;
                }
            }
            break;

        case 1:
            int i = outer.photos.size();
            for(int l = 0; l < i; l++)
            {
                PhotoUploadTask datausetask2 = (PhotoUploadTask)outer.photos.get(l);
                if(!datausetask2.hashed)
                {
                    datausetask2.finished = true;
                }
            }
            break;

        // Any other state changes no photo, but the list is still redrawn and the state recomputed
        // below.
        default:
            break;
        }
        // Redraws the rows so their checkboxes reflect the changed finished flags.
        outer.adapter.notifyDataSetChanged();
        outer.refreshSelectionState();
    }
}
