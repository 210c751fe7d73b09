package start;

import apiserver.ApiServer;

/**
 * The one API server stand-in of a test run. The app reads its server address once per process
 * (NetworkModule), so every test that starts the app uses this server: call {@link #start()} from a
 * @BeforeClass method, before the app is created.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer start() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("easyplex.baseUrl", server.baseUrl());
        return server;
    }
}
