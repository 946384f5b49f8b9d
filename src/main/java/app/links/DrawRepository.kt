/*
 * Fetches the five latest VSECHNO_NEBO_NIC draws, turns each into a PreviousDraw and appends the
 * BraraDexResults link item as the last list entry. Null drawSets or null winningNumbers give an
 * empty number list.
 */
package app.links

import app.drawinfo3.DrawInfoApi
import cz.garrimex.loterie.lottery.LotteryTag

class DrawRepository(private val drawInfoApiServices: DrawInfoApi) {
    suspend fun fetchDraws(): List<ResultsItem> =
        drawInfoApiServices.getDraws(lotteries = listOf(LotteryTag.VSECHNO_NEBO_NIC), numberOfDraws = 5)
            .map {
                PreviousDraw(
                    drawDate = it.drawDate,
                    winningNumbers = (it.drawSets ?: emptyList())
                        .firstOrNull()?.winningNumbers?.first()?.toList() ?: emptyList()
                )
            } + listOf(BraraDexResults)
}
