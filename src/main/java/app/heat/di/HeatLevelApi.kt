/*
 * Retrofit endpoint that fetches heat-level statistics for one lottery, sending its tag as the
 * "game" query parameter.
 */
package app.heat.di

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevelResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HeatLevelApi {
    @GET("Statistics")
    suspend fun fetchHeatLevels(@Query("game") lotteryTag: LotteryTag): HeatLevelResponse
}
