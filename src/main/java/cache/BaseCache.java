/*
 * Caches values under string keys, in RAM first and on disk second, storing each as text from that
 * layer's Gson serializer. A layer counts only when its mode is not DISABLE and its store has been
 * set, so a cache with nothing configured misses every read and drops every write. get and put are
 * synchronized on the cache, so one call finishes before another starts.
 */
package cache;

import java.io.File;
import java.io.IOException;

/** Two-layer cache of one value type: a RAM layer and a disk layer, each enabled by its mode. */
public abstract class BaseCache<T> {
    public enum RamMode { ENABLE_WITH_SPECIFIC_SERIALIZER, DISABLE }

    public enum DiskMode { ENABLE_WITH_SPECIFIC_SERIALIZER, DISABLE }

    public final String id;
    public final CacheLogger logger;
    /**
     * Both layers start disabled; a setter must enable each one.
     */
    private RamMode ramMode = RamMode.DISABLE;
    private DiskMode diskMode = DiskMode.DISABLE;
    private GsonSerializer<T> ramSerializer;
    private GsonSerializer<T> diskSerializer;
    private RamCacheLruSpec ramCache;
    private DiskLruCache diskLruCache;
    private File diskCacheFolder;
    private long diskCacheSizeInBytes;

    protected BaseCache(String id, CacheLogger logger) {
        this.id = id;
        this.logger = logger;
    }

    public void setRamMode$library_release(RamMode mode) { ramMode = mode; }

    public void setRAMSerializer$library_release(GsonSerializer<T> serializer) { ramSerializer = serializer; }

    public void setRamCacheLruSpecific$library_release(RamCacheLruSpec cache) { ramCache = cache; }

    public void setDiskMode(DiskMode mode) { diskMode = mode; }

    public void setDiskSerializer$library_release(GsonSerializer<T> serializer) { diskSerializer = serializer; }

    public void setDiskCacheSizeInBytes$library_release(long size) { diskCacheSizeInBytes = size; }

    public void setDiskLruCache$library_release(DiskLruCache cache) { diskLruCache = cache; }

    public void setDiskCacheFolder(File folder) { diskCacheFolder = folder; }

    public RamMode getRAMMode() { return ramMode; }

    public DiskMode getDiskMode() { return diskMode; }

    /** The value under key: from RAM, else from disk (then kept in RAM too), else null. */
    public synchronized T get(String key) {
        if (ramMode != RamMode.DISABLE && ramCache != null) {
            String text = ramCache.get(key);
            if (text != null) {
                logger.log("%s: %s read from RAM", id, key);
                // A RAM hit returns at once, without touching the disk.
                return ramSerializer.fromString(text);
            }
        }
        if (diskMode != DiskMode.DISABLE && diskLruCache != null) {
            try {
                String text = diskLruCache.get(key);
                if (text != null) {
                    logger.log("%s: %s read from disk in %s", id, key, diskCacheFolder);
                    T value = diskSerializer.fromString(text);
                    // A disk hit is serialized again into RAM, so the next read skips the disk.
                    if (ramMode != RamMode.DISABLE && ramCache != null) ramCache.put(key, ramSerializer.toString(value));
                    return value;
                }
            } catch (IOException e) {
                // A failed disk read is logged, and the call falls through to null, the same as a
                // miss.
                logger.error(e);
            }
        }
        return null;
    }

    /** Writes value under key into every enabled layer. */
    public synchronized void put(String key, T value) {
        // RAM is written first, so a failing disk write leaves the new value in RAM only.
        if (ramMode != RamMode.DISABLE && ramCache != null) ramCache.put(key, ramSerializer.toString(value));
        if (diskMode != DiskMode.DISABLE && diskLruCache != null) {
            try {
                // Example: put(k, null) stores the text "null", which Gson reads back as null, so
                // a later get cannot tell it from a miss.
                diskLruCache.put(key, diskSerializer.toString(value));
                logger.log("%s: %s written to disk (limit %d bytes)", id, key, diskCacheSizeInBytes);
            } catch (IOException e) {
                logger.error(e);
            }
        }
    }
}
