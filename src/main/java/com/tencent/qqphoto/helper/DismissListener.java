/*
 * Dialog button listener that only dismisses the dialog it was clicked on, whichever button index
 * is passed, and changes nothing else.
 */
package com.tencent.qqphoto.helper;

import android.content.DialogInterface;

final class DismissListener
    implements android.content.DialogInterface.OnClickListener
{
        DismissListener(SuiPaiApplication suipaiapplication)
    {
        super();
        application = suipaiapplication;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        dialog.dismiss();
    }
	
    private final SuiPaiApplication application;
}
