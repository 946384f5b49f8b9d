/*
 * Declares the draw info HTTP endpoints for Retrofit. Each suspend method sends a GET to a
 * relative path and returns the body decoded into a response list. Parameters become query string
 * pairs: a List adds one pair per element, and a null argument leaves its pair out.
 */
package app.drawinfo3

import app.draw.DrawSchedule
import direction.DrawDirection
import cz.garrimex.loterie.drawinfoapi.model.response.countdown.CountDownResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.GameDrawsResponse
import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import java.time.LocalDateTime
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Keeps parameter types such as List<LotteryTag> free of wildcards in the JVM signatures Retrofit
 * reads by reflection, so converter lookup sees the exact element type.
 */
@JvmSuppressWildcards
interface DrawInfoApi {
    @GET(
        value = "CountDown",
    )
    /**
     * Sends one games pair per tag, and an empty list sends none.
     */
    suspend fun getCountDown(
        @Query("games") lotteries: List<LotteryTag>,
    ): List<CountDownResponse>

    @GET(
        value = "Jackpots",
    )
    /**
     * With the default null, the games pair is left out entirely.
     */
    suspend fun getJackpots(
        @Query("games") lottery: LotteryTag? = null,
    ): List<GameJackpotResponse>

    /**
     * The query names here start lower-case, unlike those of Draws, and they are sent exactly as
     * written.
     */
    @GET(
        value = "FutureDraws",
    )
    /**
     * Null values are dropped from the query.
     */
    suspend fun getFutureDraws(
        @Query(value = "games") lotteries: List<LotteryTag>,
        @Query(value = "count")
        count: Int?,
        @Query("pattern") pattern: DrawSchedule?,
        @Query(value = "dateFrom") localeDate: LocalDate?,
        @Query(value = "firstDrawIndex") firstDrawIndex: Int?,
    ): List<GameDrawsResponse>

    @GET(
        value = "Draws",
    )
    /**
     * Every parameter defaults to null, so a bare call sends no query string.
     */
    suspend fun getDraws(
        @Query("games") lotteries: List<LotteryTag>? = null,
        @Query("DrawDateFrom") dateFrom: LocalDateTime? = null,
        @Query("DrawId") drawId: Long? = null,
        @Query("FirstDrawIndex") firstDrawIndex: DrawSchedule? = null,
        @Query("pattern") pattern: List<DrawSchedule>? = null,
        @Query("NumberOfDraws") numberOfDraws: Int? = null,
        @Query("Direction") direction: DrawDirection? = null,
    ): List<DrawInfoResponse>

    @GET(
        value = "PastDraws",
    )
    /**
     * The three filters have no defaults, so callers must pass each one, using null to omit it.
     */
    suspend fun getPastDraws(
        @Query("games") lotteries: List<LotteryTag>,
        @Query("DrawDateFrom") dateFrom: LocalDate?,
        @Query("DrawDateTo") dateTo: LocalDate?,
        @Query("NumberOfDraws") numberOfDraws: Int?,
    ): List<GameDrawsResponse>
}
