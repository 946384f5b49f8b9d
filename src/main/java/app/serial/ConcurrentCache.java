/*
 * Owns one ConcurrentHashMap per instance, reachable only through the static getMap accessor.
 */
package app.serial;

import j$.util.concurrent.ConcurrentHashMap;

final class ConcurrentCache {
    private final ConcurrentHashMap map = new ConcurrentHashMap<>();

    public ConcurrentCache() {
    }

    public static final ConcurrentHashMap getMap( ConcurrentCache cache ) {
        return cache.map;
    }
}
