package com.tencent.qqphoto.ui;

import android.widget.CompoundButton;

/**
 * Keeps ShareImageActivity's weibo flag in step with its check box.
 */
final class WeiboCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ShareImageActivity activity;

    WeiboCheckListener(ShareImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        activity.shareToWeibo = checked;
    }
}
