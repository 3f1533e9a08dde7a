/*
 * Dialog button listener that opens the system APN settings screen for a result with request code
 * 0, then dismisses the dialog; the stored context must be an Activity or the cast fails.
 */
package com.tencent.qqphoto.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ApnSettingsListener
    implements android.content.DialogInterface.OnClickListener
{

    ApnSettingsListener(SuiPaiApplication application,Context context)
    {
        super();
        this.application = application;
        this.context = context;
        requestCode = 0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
         ((Activity)context).startActivityForResult(new Intent("android.settings.APN_SETTINGS"), requestCode);
         dialog.dismiss();
    }
    
    private final SuiPaiApplication application;
    private final Context context;
    private final int requestCode;

}
