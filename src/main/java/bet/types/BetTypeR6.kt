/*
 * Wraps an R6Game bet type and converts R6Game values to lowercase names and back through one
 * table.
 */
package bet.types

import cz.garrimex.loterie.lottery.R6Game

data class BetTypeR6(
    val type: R6Game,
) : BetType {
    object R6NameLookup {
        private val nameByValue = mapOf(
            R6Game.MAIN to "6/26",
            R6Game.EVEN_ODD to "even/odd",
            R6Game.SMALL_HIGH to "low/high",
        )

        /**
         * Case-insensitive match; a null or unlisted name throws NoSuchElementException.
         */
        fun fromName(name: String?) = nameByValue.entries.first { name?.lowercase() == it.value }.key

        fun toName(value: R6Game) = nameByValue.getValue(value)

        fun getMap() = nameByValue
    }
}
