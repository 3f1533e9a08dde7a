/*
 * Loads a user's photo detail list one page at a time and tracks how far paging has gone.
 * loadPhotos sends the current pageIndex, a fixed page size of 10 and the last sicParam. After
 * each accepted reply, PhotoDetailListListener advances pageIndex by pageStep and stores the new
 * sicParam, so repeated loadPhotos calls for the same uin move forward through the pages. A call
 * with a different uin, or a call to reloadPhotos, starts again from page 1 with an empty
 * sicParam.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.TPengyouInfo;
import FenneTia.UinSuiPaiPhotoDetailListReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class PhotoDetailListHelper extends PhotoRequest {
    @SuppressWarnings("unused")
    private final String actionLabel = "我的Q拍";

    private final BusinessActionListener listener;
    /**
     * pageStep and pageIndex are package-visible so the listener can advance paging. With pageStep
     * 1, pageIndex goes 1, 2, 3 as replies are accepted.
     */
    int pageStep = 1;
    int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Holds the continuation value from the last accepted reply, which is sent back with the next
     * page request; the listener writes it.
     */
    String sicParam = "";
    /**
     * A value of 0 means no user has been loaded yet, so the first loadPhotos call adopts its uin
     * without resetting paging.
     */
    private long uin = 0L;
    /**
     * Created once and sent with every request; nothing in this class reassigns it.
     */
    private TPengyouInfo friendInfo = new TPengyouInfo();

    public PhotoDetailListHelper(Context context, RequestCallback callback) {
        super(context, callback);

        listener = new PhotoDetailListListener(this);
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    public final void loadPhotos(long uin) {
        try {
            // Example: loadPhotos(5) followed by loadPhotos(7). The second call sees 5 != 7,
            // stores 7, and reloadPhotos resets paging and calls back in. The uin now matches, so
            // a page-1 request is posted. The return stops the outer call from posting a second
            // request.
            if (this.uin == 0L) {
                this.uin = uin;
            } else if (this.uin != uin) {
                // A different user restarts paging from the first page.
                this.uin = uin;
                reloadPhotos(uin);
                return;
            }
            pendingRequest = new UinSuiPaiPhotoDetailListReq(SuiPaiApplication.getRequestHead(), uin, friendInfo,
                    pageIndex, pageSize, sicParam);
            postRequest("UinSuiPaiPhotoDetailListReq");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging and re-enters loadPhotos. If uin differs from the stored one, loadPhotos
     * stores it and comes back here once more, after which the uin matches and the page-1 request
     * is sent.
     */
    public final void reloadPhotos(long uin) {
        pageIndex = 1;
        sicParam = "";
        loadPhotos(uin);
    }

    @Override
    public final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    public final String getFuncName() {
        return "get_suipai_photo_detail_list_v2";
    }

    @Override
    public final String getDataKey() {
        return "UinSuiPaiPhotoDetailListReq";
    }

    @Override
    public final String getResultKey() {
        return "UinSuiPaiPhotoDetailListRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        // There is no local fallback, so every page comes only from a live reply.
        return false;
    }
}
