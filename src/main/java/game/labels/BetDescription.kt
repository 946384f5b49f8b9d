/*
 * Builds a localized title and description for a bet from the concrete SubGame subtype. Both
 * properties are computed once in the constructor from the given Context. Even/odd and small/high
 * games map their type to a fixed label. A ListPrizeInfo joins its items using the "more items"
 * string.
 */
package game.labels

import android.content.Context
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.ListPrizeInfo
import app.draw.subgame.SmallHighSubGame
import app.draw.subgame.SubGame
import app.resources.StringIds
import app.theme3.joinWith

class BetDescription(game: SubGame, context: Context) {

    val title = context.getString(
        when (game) {
            is EvenOddSubGame -> StringIds.evenOddTitle
            is SmallHighSubGame -> StringIds.smallHighTitle
            is ListPrizeInfo -> StringIds.mainGameTitle
        }
    )
     /**
      * The when has no else branch, so as an expression it must cover every SubGame kind the
      * compiler knows of.
      */
     val description = when (game) {
        is EvenOddSubGame -> {
            if (game.type == EvenOddSubGame.EvenOddType.EVEN) {
                context.getString(StringIds.evenLabel)
            } else if (game.type == EvenOddSubGame.EvenOddType.ODD) {
                context.getString(StringIds.oddLabel)
            } else {
                context.getString(StringIds.defaultLabel)
            }

        }
        is SmallHighSubGame -> {
            if (game.type == SmallHighSubGame.SmallHighType.SMALL) {
                context.getString(StringIds.smallLabel)
            } else if (game.type == SmallHighSubGame.SmallHighType.HIGH) {
                context.getString(StringIds.highLabel)
            } else {
                context.getString(StringIds.defaultLabel)
            }
        }

        is ListPrizeInfo -> {
            // Passed to joinWith together with the item list; the description is whatever joinWith
            // builds from the two.
            val hasMore = context.getString(StringIds.moreItems)
            game.items.joinWith(hasMore)
        }
    }
}
