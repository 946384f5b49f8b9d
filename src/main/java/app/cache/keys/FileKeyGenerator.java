/*
 * Builds cache keys from a File's path, optionally suffixed with its last-modified time so an
 * edited file gets a new key.
 */
package app.cache.keys;

import java.io.File;

import app.request.RequestContext;

public final class FileKeyGenerator implements KeyGenerator2 {
    private final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override // app.cache.keys.KeyGenerator2
    public String key(Object obj, RequestContext requestContext) {
        // Casts the data to File, so any other type throws ClassCastException.
        return keyFor((File) obj, requestContext);
    }

    public String keyFor(File file, RequestContext requestContext) {
        if (this.includeTimestamp) {
            // For a missing file lastModified returns 0, which gives "data.json:0".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
