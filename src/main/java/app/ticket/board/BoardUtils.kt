package app.ticket.board

import app.model.title.BetInputProvider
import app.model.title.LotteryBetItem
import java.math.BigDecimal

// True when any titled grid in the list is locked.
fun List<BetInputProvider>.containsTitledGrid(): Boolean {
    return asSequence()
        .filterIsInstance<LotteryBetItem>()
        .firstOrNull { it.playType.isLocked } != null
}

/**
 * A null price gives an empty list. toInt truncates the product, e.g. 0.5 × 3 = 1.5 gives [1].
 */
fun BigDecimal?.priceToList(basePrice: BigDecimal): List<Int> {
    return this?.let { listOf(it.multiply(basePrice).toInt()) } ?: emptyList()
}

fun LotteryBetItem?.extractNumbers(): List<Int> {
    return this?.playType?.getSelectedValues() ?: emptyList()
}

// Callers name these through BoardUtils with the receiver as the first argument.
object BoardUtils {
    fun containsTitledGrid(items: List<BetInputProvider>) = items.containsTitledGrid()
    fun priceToList(price: BigDecimal?, basePrice: BigDecimal) = price.priceToList(basePrice)
    fun extractNumbers(item: LotteryBetItem?) = item.extractNumbers()
}
