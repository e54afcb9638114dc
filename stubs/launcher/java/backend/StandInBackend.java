/*
 * Stand-in for the app's backend server, which can't be had here: on 127.0.0.1 it serves
 * POST /api/integration/login for the users it holds (200 with the token and the account state,
 * 401 for a wrong password, 400 with a message for a malformed body or an unknown user) and
 * POST /api/integration/call, the call reports of a logged-in user (Bearer token), which it keeps.
 */
package backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInBackend extends Dispatcher implements Closeable {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, String[]> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Every login request body and every call report received, in order. */
    public final List<JsonObject> logins = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> callReports = Collections.synchronizedList(new ArrayList<>());
    /** When not 0, every request is answered with this status and no body (e.g. 500, a server failure). */
    public volatile int failure;

    /** Holds a user under the name the app sends ("localId:login"). */
    public StandInBackend addUser(String username, String password, boolean active) {
        users.put(username, new String[] {password, String.valueOf(active)});
        return this;
    }

    /** Starts on a free port of 127.0.0.1 and points the app's client at it (preference backend_url). */
    public StandInBackend start(Context context) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString("backend_url", "http://127.0.0.1:" + server.getPort()).commit();
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (failure != 0) {
            return new MockResponse().setResponseCode(failure);
        }
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        String path = request.getRequestUrl().encodedPath();
        if ("POST".equals(request.getMethod()) && path.equals("/api/integration/login")) {
            logins.add(body);
            if (body == null || !body.has("username") || !body.has("password")) {
                return json(400, "{\"message\":\"A username and a password are required\"}");
            }
            String username = body.get("username").getAsString();
            String[] user = users.get(username);
            if (user == null) {
                return json(400, "{\"message\":\"Unknown user " + username.replace("\"", "") + "\"}");
            }
            if (!user[0].equals(body.get("password").getAsString())) {
                return new MockResponse().setResponseCode(401);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, username);
            return json(200, "{\"token\":\"" + token + "\",\"active\":" + user[1] + "}");
        }
        if ("POST".equals(request.getMethod()) && path.equals("/api/integration/call")) {
            String authorization = request.getHeader("Authorization");
            String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
            if (!tokens.containsKey(token) || body == null) {
                return new MockResponse().setResponseCode(401);
            }
            callReports.add(body);
            return json(200, "{}");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
