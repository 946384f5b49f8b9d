/*
 * Maps the listed Indicator values to lowercase names and back through one table.
 */
package bet.types

import app.draw.subgame.Indicator

data class BetTypeBraraRex(
    val game: Indicator,
) : BetType {
    object BraraRexNameLookup {
        private val nameByValue = mapOf(
            Indicator.Number(1) to "number-1",
            Indicator.Number(2) to "number-2",
            Indicator.Number(3) to "number-3",
            Indicator.Number(4) to "number-4",
            Indicator.Number(5) to "number-5",
            Indicator.Number(10) to "number-10",
            Indicator.Symbol.instance to "symbol",
            Indicator.Color.instance to "color",
            Indicator.LowHigh.instance to "low/high",
        )

        /**
         * Lowercases the name and returns the key of the first matching value; a null or unlisted
         * name throws NoSuchElementException.
         */
        fun fromName(name: String?) = nameByValue.entries.first { name?.lowercase() == it.value }.key

        /**
         * getValue throws for an Indicator missing from the table.
         */
        fun toName(value: Indicator) = nameByValue.getValue(value)

        fun getMap() = nameByValue
    }
}
