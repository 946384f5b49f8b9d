/*
 * List row pairing a game with its matching numbers at the constant position 6. It counts as the
 * same slot only when the game is equal and both lists hold equal elements in the same order.
 */
package app.garnolin.model

import app.bets.model.GameKind
import app.draw3.Slot

data class AddonMatchingNumbersItem(
    val gameName: GameKind,
    val matchingNumbers: List<*>
) : ListItem {

    private val viewType = 6

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
