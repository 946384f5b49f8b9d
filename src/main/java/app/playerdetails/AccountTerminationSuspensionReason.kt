/*
 * Lists reasons for account termination or suspension, encoded and decoded through
 * AccountTerminationSuspensionReasonSerializer instead of the default enum serializer.
 */
package app.playerdetails

import kotlinx.serialization.Serializable
import lansaro.serializer.AccountTerminationSuspensionReasonSerializer

@Serializable(with = AccountTerminationSuspensionReasonSerializer::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class AccountTerminationSuspensionReason {
    PERSONAL_REASONS,
    UNKNOWN
}
