/*
 * Picks how an AmountValue is shown. The pair format is used when isTorlaLinBoardItem is set. A
 * range from amount to count is used when count is present. Otherwise a plain AmountLabel is used.
 */
package display2

import app.betting.selection.AmountValue

sealed interface AmountDescription : Description {

    companion object Factory {

        fun create(value: AmountValue): AmountDescription {
            // Branch order matters: isTorlaLinBoardItem wins even when count is also set.
            return when {
                value.isTorlaLinBoardItem -> {
                    PairAmountDescription(value.amount)
                }

                value.count != null -> RangeDescription(
                    value.amount,
                    value.count?.toBigDecimal(),
                )


                else -> {
                    AmountLabel(value.amount)
                }
            }
        }
    }
}
