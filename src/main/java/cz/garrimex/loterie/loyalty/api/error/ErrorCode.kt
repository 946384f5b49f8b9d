/*
 * Lists the error kinds the loyalty API reports, with UNKNOWN as the fallback.
 */
package cz.garrimex.loterie.loyalty.api.error

import androidx.annotation.Keep

@Keep
enum class ErrorCode {
    EMAIL_ALREADY_REGISTERED,
    PHONE_ALREADY_REGISTERED,
    PLAYER_NOT_FOUND,
    INCORRECT_DATA,
    UNKNOWN;
}
