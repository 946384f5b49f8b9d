/*
 * Names the kinds of bet error, kept through code shrinking by @Keep.
 */
package cz.garrimex.loterie.bettingapi.betting

import androidx.annotation.Keep

@Keep
enum class BetErrorType {
    LIMIT_EXCEEDED,
    PRIZE_TOO_HIGH,
}
