/*
 * Single win type, looked for by hasNfp and parceled by its name.
 */
package cz.garrimex.loterie.wincheck.ui.model.payload

import androidx.annotation.Keep

@Keep
enum class WinType {
    NFP,
}
