/*
 * Declares the Retrofit call that loads a personalized bet-success page for one lottery, sending
 * the remaining balance in the S-Balance header.
 */
package app.providers

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.gallevan.nbo.response.PersonalizedBetResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BetSuccessApi {
    @GET("lotteries/bet-succes-page/app/{lottery}")
    suspend fun getBetSuccessPage(
        @Path("lottery") lottery: LotteryTag,
        @Header("S-Balance") remainingBalance: Long,
    ): PersonalizedBetResponse
}
