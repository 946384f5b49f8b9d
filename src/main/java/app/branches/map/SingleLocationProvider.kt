/*
 * Produces a single device location on demand. It first checks that the device location settings
 * satisfy a balanced-power request, then asks the fused location provider for a fresh
 * high-accuracy fix, suspending on both tasks. The fused client is created lazily on first use and
 * then reused.
 */
package app.branches.map

import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.tasks.await

class SingleLocationProvider(private val context: Context) {

    private val locationClient = lazy { createFusedClient() }

    private fun createFusedClient() = LocationServices.getFusedLocationProviderClient(context)

    private fun getFusedClient(): FusedLocationProviderClient {
        return locationClient.value
    }

    suspend fun getCurrentLocation(): Location {
        // This request serves only the settings check; 500 is the interval in milliseconds, and
        // one update is allowed.
        val request = LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 500)
            .setMaxUpdates(1)
            .build()

        val currentLocationRequest = CurrentLocationRequest.Builder()
            .setMaxUpdateAgeMillis(0)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .build()

        val locationSettingRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .setAlwaysShow(true)
            .build()

        // Fails when the device location settings do not satisfy the request
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(locationSettingRequest)
            .await()

        // This runs only after the settings check has passed; a failure of either task is thrown
        // from await to the caller.
        return getFusedClient().getCurrentLocation(currentLocationRequest, null).await()
    }

    companion object
}
