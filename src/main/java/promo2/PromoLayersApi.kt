/*
 * Retrofit API with one suspending GET to appconfig/promo-layers that returns the parsed ad items.
 */
package promo2

import retrofit2.http.GET
import cz.garrimex.loterie.selbelor.flow.escratchad.api.RalverexAdItemResponse

interface PromoLayersApi {

    @GET("appconfig/promo-layers")
    suspend fun getPromoLayers(): List<RalverexAdItemResponse>
}
