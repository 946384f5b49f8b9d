/*
 * Maps each BoldResultValue subtype to an OrderDescription that renders it. Because
 * OrderDescription is sealed, it can be implemented only in its own module and package, so its
 * internal implementations sit alongside it here.
 */
package display2

import app.betting.selection.BoldResultValue
import app.betting.selection.OrderExtraRental
import app.betting.selection.OrderWithPostfixAndNumbersSpecialValue
import app.betting.selection.SportkaOrderWithPostfixAndNumbers
import app.betting.selection.SportkaOrderWithPostfix
import app.betting.selection.OrderWithTwoValues
import app.betting.selection.OrderWithValue
import app.betting.selection.SimpleOrder

sealed interface OrderDescription : Description {

    companion object Factory {

        /**
         * SportkaOrderWithPostfix passes only its order on, while both postfix-and-numbers kinds
         * pass the whole value.
         */
        fun create(orderValue: BoldResultValue): OrderDescription {
            // With no else branch, this compiles only while the branches cover every BoldResultValue
            // subtype, so a new subtype needs a branch here.
            return when (orderValue) {
                is SimpleOrder -> CountLabel(orderValue.order)
                is OrderWithTwoValues -> CountsDescription(orderValue)

                is OrderWithValue -> CountPairDescription(orderValue)

                is OrderExtraRental -> QuantityDescription(orderValue)

                is SportkaOrderWithPostfix -> ResIdLabel(
                    orderValue.order,
                )

                is SportkaOrderWithPostfixAndNumbers -> {
                    // The whole value is needed because its text uses numberCount both to choose
                    // the plural form and as a format argument.
                    OrderQuantityDescription(orderValue)
                }

                is OrderWithPostfixAndNumbersSpecialValue -> {
                    ScoreLabel(orderValue)
                }
            }
        }
    }
}
