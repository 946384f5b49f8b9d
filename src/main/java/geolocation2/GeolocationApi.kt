/*
 * Retrofit endpoint that sends longitude and latitude as query parameters to rgeocode and returns
 * a ValidationResult.
 */
package geolocation2

import app.geolocation.ValidationResult
import retrofit2.http.GET
import retrofit2.http.Query

interface GeolocationApi {

    @GET("rgeocode")
    suspend fun reverseGeocode(
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double
    ): ValidationResult
}
