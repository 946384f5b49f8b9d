package app.common

import java.text.NumberFormat
import java.util.Locale

/**
 * An e-scratch price or prize in whole crowns, grouped as the app's Czech texts are: 5000000 gives "5 000 000 Kč".
 */
object PriceFormatter {
    fun format(price: Long?): String? =
        price?.let { NumberFormat.getIntegerInstance(Locale("cs", "CZ")).format(it).replace('\u00a0', ' ') + " Kč" }
}
