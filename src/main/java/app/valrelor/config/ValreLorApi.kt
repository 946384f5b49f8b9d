package app.valrelor.config

import at.f_2
import cz.garrimex.loterie.selbelor.valrelor.api.ValreLorFeatureFlag

/**
 * Source of the win-notification feature flag; the call suspends, so run it from a coroutine.
 */
interface ValreLorApi {
    @f_2("appconfig/pushky-vyherni")
    suspend fun fetchFeatureFlag(): ValreLorFeatureFlag
}
