/*
 * Gathers the stored syndicate, the lottery rules and the open draws for a tag and passes them to
 * SyndicateDrawOptions, which returns the options together with the preselected draw.
 * updateDrawPattern writes the chosen slot back into the stored syndicate's ticket.
 */
package flow.drawtype

import app.bets.model.DrawSlot
import app.defaults.isNullOrEqual
import app.draw.DrawSchedule
import app.drawinfo3.DrawInfoRepository
import app.rules.RulesRepository
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import drawoptions.OptionsAndSelection
import cylalix.CylalixRepository

internal class SyndicateDrawUseCase(
    private val flowRepository: CylalixRepository,
    private val rulesRepository: RulesRepository,
    private val drawInfoRepository: DrawInfoRepository,
) {

    private suspend fun loadOpenDraws(tag: LotteryTag): List<DrawPreview> {
        val drawPreviews = drawInfoRepository.loadDrawPreviewsForTag(tag)

        return drawPreviews
            .filterNot { preview -> preview.pattern == DrawSchedule.EXTRA && isNullOrEqual(preview.betsOpen, false) }
    }

    suspend fun loadDrawOptions(tag: LotteryTag): OptionsAndSelection {
        // Throws IllegalArgumentException when no syndicate is stored, before any rules or draws
        // are loaded.
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        val rule = rulesRepository.fetchRules(tag)
        val draws = loadOpenDraws(tag)

        val syndicateDrawOptions = SyndicateDrawOptions(syndicate, rule, draws)
        val options = syndicateDrawOptions.getDrawOptions()
        val kind = syndicateDrawOptions.getDrawKind()

        return OptionsAndSelection(options, kind)
    }

    suspend fun updateDrawPattern(drawSlot: DrawSlot) {
        flowRepository.firstSyndicate()?.let { syndicate ->
            val updatedSyndicate = syndicate.copy(ticket = syndicate.ticket.copy(drawPattern = listOf(drawSlot)))

            flowRepository.saveSyndicate(updatedSyndicate)
        }
    }
}
