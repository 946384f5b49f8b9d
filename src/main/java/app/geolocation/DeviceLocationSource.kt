/*
 * Gets one fresh device position from the fused location provider and returns it as Coordinates.
 * fetchLocation builds a high-accuracy request, suspends until the client's task completes, and
 * throws when it yields no location.
 */
package app.geolocation

import android.content.Context
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await

// Class for Google Play Services
class DeviceLocationSource(private val context: Context) {

    /**
     * Created on the first fetch rather than at construction.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    suspend fun fetchLocation(): Coordinates {
        val request = createRequest()
        val location = locationClient.getCurrentLocation(request, null).await()
            ?: throw IllegalStateException("Current location unavailable")
        return Coordinates(location.latitude, location.longitude)
    }

    /**
     * A max update age of 0 rules out any cached fix, so a new location must be computed.
     */
    private fun createRequest() = CurrentLocationRequest.Builder()
        .setMaxUpdateAgeMillis(0)
        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        .build()
}
