/*
 * Span of view type 4 identified by index; contains also requires an equal clickAction.
 */
package items

data class HowToGetPrizeExpandedItem(
        val index: Int,
        val clickAction: NavigationTarget?
) : Span {
    override val viewType: Int = 4

    override fun overlaps(other: Span): Boolean {
        return other is HowToGetPrizeExpandedItem && index == other.index
    }

    override fun contains(other: Span): Boolean {
        return this == other
    }
}
