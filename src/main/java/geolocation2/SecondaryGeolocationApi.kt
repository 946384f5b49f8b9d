/*
 * Retrofit endpoint that fetches a fixed app-config path with no parameters and returns the parsed
 * secondary geolocation response.
 */
package geolocation2

import cz.garrimex.loterie.geolocation.api.SecondaryGeolocationResponse
import retrofit2.http.GET

interface SecondaryGeolocationApi {

    @GET("appconfig/geoblokace-cta-garrimex")
    suspend fun getSecondaryGeolocation(): SecondaryGeolocationResponse
}
