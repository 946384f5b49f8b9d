/*
 * Filters syndicates by size category. Each SyndicateSizeCategory entry maps to a size filter rule
 * for the count query and a size row view model for the list.
 */
package app.cylalix.filter

import app.model.draw.SyndicateSizeCategory
import app.resources3.SyndicateRepository
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.FilterSizeItem

class ProductFilterModel(cylalixRepository: SyndicateRepository) : BaseSyndicateFilterModel(cylalixRepository) {
    /**
     * One item per SyndicateSizeCategory entry in declaration order; the last entry gets the BOTTOM
     * appearance.
     */
    private val productKinds = SyndicateSizeCategory.entries.toList()

    override fun getAllItems(): List<Any> = productKinds

    override fun toFilterItem(item: Any, checked: Boolean, count: Int?) =
        toProductFilterItem(item as SyndicateSizeCategory, checked, count)

    /**
     * The cast assumes the item came from getAllItems, so any other value throws
     * ClassCastException.
     */
    override fun toFilterType(item: Any) = toProductFilterType(item as SyndicateSizeCategory)

    fun toProductFilterType(value: SyndicateSizeCategory) = FilterType.SizeFilter(value)

    fun toProductFilterItem(value: SyndicateSizeCategory, checked: Boolean, count: Int?) =
        FilterSizeItem(value, checked, count)
}
