/*
 * Checkable list row for one draw day, carrying its checked state, an optional count and a card
 * appearance.
 */
package filter

import app.model.draw.DrawDay

data class FilterDrawDayItem(
    private val drawDay: DrawDay,
    private val isChecked: Boolean,
    private val count: Int? = null,
    private var itemAppearance: CardItemAppearance = CardItemAppearance.MIDDLE
) : CheckItemViewModel {

    override fun typeCode() = 7

    override fun getCount(): Int? {
        return count
    }

    fun getDrawDay() = drawDay

    override fun isChecked() = isChecked

    override fun getItemAppearance(): CardItemAppearance {
        return itemAppearance
    }

    /**
     * Appearance is a constructor property, so it takes part in data-class equality, and changing
     * it changes what matchesItem returns.
     */
    override fun setItemAppearance(cardItemAppearance: CardItemAppearance) {
        this.itemAppearance = cardItemAppearance
    }

    override fun matchesItem(item: ListItem) = item == this

    override fun isSameKind(item: ListItem) =
        item is FilterDrawDayItem && item.getDrawDay() == drawDay
}
