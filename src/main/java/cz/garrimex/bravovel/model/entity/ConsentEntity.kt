/*
 * Holds one purpose's local consent status and its change time, which may be null.
 */
package cz.garrimex.bravovel.model.entity

import kotlinx.datetime.LocalDateTime
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

data class ConsentEntity(
    val purpose: Purpose,
    val status: LocalConsentStatus,
    val statusChangedAt: LocalDateTime?,
)
