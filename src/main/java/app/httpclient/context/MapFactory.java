/*
 * Returns a new BackingMap on every call, typed as a raw Map.
 */
package app.httpclient.context;

import java.util.Map;

public abstract class MapFactory {

    public static final Map createMap() {
        return new BackingMap();
    }
}
