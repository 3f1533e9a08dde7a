/*
 * Message handler that, for message code 0, shows the application's session tag as a long toast;
 * any other code is ignored.
 */
package com.tencent.qqphoto.helper;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qphone.base.util.BaseApplication;

final class ToastHandler extends Handler
{

   ToastHandler(SuiPaiApplication application)
    {
        super();
        this.application=application;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            Toast.makeText(BaseApplication.getContext(), application.sessionTag, 1).show();
            break;
        }
    }
    
    private final SuiPaiApplication application;
}
