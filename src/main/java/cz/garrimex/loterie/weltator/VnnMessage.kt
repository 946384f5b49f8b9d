/*
 * Models the two kinds of message: an upsell whose visibility the caller decides, and a max-win
 * message that carries an amount and is visible by default.
 */
package cz.garrimex.loterie.weltator

import androidx.annotation.StringRes
import java.math.BigDecimal

sealed interface VnnMessage {
    val isVisible: Boolean

    data class VnnUpsellMessage(
        @StringRes val textRes: Int,
        override val isVisible: Boolean
    ) : VnnMessage

    data class VnnMaxWinMessage(
        @StringRes val textRes: Int,
        val maxWinAmount: BigDecimal,
        override val isVisible: Boolean = true
    ) : VnnMessage
}
