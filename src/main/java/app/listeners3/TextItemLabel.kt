/*
 * Turns a section title item into a text appearance style and a display string. The string comes
 * from a resource chosen by game type, or from the item's own title for custom sections.
 */
package app.listeners3

import android.content.Context
import androidx.annotation.StyleRes
import app.draw3.GameType
import app.draw3.DrawSectionTitleItem
import app.draw3.TitleTextStyle
import app.res2.R as CommonR
import app.results.R as ResultsR

internal class TextItemLabel(
    private val item: DrawSectionTitleItem,
) {

    /**
     * The when is exhaustive over TitleTextStyle, so adding a style without a mapping fails to
     * compile.
     */
    @get:StyleRes
    val textStyleRes = when (item.style) {
        TitleTextStyle.BOLD -> CommonR.style.TextAppearance_Bold
        TitleTextStyle.NORMAL -> CommonR.style.TextAppearance_Normal
    }

    fun getLabel(context: Context): String {
        // There is no else branch, so any new GameType value must be mapped here before the code
        // compiles.
        val stringResId = when (item.type) {
            GameType.FIRST_DRAW -> ResultsR.string.section_first_draw
            GameType.SECOND_DRAW -> ResultsR.string.section_second_draw
            GameType.FIRST_SET -> ResultsR.string.section_first_set
            GameType.SECOND_SET -> ResultsR.string.section_second_set
            GameType.FIGURES -> ResultsR.string.section_figures
            GameType.SANCE -> ResultsR.string.section_sance
            GameType.EXTRA6 -> ResultsR.string.section_extra6
            GameType.EUROSANCE -> ResultsR.string.section_eurosance
            GameType.SUM -> ResultsR.string.section_sum
            GameType.SANCE_MILION -> ResultsR.string.section_sance_milion
            GameType.KINGS_GAME_DRAWN_NUMBERS -> ResultsR.string.section_kings_game_drawn_numbers
            GameType.FIRST_ORDER -> ResultsR.string.section_first_order
            // Custom sections skip the resource lookup and return the item's title directly, or an
            // empty string when that title is null.
            GameType.CUSTOM -> return item.title.orEmpty()
        }
        // The string is resolved through the given context, so it follows that context's
        // resources.
        return context.getString(stringResId)
    }
}
