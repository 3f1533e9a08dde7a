/*
 * Checks that a business call the Stand server never answers ends in the listener's timeout
 * callback and not in any other outcome. Each listener callback records a label in a queue. The
 * test sends an encoded packet for a servant function the server leaves unanswered, and the first
 * label taken within twenty seconds must be "timeout".
 */
package com.tencent.qphone.base.util;

import static org.junit.Assert.assertEquals;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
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

/** The SDK times out a call the stand-in leaves unanswered. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCallTimeoutTest {
    /**
     * Filled by the listener callbacks. A blocking queue lets the test thread wait for the first
     * of them to arrive.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @Before
    public void startServer() throws Exception {
        // Calls Stand.server() before each test so the server exists before the helper sends
        // anything.
        Stand.server();
    }

    private String next() throws InterruptedException {
        // Returns null if nothing arrives within 20 seconds. A missing callback then fails the
        // assertEquals instead of hanging the test.
        return events.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void unansweredBusinessCallTimesOut() throws Exception {
        BusinessHelper helper = new BusinessHelper(RuntimeEnvironment.getApplication(), BaseApplication.getApplicationAppid(),
                new BusinessActionListener() {
                    public void onWaiteRespTimeout(ToServiceMsg request) {
                        // The only label the test accepts; each other callback adds a different
                        // label, so any other outcome fails the comparison.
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
        // The 2000 passed last is the helper's own wait. It has to end well within the 20 seconds
        // next() waits, or the test sees null.
        helper.sendSsoMsg("10002", "QQPhotoSvc.suipai", packet.encode(), 2000);
        assertEquals("timeout", next());
    }
}
