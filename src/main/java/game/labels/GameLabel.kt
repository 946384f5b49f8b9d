/*
 * Maps an R6Game value to its localized title, using the same three title resources that
 * BetDescription uses.
 */
package game.labels

import android.content.Context
import app.resources.StringIds
import cz.garrimex.loterie.lottery.R6Game

class GameLabel(game: R6Game, context: Context) {
    val label = when (game) {
        R6Game.SMALL_HIGH -> context.getString(StringIds.smallHighTitle)
        R6Game.EVEN_ODD -> context.getString(StringIds.evenOddTitle)
        R6Game.MAIN -> context.getString( StringIds.mainGameTitle)
    }
}
