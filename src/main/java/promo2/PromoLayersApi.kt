package promo2

import at.f_2
import cz.garrimex.loterie.selbelor.flow.escratchad.api.RalverexAdItemResponse

interface PromoLayersApi {

    /**
     * Promo-layer items are read from the appconfig/promo-layers path.
     */
    @f_2("appconfig/promo-layers")
    suspend fun getPromoLayers(): List<RalverexAdItemResponse>
}
