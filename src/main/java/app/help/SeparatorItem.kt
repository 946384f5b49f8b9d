/*
 * A single separator row with rank 1; both comparisons hold only against this same object.
 */
package app.help

object SeparatorItem : RankedItem {
    private val viewType = 1
    override fun getRank(): Int = viewType

    override fun isBetterThan(other: RankedItem): Boolean {
        return other == this
    }

    override fun isWorseThan(other: RankedItem): Boolean {
        return other is SeparatorItem
    }
}
