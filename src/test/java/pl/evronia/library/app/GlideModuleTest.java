/*
 * Checks that Glide finds the app's annotated GlideModule. The test turns on debug logging for the
 * "Glide" tag, initializes the Glide singleton and expects exactly one log line, which names
 * GlideModule. Glide is torn down after the test, so later tests initialize it again.
 */
package pl.evronia.library.app;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.bumptech.glide.Glide;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideRunsTheAppModule() {
        // Glide writes this log only when Log.isLoggable reports DEBUG for its tag, which
        // ShadowLog makes true here.
        ShadowLog.setLoggable("Glide", Log.DEBUG);
        Glide.get(RuntimeEnvironment.getApplication());
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("Glide");
        assertEquals(1, lines.size());
        assertEquals("Discovered AppGlideModule from annotation: " + GlideModule.class.getName(), lines.get(0).msg);
    }
}
