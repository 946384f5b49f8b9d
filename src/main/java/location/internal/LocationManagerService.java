/*
 * Declares the remote operations a location manager client can invoke. The two that start a
 * location lookup return a CancelToken read from the binder reply. The rest return nothing and
 * report, where they take one, through a callback object. LocationManagerProxy implements it over
 * Binder transactions.
 */
package location.internal;

import android.os.IInterface;

import com.google.android.gms.location.LocationRequest;

import common.CancelToken;
import location.LocationRequestParams;
import location.LocationSettingsRequest;
import remote.StatusCallback;

public interface LocationManagerService extends IInterface {
    CancelToken getCurrentLocation(LocationRequestParams currentLocationToken, LocationStatusCallback statusCallback);

    CancelToken getLastLocationWithCallback(LocationRequestParams lastLocationToken, LocationReceiver contextAttributionTag) ;

    void requestLocationUpdatesWithSettings(LocationSettingsRequest locationSettingsRequest, LocationSettingsCallback listener, String str);

    void removeLocationUpdates(LocationUpdateData locationListener);

    void flushLocations(LocationReceiver lastLocationToken, StatusCallback callback);

    void requestLocationUpdates(LocationReceiver pendingIntent, LocationRequest locationRequest, StatusCallback callback);
}
