/*
 * Builds a UserAccountCache on each get by setting up its layers in order: RAM mode, serializer
 * and LRU spec, then disk mode, serializer, size, an opened DiskLruCache and the files folder, and
 * finally a check that at least one layer is on. One GsonSerializer for UserData serves both
 * layers. Logging is on only when the application context is an AppComponentProvider that reports
 * debug.
 */
package app.inject;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import javax.inject.Provider;

import app.base.AppComponentProvider;
import cache.BaseCache;
import cache.CacheLogger;
import cache.DiskLruCache;
import cache.GsonSerializer;
import cache.RamCacheLruSpec;
import pl.evronia.absposcall.data.models.UserAccountCache;
import pl.evronia.absposcall.data.models.UserData;

/** Builds the user cache with a RAM layer and a disk layer in the app's files folder. */
public final class UserCacheProvider implements Provider {
	public final NetworkModule module;

	public final Provider<Context> contextProvider;

	public final Provider<Gson> gsonProvider;

	public UserCacheProvider(NetworkModule networkModule, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
		module = networkModule;
		this.contextProvider = contextProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public Object get() {
		Context context = contextProvider.get();
		Gson gson = gsonProvider.get();
		Context applicationContext = context.getApplicationContext();
		AppComponentProvider application;
		// When the application context is not an AppComponentProvider, the application stays null
		// and debug becomes false instead of the cast failing.
		if (applicationContext instanceof AppComponentProvider) {
			application = (AppComponentProvider) applicationContext;
		} else {
			application = null;
		}
		boolean debug = application != null && application.isDebug();
		GsonSerializer serializer = new GsonSerializer<>(gson, UserData.class);
		BaseCache.RamMode ramMode = BaseCache.RamMode.ENABLE_WITH_SPECIFIC_SERIALIZER;
		File filesDir = context.getFilesDir();
		BaseCache.DiskMode diskMode = BaseCache.DiskMode.ENABLE_WITH_SPECIFIC_SERIALIZER;
		// Each get creates a new cache object; only the DoubleCheck wrapper in AppComponentImpl
		// makes it one shared cache.
		BaseCache cache = UserAccountCacheFactory.INSTANCE.invoke("user_cache", 1, UserData.class, new CacheLogger(debug));
		cache.setRamMode$library_release(ramMode);
		// The switch reads the local mode set just above, so the specific-serializer branch runs
		// here; any mode other than that or DISABLE would throw.
		switch (ramMode) {
			case ENABLE_WITH_SPECIFIC_SERIALIZER:
				cache.setRAMSerializer$library_release(serializer);
				cache.setRamCacheLruSpecific$library_release(new RamCacheLruSpec(500000));
				break;
			case DISABLE:
				break;
			default:
				throw new IllegalStateException("No sizeOf ");
		}
		cache.setDiskMode(diskMode);
		cache.setDiskSerializer$library_release(serializer);
		cache.setDiskCacheSizeInBytes$library_release(500000);
		try {
			// A null folder throws NullPointerException, which the IOException handler does not
			// catch, so get fails. An IOException from opening is only printed, and the cache
			// comes back without a disk LRU or folder set.
			if (filesDir == null) {
				throw new NullPointerException("Folder null");
			}
			cache.setDiskLruCache$library_release(DiskLruCache.Companion.open(filesDir, 1, 1, 500000));
			cache.setDiskCacheFolder(filesDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Both modes are read back from the cache, and get throws if both layers are disabled.
		boolean ramDisabled = cache.getRAMMode() == BaseCache.RamMode.DISABLE;
		boolean diskDisabled = cache.getDiskMode() == BaseCache.DiskMode.DISABLE;
		if (ramDisabled && diskDisabled) {
			throw new IllegalStateException("The ram cache layer and the disk cache layer are disable. You have to use at least one of those layers.");
		}
		return (UserAccountCache) cache;
	}
}
