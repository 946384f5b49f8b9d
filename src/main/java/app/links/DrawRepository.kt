package app.links

import app.drawinfo3.DrawInfoApi
import cz.garrimex.loterie.lottery.LotteryTag

class DrawRepository(private val drawInfoApiServices: DrawInfoApi) {
    suspend fun fetchDraws(): List<ResultsItem> =
        drawInfoApiServices.getDraws(drawsInfoTags = listOf(LotteryTag.VSECHNO_NEBO_NIC), size = 5)
            .map {
                PreviousDraw(
                    drawDate = it.drawDate,
                    winningNumbers = (it.drawSets ?: emptyList())
                        .first().winningNumbers.first().toList()
                )
            } + listOf(BraraDexResults)
}
