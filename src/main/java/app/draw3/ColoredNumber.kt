/*
 * Wraps a number with display flags as a Selectable with view type 0.
 */
package app.draw3

data class ColoredNumber(
    val value: Int,
    val colored: Boolean = false,
    val guessed: Boolean = false,
    var lastGuessed: Boolean = false
) : Selectable {

    override val viewType: Int = 0

    override fun isAdjacentTo(other: Selectable): Boolean {
        // Data-class equality compares all four fields, lastGuessed included.
        return other is ColoredNumber && this == other
    }

    override fun isCoveredBy(other: Selectable): Boolean {
        return isAdjacentTo(other)
    }
}
