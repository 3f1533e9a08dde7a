/*
 * Builds and posts a photo-abstract request and names the keys and the function used to encode it
 * and to find its reply. The constructor binds a PhotoAbstractListener to this helper and hands it
 * to a new BusinessHelper, so replies come back through that listener. requestPhotoAbstract stores
 * the request in pendingRequest, which buildRequestData returns, and then posts it under the same
 * key that getDataKey reports.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiGetPhotoAbstractReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class PhotoAbstractHelper extends PhotoRequest
{
    private final BusinessActionListener listener;
    private final String description = "图片详情";

    public PhotoAbstractHelper(Context context, RequestCallback requestcallback)
    {
        super(context, requestcallback);
        listener = new PhotoAbstractListener(this);
        // The listener is created first because the BusinessHelper takes it at construction.
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    @Override
    public final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    public final String getDataKey() {
        return "SuiPaiGetPhotoAbstractReq";
    }

    @Override
    public final String getFuncName() {
        return "get_photo_abstract";
    }

    @Override
    public final String getResultKey() {
        return "SuiPaiGetPhotoAbstractRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        return false;
    }

    public final void requestPhotoAbstract(long ownerUin, String photoId, String albumId, String location, int viewFrom)
    {
        try {
            // The request head is fetched from SuiPaiApplication on each call. Each call replaces
            // pendingRequest, so only the latest request is held.
            pendingRequest = new SuiPaiGetPhotoAbstractReq(SuiPaiApplication.getRequestHead(), ownerUin, photoId, albumId, location, viewFrom);
            postRequest("SuiPaiGetPhotoAbstractReq");
        } catch (Exception exception) {
            // If building or posting throws, the trace is printed and the callback hears nothing.
            exception.printStackTrace();
        }
    }
}
