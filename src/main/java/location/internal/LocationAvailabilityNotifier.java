/*
 * Delivers one LocationAvailability value to a listener. notifyListener casts the listener to
 * LocationResultListener, so a listener of another type raises ClassCastException, and calls
 * onLocationAvailability. onNotifyFailed does nothing, and the relay argument is not kept.
 */
package location.internal;

import com.google.android.gms.location.LocationAvailability;

import location.LocationResultListener;
import remote.ListenerHandle;

final class LocationAvailabilityNotifier implements ListenerHandle.Notifier {
    final LocationAvailability locationAvailability;

    LocationAvailabilityNotifier(LocationCallbackRelay relay, LocationAvailability locationAvailability) {
        this.locationAvailability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationResultListener) listener).onLocationAvailability(this.locationAvailability);
    }

    @Override
    public final void onNotifyFailed() {
    }
}
