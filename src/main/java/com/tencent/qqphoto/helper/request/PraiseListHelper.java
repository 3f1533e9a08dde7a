/*
 * Posts paged requests for a photo's praise list and keeps the paging state that
 * PraiseListListener updates. Each requestPraiseList call sends the current pageIndex with a page
 * size of 10. The listener advances pageIndex by pageStep and counts remaining down, but only when
 * a response succeeds. reloadPraiseList clears that state before asking again.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiPraiseListReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class PraiseListHelper extends PhotoRequest
{
    private final BusinessActionListener listener;
    private final String description = "赞列表";
    /**
     * Pages start at 1 and the listener adds pageStep after each successful response, so three
     * successful calls ask for pages 1, 2 and 3.
     */
    int pageIndex = 1;
    int pageStep = 1;
    /**
     * The listener subtracts a literal 10 for each page, so changing this size means changing that
     * number there too.
     */
    private final int pageSize = 10;
    private String attachInfo = "";
    /**
     * -1 means no total has been read yet, and the listener then takes the response's iTotal.
     */
    int remaining = -1;

    public PraiseListHelper(Context context, RequestCallback requestcallback)
    {
        super(context, requestcallback);
        listener = new PraiseListListener(this);
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    @Override
    public final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    public final String getDataKey() {
        return "SuiPaiPraiseListReq";
    }

    @Override
    public final String getFuncName() {
        return "get_suipai_praise_list";
    }

    @Override
    public final String getResultKey() {
        return "SuiPaiPraiseListRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        return false;
    }

    public final void requestPraiseList(long iFirstTime, String iLoc, String iLon, String photoKey)
    {
        try {
            // Uses pageIndex as it stands. A failed response leaves it unchanged, so calling again
            // asks for the same page.
            pendingRequest = new SuiPaiPraiseListReq(SuiPaiApplication.getRequestHead(), iFirstTime, iLoc, iLon, pageIndex, pageSize, photoKey, attachInfo);
            postRequest("SuiPaiPraiseListReq");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts again from the first page.
    public final void reloadPraiseList(long iFirstTime, String iLoc, String iLon, String photoKey)
    {
        pageIndex = 1;
        attachInfo = "";
        // Resetting to -1 makes the next response's total be taken afresh instead of being counted
        // down from an old one.
        remaining = -1;
        requestPraiseList(iFirstTime, iLoc, iLon, photoKey);
    }
}
