/*
 * Span of view type 3: equal index means overlap, and contains also needs equal isExpanded.
 */
package items

data class HowToGetPrizeTabItem(val index: Int, val isExpanded: Boolean) : Span {
    override val viewType: Int = 3
    override fun overlaps(other: Span): Boolean = other is HowToGetPrizeTabItem && index == other.index
    override fun contains(other: Span): Boolean = this == other
}
