/*
 * Receiving side of the location status callback. dispatchTransaction handles only code 1: it
 * reads a Status and then a Location from the parcel in that order, checks that no data remains,
 * and forwards both to onLocationStatus. Any other code returns false to the base stub.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BinderStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
        Location location = (Location) ParcelHelper.readParcelable(data, Location.CREATOR);
        ParcelHelper.checkNoData(data);
        onLocationStatus(status, location);
        return true;
    }
}
