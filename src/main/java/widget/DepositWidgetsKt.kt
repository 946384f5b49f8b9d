/*
 * Maps the three deposit widgets to the value of their matching DepositMethod and every other
 * widget to null.
 */
package widget

import cz.garrimex.hostpage.widget.Widget
import hostpage.internal.DepositMethod

internal fun Widget.depositValue(): String? =
    when (this) {
        Widget.DEPOSIT_PAYPAL -> DepositMethod.PAYPAL.value
        Widget.DEPOSIT_TRANSFER -> DepositMethod.TRANSFER.value
        Widget.DEPOSIT_CARD -> DepositMethod.CARD.value
        else -> null
    }
