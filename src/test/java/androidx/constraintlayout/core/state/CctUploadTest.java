/*
 * Posts through a_2 wrapping a Backend against a MockWebServer. The request is expected to be a
 * gzipped JSON POST with an optional API key. The reply is expected to reduce to a code, a
 * redirect URL and a next-request delay. The server is shut down after every test.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.GzipSource;
import okio.Okio;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import uploader.Backend;

@RunWith(RobolectricTestRunner.class)
public class CctUploadTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private static Backend.Response post(URL url, Object body, String apiKey) {
        // A new Backend and a_2 are built for each post, so no state carries over from one call to
        // the next.
        return (Backend.Response) new a_2(new Backend(new JsonDataEncoderBuilder().build(), 5000)).apply(new Backend.Request(url, body, apiKey));
    }

    @Test
    public void postsGzippedJsonAndReturnsTheNextRequestDelay() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"nextRequestMillis\": 1500}"));
        Backend.Response response = post(server.url("/log").url(), Map.of("events", List.of(1, "two", true)), "key-1");
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        assertEquals("application/json", request.getHeader("Content-Type"));
        assertEquals("key-1", request.getHeader("X-Goog-Api-Key"));
        // The body is unzipped before comparing, so the check is on the JSON text. The map of
        // mixed values is expected in compact form.
        assertEquals("{\"events\":[1,\"two\",true]}", Okio.buffer(new GzipSource(request.getBody())).readUtf8());
        assertEquals(200, response.code);
        assertNull(response.redirectUrl);
        // The delay is taken from the nextRequestMillis field of the JSON reply.
        assertEquals(1500, response.nextRequestMillis);
    }

    @Test
    public void gzippedReplyRedirectsAndOtherCodes() throws Exception {
        Buffer gzipped = new Buffer();
        try (BufferedSink sink = Okio.buffer(new GzipSink(gzipped))) {
            sink.writeUtf8("{\"nextRequestMillis\": 42}");
        }
        // This reply is itself gzipped and marked as gzipped. Reading 42 from it shows the reply
        // is unzipped before parsing.
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(gzipped));
        URL url = server.url("/log").url();
        assertEquals(42, post(url, Map.of(), null).nextRequestMillis);
        // With a null key, the header is expected to be absent, not empty.
        assertNull(server.takeRequest().getHeader("X-Goog-Api-Key"));
        // Each redirect code returns its Location as the redirect URL and leaves the delay at 0.
        for (int code : new int[]{301, 302, 307}) {
            server.enqueue(new MockResponse().setResponseCode(code).setHeader("Location", "http://127.0.0.1:9/next"));
            Backend.Response response = post(url, Map.of(), null);
            assertEquals(code, response.code);
            assertEquals("http://127.0.0.1:9/next", response.redirectUrl.toString());
            assertEquals(0, response.nextRequestMillis);
        }
        // An error reply is expected to give its code and a delay of 0, even though its body names
        // 7, so the delay is not taken from an error.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{\"nextRequestMillis\": 7}"));
        Backend.Response response = post(url, Map.of(), null);
        assertEquals(503, response.code);
        assertNull(response.redirectUrl);
        assertEquals(0, response.nextRequestMillis);
    }

    @Test
    public void encodingFailureGives400AndConnectionFailure500() throws Exception {
        URL url = server.url("/log").url();
        // A plain Object in the map cannot be encoded as JSON, which is expected to give 400.
        assertEquals(400, post(url, Map.of("x", new Object()), null).code);
        // Shutting the server down first makes the connection fail, which is expected to give 500.
        server.shutdown();
        assertEquals(500, post(url, Map.of(), null).code);
    }
}
