/*
 * Singleton Rankable placeholder at priority 1 that matches only itself in both comparisons.
 */
package app.syndicate5

object PlaceholderItem : Rankable {
    private val viewType = 1

    override fun priority() = viewType

    override fun isBetterThan(other: Rankable) = other == this

    override fun isWorseThan(other: Rankable) = other is PlaceholderItem
}
