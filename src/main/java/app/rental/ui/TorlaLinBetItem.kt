/*
 * A bet amount row with view type 1; two rows are the same item when their amounts match.
 */
package app.rental.ui

import app.observable2.BetAmount

data class TorlaLinBetItem(val betAmount: BetAmount) : Orderable {

    override val viewType: Int = 1

    override fun isSameItem(other: Orderable): Boolean {
        return when (other) {
            is TorlaLinBetItem -> betAmount == other.betAmount
            else -> false
        }
    }

    override fun isSameContent(other: Orderable): Boolean = other == this

}
