/*
 * Adapts Glide's disk LRU cache to plain string values, using slot 0 of each entry, and turns a
 * busy entry into an IOException.
 */
package cache

import java.io.File
import java.io.IOException

/** Disk layer: one text value per key in a folder, over the served disk LRU cache. */
class DiskLruCache(private val cache: com.bumptech.glide.disklrucache.DiskLruCache) {

    /**
     * A missing key gives null.
     */
    @Throws(IOException::class)
    fun get(key: String): String? = cache.get(key)?.getString(0)

    @Throws(IOException::class)
    fun put(key: String, value: String) {
        val editor = cache.edit(key) ?: throw IOException("Entry $key is being edited")
        try {
            editor.set(0, value)
            editor.commit()
        } finally {
            // Rolls the edit back if set or commit threw, and does nothing after a successful
            // commit.
            editor.abortUnlessCommitted()
        }
    }

    companion object {
        @Throws(IOException::class)
        fun open(directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache =
            DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize))
    }
}
