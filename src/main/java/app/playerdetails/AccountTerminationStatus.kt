/*
 * Lists account termination states, encoded and decoded through AccountTerminationStatusSerializer
 * instead of the default enum serializer.
 */
package app.playerdetails

import kotlinx.serialization.Serializable
import lansaro.serializer.AccountTerminationStatusSerializer

@Serializable(with = AccountTerminationStatusSerializer::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class AccountTerminationStatus {
    TERMINATION_REQUESTED,
    UNKNOWN
}
