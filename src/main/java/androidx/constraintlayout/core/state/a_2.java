package androidx.constraintlayout.core.state;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Predicate;

import app.adapters.BindingAdapters;

import api.ApiClient;

import app.databinding2.LoginBinding;

import kotlin.io.CloseableKt;

import crash.CrashLog;
import crash.NativeComponent;
import crash.NativeComponentProxy;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.encoders.EncodingException;

import pl.evronia.library.ProviderException;

import com.google.android.datatransport.Encoding;

import guard.Guard;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okhttp3.internal.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.firebase.encoders.DataEncoder;

import timber.log.Timber;

import payload.LogReply;
import payload.LogReplyReader;

import pl.evronia.absposcall.pages.LoginActivity;
import pl.evronia.library.AuthError;

import io.reactivex.functions.Function;

import reports.ReportCoordinator;
import reports.ReportUtils;
import reports.SessionReport;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import startup.StartupScheduler;

import store.EventStore;
import store.StoreCleanup;
import store.StoreHelper;
import store.StoreQuery;

import okio.BufferedSource;

import targets.Target;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.nio.charset.StandardCharsets;

import uploader.Backend;
import uploader.Logs;

/**
 * One class implements many callback interfaces. The constructor used sets mode and value, and each
 * method switches on mode and casts value back to that constructor's argument type. Calling a method on
 * an instance built for a different mode fails with a cast error.
 */
public final class a_2 implements Interpolator, Predicate, Guard.Section, EventStore.Producer, EventStore.Transform, Deferred.DeferredHandler, Continuation, Function, ActivityResultCallback {
    // selects which of the wrapped callbacks this instance performs
    public final int mode;
    public final Object value;

    @Override
    public float getInterpolation(float fraction) {
        return Transition.ease((String) this.value, fraction);
    }

    public a_2(String value) {
        this.mode = 0;
        this.value = value;
    }

    public a_2(Backend value) {
        this.mode = 2;
        this.value = value;
    }

    @Override
    public boolean test(Object item) {
        // Valid only for the Predicate constructor. The item must be a ClipData.Item.
        return ((java.util.function.Predicate) this.value).test((ClipData.Item) item);
    }

    public a_2(java.util.function.Predicate value) {
        this.mode = 1;
        this.value = value;
    }

    public a_2(ApiClient value) {
        this.mode = 12;
        this.value = value;
    }

    public a_2(ReportCoordinator value) {
        this.mode = 10;
        this.value = value;
    }

    public a_2(SQLiteDatabase value) {
        this.mode = 7;
        this.value = value;
    }

    public a_2(LoginActivity value) {
        this.mode = 13;
        this.value = value;
    }

    public a_2(NativeComponentProxy value) {
        this.mode = 9;
        this.value = value;
    }

    public a_2(Map value) {
        this.mode = 8;
        this.value = value;
    }

    public a_2(StoreHelper value) {
        this.mode = 6;
        this.value = value;
    }

    public a_2(StoreQuery value) {
        this.mode = 3;
        this.value = value;
    }

    public a_2(StoreCleanup value) {
        this.mode = 4;
        this.value = value;
    }

    public a_2(StartupScheduler value) {
        this.mode = 5;
        this.value = value;
    }

    public a_2(CountDownLatch value) {
        this.mode = 11;
        this.value = value;
    }

