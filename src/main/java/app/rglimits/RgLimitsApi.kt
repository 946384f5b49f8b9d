package app.rglimits

import cz.garrimex.loterie.user.rglimits.model.RgLimitsResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The player's responsible-gaming limits, one list per kind of limit.
 */
interface RgLimitsApi {
    @GET("players/{playerId}/rglimits")
    suspend fun getRgLimits(@Path("playerId") playerId: String): RgLimitsResponseWrapper
}
