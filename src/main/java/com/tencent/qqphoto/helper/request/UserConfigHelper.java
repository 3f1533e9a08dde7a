/*
 * Fetches the current user's config and keeps the application's copy set, with a local fallback.
 * requestUserConfig posts a request carrying the request head and the application uin.
 * UserConfigListener caches a successful reply with cacheResponse and passes it to
 * SuiPaiApplication.setUserConfig. On a failed retCode, a send error or a response timeout, the
 * listener calls applyCachedConfig, which decodes the stored responses for this uin and applies
 * them instead.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SvcRequestUserConfig;
import FenneTia.SvcResponseUserConfig;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.CachedResponse;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

public final class UserConfigHelper extends PhotoRequest {
    @SuppressWarnings("unused")
    private final String actionLabel = "用户信息";

    private final BusinessActionListener listener;

    public UserConfigHelper(Context context, RequestCallback callback) {
        super(context, callback);

        // The listener is created first because the BusinessHelper takes it as a constructor
        // argument.
        this.listener = new UserConfigListener(this);
        this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
    }

    // Falls back to the locally cached user config responses.
    protected final void applyCachedConfig(String action) {
        // Stored responses are looked up by the uin string, the action key and "0". An empty
        // result runs no iterations and leaves the current user config as it was.
        ArrayList responses = queryResponses(SuiPaiApplication.getUinString(), action, "0");
        SvcResponseUserConfig responseUserConfig;
        // Each stored entry is decoded and applied in list order, so when there are several
        // entries the last one is applied last.
        for (int i = 0; i < responses.size(); i++) {
            CachedResponse cacheRespItem = (CachedResponse) responses.get(i);
            UniPacket cachedResponse = new UniPacket();
            // The encoding is set before decode, the same way UserConfigListener decodes live
            // replies.
            cachedResponse.setEncodeName("UTF-8");
            cachedResponse.decode(cacheRespItem.getData());
            // Read under the same key that getResultKey returns, and the cast assumes that key
            // holds an SvcResponseUserConfig.
            responseUserConfig = (SvcResponseUserConfig) cachedResponse.get("SvcResponseUserConfig");
            SuiPaiApplication.setUserConfig(responseUserConfig);
        }
    }

    @Override
    protected final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    protected final String getFuncName() {
        return "get_user_config";
    }

    @Override
    protected final String getDataKey() {
        // This is also the action key the listener passes to applyCachedConfig, so cache lookups
        // use "SvcRequestUserConfig".
        return "SvcRequestUserConfig";
    }

    @Override
    public final String getResultKey() {
        return "SvcResponseUserConfig";
    }

    @Override
    protected final boolean hasCachedData() {
        // Returns true, unlike the other request helpers here, which return false.
        return true;
    }

    public final void requestUserConfig() {
        try {
            // The uin is read at call time, and each call replaces pendingRequest.
            pendingRequest = new SvcRequestUserConfig(SuiPaiApplication.getRequestHead(), SuiPaiApplication.uin);

            postRequest("SvcRequestUserConfig");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
