package app.di4;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services, which this host lacks: the fused location client answers the current location from the
 * device's location manager (Robolectric's), as the services would on a device.
 */
@Implements(LocationServices.class)
public class PlayServicesLocationShadow {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getCurrentLocation")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    return location != null ? Tasks.forResult(location) : Tasks.forException(new IllegalStateException("no location"));
                });
    }
}
