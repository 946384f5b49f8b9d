/*
 * Contract for holding a ListenerHandle, replacing it, and reacting to cancellation.
 */
package location.internal;

import remote.ListenerHandle;

public interface ListenerCallbacks {
    ListenerHandle getListener();

    void setListener(ListenerHandle listenerHandle);

    void onCancel();
}
