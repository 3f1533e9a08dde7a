/*
 * Opens CloudsAlbumActivity for the tapped row, passing the adapter item at that position to it as
 * the "album" extra.
 */
package com.tencent.qqphoto.ui;

import FenneTia.TSyncAlbumInfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CloudsAlbumListItemClickListener implements AdapterView.OnItemClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListItemClickListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, CloudsAlbumActivity.class);
        // The cast assumes the adapter holds TSyncAlbumInfo items; an item of another type throws
        // ClassCastException here.
        intent.putExtra("album", (TSyncAlbumInfo) activity.albumListAdapter.getItem(position));
        activity.startActivity(intent);
    }
}
