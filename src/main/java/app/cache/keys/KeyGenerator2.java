package app.cache.keys;

import app.request.RequestContext;

/**
 * Generates cache keys for objects.
 */
public interface KeyGenerator2 {
    /**
     * Implementations may ignore request, as FileKeyGenerator does.
     */
    String key(Object data, RequestContext request);
}
