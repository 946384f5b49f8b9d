/*
 * Rankable entry pairing a SyndicateSort section with its items, at priority 2. Any two entries
 * with the same section match, but isBetterThan also needs the same list.
 */
package app.syndicate5

import app.money.SyndicateItem

data class CylalixListWithTitle(
    val section: SyndicateSort,
    val list: List<SyndicateItem>,
) : Rankable {
    private val viewType = 2

    override fun priority() = viewType

    override fun isBetterThan(other: Rankable) = this == other

    override fun isWorseThan(other: Rankable) = other is CylalixListWithTitle && section == other.section
}
