package app.di4

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services, which this host lacks: the fused location client answers the current location from the
 * device's location manager (Robolectric's), as the services would on a device.
 */
@Implements(LocationServices::class)
class PlayServicesLocationShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)!!
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
            ) { _, method, _ ->
                if (method.name != "getCurrentLocation") throw UnsupportedOperationException(method.name)
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { Tasks.forResult(it) }
                    ?: Tasks.forException<Location>(IllegalStateException("no location"))
            } as FusedLocationProviderClient
        }
    }
}
