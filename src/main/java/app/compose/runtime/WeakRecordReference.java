/*
 * Weak reference with no added behavior; once the referent is collected, get returns null.
 */
package app.compose.runtime;

import java.lang.ref.WeakReference;

public final class WeakRecordReference extends WeakReference {

    public WeakRecordReference(Object obj) {
        super(obj);
    }
}
