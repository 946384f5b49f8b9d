/*
 * Holds one account's status, consent choices, verification flags, activity counters and value
 * tier as a single immutable value, where data-class equality compares every field.
 */
package app.account.status

import app.integration.model.CustomerValueTier

/**
 * Most fields are nullable and may be absent, while playerStatus, consent, notificationSettings,
 * group and the three consent Booleans are always present.
 */
data class UserData(
    val playerStatus: AccountStatus,
    val consent: Int,
    val firstVisit: String?,
    val loggedId: String?,
    val daysSinceCreated: Long?,
    val emailVerified: Int?,
    val paymentVerified: Int?,
    val garriRioVerified: Int?,
    val personalDataVerified: Int?,
    val posPersonalDataVerified: Int?,
    val scanPersonalDataVerified: Int?,
    val betting: Int?,
    val daysSinceBet: Long?,
    val daysSinceDeposit: Long?,
    val daysSinceLastLog: Long?,
    val cddVerified: String?,
    val customerValueTier: CustomerValueTier?,
    val notificationSettings: String,
    val consentDeviceId: String?,
    val analyticsConsent: Boolean,
    val marketingConsent: Boolean,
    val thirdPartyContentConsent: Boolean,
    val group: String
)
