/*
 * Percentage span row whose defaults, 1 to 99, form the full span that isFull detects.
 */
package filter

data class FilterPercentageRangeItem(
    private val start: Int = 1,
    private val end: Int = 99,
) : ListItem, RangeItem {

    override fun typeCode(): Int = 4

    override fun matchesItem(item: ListItem) = item == this

    override fun isSameKind(item: ListItem) =
        item is FilterPercentageRangeItem

    fun getStart() = start

    /**
     * Mirrors around 100, so start 30 gives 70.
     */
    fun getInvertedStart() = 100 -  start

    fun getEnd() = end

    fun getInvertedEnd() = 100 -  end

    fun isFull() = start == 1 && end == 99
}
