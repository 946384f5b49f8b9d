/*
 * Lists limited-account type states, encoded and decoded through
 * LimitedAccountTypeStatusSerializer instead of the default enum serializer.
 */
package app.playerdetails

import kotlinx.serialization.Serializable
import lansaro.serializer.LimitedAccountTypeStatusSerializer

@Serializable(with = LimitedAccountTypeStatusSerializer::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class LimitedAccountTypeStatus {
    VERIFIED,
    UNKNOWN
}
