/*
 * Wraps the graph action for the top-up widget behind one factory, so callers can leave out the
 * subscription, amount and balance flag and get null, null and false instead.
 */
package cz.garrimex.loterie.user.topup

import androidx.navigation.NavDirections
import java.math.BigDecimal
import cz.garrimex.loterie.user.UserGraphDirections

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
abstract class TopUpDirections private constructor() {

    companion object {

        fun toTopUpDirections(
            widget: String,
            key: String?,
            token: String?,
            subscriptionId: String? = null,
            amount: BigDecimal? = null,
            fromBalance: Boolean = false
        ): NavDirections =
            UserGraphDirections.actionToWidget(
                widget,
                key,
                token,
                subscriptionId,
                amount,
                fromBalance
            )
    }
}
