/*
 * Singleton Rankable divider at priority 4 that matches only itself in both comparisons.
 */
package app.syndicate5

object DividerItem : Rankable {
    private val viewType = 4

    override fun priority() = viewType

    override fun isBetterThan(other: Rankable) = other == this

    override fun isWorseThan(other: Rankable) = other is DividerItem
}
