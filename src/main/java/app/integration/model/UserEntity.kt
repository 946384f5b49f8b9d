/*
 * Player session snapshot: identity, BigDecimal balance, login and keep-alive timestamps, token
 * and restriction flags.
 */
package app.integration.model

import java.math.BigDecimal
import java.time.LocalDateTime

data class UserEntity(
    val firstName: String?,
    val lastName: String?,
    val currencyCode: String?,
    val languageCode: String?,
    val playerId: String,
    val balance: BigDecimal,
    val loggedInTimestamp: Long,
    val token: String,
    val lastKeepAliveTimestamp: Long,
    val isRestricted: Boolean,
    val complianceTrackingRequired: Boolean,
    val lastLoginDate: LocalDateTime?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts again at 1.
     */
    var revision: Long = 1
    companion object
}
