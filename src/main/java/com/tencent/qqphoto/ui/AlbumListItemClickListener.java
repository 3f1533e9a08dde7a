/*
 * Opens MobileAlbumActivity for the tapped album row. The album's photo list travels in the intent
 * under the key photo_list.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class AlbumListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MobileAlbumListActivity outer;

    AlbumListItemClickListener(MobileAlbumListActivity mobilealbumlistactivity) {
        outer = mobilealbumlistactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(outer, MobileAlbumActivity.class);
        // The cast to ArrayList selects the Serializable overload of putExtra. Its elements must
        // also be serializable for the intent to carry them.
        intent.putExtra("photo_list", (ArrayList) outer.albumAdapter.getItem(i));
        outer.startActivity(intent);
    }
}