    /**
     * Rethrows any Throwable unwrapped, checked ones included, by casting through an unchecked
     * type parameter. apply uses it because its signature declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Publishes the native crash component once it becomes available. The debug line is written
     * only when debug logging is enabled for that tag.
     */
    public final void handle(Provider source) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.value;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent) source.get());
    }

    @Override
    public final Object apply(Object obj) {
        // Every error raised in the branches, including the Exceptions built from server messages,
        // leaves apply unwrapped via sneakyThrow.
        try {
            switch (this.mode) {
                default:
                    // maps an API response to its body or to a matching error
                    ApiClient client = (ApiClient) this.value;
                    Response response = (Response) obj;
                    Intrinsics.checkNotNullParameter(client, "this$0");
                    Intrinsics.checkNotNullParameter(response, "it");
                    // A 200 with a null body falls through to the error handling below.
                    if (response.raw().code() == 200) {
                        Object body = response.body();
                        if (body != null) {
                            return (JsonObject) body;
                        }
                    }
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body counts as length 0 and goes straight to the status-code
                    // mapping.
                    if ((errorBody != null ? errorBody.contentLength() : 0L) > 0L) {
                        ResponseBody errorContent = response.errorBody();
                        if (errorContent == null) {
                            throw ProviderException.fromContext(client.context);
                        }
                        JsonObject errorObject = null;
                        try {
                            Gson gson = client.gson;
                            if (gson == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gson");
                                throw null;
                            }
                            BufferedSource source = errorContent.source();
                            String content;
                            try {
                                MediaType contentType = errorContent.contentType();
                                // Uses the charset named by the Content-Type header, falling back
                                // to UTF-8.
                                Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
                                if (charset == null) {
                                    charset = StandardCharsets.UTF_8;
                                }
                                content = source.readString(Util.readBomAsCharset(source, charset));
                            } catch (Throwable th) {
                                // The source is closed on both the failure path and the success
                                // path.
                                CloseableKt.closeFinally(source, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(source, null);
                            errorObject = gson.fromJson(content, JsonObject.class);
                        } catch (Throwable th) {
                            Timber.Forest tree = Timber.Forest;
                            tree.tag("Util");
                            tree.e(th);
                        }
                        if (errorObject != null) {
                            // The server text is tried in order: message first, then
                            // error_description. The first one with text becomes the thrown
                            // ProviderException; if neither has text, the generic one is thrown.
                            JsonElement messageNode = errorObject.get("message");
                            String message = messageNode != null ? messageNode.getAsString() : null;
                            if (BindingAdapters.hasText(message)) {
                                throw new ProviderException(message, AuthError.SOMETHING_WRONG);
                            }
                            JsonElement descriptionNode = errorObject.get("error_description");
                            String description = descriptionNode != null ? descriptionNode.getAsString() : null;
                            if (BindingAdapters.hasText(description)) {
                                throw new ProviderException(description, AuthError.SOMETHING_WRONG);
                            }
                            throw ProviderException.fromContext(client.context);
                        }
                        throw ProviderException.fromContext(client.context);
                    }
                    // Reached only without an error body. 401 and 500 get their own localized text
                    // and AuthError kind, and every other code, including a 200 without a body,
                    // gets the generic one.
                    int code = response.raw().code();
                    if (code == 401) {
                        Context context = client.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        AuthError unauthorized = AuthError.UNAUTHORIZED;
                        String string = context.getString(pl.evronia.absposcall.R.string.unauthorized);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(UNAUTHORIZED.value)");
                        throw new ProviderException(string, unauthorized);
                    } else if (code == 500) {
                        Context context = client.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        AuthError serverError = AuthError.SERVER_ERROR;
                        String string = context.getString(pl.evronia.absposcall.R.string.server_error);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(SERVER_ERROR.value)");
                        throw new ProviderException(string, serverError);
                    } else {
                        throw ProviderException.fromContext(client.context);
                    }
                // Groups metadata rows by the id in column 0. Each row adds an entry built from
                // columns 1 and 2 to that id's set, creating the set the first time the id
                // appears. The shared map is filled in place and null is returned.
                case 8:
                    Map map = (Map) this.value;
                    Cursor cursor = (Cursor) obj;
                    Encoding format = EventStore.DEFAULT_FORMAT;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                // Posts the gzip-compressed JSON body and reads back the server's next-request
                // delay.
                case 2:
                    Backend backend = (Backend) this.value;
                    Backend.Request request = (Backend.Request) obj;
                    Objects.requireNonNull(backend);
                    Logs.logFormatted("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), and the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically. 301, 302 and 307 are returned to
                    // the caller with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        // The API key header is sent only when the request carries a key.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ((DataEncoder) backend.encoder).encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException connectError) {
                        Logs.logError("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new Backend.Response(500, null, 0L);
                    } catch (EncodingException | IOException encodeError) {
                        Logs.logError("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new Backend.Response(400, null, 0L);
                    }
                    // From here on, an IOException is not mapped to a status and leaves through
                    // sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Logs.log("CctTransportBackend", "Status Code: " + responseCode);
                    Logs.log("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logs.log("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        URL url = new URL(headerField);
                        return new Backend.Response(responseCode, url, 0L);
                    } else if (responseCode != 200) {
                        return new Backend.Response(responseCode, null, 0L);
                    } else {
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream contentStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only nextRequestMillis is kept from the reply. Redirects and error
                            // codes report 0.
                            long nextRequestMillis = ((LogReply) LogReplyReader.read(new BufferedReader(new InputStreamReader(contentStream)))).nextRequestMillis;
                            return new Backend.Response(responseCode, null, nextRequestMillis);
                        }
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object then(Task job) {
        switch (this.mode) {
            case 10:
                // The report file is deleted only after a successful enqueue. A failed delete only
                // logs a warning, and the returned Boolean reflects the enqueue, not the delete.
                ReportCoordinator coordinator = (ReportCoordinator) this.value;
                Objects.requireNonNull(coordinator);
                boolean succeeded = job.isSuccessful();
                if (succeeded) {
                    SessionReport report = (SessionReport) job.getResult();
                    CrashLog crashLog = CrashLog.DEFAULT;
                    StringBuilder enqueued = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                    enqueued.append(report.sessionId());
                    crashLog.debug(enqueued.toString());
                    File reportFile = report.reportFile();
                    if (reportFile.delete()) {
                        StringBuilder deleted = new StringBuilder("Deleted report file: ");
                        deleted.append(reportFile.getPath());
                        crashLog.debug(deleted.toString());
                    } else {
                        StringBuilder notDeleted = new StringBuilder("Crashlytics could not delete report file: ");
                        notDeleted.append(reportFile.getPath());
                        crashLog.warn(notDeleted.toString());
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", job.getException());
                }
                return Boolean.valueOf(succeeded);
            default:
                // Any other mode treats value as the latch and counts it down once per finished job,
                // whatever the job's outcome.
                CountDownLatch latch = (CountDownLatch) this.value;
                ExecutorService executor = ReportUtils.executor;
                latch.countDown();
                return null;
        }
    }

    @Override
    public final Object j() {
        switch (this.mode) {
            default:
                // The default (StartupScheduler) schedules every active target with argument 1 and
                // returns null. Modes 4 and 3 return the cleanup or query result.
                StartupScheduler starter = (StartupScheduler) this.value;
                for (Target target : starter.store.activeTargets()) {
                    starter.scheduler.schedule(target, 1);
                }
                return null;
            case 4:
                return ((StoreCleanup) this.value).execute();
            case 3:
                return ((StoreQuery) this.value).query();
        }
    }

    /**
     * A scanned URI with an id query parameter fills in just that id. Otherwise, or if parsing
     * throws (getQueryParameter throws for opaque URIs), the raw scanned text is used. A null
     * result shows the scanning error instead.
     */
    public final void onActivityResult(Object result) {
        String id = null;
        LoginActivity loginActivity = (LoginActivity) this.value;
        String scanned = (String) result;
        int initialState = LoginActivity.$stable;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (scanned != null) {
            try {
                id = Uri.parse(scanned).getQueryParameter("id");
                if (id == null) {
                    id = scanned;
                }
            } catch (Throwable th) {
                Timber.Forest tree = Timber.Forest;
                tree.tag("Util");
                tree.e(th);
            }
            LoginBinding loginBinding = (LoginBinding) loginActivity.getBinding();
            // The catch path leaves id null, so it falls back to the raw text here.
            if (id == null) {
                id = scanned;
            }
            loginBinding.localIdEdit.setText(id);
        }
        if (scanned == null) {
            String string = loginActivity.getString(pl.evronia.absposcall.R.string.scanning_local_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(res)");
            loginActivity.showMessage(string);
        }
    }
}
