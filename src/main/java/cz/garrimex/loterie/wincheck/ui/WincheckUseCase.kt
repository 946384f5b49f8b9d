/*
 * Three use-case constants for a win check, kept intact by @Keep during code shrinking.
 */
package cz.garrimex.loterie.wincheck.ui

import androidx.annotation.Keep

@Keep
enum class WincheckUseCase {
    ONLINE,
    MANUAL,
    SCANNED,
}
