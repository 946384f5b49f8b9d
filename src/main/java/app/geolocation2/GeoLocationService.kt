package app.geolocation2

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds

/**
 * A service for performing geolocation checks if the device is allowed to play.
 *
 * @property geoLocationApi The API interface for performing geolocation operations.
 * @property geolocationEndpointProvider Provides the geolocation endpoint.
 */
class GeoLocationService(
    private val geoLocationApi: GeoLocationApi,
    private val geolocationEndpointProvider: Transformer,
) {
    /**
     * Checks if the device is allowed to play based on its geolocation.
     *
     * This method attempts to determine the allowed status within a 5-second timeout.
     * If the request times out or fails for any reason, it returns false.
     *
     * @return True if the device is allowed to play; false otherwise or if an error occurs.
     */
    suspend fun checkAllowed(): Boolean =
        try {
            // The 5-second limit covers both resolving the endpoint and the request. On expiry
            // withTimeout throws TimeoutCancellationException, which the catch below turns into
            // false.
            withTimeout(TIMEOUT_DURATION) {
                val location = geolocationEndpointProvider.transform()
                geoLocationApi.isAllowedLocation(location)
            }
        } catch (e: TimeoutCancellationException) {
            false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception ends here, so callers see false rather than an
            // error.
            false
        }

    companion object {
        /**
         * The duration to wait for the geolocation check to complete before timing out.
         */
        private val TIMEOUT_DURATION = 5.seconds
    }
}
