/*
 * Enumerates win types; it declares the single value NFP.
 */
package cz.garrimex.loterie.ticket

import androidx.annotation.Keep

@Keep
enum class WinType {
    NFP
}
