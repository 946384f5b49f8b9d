/*
 * Builds draw details where several weekdays can be toggled, pairing the option list with the base
 * duration grid. With winners, the list holds weekday options ordered from today, a
 * multiple-choice description, and tag options when previews exist. A special tag without winners
 * gets one summary option for ALL, and anything else gets no options.
 */
package app.draw.options

import app.draw2.DrawDetails
import app.items2.ChoiceDescription
import app.items2.ChoiceOption
import app.items2.ChoiceType
import app.items2.MultipleChoiceOption
import app.items2.SingleChoiceOptionForDraw
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import cz.garrimex.loterie.ticketui.flow.FlowType
import drawutil.isSpecialTag
import drawutil.hasWinners
import lottery.rules.DrawName
import lottery.rules.LotteryRule

class MultipleChoiceDrawSelection(
    override val rule: LotteryRule,
    override val selectedOptions: SelectedDrawOptions,
    private val draws: List<DrawPreview>,
    override val flowType: FlowType
) : DrawSelectionBase() {

    override val drawPreviews: List<DrawPreview>
        get() = draws

    /**
     * Names left over from another selection mode count as unselected.
     */
    private fun isSelected(name: DrawName): Boolean {
        return selectedOptions.selectionMode == OptionType.MULTIPLE_CHOICE
                && name in selectedOptions.drawNames
    }

    /**
     * Counts after the duration cap, so this reflects the draws actually played, not all that are
     * available.
     */
    private fun countPreviews(name: DrawName): Int {
        return filteredPreviews(name).count()
    }

    /**
     * The summary shows as selected unless the options are a subscription, and its draws map uses
     * the default minimum of one preview.
     */
    private fun buildSummaryOption(): SingleChoiceOptionForDraw {
        val name = DrawName.ALL

        return SingleChoiceOptionForDraw(
            lotteryTag = lotteryTag,
            drawName = name,
            state = when (selectedOptions.isSubscription) {
                true -> DrawOptionsState.NORMAL
                else -> DrawOptionsState.SELECTED
            },
            firstDrawDate = firstDrawTime(name),
            lastDrawDate = lastDrawTime(name),
            draws = composeDrawsMap(name),
            itemViewType = 1,
        )
    }

    /**
     * Unselected names get null dates and zero draws; for example, an unselected day shows NORMAL
     * with numberOfDraws 0.
     */
    private fun buildDrawOption(drawName: DrawName): MultipleChoiceOption {
        val isSelected = isSelected(drawName)
        val option = when {
            isSelected -> DrawOptionsState.SELECTED
            else -> DrawOptionsState.NORMAL
        }

        return MultipleChoiceOption(
            lotteryTag = lotteryTag,
            drawName = drawName,
            state = option,
            firstDrawDate = firstDrawTime(drawName).takeIf { isSelected },
            lastDrawDate = lastDrawTime(drawName).takeIf { isSelected },
            numberOfDraws = countPreviews(drawName).takeIf { isSelected } ?: 0,
        )
    }

    private fun buildMultipleChoiceOptions(): List<ChoiceOption> {
        val options = mutableListOf<ChoiceOption>()
        val dailyDrawOptions = upcomingDaysOfWeek().map { name -> buildDrawOption(name) }
        options.addAll(dailyDrawOptions)
        options.add(ChoiceDescription(ChoiceType.MULTIPLE_CHOICE))
        // Tag options are added only when drawPreviews is non-empty.
        drawPreviews.firstOrNull()?.let { options.addAll(tagOptions(it.lotteryTag)) }
        return options
    }

    private fun buildOptionsList(): List<ChoiceOption> = listOf(buildSummaryOption())

    private fun buildOptions(): List<ChoiceOption> {
        return when {
            // Checked before the special-tag branch, so a special tag whose rule has winners still
            // gets the weekday list.
            rule.hasWinners() -> buildMultipleChoiceOptions()
            lotteryTag.isSpecialTag() -> buildOptionsList()
            else -> emptyList()
        }
    }

    override fun buildSelection(): DrawDetails {
        return DrawDetails(
            lotteryTag = lotteryTag,
            drawType = MultipleDrawType(),
            drawOptions = buildOptions(),
            selectionGrid = createSelection()
        )
    }
}
