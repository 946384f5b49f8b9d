/*
 * Header placement whose view type 11 comes from a getter; HeaderType picks one of three kinds.
 */
package app.layout

data class StaticHeaderItem(val type: HeaderType): Placement {
    override val viewType: Int
        get() = 11

    /**
     * Matches by class, ignoring HeaderType.
     */
    override fun isSameType(other: Placement): Boolean {
        return other is StaticHeaderItem
    }

    enum class HeaderType { HOW_MUCH, EVEN_ODD, LOW_HIGH }
}
