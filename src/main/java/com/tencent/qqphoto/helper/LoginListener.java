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
        // Success is reported with 1. Failures use 2 plus a reason: the server code, 3 for
        // timeout, or 1 for a send error.
        this.loginRequest.scheduleRetry("Login", Long.valueOf(1), null, Long.valueOf(100), Long.valueOf(10));
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        SuiPaiApplication.getInstance();
        // Each entry is a comma-separated string. The entry whose first field decodes to four
        // leading bytes equal to appId supplies the other two fields. An entry with fewer than
        // three fields, or fewer than four bytes, throws.
        ArrayList arrayList = (ArrayList)fromServiceMsg.getAttribute(fromServiceMsg.serviceCmd);
        String str3 = "";
        String str2 = "";
        int i = 0;
        while (i < arrayList.size()) {
            String[] split = ((String)arrayList.get(i)).split(",");
            byte[] hexStr2Bytes = HexUtil.hexStr2Bytes(split[0]);
            // first four bytes, big-endian, hold the app id
            int i2 = 0;
            // Big-endian assembly of the first four bytes: 00 00 01 02 gives 258.
            for (int i3 = 0; i3 < 4; i3++) {
                i2 += (hexStr2Bytes[i3 + 0] & 255) << (3 - i3) * 8;
            }
            // i2 is an int. A first byte of 0x80 or more makes it negative, so that entry cannot
            // match a positive appId.
            if (i2 == this.loginRequest.appId) {
                str2 = split[1];
                str3 = split[2];
                break;
            }
            i++;
        }
        SuiPaiApplication.setKeyBytes(this.loginRequest.loginHelper.getUserA2(this.loginRequest.account, HexUtil.hexStr2Bytes(str2)));
        SuiPaiApplication.setSigBytes(HexUtil.hexStr2Bytes(str3));
        byte[] H3 = this.loginRequest.loginHelper.getHA3(this.loginRequest.account);
        // The ticket is replaced only when getHA3 returns one, while the key and sig are replaced
        // every time.
        if (H3 != null) {
            SuiPaiApplication.setTicketBytes(H3);
        }
        if (this.loginRequest.callback != null) {
            LoginCallback loginCallback = this.loginRequest.callback;
        }
        this.loginRequest.inProgress = false;
    }

    @Override
    public final void onLoginFailed(String str, int i, String str2) {
        this.loginRequest.scheduleRetry("Login", Long.valueOf(2), Long.valueOf((i)), Long.valueOf(100), Long.valueOf(10));
        String message = "登录 " + "失败， " + "原因是" + str2;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onLoginFailed(str2);
        }
    }

    @Override
    public final void onLoginPassError(String str, String str2) {
        String message = "登录 " + "密码错误， " + "原因是 " + str2;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onPasswordError(str2);
        }
    }

    @Override
    public final void onLoginRecvVerifyCode(String str, byte[] bArr, String str2) {
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onVerifyCodeReceived(bArr);
        }
    }

    @Override
    public final void onLoginSucc(SimpleAccount simpleAccount) {
        this.loginRequest.scheduleRetry("Login", Long.valueOf(1), null, Long.valueOf(100), Long.valueOf(10));
        String message = "登录 " + "成功: " + this.loginRequest.account;
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        // The session is initialised before onLoginSucceeded is called.
        SuiPaiApplication.getInstance().initSession(this.loginRequest.context, this.loginRequest.account, true);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onLoginSucceeded();
        }
    }

    @Override
    public final void onLoginTimeout(String str) {
        // Timeout clears inProgress before reporting. The failure, password and send-error events
        // leave it unchanged.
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
    public final void onSendLoginMsgError(String str, int i, String str2) {
        this.loginRequest.scheduleRetry("Login", Long.valueOf(2), Long.valueOf((int) 1), Long.valueOf(100), Long.valueOf(10));
        Exception trace = new Exception();
        System.currentTimeMillis();
        this.loginRequest.handleNoLoginError(trace);
        if (this.loginRequest.callback != null) {
            this.loginRequest.callback.onSendFailed(str2);
        }
    }
}
