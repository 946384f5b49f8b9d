/*
 * Retrofit declaration of one suspend GET call that returns the feature flag.
 */
package app.valrelor.config

import retrofit2.http.GET
import cz.garrimex.loterie.selbelor.valrelor.api.ValreLorFeatureFlag

interface ValreLorApi {
    @GET("appconfig/pushky-vyherni")
    suspend fun fetchFeatureFlag(): ValreLorFeatureFlag
}
