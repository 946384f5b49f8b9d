/*
 * Applies user changes to the stored draw options. Each public method loads the current
 * SelectedDrawOptions from the repository, builds a changed copy and saves it back. When nothing
 * is stored, every method returns without saving. Draw selection goes through ChoiceToggleFactory,
 * which picks a mapper from the option and draw types and needs the lottery rules fetched for the
 * stored lottery tag.
 */
package mapping

import app.data.source2.DrawOptionsRepository
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import app.rules.RulesRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import java.time.LocalDate

class DrawOptionsInteractor(
    private val drawOptionsRepository: DrawOptionsRepository,
    private val rulesRepository: RulesRepository,
    private val choiceToggleFactory: ChoiceToggleFactory,
) {
    private suspend fun loadCurrentOption(): SelectedDrawOptions? {
        return drawOptionsRepository.getDrawOptions()
    }

    private suspend fun loadRules(tag: LotteryTag): LotteryRule {
        return rulesRepository.fetchRules(tag)
    }

    /**
     * Clears only the selected draws, while duration, multiplier and end date stay as stored. The
     * empty set is a linked set, so later additions keep their insertion order.
     */
    suspend fun resetSelection() {
        val currentOption = loadCurrentOption()
        if (currentOption != null) {
            val newOption = currentOption.copy(
                drawNames = linkedSetOf(),
            )
            drawOptionsRepository.saveDrawOptions(newOption)
        }
    }

    suspend fun updateCount(count: Int) {
        val currentOption = loadCurrentOption()
        if (currentOption != null) {
            val newOption = currentOption.copy(
                duration = count,
            )
            drawOptionsRepository.saveDrawOptions(newOption)
        }
    }

    suspend fun setMultiplier(multiplier: Int) {
        val currentOption = loadCurrentOption()
        if (currentOption != null) {
            val newOption = currentOption.copy(
                prizeBooster = multiplier,
            )
            drawOptionsRepository.saveDrawOptions(newOption)
        }
    }

    suspend fun selectDraw(
        optionType: OptionType,
        drawType: DrawType,
        drawName: DrawName,
        date: LocalDate?,
    ) {
        // The date is passed on only for subscription draw types, and other types hand the toggle
        // null.
        val dateToSet = if (drawType is SubscriptionType) date else null
        val currentOption = loadCurrentOption()
        if (currentOption == null) {
            return
        }
        // Rules are loaded after the option because they are looked up by its lotteryTag.
        val rule = loadRules(currentOption.lotteryTag)
        val newOption = choiceToggleFactory.createToggle(
            optionType,
            drawType,
            rule,
            currentOption,
            dateToSet,
        ).mapToItem(drawName)
        drawOptionsRepository.saveDrawOptions(newOption)
    }

    /**
     * Unlike selectDraw, this sets the date without checking the draw type and always marks the
     * options as a subscription.
     */
    suspend fun setDate(date: LocalDate) {
        val currentOption = loadCurrentOption()
        if (currentOption != null) {
            val newOption = DrawOptionDateSetter(
                currentOption,
            ).withDate(date)
            drawOptionsRepository.saveDrawOptions(newOption)
        }
    }
}
