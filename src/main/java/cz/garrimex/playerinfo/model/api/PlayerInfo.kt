package cz.garrimex.playerinfo.model.api

import Lr.j_2
import Lr.m_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization2.LocalDateTimeSerializer

/**
 * JSON keys "lastBetDate" and "CDDVerifiedDate" differ from the property names, so renaming those
 * properties keeps the wire format. Nullable fields have no defaults, so with default Json
 * settings a missing key fails decoding and only an explicit null passes.
 */
@Serializable
data class PlayerInfo(
    val id: String,
    @Serializable(LocalDateTimeSerializer::class)
    val idVerification: m_2?,
    val status: String,
    val statusVerification: StatusVerification,
    val uid: String,
    @SerialName("lastBetDate")
    val lastBetsDate: LastBetsDate?,
    @Serializable(LocalDateTimeSerializer::class)
    val bankVerificationDate: m_2?,
    val lastDepositDate: j_2?,
    val lastLoginDate: j_2?,
    @SerialName("CDDVerifiedDate")
    val cddVerifiedDate: j_2?,
    val customerValueTier: CustomerValueTier?,
    @Serializable(LocalDateTimeSerializer::class)
    val disableDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val emailVerificationDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val paymentVerificationDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val personalVerificationDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val posVerificationDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val registrationDate: m_2?,
    @Serializable(LocalDateTimeSerializer::class)
    val rgApprovedDate: m_2?,
)
