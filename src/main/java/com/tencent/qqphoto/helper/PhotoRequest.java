/*
 * Base class for requests sent as a UniPacket through BusinessHelper.sendSsoMsg. Subclasses supply
 * the function name, the data key, the request data and the result key. postRequest runs
 * sendRequest on the handler by way of SendRequestTask. When there is no network, sendRequest
 * parks an SsoMessage, then either replays cached responses through dispatchResults or reports an
 * error. Responses saved with cacheResponse under the user, the data key and the result key are
 * what dispatchResults later decodes and delivers.
 */
package com.tencent.qqphoto.helper;

import android.content.Context;
import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.util.BusinessHelper;

import java.util.ArrayList;

public abstract class PhotoRequest extends BaseSuiPai {
    protected Object pendingRequest;
    protected BusinessHelper helper;
    private UniPacket packet;
    /**
     * Passed to queryResponses as the third argument, and replaced by the date of each cached
     * response delivered. After a dispatch it holds the last row's date.
     */
    public String lastCursor = "0";
    public RequestCallback callback;

    protected PhotoRequest(Context context, RequestCallback requestCallback) {
        super(context);
        try {
            this.callback = requestCallback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract Object buildRequestData();

    public final void loadCachedResults() {
        // Uses getDataKey as the lookup key, whereas the offline path in sendRequest uses the
        // string passed to it.
        dispatchResults(getDataKey());
    }

    protected abstract String getFuncName();

    protected abstract String getDataKey();

    @Override // com.tencent.qqphoto.helper.BaseSuiPai
    protected final long getLastReportTime() {
        return this.lastSyncTime;
    }

    protected abstract boolean hasCachedData();

    protected final void postRequest(String str) {
        getHandler().post(new SendRequestTask(this, str));
    }

    protected abstract String getResultKey();

    public void cacheResponse(byte[] bArr) {
        saveResponse(SuiPaiApplication.getUinString(), getDataKey(), getResultKey(), bArr);
    }

    protected final void sendRequest(String str) throws RemoteException {
        this.packet = new UniPacket();
        this.packet.setEncodeName("UTF-8");
        this.packet.setServantName("QQPhotoSvc");

        this.packet.setFuncName(getFuncName());
        // The request object is stored under the same key that dispatchResults and cacheResponse
        // use for lookups.
        this.packet.put(getDataKey(), buildRequestData());
        byte[] encode = this.packet.encode();
        if (isNetworkConnected()) {
            // The timeout is 15000 ms, the same value SsoMessage records for a parked send.
            this.helper.sendSsoMsg(SuiPaiApplication.getUinString(), "QQPhotoSvc.suipai", encode, 15000);
            this.lastSyncTime = System.currentTimeMillis();
        } else {
            if (this.callback != null) {
                // A parked SsoMessage, with type 10074, is stored only when a callback is set.
                // Without a callback, the cached-data fallback below still runs.
                SuiPaiApplication.putCallback(10074, new SsoMessage(this.helper, SuiPaiApplication.getUinString(), "QQPhotoSvc.suipai", encode));
                notifyNoLogin();
            }
            if (hasCachedData()) {
                // Cached results stand in for the response only when hasCachedData reports some.
                // Otherwise the callback gets onError with a fixed message.
                dispatchResults(str);
            } else if (callback != null) {
                callback.onError("没有网络");
            }
        }
        // Runs on both paths, online and offline, but is skipped if encoding or sending throws.
        this.pendingRequest = null;
    }

    public final void dispatchResults(String str) {
        boolean flag = false;

        // Each row is decoded with UTF-8 and delivered with a null FromServiceMsg and the value
        // under getResultKey. For example, two rows dated a and b give two onResult calls and
        // leave lastCursor at b.
        ArrayList queryResponses = queryResponses(SuiPaiApplication.getUinString(), str, this.lastCursor);
        for (int i = 0; i < queryResponses.size(); i++) {
            CachedResponse cachedResponse = (CachedResponse)queryResponses.get(i);
            UniPacket uniPacket = new UniPacket();
            uniPacket.setEncodeName("UTF-8");
            uniPacket.decode(cachedResponse.data);
            this.lastCursor = cachedResponse.date;
            if (this.callback != null) {
                this.callback.onResult(null, uniPacket.get(getResultKey()));
            }
            flag = true;
        }
        // onEmpty fires only when the query returns no rows. A row whose result key decodes to
        // null still counts as a delivery.
        if (!flag &&  this.callback != null) {
            this.callback.onEmpty();
        }
    }
}
