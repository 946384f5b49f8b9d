/*
 * Row marker whose comparison methods throw IllegalStateException through error, with Nothing as
 * return type since they never return normally.
 */
package app.model.compare

object ViewOnlyItem : Ranked {
    override val viewType: Int
        get() = 7
    override fun contentEquals(other: Ranked): Nothing = isSameKind(other)
    override fun isSameKind(other: Ranked): Nothing = error("Item should not be used within view")
}
