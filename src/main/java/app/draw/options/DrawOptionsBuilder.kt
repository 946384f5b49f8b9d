/*
 * Builds the single-draw selection model for a ticket. buildSelection wraps the option list in a
 * DrawDetails. The list has one SingleChoiceOptionForDraw per rule draw name that matches a
 * non-extra preview, sorted by first draw date, then a description, then extra-draw entries and
 * tag options. drawOptionState checks isDisabled before isSelected, so a disabled draw is never
 * shown as selected. A selected option takes its dates and weekdays from the current selection
 * through base-class helpers, while an unselected one falls back to the earliest matching preview.
 */
package app.draw.options

import app.draw.DrawSchedule
import app.draw2.DrawDetails
import app.items2.ChoiceDescription
import app.items2.ChoiceOption
import app.items2.ChoiceType
import app.items2.DrawDetailsTitle
import app.items2.SingleChoiceOptionForDraw
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SingleDrawType
import cz.garrimex.loterie.ticketui.flow.FlowType
import dates.PlayerFlowConfig
import drawutil.getDrawName
import drawutil.getPreviewFilter
import drawutil.toDrawName
import drawutil.toDrawType
import java.time.DayOfWeek
import lottery.rules.DrawName
import lottery.rules.LotteryRule

class DrawOptionsBuilder(
        private val ticket: Ticket,
        override val rule: LotteryRule,
        override val selectedOptions: SelectedDrawOptions,
        private val draws: List<DrawPreview>,
        override val flowType: FlowType
) : DrawSelectionBase() {

    override val drawPreviews: List<DrawPreview>
        get() = draws

    // Only the nearest draw of the given type, keyed by its weekday
    private fun groupDrawsByDay(drawName: DrawName): Map<DayOfWeek, List<DrawPreview>> {
        // take(1) keeps only the first matching preview, so the map has at most one entry: a
        // Friday draw yields {FRIDAY=[that preview]}, and no match yields an empty map.
        return drawPreviews.asSequence().filter(drawName.getPreviewFilter()).take(1).groupBy { it.drawDateTime.dayOfWeek }
    }

    private fun drawOptionState(drawName: DrawName): DrawOptionsState {
        return if (isDisabled(drawName)) {
            DrawOptionsState.DISABLED
        } else if (isSelected(drawName)) {
            DrawOptionsState.SELECTED
        } else {
            DrawOptionsState.NORMAL
        }
    }

    private fun buildExtraOptions(): List<ChoiceOption> {
        // Returns at the first preview with the EXTRA pattern without looking at later ones: a
        // title plus the extra draw option for the one tag handled here, or an empty list for any
        // other tag.
        drawPreviews?.forEach {
            if (it.pattern == DrawSchedule.EXTRA) {
                return if (lotteryTag == LotteryTag.SPORTKA) {
                    val drawName = DrawName.EXTRA
                    val optionState = drawOptionState(drawName)

                    listOf(
                            DrawDetailsTitle(
                                    optionState,
                                    DrawDetailsTitle.ExtraDrawType.EXTRA_DRAW
                            ),
                            buildDrawOption(drawName)
                    )
                } else {
                    emptyList()
                }
            }
        }
        return emptyList()
    }

    private fun buildDrawOption(drawName: DrawName): SingleChoiceOptionForDraw {
        val optionState = drawOptionState(drawName)
        // A selected option takes its first date from the selection, falling back to the earliest
        // preview if that is null, and an unselected one always uses the earliest preview; the
        // last date stays null unless the option is selected.
        val firstDrawTime = firstDrawTime(drawName).takeIf { optionState == DrawOptionsState.SELECTED }
                ?: earliestDrawTime(drawName)
        val lastDrawTime = lastDrawTime(drawName).takeIf { optionState == DrawOptionsState.SELECTED }
        val drawWeekdays = composeDrawsMap(drawName).takeIf { optionState == DrawOptionsState.SELECTED }
                ?: groupDrawsByDay(drawName)

        return SingleChoiceOptionForDraw(lotteryTag, drawName, optionState, firstDrawTime, lastDrawTime, drawWeekdays, itemViewType = 0)
    }

    private fun buildOptions(): List<ChoiceOption> {
        // A rule without draw names yields an empty list, so the description, extra and tag
        // entries are skipped as well.
        val drawNames = rule.drawNames ?: return emptyList()

        return buildList<ChoiceOption> {
            addAll(drawNames
                    .filter { drawName ->
                        nonExtraPreviews.any { preview ->
                            preview.getDrawName(ticket.lotteryTag) == drawName
                        }
                    }
                    .map(::buildDrawOption)
                    .sortedWith(DrawTimeComparator()))
            // Display order is sorted draw options, then the description, then extra-draw entries,
            // then tag options.
            add(ChoiceDescription(ChoiceType.SINGLE_CHOICE))
            addAll(buildExtraOptions())
            // The tag is read from the last preview, so the preview list must not be empty here;
            // last() throws otherwise.
            addAll(tagOptions(drawPreviews.last().lotteryTag))
        }
    }

    /**
     * first() throws NoSuchElementException when no preview passes the filter for this draw name.
     */
    private fun earliestDrawTime(drawName: DrawName) =
            drawPreviews
                    .asSequence()
                    .filter(drawName.getPreviewFilter())
                    .first()
                    .drawDateTime

    // Disabled when the ticket has a first draw date that matches neither this draw's pattern nor its weekday
    private fun isDisabled(drawName: DrawName): Boolean {
        val isFirstDrawPattern = ticket.firstDrawPattern?.let { it.toDrawName() } == drawName
        val firstDrawDayName = ticket.firstDrawDate?.dayOfWeek?.let { it.toDrawType(ticket.lotteryTag) }
        // The weekday of the first draw date counts only for tags in disabledQuickTicketTags. For
        // any other tag the comparison is against null, so it never matches a draw name.
        val isFirstDrawDay = (if (PlayerFlowConfig.disabledQuickTicketTags.contains(lotteryTag)) firstDrawDayName else null) == drawName
        // A ticket without a first draw date disables nothing. With one, a draw name stays enabled
        // only if it equals the first draw pattern or the qualifying weekday, and every other name
        // is disabled.
        return ticket.firstDrawDate != null && !isFirstDrawPattern && !isFirstDrawDay
    }

    private fun isSelected(drawName: DrawName) =
            selectedOptions.selectionMode == OptionType.SINGLE_CHOICE && selectedOptions.drawNames.contains(drawName)

    override fun buildSelection(): DrawDetails {
        return DrawDetails(lotteryTag, SingleDrawType(), buildOptions())
    }

    class DrawTimeComparator : Comparator<SingleChoiceOptionForDraw> {
        /**
         * compareValues orders a null first date before any non-null one and otherwise sorts
         * ascending.
         */
        override fun compare(option1: SingleChoiceOptionForDraw, option2: SingleChoiceOptionForDraw) =
                compareValues(option1.firstDrawDate, option2.firstDrawDate)
    }
}
