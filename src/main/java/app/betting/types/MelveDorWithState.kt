/*
 * Pairs an item with its current bet phase as one immutable value.
 */
package app.betting.types

import app.betting.BetPhase

data class MelveDorWithState(
    val melveDorItem: MelveDorItem,
    val state: BetPhase
)
