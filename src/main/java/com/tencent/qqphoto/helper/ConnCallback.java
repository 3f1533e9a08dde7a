/*
 * Connection callback whose connection-closed and invalid-signature handlers have empty bodies, so
 * both events are received but nothing is done.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.util.HelperCallbacker;

final class ConnCallback extends HelperCallbacker
{
    
    ConnCallback(SuiPaiApplication application)
    {
        super();
        this.application=application;
    }

    @Override
    public final void onConnClose()
    {
    }

    @Override
    public final void onInvalidSign()
    {
    }
    
    private final SuiPaiApplication application;
}
