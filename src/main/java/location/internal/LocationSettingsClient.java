/*
 * API client for location settings. checkLocationSettings builds a remote task whose operation is
 * a SettingsRequestOperation carrying the request, tags it with feature id 2426, submits it
 * through doWrite and returns the resulting Task.
 */
package location.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import api.ApiClientBase;
import api.ServiceApi;
import location.LocationSettingsApi;
import location.LocationSettingsRequest;
import remote.RemoteTask;

public final class LocationSettingsClient extends ApiClientBase implements LocationSettingsApi {
    public LocationSettingsClient(Context context) {
        super(context, LocationApiHolder.API, ServiceApi.Options.DEFAULT, ApiClientBase.Settings.DEFAULT);
    }

    @Override
    public final Task checkLocationSettings(LocationSettingsRequest request) {
        return doWrite(RemoteTask.builder().run(new SettingsRequestOperation(request)).setFeatureId(2426).build());
    }
}
