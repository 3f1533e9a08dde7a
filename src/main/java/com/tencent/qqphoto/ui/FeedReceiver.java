/*
 * Listens for the get_new_feed_action broadcast, which NewestMessagePage registers in onInit, and
 * posts what 4 so the page handler redraws the comment and at-me count badges.
 */
package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FeedReceiver extends BroadcastReceiver
{

    FeedReceiver(NewestMessagePage page)
    {
        this.page = page;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("get_new_feed_action"))
            page.handler.sendEmptyMessage(4);
    }

    final NewestMessagePage page;
}
