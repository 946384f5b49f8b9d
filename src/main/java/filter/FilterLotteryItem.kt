/*
 * Checkable list row for one lottery tag, carrying its checked state, an optional count and a card
 * appearance.
 */
package filter

import cz.garrimex.loterie.lottery.LotteryTag

data class FilterLotteryItem(
    private val lotteryTag: LotteryTag,
    private val isChecked: Boolean,
    private val count: Int? = null,
    private var itemAppearance: CardItemAppearance = CardItemAppearance.MIDDLE
) : CheckItemViewModel {

    override fun typeCode() = 1

    override fun getCount(): Int? {
        return count
    }

    fun getLotteryTag() = lotteryTag

    override fun isChecked() = isChecked

    override fun getItemAppearance(): CardItemAppearance {
        return itemAppearance
    }

    /**
     * Appearance is a constructor property, so it counts in equality; resetting it changes whether
     * matchesItem sees two rows as equal.
     */
    override fun setItemAppearance(cardItemAppearance: CardItemAppearance) {
        this.itemAppearance = cardItemAppearance
    }

    override fun matchesItem(item: ListItem) = item == this

    override fun isSameKind(item: ListItem) =
        item is FilterLotteryItem && item.getLotteryTag() == lotteryTag
}
