/*
 * Moves the album list screen from its scanning state to its results. It reveals the list, hides
 * the scanning and progress views, fills the tip with the photo count, and hands the scanned
 * albums to the adapter.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;

import java.util.ArrayList;

final class AlbumShowRunnable implements Runnable {
    /**
     * outer.outer reaches the activity through the scan runnable that created this one.
     */
    final AlbumScanRunnable outer;

    AlbumShowRunnable(AlbumScanRunnable AlbumScanRunnable1, ArrayList arraylist) {
        outer = AlbumScanRunnable1;
        list = arraylist;
    }

    @Override
	public final void run() {
        // INVISIBLE rather than GONE, so the hidden views keep their layout space.
        outer.outer.findViewById(R.id.list_layout).setVisibility(View.VISIBLE);
        outer.outer.findViewById(R.id.scanning).setVisibility(View.INVISIBLE);
        // photoCount is the count the scan handler built up, so the tip counts only photos whose
        // hashed flag was clear.
        outer.outer.tipsView.setText(outer.outer.getString(R.string.mobile_album_tips, new Object[] {
        Integer.valueOf(outer.outer.photoCount)
        }));
        outer.outer.albumAdapter.setAlbums(list);
        outer.outer.header.setRightVisibility(View.VISIBLE);
        outer.outer.progressView.setVisibility(View.INVISIBLE);
    }

    private final ArrayList list;
}
