package filter

data class FilterCategoryItem(
    private val category: FilterCategory,
    private val isCollapsed: Boolean
) : ListItem {

    // A collapsed category is a standalone card, an expanded one heads its items
    private val appearance =
        if (isCollapsed) CardItemAppearance.SINGLE else CardItemAppearance.TOP

    override fun typeCode() = 0

    override fun matchesItem(item: ListItem) = item == this

    /**
     * Same kind only within one category, so a collapse toggle counts as a change to that row.
     */
    override fun isSameKind(item: ListItem) = item is FilterCategoryItem
            && item.category == category

    fun getCategory() = category

    fun getAppearance() = appearance

    fun isCollapsed() = isCollapsed
}
