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

    /** The player's mentor (the mentor screen's training). */
    @GET("players/{playerId}/mentor")
    suspend fun fetchMentor(@Path("playerId") playerId: String): mentor.Mentor
}
