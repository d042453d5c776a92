package cn.selnorex.server;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import cn.selnorex.backend.BackendStandIn;
import cn.selnorex.server.implement.MServer;
import cn.selnorex.server.util.ServerAppContext;

/**
 * What the server layer's tests share: the backend stand-in on a free loopback port as the app's
 * host, with no token yet, and stopped (requests cancelled) after each test.
 */
public abstract class BackendCase {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws IOException {
        ServerAppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Port 0 takes any free port, so the host is read from url() after starting.
        backend = BackendStandIn.start(0);
        ServerVal.host = backend.url();
        // The token is cleared so one kept by an earlier test cannot open requests in this one.
        ServerVal.accessToken = "";
    }

    @After
    public void stopBackend() {
        MServer.INSTANCE.cancelAllRequest();
        backend.stop();
    }
}
