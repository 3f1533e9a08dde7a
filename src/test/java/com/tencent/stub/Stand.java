package com.tencent.stub;

import com.tencent.qphone.base.util.TestHelper;
import com.tencent.stub.server.StubServer;
import java.io.File;
import java.io.IOException;

/**
 * The server stand-in, started once for the whole test JVM on free loopback ports, its HTTP on
 * port 80, where the app's fixed avatar and stat URLs go.
 */
public final class Stand {
    private static StubServer server;

    private Stand() {
    }

    /** Starts the stand-in on first use and points the SDK's socket at it. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0, 0, 80, new File("stubs/accounts.txt"));
        }
        TestHelper.changeServiceList(new String[] {"socket://127.0.0.1:" + server.getSsoPort()});
        return server;
    }
}
