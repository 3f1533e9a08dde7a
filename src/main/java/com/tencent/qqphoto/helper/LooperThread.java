/*
 * Background thread that prepares a Looper, publishes a HelperMessageHandler as the shared
 * BaseSuiPai handler, then loops; getHandler spins until that publish happens.
 */
package com.tencent.qqphoto.helper;

import android.os.Looper;

final class LooperThread extends Thread
{

    final BaseSuiPai helper;

    LooperThread(BaseSuiPai helpeSource)
    {
        super();
        helper = helpeSource;
    }

    @Override
    public final void run()
    {
        Looper.prepare();
        BaseSuiPai.handler = new HelperMessageHandler(this);
        Looper.loop();
    }
}
