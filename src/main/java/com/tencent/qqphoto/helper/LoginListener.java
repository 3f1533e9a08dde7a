/*
 * Turns LoginHelper events into results for the owning LoginRequest. On token-change success it
 * parses the reply for the entry whose id matches the request's appId, and stores the derived key,
 * the signature and any ticket in SuiPaiApplication. On plain login success it starts a session.
 * The handlers for token success, failure, password error, timeout and send error clear
 * LoginRequest.inProgress. Each handler then forwards to the LoginCallback if one is set. The
 * second argument of scheduleRetry is 1 for success and 2 for failure, and its third argument
 * carries the failure code.
 */
package com.tencent.qqphoto.helper;

import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.LoginActionListener;

import java.util.ArrayList;

/**
 * Maps loginHelper events onto LoginRequest state and LoginCallback. Each event is first reported
 * through scheduleRetry and handleNoLoginError.
 */
final class LoginListener extends LoginActionListener {
    final LoginRequest loginRequest;

    LoginListener(LoginRequest request) {
        this.loginRequest = request;
    }

    @Override
    public final void onChangeTokenSucc(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg) {
        this.loginRequest.scheduleRetry("Login", Long.valueOf(1), null, Long.valueOf(100), Long.valueOf(10));
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        SuiPaiApplication.getInstance();
        // The reply attribute is a list keyed by the service command. Each string has the form
        // idHex,keyHex,sigHex, and the first entry whose id matches wins. If no entry matches,
        // keyHex and sigHex stay empty.
        ArrayList arrayList = (ArrayList)fromServiceMsg.getAttribute(fromServiceMsg.serviceCmd);
        String sigHex = "";
        String keyHex = "";
        int i = 0;
        while (i < arrayList.size()) {
            String[] split = ((String)arrayList.get(i)).split(",");
            byte[] idBytes = HexUtil.hexStr2Bytes(split[0]);
            // first four bytes, big-endian, hold the app id
            int entryAppId = 0;
            // Packs the first four decoded bytes with the high byte first. For example, id hex
            // "01020304" gives 1<<24 + 2<<16 + 3<<8 + 4 = 16909060. If an id decodes to fewer than
            // four bytes, the indexing throws.
            for (int byteIndex = 0; byteIndex < 4; byteIndex++) {
                entryAppId += (idBytes[byteIndex + 0] & 255) << (3 - byteIndex) * 8;
            }
            // entryAppId is an int. A first byte of 0x80 or more makes it negative, so that entry cannot
            // match a positive appId.
            if (entryAppId == this.loginRequest.appId) {
                // A matching entry must have at least three comma fields, or split[1] or split[2]
                // throws.
                keyHex = split[1];
                sigHex = split[2];
                break;
            }
            i++;
        }
        // The stored key is not the raw key bytes: it is the result of getUserA2 for the current
        // account and those bytes.
        SuiPaiApplication.setKeyBytes(this.loginRequest.loginHelper.getUserA2(this.loginRequest.account, HexUtil.hexStr2Bytes(keyHex)));
        SuiPaiApplication.setSigBytes(HexUtil.hexStr2Bytes(sigHex));
        byte[] ha3 = this.loginRequest.loginHelper.getHA3(this.loginRequest.account);
        // When no HA3 ticket is available, the ticket previously set in SuiPaiApplication is left
        // in place.
        if (ha3 != null) {
            SuiPaiApplication.setTicketBytes(ha3);
        }
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onLoginSucceeded();
        }
        // inProgress is cleared only after the callback returns, so a login call made from inside
        // onLoginSucceeded is still ignored.
        this.loginRequest.inProgress = false;
    }

    @Override
    public final void onLoginFailed(String uin, int code, String msg) {
        this.loginRequest.inProgress = false;
        // The helper's own failure code goes into the third scheduleRetry argument, whereas
        // timeout passes 3 and send error passes 1.
        this.loginRequest.scheduleRetry("Login", Long.valueOf(2), Long.valueOf((code)), Long.valueOf(100), Long.valueOf(10));
        String message = "登录 " + "失败， " + "原因是" + msg;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onLoginFailed(msg);
        }
    }

    @Override
    public final void onLoginPassError(String uin, String msg) {
        this.loginRequest.inProgress = false;
        String message = "登录 " + "密码错误， " + "原因是 " + msg;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onPasswordError(msg);
        }
    }

    @Override
    public final void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String msg) {
        // Unlike the failure events, this handler leaves inProgress as it is, so later login calls
        // are still ignored. The raw verify-code bytes go to the callback unchanged.
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onVerifyCodeReceived(verifyCode);
        }
    }

    @Override
    public final void onLoginSucc(SimpleAccount simpleAccount) {
        this.loginRequest.scheduleRetry("Login", Long.valueOf(1), null, Long.valueOf(100), Long.valueOf(10));
        String message = "登录 " + "成功: " + this.loginRequest.account;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        // The session is started with the request's context and account before the callback runs.
        // This handler does not change inProgress, and the callback sees onLoginSucceeded here as
        // well as from onChangeTokenSucc.
        SuiPaiApplication.getInstance().initSession(this.loginRequest.context, this.loginRequest.account, true);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onLoginSucceeded();
        }
    }

    @Override
    public final void onLoginTimeout(String uin) {
        // Timeout, like the failure, password and send-error events, clears inProgress before
        // reporting.
        this.loginRequest.inProgress = false;
        this.loginRequest.scheduleRetry("Login", Long.valueOf(2), Long.valueOf(3), Long.valueOf(100), Long.valueOf(10));
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onTimeout();
        }
    }

    @Override
    public final void onSendLoginMsgError(String uin, int error, String info) {
        this.loginRequest.inProgress = false;
        this.loginRequest.scheduleRetry("Login", Long.valueOf(2), Long.valueOf((int) 1), Long.valueOf(100), Long.valueOf(10));
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onSendFailed(info);
        }
    }
}
