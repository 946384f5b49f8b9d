/*
 * Immutable value holding a signed-in player's profile, session token, balance and timestamps;
 * four of its fields override ConsentState members.
 */
package app.preferences

import java.math.BigDecimal
import java.time.LocalDateTime

data class LoggedUser(
    override val firstName: String?,
    val lastName: String?,
    val currencyCode: String?,
    val languageCode: String?,
    override val playerId: String,
    val balance: BigDecimal,
    override val loggedInTimestamp: Long,
    override val token: String,
    val lastKeepAliveTimestamp: Long,
    val isRestricted: Boolean,
    val lastLoginDate: LocalDateTime?,
    val complianceTrackingRequired: Boolean
) : ConsentState {
    /**
     * A null part prints as the text null, so Ann with no last name gives "Ann null".
     */
    fun getFullName(): String = "$firstName $lastName"
}
