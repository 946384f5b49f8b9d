/*
 * Single footer stake item whose amount of 2 is the view type that renders it as the two-column
 * footer.
 */
package app.lottery

data object GenerateRandom : StakeItem {
    private const val VIEW_TYPE = 2
    override val amount: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: StakeItem): Boolean = other == this

    override fun hasSameContent(other: StakeItem): Boolean = other is GenerateRandom
}
