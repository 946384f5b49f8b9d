/*
 * Exposes a bet's list items together with their input type.
 */
package app.model.title

import app.board.items.ListItem

interface BetInputProvider {
    val betItems: List<ListItem>

    val inputType: InputType
}
