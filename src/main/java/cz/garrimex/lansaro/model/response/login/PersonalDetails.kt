/*
 * Holds the player's login profile decoded from a serialized response, mapping capitalized keys
 * onto Kotlin properties.
 */
package cz.garrimex.lansaro.model.response.login

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import app.consent3.PlayerRestriction
import lansaro.serializer.PlayerLimitedAccessSerializer

/**
 * Balance is the only non-nullable and mutable property, so a null Balance fails decoding but can
 * be reassigned afterwards; PlayerLimitedAccess uses its own serializer.
 */
@Serializable
data class PersonalDetails(
    @SerialName("FirstName") val firstname: String?,
    @SerialName("LastName") val lastname: String?,
    @SerialName("PlayerID") val playerId: String?,
    @SerialName("CurrencyCode") val currencyCode: String?,
    @SerialName("Balance") var balance: Double,
    @SerialName("LanguageCode") val languageCode: String?,
    @SerialName("LastLoginDate") val lastLoginDate: String?,
    @SerialName("BonusPolicyID") val bonusId: Int?,
    @Serializable(with = PlayerLimitedAccessSerializer::class) @SerialName("PlayerLimitedAccess") val playerLimitedAccess: PlayerRestriction?
)
