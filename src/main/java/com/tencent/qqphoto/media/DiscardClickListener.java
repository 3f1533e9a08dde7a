/*
 * Opens the choose dialog. The discard button is disabled only during the show call and re-enabled
 * right after, because showing a dialog returns at once.
 */
package com.tencent.qqphoto.media;

import android.view.View;

final class DiscardClickListener implements View.OnClickListener {
	private final CropImage activity;

    DiscardClickListener(CropImage activity) {
    	this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
    	activity.discardButton.setEnabled(false);
    	activity.showChooseDialog();
    	activity.discardButton.setEnabled(true);
	}
}
