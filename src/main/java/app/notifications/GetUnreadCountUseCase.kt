package app.notifications

import kotlinx.coroutines.flow.Flow
import app.inbox.UnreadMessagesStore

class GetUnreadCountUseCase(private val unreadMessagesDataStore: UnreadMessagesStore) {
    /**
     * Passes the store's unread count flow through unchanged.
     */
    fun getUnreadCount(): Flow<Int> = unreadMessagesDataStore.observeUnreadCount()
}
