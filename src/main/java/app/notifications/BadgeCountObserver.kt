/*
 * Builds the inbox badge state by combining three flows (user presence, the unread count and
 * marketing consent) into one. A new state is emitted whenever any of the three emits, but only
 * after each has emitted at least once. The unread count reaches the badge only when a user is
 * present and consent is granted.
 */
package app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.inbox.InboxState
import app.inbox.InboxStateEmpty
import app.preferences.UserRepository

class BadgeCountObserver(
    private val userDbRepository: UserRepository,
    private val getUnreadCountUseCase: GetUnreadCountUseCase,
    private val observePushNotificationMarketingUseCase: ObservePushNotificationMarketingUseCase
) {
    fun observeBadgeCount(): Flow<Any> {
        return combine(
            flow = userDbRepository.observePresence(),
            flow2 = getUnreadCountUseCase.getUnreadCount(),
            flow3 = observePushNotificationMarketingUseCase.observeMarketingConsent()
        ) { userExists, unreadCount, isMarketingConsentGranted ->
            if (userExists) {
                // Without marketing consent the badge shows no unread messages
                val itemCount = if (isMarketingConsentGranted) unreadCount else 0
                InboxState(itemCount)
            } else {
                // When no user is present, the empty state is emitted whatever the count or
                // consent.
                InboxStateEmpty
            }
        }
    }
}
