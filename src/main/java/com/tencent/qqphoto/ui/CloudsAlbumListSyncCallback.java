/*
 * Bridges the album request's RequestCallback events onto the activity's handler, so results reach
 * CloudsAlbumListHandler on its thread. onResult posts the result object as message 1.
 * onCompleted, onEmpty, onStarted and onError each post message 0 with a text, either a string
 * resource or the given error. onProgress posts nothing.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;

final class CloudsAlbumListSyncCallback implements RequestCallback
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListSyncCallback(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCompleted()
    {
        // obtainMessage fills a pooled Message with what and obj; sendMessage queues it for
        // handleMessage.
        Message msg = activity.handler.obtainMessage(0, activity.getString(R.string.no_login));
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onEmpty()
    {
        Message msg = activity.handler.obtainMessage(0, activity.getString(R.string.req_timeout));
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onError(String error)
    {
        Message msg = activity.handler.obtainMessage(0, error);
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onProgress(String progressInfo)
    {
    }

    @Override
    public final void onResult(FromServiceMsg serviceMsg, Object jceObject)
    {
        // The jceObject is passed on as is; the handler gives it to onAlbumsLoaded.
        Message msg = activity.handler.obtainMessage(1, jceObject);
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void onStarted()
    {
        Message msg = activity.handler.obtainMessage(0, activity.getString(R.string.rec_code_timeout));
        activity.handler.sendMessage(msg);
    }
}
