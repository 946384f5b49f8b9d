/*
 * Checkable list row for one syndicate size category, holding its checked state, an optional count
 * and a card appearance.
 */
package filter

import app.model.draw.SyndicateSizeCategory as SyndicateSize

data class FilterSizeItem(
    private val syndicateSize: SyndicateSize,
    private val isChecked: Boolean,
    private val count: Int? = null,
    private var itemAppearance: CardItemAppearance = CardItemAppearance.MIDDLE
) : CheckItemViewModel {

    override fun typeCode() = 2

    override fun getCount(): Int? {
        return count
    }

    fun getSyndicateSize() = syndicateSize

    override fun isChecked() = isChecked

    override fun getItemAppearance(): CardItemAppearance {
        return itemAppearance
    }

    /**
     * Appearance is a constructor property, so it counts in equality; changing it changes
     * matchesItem results for otherwise identical rows.
     */
    override fun setItemAppearance(cardItemAppearance: CardItemAppearance) {
        this.itemAppearance = cardItemAppearance
    }

    override fun matchesItem(item: ListItem) = item == this

    override fun isSameKind(item: ListItem) =
        item is FilterSizeItem && item.syndicateSize == syndicateSize
}
