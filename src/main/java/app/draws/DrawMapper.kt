package app.draws

import app.draw.AddonDraw
import app.draw.Draw
import app.lottery.prize.DrawnSpecialPrize
import app.lottery.prize.SpecialPrize
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.SpecialPrizeResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.GameDrawsResponse
import draw2.DrawResultFactory
import app.lottery.util2.isSupported
import app.lottery.util2.isUnsupported

class DrawMapper(private val primaryDrawConverterFactory: DrawResultFactory) {

    /**
     * A missing response gives no special prize, and a missing prize list gives an empty one.
     */
    private fun mapSpecialPrize(response: SpecialPrizeResponse?): SpecialPrize? {
        if (response == null) {
            return null
        }
        return SpecialPrize(response.name, response.prizes?.map { DrawnSpecialPrize(it.code, it.prize) } ?: listOf())
    }

    /**
     * The addon is the entry with an unsupported tag and the same id as the draw. Only the first
     * row of winning numbers from its first draw set is kept, or an empty list if any level is
     * missing.
     */
    private fun findAddon(responses: List<DrawInfoResponse>, drawId: Long) =
        responses.asSequence()
            .filter { it.lotteryTag.isUnsupported() && it.id == drawId }
            .map { addonResponse ->
                AddonDraw(
                    addonResponse.lotteryTag,
                    addonResponse.drawSets?.firstOrNull()
                        ?.winningNumbers?.firstOrNull()?.toList()
                        ?: listOf()
                )
            }.firstOrNull()

    fun mapDraws(responses: List<DrawInfoResponse>): List<Draw> {
        // Unsupported tags never become draws of their own. They only attach to a draw as its
        // addon.
        return responses
            .filter { it.lotteryTag.isSupported() }
            .map { Draw(
                it.lotteryTag,
                it.id,
                it.drawDate,
                it.drawIndex,
                primaryDrawConverterFactory.create(it).invoke(),
                findAddon(responses, it.id),
                mapSpecialPrize(it.specialPrizes?.firstOrNull())
            ) }
    }

    fun mapDrawPreviews(responses: List<GameDrawsResponse>, count: Int?): List<DrawPreview> {
        return responses
            .take(count ?: responses.size)
            .filter { it.lotteryTag.isSupported() }
            .flatMap { gameDraws ->
                gameDraws.draws.map { drawInfo ->
                    DrawPreview(gameDraws.lotteryTag, drawInfo.id,
                        drawInfo.drawDate, drawInfo.drawIndex, drawInfo.status, drawInfo.betsOpen)
                }
            }
    }
}
