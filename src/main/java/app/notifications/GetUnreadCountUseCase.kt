/*
 * Exposes the store's unread-message count as a flow, passed through without change.
 */
package app.notifications

import kotlinx.coroutines.flow.Flow
import app.notifications.UnreadMessagesStore

class GetUnreadCountUseCase(private val unreadMessagesDataStore: UnreadMessagesStore) {
    fun getUnreadCount(): Flow<Int> = unreadMessagesDataStore.observeUnreadCount()
}
