package app.notifications

import app.notification.NotificationPreferences
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

class ShouldShowMarketingNotification(
    private val marketingConsentChecker: MarketingConsentChecker,
    private val notificationPreferences: NotificationPreferences,
) {
    /**
     * The onboarding is for a player without the marketing consent: shown once, and again when the
     * postponement that NotificationPromptSnoozer set has run out.
     */
    suspend fun shouldShowMarketingNotification(): Boolean {
        if (marketingConsentChecker.isMarketingConsentGranted()) return false
        val postponedUntil = notificationPreferences.getPostponeTimestamp()
            ?: return !notificationPreferences.observeOnboardingShown().first()
        return !LocalDateTime.now().isBefore(postponedUntil)
    }
}
