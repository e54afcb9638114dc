/*
 * Tests the UserAccountCache produced by UserCacheProvider. A user stored under a key is read back
 * at once. A second cache built over the same application folder also returns it, which shows the
 * write reached disk. A "Cache" log line appears only when the application info carries the
 * debuggable flag.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserAccountCache;
import pl.evronia.absposcall.data.models.UserData;

/** The user cache the component builds keeps the user in RAM and on disk in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class UserCacheProviderTest {
    /**
     * The Robolectric application also supplies the component whose provider is under test.
     */
    private final CallApplication app = (CallApplication) RuntimeEnvironment.getApplication();

    private UserAccountCache newCacheOverTheSameFolder() {
        // Builds a separate provider from a new NetworkModule, the same application and a new
        // Gson, so the cache it returns shares only the folder with the component's cache.
        return (UserAccountCache) new UserCacheProvider(new NetworkModule(), () -> app, Gson::new).get();
    }

    @Test
    public void userPutUnderTheKeyIsReadBackAlsoByANewCache() {
        UserAccountCache cache = (UserAccountCache) app.getComponent().userCacheProvider.get();
        // The username string is stored as given; it is read back unchanged on the next line.
        cache.put("user_cache_key", new UserData("7:anna", "tok", true));
        assertEquals("7:anna", cache.get("user_cache_key").username);
        // A cache built after the put still returns the token and flag, so both were written to
        // the files folder.
        UserData fromDisk = newCacheOverTheSameFolder().get("user_cache_key");
        assertEquals("tok", fromDisk.token);
        assertTrue(fromDisk.active);
        // A key never written gives null instead of an exception.
        assertNull(cache.get("other_key"));
    }

    @Test
    public void cacheLogsOnlyWhenTheAppIsDebuggable() {
        ((UserAccountCache) app.getComponent().userCacheProvider.get()).put("user_cache_key", new UserData("u", "t", false));
        ShadowLog.clear();
        // The application starts without the debuggable flag, so a disk read logs nothing.
        newCacheOverTheSameFolder().get("user_cache_key");
        assertTrue(ShadowLog.getLogsForTag("Cache").isEmpty());
        // Changes the flag on the live ApplicationInfo; the next cache built sees it and logs its
        // disk read.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        newCacheOverTheSameFolder().get("user_cache_key");
        assertTrue(ShadowLog.getLogsForTag("Cache").get(0).msg.contains("user_cache_key read from disk"));
    }
}
