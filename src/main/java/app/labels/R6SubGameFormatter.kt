/*
 * Gives the two options of the even/odd and small/high R6 sub-games their own localized names for
 * indices 1 and 2.
 */
package app.labels

import android.content.Context
import app.resources.StringIds
import cz.garrimex.loterie.lottery.R6Game

class R6SubGameFormatter(
    private val game: R6Game?
) : LabelProvider {
    override fun getLabel(index: Int, context: Context): String {
        // Any other index, the main game, or a null game falls back to the default option string.
        val label = when {
            game == R6Game.EVEN_ODD && index == 1 -> StringIds.evenOddFirstOption
            game == R6Game.EVEN_ODD && index == 2 -> StringIds.evenOddSecondOption
            game == R6Game.SMALL_HIGH && index == 1 -> StringIds.smallHighFirstOption
            game == R6Game.SMALL_HIGH && index == 2 -> StringIds.smallHighSecondOption
            else -> StringIds.defaultSubGameOption
        }
        return context.getString(label)
    }
}
