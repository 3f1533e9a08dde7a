/*
 * Click handler that switches from the cloud album list to MobileAlbumListActivity when an SD card
 * path is available. With no SD card it only shows a tips dialog whose single neutral button
 * closes it.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;

final class CloudsAlbumListOpenListener implements View.OnClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListOpenListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        String sdcardpath = CommonUtil.getSdcardPath();
        if (null == sdcardpath)
        {
            new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(R.string.no_sdcard)
                    .setNeutralButton(R.string.define, null).show();
        }
        else
        {
            Intent intent = new Intent(activity, MobileAlbumListActivity.class);
            // REORDER_TO_FRONT brings an existing MobileAlbumListActivity forward instead of
            // stacking a new one, and finish then removes this list from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
