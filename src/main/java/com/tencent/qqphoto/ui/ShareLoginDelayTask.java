package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.image.CommonUtil;

import java.util.TimerTask;

/**
 * Runs shortly after the share screen shows its share area: opens the keyboard on the caption.
 */
final class ShareLoginDelayTask extends TimerTask
{
    final ShareImageActivity activity;

    ShareLoginDelayTask(ShareImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        CommonUtil.showKeyboard(activity, activity.contentInput);
    }
}
