/*
 * Singleton placement with view type 5; any DividerItem2 counts as the same type.
 */
package app.layout

object DividerItem2: Placement {
    override val viewType: Int = 5
    override fun isSameType(other: Placement): Boolean {
        return other is DividerItem2
    }
}
