// Stands in for the transport library's CCT backend: its read timeout, the JSON encoder for request
// bodies, and the request and response of one upload.
package uploader;

import java.net.URL;

import com.google.firebase.encoders.DataEncoder;

public final class Backend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public Backend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
