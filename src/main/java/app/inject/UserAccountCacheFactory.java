/*
 * Wraps the UserAccountCache constructor as a four-argument Kotlin function, so callers can create
 * caches through one shared, stateless INSTANCE. The super(4) call records that arity for Kotlin's
 * Lambda base.
 */
package app.inject;

import cache.CacheLogger;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import pl.evronia.absposcall.data.models.UserAccountCache;

/** Creates a {@link UserAccountCache} from its id, version, class and logger. */
public final class UserAccountCacheFactory extends Lambda<UserAccountCache>
        implements Function4<String, Integer, Class, CacheLogger, UserAccountCache> {
    public static final UserAccountCacheFactory INSTANCE = new UserAccountCacheFactory();

    public UserAccountCacheFactory() {
        super(4);
    }

    @Override
    public UserAccountCache invoke(String id, Integer appVersion, Class type, CacheLogger cacheLogger) {
        return new UserAccountCache(id, appVersion, type, cacheLogger);
    }
}
