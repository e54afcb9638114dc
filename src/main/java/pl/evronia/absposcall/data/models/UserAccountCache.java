package pl.evronia.absposcall.data.models;

import cache.BaseCache;
import cache.CacheLogger;

/** Cache of the logged-in user; the version and type its factory passes are not kept. */
public final class UserAccountCache extends BaseCache<UserData> {
    public UserAccountCache(String id, Integer appVersion, Class<UserData> type, CacheLogger logger) {
        super(id, logger);
    }
}
