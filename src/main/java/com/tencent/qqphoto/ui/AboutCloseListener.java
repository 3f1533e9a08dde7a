/*
 * Click handler that closes the screen by calling finish on the AboutActivity passed to its
 * constructor.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener
{
    private final AboutActivity activity;

    AboutCloseListener(AboutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
