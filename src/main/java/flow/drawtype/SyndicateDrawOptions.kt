/*
 * Builds the draw choices offered for a syndicate ticket and picks which draw is preselected.
 * getDrawOptions makes one option per draw name in the lottery rule. It then appends a title and
 * an extra-draw option if any loaded preview has the EXTRA pattern. Each option gets its first
 * draw date and its weekday grouping from the same per-name preview filter. getDrawKind reads the
 * ticket's stored draw pattern, then falls back to the first preview's name, then to DrawName.ALL.
 */
package flow.drawtype

import app.draw.DrawSchedule
import app.items2.ChoiceOption
import app.items2.DrawDetailsTitle
import app.items2.SingleChoiceOptionForDraw
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import drawutil.getDrawName
import drawutil.getPreviewFilter
import drawutil.toDrawName
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import java.time.DayOfWeek
import java.time.LocalDateTime

internal class SyndicateDrawOptions(
    private val syndicate: Syndicate,
    private val rule: LotteryRule,
    private val draws: List<DrawPreview>
) {

    /**
     * Read once from the ticket and reused by every option and by getDrawKind.
     */
    private val lotteryTag: LotteryTag = syndicate.ticket.lotteryTag

    private fun groupDrawsByDay(drawName: DrawName): Map<DayOfWeek, List<DrawPreview>> {
        val previewFilter = drawName.getPreviewFilter()

        val filteredDraws = draws.filter(previewFilter)
        // Because of take(1), the map has at most one weekday key holding a one-element list, and
        // it is empty when no preview matches.
        return filteredDraws.take(1) // only the first matching draw is grouped
            .groupBy { item ->
                val drawDate = item.drawDateTime
                drawDate.dayOfWeek
            }
    }

    private fun extraDrawOptions(): List<ChoiceOption> {
        // Returns on the first EXTRA preview, so several extra previews still yield a single title
        // and option.
        draws.forEach { preview ->
            if (preview.pattern == DrawSchedule.EXTRA) {
                return listOf(
                    DrawDetailsTitle(DrawOptionsState.NORMAL, DrawDetailsTitle.ExtraDrawType.EXTRA_DRAW),
                    createOption(DrawName.EXTRA),
                )
            }
        }

        return emptyList()
    }

    private fun createOption(drawName: DrawName): SingleChoiceOptionForDraw =
        SingleChoiceOptionForDraw(
            lotteryTag = lotteryTag,
            drawName = drawName,
            state = DrawOptionsState.NORMAL,
            firstDrawDate = findFirstDrawDate(drawName),
            draws = groupDrawsByDay(drawName),
            itemViewType = 1
        )

    private fun findFirstDrawDate(drawName: DrawName): LocalDateTime? {
        val previewFilter = drawName.getPreviewFilter()
        // Null when no preview passes this draw name's filter.
        return draws.firstOrNull(previewFilter)?.drawDateTime
    }

    fun getDrawOptions(): List<ChoiceOption> {
        // A rule with null drawNames gives no regular options, but any extra option is still
        // appended.
        val allDrawNames = rule.drawNames.orEmpty()

        return allDrawNames.map { drawName ->
            createOption(drawName)
        } + extraDrawOptions()
    }

    fun getDrawKind(): DrawName {
        val ticket = syndicate.ticket

        // Only the first stored pattern is used; later entries are ignored.
        val drawTypeMapper = ticket.drawPattern.let { patterns ->
            if (patterns.isEmpty()) {
                draws.firstOrNull()?.let { it.getDrawName(lotteryTag) }
            } else {
                patterns.first().toDrawName()
            }
        }
        // ALL is returned when there is no stored pattern and either no previews exist or the
        // first preview yields no name.
        return drawTypeMapper ?: DrawName.ALL
    }
}
