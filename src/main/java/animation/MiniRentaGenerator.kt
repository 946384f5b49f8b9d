/*
 * Describes the generator row: its prices multiply a base price by a column count, and its diff
 * reports which fields changed.
 */
package animation

import java.math.BigDecimal

data class MiniRentaGenerator(
    private val basePrice: BigDecimal,
    val numberOfColumns: Int,
    val showAnimation: Boolean,
    val buttonStates: List<ButtonState>,
    val endValue: Int
) : DiffItem {
    /**
     * The key is computed once at construction with the default multiplier. A basePrice of 1.50
     * with 4 columns gives "6.00/42.00".
     */
    override val key: String = "${dayPrice()}/${weekPrice()}"

    fun dayPrice(multiplier: Int = numberOfColumns): BigDecimal {
        return basePrice * BigDecimal.valueOf(multiplier.toLong())
    }

    fun weekPrice(multiplier: Int = numberOfColumns): BigDecimal {
        return dayPrice(multiplier) * BigDecimal.valueOf(7)
    }

    override fun isSameItem(other: DiffItem): Boolean = other is MiniRentaGenerator
    override fun getChangePayload(newItem: DiffItem): Any? {
        if (newItem !is MiniRentaGenerator) return null

        val numberChangedPayload =
            if (numberOfColumns != newItem.numberOfColumns) {
                NumberOfColumnsChangedPayload(newItem.numberOfColumns)
            } else {
                null
            }
        val animationChanged =
            if (showAnimation != newItem.showAnimation) {
                AnimationChangedPayload(newItem.showAnimation)
            } else {
                null
            }

        // The result is a list, possibly empty and never null when both items are generators; only
        // column and animation changes go into it.
        return listOfNotNull(
            numberChangedPayload,
            animationChanged,
        )
    }

    /**
     * Index 0 takes the day price and every other index takes the week price.
     */
    fun createButtonState(duration: Int, index: Int) = SelectedButtonState(index, duration, numberOfColumns, if (index == 0) dayPrice() else weekPrice())
}
