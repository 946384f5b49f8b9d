/*
 * Builds draw details where the user picks ALL or one draw day. The list shows ALL first, then
 * each rule draw name that occurs among the regular previews and has more than one draw on its
 * weekday, ordered by first draw date. A description and tag options follow. A fixed first draw
 * date on the ticket disables other days, and the first and last draw times are overridden to
 * ignore the selected draw names.
 */
package app.draw.options

import app.draw2.DrawDetails
import app.items2.ChoiceDescription
import app.items2.ChoiceOption
import app.items2.ChoiceType
import app.items2.SingleChoiceOptionForDraw
import app.observable2.calculateDuration
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import cz.garrimex.loterie.ticketui.flow.FlowType
import drawutil.getDrawName
import drawutil.getPreviewFilter
import drawutil.toDayOfWeek
import drawutil.toDrawType
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import java.time.LocalDateTime

class SingleChoiceDrawSelection(
    private val ticket: Ticket,
    override val rule: LotteryRule,
    override val selectedOptions: SelectedDrawOptions,
    private val draws: List<DrawPreview>,
    override val flowType: FlowType
) : DrawSelectionBase() {

    override val drawPreviews: List<DrawPreview>
        get() = draws

    /**
     * Disabled takes precedence, so a selected name on a fixed first-draw ticket still shows as
     * DISABLED.
     */
    private fun drawOptionState(drawName: DrawName): DrawOptionsState = when {
        isDisabled(drawName) -> DrawOptionsState.DISABLED
        isSelected(drawName) -> DrawOptionsState.SELECTED
        else -> DrawOptionsState.NORMAL
    }

    private fun isSelected(name: DrawName): Boolean {
        return selectedOptions.selectionMode == OptionType.MULTIPLE_CHOICE
                && name in selectedOptions.drawNames
    }

    // With a fixed first draw date only its own draw day and ALL stay enabled
    private fun isDisabled(drawName: DrawName): Boolean =
        ticket.firstDrawDate?.dayOfWeek?.let { it.toDrawType(ticket.lotteryTag) }.let {
            // Without a first draw date nothing is disabled; ALL is never disabled.
            ticket.firstDrawDate != null && it != drawName && drawName != DrawName.ALL
        }

    /**
     * itemViewType is passed as given, 1 for ALL and 0 for the days, and the draws map always asks
     * for at least two previews.
     */
    private fun buildDrawOption(drawName: DrawName, selectedDays: Int): SingleChoiceOptionForDraw {
        return SingleChoiceOptionForDraw(
            lotteryTag = lotteryTag,
            drawName = drawName,
            state = drawOptionState(drawName),
            firstDrawDate = firstDrawTime(drawName),
            lastDrawDate = lastDrawTime(drawName),
            draws = composeDrawsMap(drawName, 2),
            itemViewType = selectedDays,
        )
    }

    private fun buildOptionsList(): List<ChoiceOption> {
        // Fewer than two regular previews gives no options. This also ensures drawPreviews is
        // non-empty for the first() call below.
        if (nonExtraPreviews.size < 2) return emptyList()

        // Keeps only rule names that at least one regular preview maps to under the ticket's tag;
        // a null drawNames gives no day options.
        val drawNames = rule.drawNames
            ?.filter { drawName ->
                nonExtraPreviews.any any@{ preview ->
                    val drawType = preview.getDrawName(ticket.lotteryTag)
                    drawType == drawName
                }
            }
            ?: emptyList()

        // A day stays only if its own weekday holds more than one preview in its draws map; since
        // composeDrawsMap takes at least two, a day with two upcoming draws qualifies even at
        // duration 1. Null first dates sort first.
        val dailyDrawOptions = drawNames
            .map { name -> buildDrawOption(name, 0) }
            .sortedBy { it.firstDrawDate }
            .filter { (it.draws[it.drawName.toDayOfWeek()]?.size ?: 0) > 1 }

        return mutableListOf<ChoiceOption>().apply {
            add(buildDrawOption(DrawName.ALL, 1))
            addAll(dailyDrawOptions)
            add(ChoiceDescription(ChoiceType.SINGLE_CHOICE))
            addAll(tagOptions(drawPreviews.first().lotteryTag))
        }
    }

    override fun buildSelection(): DrawDetails {
        return DrawDetails(
            lotteryTag = lotteryTag,
            drawType = MultipleDrawType(),
            drawOptions = buildOptionsList(),
            selectionGrid = createSelection()
        )
    }

    /**
     * Filters by name before capping at calculateDuration, so with duration 3 the window covers
     * the next three draws matching name, not a share of all selected days.
     */
    override fun firstDrawTime(name: DrawName): LocalDateTime? {
        return nonExtraPreviews
            .asSequence()
            .filter(name.getPreviewFilter())
            .take(selectedOptions.calculateDuration(rule))
            .firstOrNull()?.drawDateTime
    }

    /**
     * Uses the same window as firstDrawTime, so both dates bound the same set of draws.
     */
    override fun lastDrawTime(name: DrawName): LocalDateTime? {
        return nonExtraPreviews
            .asSequence()
            .filter(name.getPreviewFilter())
            .take(selectedOptions.calculateDuration(rule))
            .lastOrNull()?.drawDateTime
    }

    companion object {
        const val LIMIT = 8
    }
}
