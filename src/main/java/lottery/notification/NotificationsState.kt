/*
 * Notification settings state, either Loading or Content holding consents, per-lottery
 * notifications, an optional auth key and login status.
 */
package lottery.notification

import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

sealed interface NotificationsState {
    data object Loading : NotificationsState

    data class Content(
        val consents: List<Consent>,
        val lotterySpecificNotifications: List<LotterySpecificNotification>,
        val authKey: String?,
        val isLoggedIn: Boolean
    ) : NotificationsState {
        /**
         * Both flags are computed once, when Content is constructed, from the consents list.
         */
        val pushMarketingConsented = isConsented(Purpose.PUSH_NOTIFICATION_MARKETING)
        val winningTicketsConsented = isConsented(Purpose.NOTIFICATIONS_WINNING_TICKETS)

        private fun isConsented(purpose: Purpose): Boolean {
            // The first consent matching the purpose decides the result; a missing purpose gives
            // false.
            return consents.find { it.purpose == purpose }?.status == LocalConsentStatus.CONSENTED
        }

        fun hasConsent(purpose: Purpose): Boolean {
            // True whenever any consent exists for the purpose, whatever its status.
            return consents.any { it.purpose == purpose }
        }
    }
}
