/*
 * Base class for login flows built on LoginHelper. The constructor creates a LoginListener
 * pointing back at this object and hands it to the helper, so helper events come back to update
 * inProgress and reach the callback. login asks for a token change for a single appId and is
 * guarded by inProgress. The verify-code and data-login methods call the helper directly when the
 * network is up. When it is down, they report failure, park a LoginTask with
 * SuiPaiApplication.putCallback and call notifyNoLogin. Every send made while connected stamps
 * lastSyncTime, which getLastReportTime returns.
 */
package com.tencent.qqphoto.helper;

import Security.AppidList;
import Security.RequestCustomSig;

import android.content.Context;
import android.os.RemoteException;

import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class LoginRequest extends BaseSuiPai {
    protected LoginActionListener listener;
    protected String account;
    protected LoginCallback callback;
    protected LoginHelper loginHelper;

    /**
     * Milliseconds passed to changeTokenAfterLogin by login.
     */
    public int timeout;
    /**
     * Compared by LoginListener with the id decoded from each entry in the token reply, and the
     * sole entry in the AppidList that login sends.
     */
    long appId;
    /**
     * Set by login and cleared on token success, on failure, a password error, timeout or a send
     * error, or if starting the request throws.
     * While it is set, further login calls are ignored.
     */
    boolean inProgress;
    private final String loginTag;

    protected LoginRequest(Context context, LoginCallback loginCallback) {
        super(context);
        this.loginTag = "登录";
        this.account = "0";
        this.timeout = 60000;
        this.appId = 83887105L;
        this.inProgress = false;
        // The listener must exist before the LoginHelper is built, because the helper is
        // constructed with it.
        this.listener = new LoginListener(this);

        this.callback = loginCallback;
        // this.context is set by the superclass constructor, which has already run.
        this.loginHelper = new LoginHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
    }

    private void notifyNoNetwork() {
        if (this.callback != null) {
            // Reported through onLoginFailed, with a fixed message, rather than through a separate
            // callback.
            this.callback.onLoginFailed("没有网络");
        }
    }

    @Override
    protected final long getLastReportTime() {
        return this.lastSyncTime;
    }

    public final void login(String account) {
        if (!this.inProgress) {
            // The flag is raised before any work, so a second call arriving before a listener
            // event clears it does nothing.
            this.inProgress = true;
            try {
                this.account = account;

                HashMap map = new HashMap();
                RequestCustomSig sig = new RequestCustomSig();
                // The request carries two entries: a custom-signature request with flag 0x200 and
                // empty reserved bytes, and an AppidList that holds only this.appId.
                sig.ulCustumFlag = 0x200L;
                sig.reserved = new byte[0];
                map.put("RequestCustomSig", sig);
                AppidList list = new AppidList();
                list.nReserved = 0L;
                list.AppidVector = new ArrayList();
                list.AppidVector.add(Long.valueOf(this.appId));
                map.put("AppidList", list);
                this.loginHelper.changeTokenAfterLogin(account, 9, map, this.timeout);
                // lastSyncTime moves only when the call returns without throwing.
                this.lastSyncTime = System.currentTimeMillis();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag on an exception lets a later login call try again. No callback
                // is told about the failure.
                this.inProgress = false;
            }
        }
    }

    protected final void requestVerifyCode(String account, int mode) throws RemoteException {
        // account is updated even when the request is parked for later.
        this.account = account;
        if (isNetworkConnected()) {
            this.loginHelper.referLoginVerifyCode(account, mode);
            this.lastSyncTime = System.currentTimeMillis();
            return;
        }
        notifyNoNetwork();
        // The code 10073 matches the type set by the LoginTask constructor that takes account and
        // mode. Similarly, sendVerifyCode uses 10072 and loginWithData uses 10071.
        SuiPaiApplication.putCallback(10073, new LoginTask(this.loginHelper, account, mode));
        notifyNoLogin();
    }

    protected final void sendVerifyCode(String account, String code, int mode) throws RemoteException {
        this.account = account;
        if (isNetworkConnected()) {
            this.loginHelper.sendLoginVerifyCode(account, code, mode);
            this.lastSyncTime = System.currentTimeMillis();
            return;
        }
        notifyNoNetwork();
        SuiPaiApplication.putCallback(10072, new LoginTask(this.loginHelper, account, code, mode));
        notifyNoLogin();
    }

    protected final void loginWithData(String account, byte[] sig, int mode) throws RemoteException {
        this.account = account;
        if (isNetworkConnected()) {
            // None of the three helper entry points checks or sets inProgress, so they can run
            // while a login is pending.
            this.loginHelper.login(account, sig, mode);
            this.lastSyncTime = System.currentTimeMillis();
            return;
        }
        notifyNoNetwork();
        SuiPaiApplication.putCallback(10071, new LoginTask(this.loginHelper, account, sig, mode));
        notifyNoLogin();
    }

    public final ArrayList getUserList() {
        return this.loginHelper.getUserList();
    }
}
