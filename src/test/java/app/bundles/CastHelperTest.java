/*
 * Tests CastHelper.resolve against pages served by an HttpServer on the loopback address. resolve
 * installs a callback that stores either the versions with the multiple flag, or a failure. It
 * then runs the main looper for up to 10 s until one of those arrives. The cases are a direct
 * media link, a page with a source tag, a page with a packed player script, a page with no stream,
 * and a server that has been stopped.
 */
package app.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.version.Version;

@RunWith(RobolectricTestRunner.class)
public class CastHelperTest {

    private HttpServer server;
    private String pageBase;
    /**
     * This stays null until onResult arrives. The polling loop stops on it.
     */
    private ArrayList<Version> result;
    private boolean multiple;
    private boolean failed;

    @Before
    public void startHost() throws Exception {
        // Port 0 takes a free port, so parallel runs do not clash. A backlog of 0 uses the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The source src is a relative path, so the resolver has to resolve it against the page's
        // address.
        serve("/embed/with-source", "<html><video><source src=\"/media/clip.m3u8\" type=\"application/x-mpegURL\"></video></html>");
        serve("/embed/without-source", "<html><p>removed</p></html>");
        // The stream path sits only inside the packed script. The resolver has to unpack it to
        // reach the file the assertion names.
        serve("/embed/packed", "<html><script type=\"text/javascript\">eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace("
                + "new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}('0(\"1\").2({3:\"/4/5.6\",7:8});',36,9,"
                + "'jwplayer|player|setup|file|media|clip|m3u8|autostart|true'.split('|')))</script></html>");
        server.start();
        // The port is read after start, because the free port is only known once the server is
        // bound.
        pageBase = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopHost() {
        // A delay of 0 stops the server at once. Stopping twice after the last test does no harm
        // to the result.
        server.stop(0);
    }

    // The player plays a source flagged "needs resolving" from what the resolver hands back.
    @Test
    public void directMediaLinkResolvesToItself() {
        // A link that already names a media file is expected back unchanged as one version, with
        // multiple false.
        resolve("https://cdn.example.org/films/trailer.mp4?token=1");
        assertFalse(failed);
        assertEquals(1, result.size());
        assertEquals("https://cdn.example.org/films/trailer.mp4?token=1", result.get(0).label);
        assertFalse(multiple);
    }

    @Test
    public void hostPageResolvesToTheStreamItNames() {
        resolve(pageBase + "/embed/with-source");
        assertFalse(failed);
        // The relative src from the page becomes an absolute address on the same host.
        assertEquals(pageBase + "/media/clip.m3u8", result.get(0).label);
    }

    // Host pages often pack their player setup into eval(function(p,a,c,k,e,d)...).
    @Test
    public void packedPlayerSetupResolvesToTheFileItNames() {
        resolve(pageBase + "/embed/packed");
        assertFalse(failed);
        assertEquals(pageBase + "/media/clip.m3u8", result.get(0).label);
    }

    @Test
    public void pageWithoutStreamOrUnreachableHostGoesToTheErrorPath() {
        // A page with no stream must call onError and never onResult.
        resolve(pageBase + "/embed/without-source");
        assertTrue(failed);
        assertNull(result);
        // The flag is reset and the server stopped, so the next request cannot connect and must
        // also fail.
        failed = false;
        server.stop(0);
        resolve(pageBase + "/embed/with-source");
        assertTrue(failed);
    }

    private void resolve(String link) {
        // A new helper per call, so no state carries over from an earlier resolve.
        CastHelper helper = new CastHelper(RuntimeEnvironment.getApplication());
        helper.callback = new CastHelper.CastCallback() {
            @Override
            public void onResult(ArrayList<Version> versions, boolean multipleVersions) {
                result = versions;
                multiple = multipleVersions;
            }

            @Override
            public void onError() {
                failed = true;
            }
        };
        helper.resolve(link);
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends on a result, a failure or the 10 s limit. At the limit both stay unset and
        // the assertions fail.
        while (result == null && !failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding lets the resolver's background thread run between looper passes.
            Thread.yield();
        }
    }

    private void serve(String path, String page) {
        server.createContext(path, exchange -> {
            // The body is encoded once, so the declared length is its byte count, not its
            // character count.
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Closing the body stream ends the response.
                out.write(body);
            }
        });
    }
}
