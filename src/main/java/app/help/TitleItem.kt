/*
 * A title row with rank 0; isWorseThan matches any TitleItem, but isBetterThan also needs an equal
 * index.
 */
package app.help

data class TitleItem(val index: Int) : RankedItem {
    private val viewType = 0
    override fun getRank(): Int = viewType

    override fun isBetterThan(other: RankedItem): Boolean {
        return other == this
    }

    override fun isWorseThan(other: RankedItem): Boolean {
        return other is TitleItem
    }
}
