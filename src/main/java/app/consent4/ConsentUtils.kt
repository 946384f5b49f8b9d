/*
 * Turns account info and consent lists into yes/no checks and elapsed-day counts for the
 * repository that builds user data.
 */
package app.consent4

import app.integration.model.UserInfoEntity
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

internal object ConsentUtils {

    fun hasCoreConsents(info: UserInfoEntity?): Boolean = allFlagsTrue(info)

    fun hasPurposeConsent(purposes: List<Consent>, purpose: Purpose): Boolean =
        isPurposeGranted(purposes, purpose)

    /**
     * Counts whole days in either direction, so a start three days after end still gives 3; a null
     * start gives null.
     */
    fun daysBetween(start: LocalDateTime?, end: LocalDateTime = LocalDateTime.now()): Long? =
        start?.let { ChronoUnit.DAYS.between(it, end).absoluteValue }

    /**
     * Null info gives false, and a null flag counts as not granted.
     */
    private fun allFlagsTrue(info: UserInfoEntity?): Boolean = info?.run {
        listOf(
            emailVerified,
            paymentVerified,
            garriRioVerified,
            personalDataVerified
        ).all { it == true }
    } ?: false

    /**
     * Only the first entry for the purpose counts, and having no entry gives false.
     */
    private fun isPurposeGranted(purposes: List<Consent>, purpose: Purpose): Boolean =
        purposes.find { it.purpose === purpose }?.status === LocalConsentStatus.CONSENTED
}
