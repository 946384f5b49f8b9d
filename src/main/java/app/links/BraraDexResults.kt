package app.links

data object BraraDexResults : ResultsItem {
    /**
     * Must stay 2 to match the adapter's viewType branch.
     */
    private const val VIEW_TYPE = 2

    override val viewType: Int
        get() = VIEW_TYPE

    /**
     * There is a single instance, so any BraraDexResults is the same item.
     */
    override fun isSameItem(other: ResultsItem) = other is BraraDexResults
}
