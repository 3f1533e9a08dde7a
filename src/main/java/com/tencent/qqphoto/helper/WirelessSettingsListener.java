/*
 * Dialog button listener that opens the system wireless settings screen for a result with the
 * caller's request code, then dismisses the dialog; the context must be an Activity.
 */
package com.tencent.qqphoto.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener
    implements android.content.DialogInterface.OnClickListener
{
	WirelessSettingsListener(SuiPaiApplication application,Context context, int reqId){
		super();
		this.application=application;
		this.context = context;
		requestCode = reqId;	
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        ((Activity)context).startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), requestCode);
        dialog.dismiss();
    }

	private final SuiPaiApplication application;
    private final Context context;
    private final int requestCode;

}
