/*
 * Chooses which ItemMapper turns a tapped draw name into new SelectedDrawOptions, based on the
 * option type and the draw type. DrawOptionsInteractor.selectDraw calls createToggle and then
 * calls mapToItem on the result.
 */
package mapping

import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import lottery.rules.LotteryRule
import java.time.LocalDate

class ChoiceToggleFactory {

    fun createToggle(
        optionType: OptionType,
        drawType: DrawType,
        rule: LotteryRule,
        currentOption: SelectedDrawOptions,
        date: LocalDate?,
    ): ItemMapper {
        // Branches are tried in order. A SINGLE_CHOICE on a MultipleDrawType therefore never
        // reaches DatedToggle, and every option type other than SINGLE_CHOICE falls through to
        // MultiSelectToggle.
        return when {
            drawType is MultipleDrawType && optionType == OptionType.SINGLE_CHOICE -> SingleDrawToggle(
                rule,
                currentOption,
            )

            optionType == OptionType.SINGLE_CHOICE -> DatedToggle(
                rule,
                currentOption,
                drawType,
                date,
            )

            else -> MultiSelectToggle(
                rule,
                currentOption,
                drawType,
            )
        }
    }
}
