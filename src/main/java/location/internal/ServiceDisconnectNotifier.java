/*
 * Notifier that uses the listener only for a cast to LocationResultListener. It then fetches the
 * relay's ListenerCallbacks and calls onCancel on them. A failed notification does nothing.
 */
package location.internal;

import location.LocationResultListener;
import remote.ListenerHandle;

final class ServiceDisconnectNotifier implements ListenerHandle.Notifier {
    final LocationCallbackRelay relay;

    ServiceDisconnectNotifier(LocationCallbackRelay relay) {
        this.relay = relay;
    }

    @Override
    public final void notifyListener(Object listener) {
        LocationResultListener resultListener = (LocationResultListener) listener;
        this.relay.getListenerCallbacks().onCancel();
    }

    @Override
    public final void onNotifyFailed() {
    }
}
