// Stand-in for the counted wake-lock wrapper: a partial PowerManager wake lock, the count of
// acquisitions not yet released, the owners that asked for it, and the lock guarding them.
package wakelock;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashSet;
import java.util.Set;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public final Set<String> references = new HashSet<>();
    public int refCount;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void clearReferences() {
        synchronized (lock) {
            references.clear();
        }
    }

    /** Drops one acquisition; the wake lock itself is released with the last one. */
    public void release(int flags) {
        synchronized (lock) {
            if (refCount > 0 && --refCount == 0) {
                wakeLock.release(flags);
            }
        }
    }
}
