package com.tencent.qphone.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.stub.Stand;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK logs in against the stand-in as LoginRequest drives it, and times out unanswered calls. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @Before
    public void startServer() throws Exception {
        Stand.server();
    }

    private String next() throws InterruptedException {
        return events.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void rightPasswordLogsInAndWrongOneIsRefused() throws Exception {
        LoginHelper helper = new LoginHelper(RuntimeEnvironment.getApplication(), BaseApplication.getApplicationAppid(),
                new LoginActionListener() {
                    public void onLoginSucc(SimpleAccount account) {
                        events.add("succ " + account.getUin() + " " + account.isLogined());
                    }

                    public void onLoginPassError(String uin, String msg) {
                        events.add("password " + uin);
                    }

                    public void onLoginFailed(String uin, int code, String msg) {
                        events.add("failed " + code);
                    }

                    public void onLoginTimeout(String uin) {
                        events.add("timeout");
                    }

                    public void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String msg) {
                        events.add("verify");
                    }

                    public void onSendLoginMsgError(String uin, int error, String info) {
                        events.add("send error " + error);
                    }

                    public void onChangeTokenSucc(ToServiceMsg request, FromServiceMsg response) {
                        events.add("token");
                    }
                });
        helper.login("10002", MD5.toMD5Byte("222222"), 60000);
        assertEquals("succ 10002 true", next());
        helper.login("10002", MD5.toMD5Byte("wrong"), 60000);
        assertEquals("password 10002", next());
    }

    @Test
    public void unansweredBusinessCallTimesOut() throws Exception {
        BusinessHelper helper = new BusinessHelper(RuntimeEnvironment.getApplication(), BaseApplication.getApplicationAppid(),
                new BusinessActionListener() {
                    public void onWaiteRespTimeout(ToServiceMsg request) {
                        events.add("timeout");
                    }

                    public void onRecvBusinResp(ToServiceMsg request, FromServiceMsg response) {
                        events.add("reply");
                    }

                    public void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picture, String info) {
                        events.add("code");
                    }

                    public void onRecvBusinCodeTimeout(FromServiceMsg msg) {
                        events.add("code timeout");
                    }

                    public void onUserNoLogin(String serviceCmd, ToServiceMsg request, FromServiceMsg response) {
                        events.add("no login");
                    }

                    public void onSendMsgError(ToServiceMsg request, int code, String info) {
                        events.add("send error " + code);
                    }
                });
        UniPacket packet = new UniPacket();
        packet.setServantName("QQPhotoSvc");
        packet.setFuncName("unknown_function");
        packet.put("unknown", Integer.valueOf(1));
        helper.sendSsoMsg("10002", "QQPhotoSvc.suipai", packet.encode(), 2000);
        assertEquals("timeout", next());
    }
}
