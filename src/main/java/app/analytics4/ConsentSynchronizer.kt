/*
 * Turns consent and notification choices into CmpAnalyticsEvent objects and hands each one to the
 * DefaultTracker. Every public method is suspend because each event's value is an auth-key header
 * built by the ConsentRepository. Some methods also read the current login state from the
 * UserSyncRepository. Each event carries a grant, revoke or open action, a label for the screen or
 * login context, and one extras entry keyed "1" or "4". The class holds only its constructor
 * dependencies, so its methods can be called in any order.
 */
package app.analytics4

import app.ids.UserSyncRepository
import app.tracking4.DefaultTracker
import consent.service.ConsentRepository
import consent.service.BravoVelConfiguration
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.flow.first
import lottery.notification.NotificationClickInfo
import pushconfig.NotificationType

class ConsentSynchronizer(
    private val tracker: DefaultTracker,
    private val configuration: BravoVelConfiguration,
    private val userRepository: UserSyncRepository,
    private val bravoVel: ConsentRepository,
) {

    // Data collection

    private suspend fun saveAuthKey(type: AuthKeyType): String {
        // Returns the header built for the given key type. Each caller uses the result as the
        // event's value.
        return bravoVel.buildAuthKeyHeader(type)
    }

    private fun consentAction(allowed: Boolean): String {
        // true becomes "grantconsent" and false becomes "revokeconsent". These are the same
        // strings the bulk methods below write out literally.
        return if (allowed) "grantconsent" else "revokeconsent"
    }

    /**
     * Joins the path of each configured consent-bar purpose with commas. For example, paths "a"
     * and "b" give "a,b".
     */
    private fun purposePaths() =
        configuration.consentBarPurposes.joinToString(",") { it.path }

    // Events

    private fun track(event: CmpAnalyticsEvent) {
        tracker.track(null, event)
    }

    // CMP

    suspend fun updatePurpose(purpose: Purpose, allowed: Boolean) {
        // Per-purpose preference events are signed with the DEVICE key type. Notification events
        // use LOTERIE instead.
        val action = consentAction(allowed)
        track(
            CmpAnalyticsEvent(
                action = action,
                label = "preferences",
                extras = mapOf(
                    "1" to purpose.trackingParam
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * Builds the same event as updatePurpose, but labelled "notifications" and signed with the
     * LOTERIE key type.
     */
    suspend fun updateNotifications(purpose: Purpose, allowed: Boolean) {
        val action = consentAction(allowed)
        track(
            CmpAnalyticsEvent(
                action = action,
                label = "notifications",
                extras = mapOf(
                    "1" to purpose.trackingParam
                ),
                value = saveAuthKey(type = AuthKeyType.LOTERIE)
            )
        )
    }

    /**
     * first() suspends until the logged-in flow emits, then takes only that value. The label
     * therefore reflects the login state at call time.
     */
    suspend fun revokeAllConsents() {
        track(
            CmpAnalyticsEvent(
                action = "revokeconsent",
                label = CmpAnalyticsEvent.initEventName(
                    loggedIn = userRepository.observeLoggedIn().first()
                ),
                extras = mapOf(
                    "1" to purposePaths()
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * Mirrors revokeAllConsents, with only the action changed.
     */
    suspend fun grantAllConsents() {
        track(
            CmpAnalyticsEvent(
                action = "grantconsent",
                label = CmpAnalyticsEvent.initEventName(
                    loggedIn = userRepository.observeLoggedIn().first()
                ),
                extras = mapOf(
                    "1" to purposePaths()
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * Differs from grantAllConsents in its fixed "preferences" label, so no login lookup is
     * needed.
     */
    suspend fun grantPreferences() {
        track(
            CmpAnalyticsEvent(
                action = "grantconsent",
                label = "preferences",
                extras = mapOf(
                    "1" to purposePaths()
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }

    suspend fun updateReminderConsent(pushInfo: NotificationClickInfo, allowed: Boolean) {
        // The when is used as a value, so it must cover every NotificationType case. Any case
        // added to that type needs a branch here.
        val notificationType = when (pushInfo.notificationType) {
            NotificationType.REMIND -> ".reminder"
            NotificationType.EXTRA_REMIND -> ".reminderextra"
            NotificationType.RESULTS -> ".results"
        }
        val action = consentAction(allowed)
        // The extras value is the lottery tag followed by the suffix. For example, tag "abc" with
        // REMIND gives "abc.reminder".
        track(
            CmpAnalyticsEvent(
                action = action, label = "notifications", extras = mapOf(
                    "1" to pushInfo.lotteryTag.tag + notificationType
                ), value = saveAuthKey(type = AuthKeyType.LOTERIE)
            )
        )
    }

    suspend fun revokePreferences() {
        track(
            CmpAnalyticsEvent(
                action = "revokeconsent",
                label = "preferences",
                extras = mapOf(
                    "1" to purposePaths()
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }

    /**
     * Unlike the other events, this one records the "4" extra set to "button" rather than any
     * purpose list.
     */
    suspend fun openPreferences() {
        track(
            CmpAnalyticsEvent(
                action = "openpreferences",
                label = CmpAnalyticsEvent.initEventName(
                    loggedIn = userRepository.observeLoggedIn().first()
                ),
                extras = mapOf(
                    "4" to "button",
                ),
                value = saveAuthKey(type = AuthKeyType.DEVICE)
            )
        )
    }
}
