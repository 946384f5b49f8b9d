/*
 * Delivers one LocationResult to a listener. notifyListener casts the listener to
 * LocationResultListener and calls onLocationResult, so a listener of another type raises
 * ClassCastException. onNotifyFailed does nothing, and the relay argument is unused.
 */
package location.internal;

import com.google.android.gms.location.LocationResult;

import location.LocationResultListener;
import remote.ListenerHandle;

final class LocationResultNotifier implements ListenerHandle.Notifier {
    final LocationResult locationResult;

    LocationResultNotifier(LocationCallbackRelay relay, LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationResultListener) listener).onLocationResult(this.locationResult);
    }

    @Override
    public final void onNotifyFailed() {
    }
}
