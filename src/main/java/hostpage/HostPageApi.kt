/*
 * Declares the Retrofit GET endpoint that returns the host page configuration.
 */
package hostpage

import cz.garrimex.loterie.user.hostpage.HostPageConfig
import retrofit2.http.GET

interface HostPageApi {

    @GET("appconfig/hostpage-garrimex")
    suspend fun fetchHostPageConfig(): HostPageConfig
}
