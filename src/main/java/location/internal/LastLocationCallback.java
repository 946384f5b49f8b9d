/*
 * Location-result listener that completes its task with the result's g() value. It then calls
 * requestLocationOnce on the location client, passing a listener handle that wraps itself under
 * the tag "GetCurrentLocation", false, and a fresh TaskSource. A RemoteException from that call is
 * swallowed.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

import location.LocationResultListener;
import remote.ListenerHandles;
import tasks.TaskSource;

final class LastLocationCallback extends LocationResultListener {
    final TaskSource taskSource;
    final LocationClient locationManager;

    LastLocationCallback(LocationClient manager, TaskSource listener) {
        this.taskSource = listener;
        this.locationManager = manager;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.taskSource.setResult(locationResult.g());
        try {
            // The called method declares no checked exception; this keeps the catch below legal.
            if (false) {
                throw (RemoteException) null;
            }
            // This runs after setResult, so the caller's task is already complete before the
            // client request is sent; the request gets a separate new TaskSource.
            this.locationManager.requestLocationOnce(ListenerHandles.create(this, "GetCurrentLocation"), false, new TaskSource());
        } catch (RemoteException unused) {
        }
    }
}
