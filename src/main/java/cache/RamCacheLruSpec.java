package cache;

import android.util.LruCache;

/** RAM layer: serialized values kept by key, sized by their length in characters. */
public final class RamCacheLruSpec extends LruCache<String, String> {
    public RamCacheLruSpec(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, String value) {
        return value.length();
    }
}
