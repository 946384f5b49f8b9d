/*
 * Filter entry tied to one FilterType; kind matches need the same filterType, and since that is
 * its only field, content then matches too.
 */
package app.model.compare

import cz.garrimex.loterie.cylalix.model.FilterType

data class MarketplaceDataFilterItem(val filterType: FilterType) : FilterEntry {
    override val viewType: Int
        get() = 1

    override fun isSameKind(other: FilterEntry): Boolean = other is MarketplaceDataFilterItem && other.filterType == filterType

    override fun contentEquals(other: FilterEntry): Boolean = other == this
}
