/*
 * Consent record that pairs a status with an optional purpose code and the time of the last status
 * change.
 */
package cz.garrimex.bravovel.model.dto

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.LocalDateTimeSerializer

/**
 * If statusChangedAt is missing, it defaults to the device's current local time at construction.
 */
@Serializable
data class ConsentResponse(
    @SerialName("status")
    val status: RemoteConsentStatus,
    @SerialName("purposeCode")
    val purpose: Purpose?,
    @Serializable(with = LocalDateTimeSerializer::class)
    val statusChangedAt: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
)
