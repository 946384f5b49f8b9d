/*
 * Remote operation run with a connected client and a task source, both passed as Object and cast
 * on entry. It checks that the request is non-null through Checks.checkArgument before any remote
 * call. It then calls requestLocationUpdatesWithSettings on the client's service with a null
 * string, wrapping the task source in a LocationResultCallback so the service's reply completes
 * it.
 */
package location.internal;

import common.Checks;
import location.LocationSettingsRequest;
import remote.RemoteOperation;
import tasks.TaskSource;

final class SettingsRequestOperation implements RemoteOperation {
    private final LocationSettingsRequest request;

    SettingsRequestOperation(LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public final void execute(Object client, Object taskSource) {
        TaskSource taskSource2 = (TaskSource) taskSource;
        LocationClient locationManager = (LocationClient) client;
        LocationSettingsRequest request = this.request;
        Checks.checkArgument(request != null, "locationSettingsRequest can't be null");
        ((LocationManagerService) locationManager.getService()).requestLocationUpdatesWithSettings(request, new LocationResultCallback(taskSource2), null);
    }
}
