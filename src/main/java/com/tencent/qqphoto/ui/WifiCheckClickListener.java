package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.NetworkUtil;

/**
 * Checks the network before syncing the album. With no network it shows the shared no-network
 * dialog; without Wi-Fi it asks for confirmation; on Wi-Fi it starts sync directly.
 */
final class WifiCheckClickListener implements View.OnClickListener {


    WifiCheckClickListener(MobileAlbumActivity mobilealbumactivity) {
        outer = mobilealbumactivity;
    }

    @Override
	public final void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(outer))
        {
            SuiPaiApplication.getInstance().showNoNetworkDialog(outer, 0);
        } else
        {
            // The button is disabled on both network paths. On the no-Wi-Fi path,
            // EnableOnDismissListener turns it back on when the dialog closes, while the Wi-Fi
            // path leaves it disabled.
            view.setEnabled(false);
            if (!NetworkUtil.isWifiConnected(outer))
            {
                // The dialog is built once and cached on the activity, and later clicks reshow it.
                // Its neutral button starts sync through WifiDialogOkListener; cancel only closes
                // it.
                if (outer.dialog == null)
                    outer.dialog = (new AlertDialog.Builder(outer)).setTitle(R.string.tips).setMessage(R.string.no_wifi_message).setNeutralButton(R.string.define, new WifiDialogOkListener(this)).setNegativeButton(R.string.cancel, null).show();
                else
                    outer.dialog.show();
                // The dismiss listener is replaced on every click, so it re-enables the view from
                // the latest click.
                outer.dialog.setOnDismissListener(new EnableOnDismissListener(this, view));
            } else
            {
                MobileAlbumActivity.startSync(outer);
            }
        }
    }

    final MobileAlbumActivity outer;
}
