/*
 * Client-side binder proxy for the IGoogleLocationManagerService interface. Each method obtains a
 * parcel, writes its arguments in a fixed order through ParcelHelper, and sends them under a fixed
 * transaction code. The two methods that return a CancelToken use transactAndRead: they read a
 * strong binder from the reply, convert it with CancelToken.Stub.asInterface, and recycle the
 * reply. The void methods use transact and read no reply. The write order and codes form the wire
 * format, so they must match what the service side reads.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import common.CancelToken;
import location.LocationRequestParams;
import location.LocationSettingsRequest;
import remote.StatusCallback;

public final class LocationManagerProxy extends BinderProxyBase implements LocationManagerService {
    LocationManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final CancelToken getCurrentLocation(LocationRequestParams currentLocationToken, LocationStatusCallback statusCallback) {
        Parcel obtainParcel = obtainParcel();
        // The request params go first and the callback binder second; swapping them would break
        // the remote read.
        ParcelHelper.writeParcelable(obtainParcel, currentLocationToken);
        ParcelHelper.writeStrongBinder(obtainParcel, statusCallback);
        // Code 87 selects this operation on the service side; the reply is read only after the
        // call returns.
        Parcel transactAndRead = transactAndRead(87, obtainParcel);
        CancelToken asInterface = CancelToken.Stub.asInterface(transactAndRead.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, and it must not be
        // touched afterwards.
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final void requestLocationUpdatesWithSettings(LocationSettingsRequest locationSettingsRequest, LocationSettingsCallback listener, String str) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, locationSettingsRequest);
        ParcelHelper.writeStrongBinder(obtainParcel, listener);
        obtainParcel.writeString(null);
        transact(63, obtainParcel);
    }

    @Override
    public final void removeLocationUpdates(LocationUpdateData locationListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, locationListener);
        transact(59, obtainParcel);
    }

    @Override
    public final void flushLocations(LocationReceiver lastLocationToken, StatusCallback callback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, lastLocationToken);
        ParcelHelper.writeStrongBinder(obtainParcel, callback);
        transact(89, obtainParcel);
    }

    @Override
    public final void requestLocationUpdates(LocationReceiver pendingIntent, LocationRequest locationRequest, StatusCallback callback) {
        Parcel obtainParcel = obtainParcel();
        // Three values in this order: receiver, LocationRequest, then the status callback binder.
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        ParcelHelper.writeParcelable(obtainParcel, locationRequest);
        ParcelHelper.writeStrongBinder(obtainParcel, callback);
        transact(88, obtainParcel);
    }

    @Override
    public final CancelToken getLastLocationWithCallback(LocationRequestParams lastLocationToken, LocationReceiver contextAttributionTag) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, lastLocationToken);
        ParcelHelper.writeParcelable(obtainParcel, contextAttributionTag);
        // Code 92 carries two parcelables and no callback binder; the token again comes back in
        // the reply.
        Parcel transactAndRead = transactAndRead(92, obtainParcel);
        CancelToken asInterface = CancelToken.Stub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
