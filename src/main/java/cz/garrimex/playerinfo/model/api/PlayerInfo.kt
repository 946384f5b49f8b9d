/*
 * Holds one player's record for encoding and decoding with kotlinx.serialization, with no logic
 * beyond the generated data-class members. Date-time fields go through LocalDateTimeSerializer,
 * while plain dates use the library's default LocalDate handling.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization2.LocalDateTimeSerializer

/**
 * Two keys differ from their property names: lastBetsDate maps to lastBetDate and cddVerifiedDate
 * maps to CDDVerifiedDate. No property has a default, so with default settings each key must
 * appear in the input, even when its value is null.
 */
@Serializable
data class PlayerInfo(
    val id: String,
    @Serializable(LocalDateTimeSerializer::class)
    val idVerification: LocalDateTime?,
    val status: String,
    val statusVerification: StatusVerification,
    val uid: String,
    @SerialName("lastBetDate")
    val lastBetsDate: LastBetsDate?,
    @Serializable(LocalDateTimeSerializer::class)
    val bankVerificationDate: LocalDateTime?,
    val lastDepositDate: LocalDate?,
    val lastLoginDate: LocalDate?,
    @SerialName("CDDVerifiedDate")
    val cddVerifiedDate: LocalDate?,
    val customerValueTier: CustomerValueTier?,
    @Serializable(LocalDateTimeSerializer::class)
    val disableDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val emailVerificationDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val paymentVerificationDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val personalVerificationDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val posVerificationDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val registrationDate: LocalDateTime?,
    @Serializable(LocalDateTimeSerializer::class)
    val rgApprovedDate: LocalDateTime?,
)
