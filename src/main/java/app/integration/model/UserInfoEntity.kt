/*
 * Module-internal player profile of verification flags, activity dates and an optional
 * CustomerValueTier; every field defaults to null, so UserInfoEntity() gives an empty record.
 */
package app.integration.model

import java.time.LocalDateTime

internal data class UserInfoEntity(
    val playerId: String? = null,
    val registrationDate: LocalDateTime? = null,
    val emailVerified: Boolean? = null,
    val paymentVerified: Boolean? = null,
    val garriRioVerified: Boolean? = null,
    val personalDataVerified: Boolean? = null,
    val posPersonalDataVerified: Boolean? = null,
    val scanPersonalDataVerified: Boolean? = null,
    val lastDepositDate: LocalDateTime? = null,
    val lastLoginDate: LocalDateTime? = null,
    val cddVerified: Boolean? = null,
    val lastBetDate: LocalDateTime? = null,
    val customerValueTier: CustomerValueTier? = null
) {
    /**
     * Ignored by equals and hashCode, and copy() resets it to 1.
     */
    var revision: Long = 1
    companion object
}
