package app.cylalix.filter

import app.model.draw.SyndicateSize2
import app.resources3.SyndicateRepository
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.FilterSizeItem

class ProductFilterModel(cylalixRepository: SyndicateRepository) : BaseSyndicateFilterModel(cylalixRepository) {
    /**
     * One item per SyndicateSize2 entry in declaration order; the last entry gets the BOTTOM
     * appearance.
     */
    private val productKinds = SyndicateSize2.entries.toList()

    override fun getAllItems(): List<Any> = productKinds

    override fun toFilterItem(item: Any, checked: Boolean, count: Int?) =
        toProductFilterItem(item as SyndicateSize2, checked, count)

    /**
     * Throws for any item not taken from getAllItems.
     */
    override fun toFilterType(item: Any) = toProductFilterType(item as SyndicateSize2)

    fun toProductFilterType(value: SyndicateSize2) = FilterType.SizeFilter(value)

    fun toProductFilterItem(value: SyndicateSize2, checked: Boolean, count: Int?) =
        FilterSizeItem(value, checked, count)
}
