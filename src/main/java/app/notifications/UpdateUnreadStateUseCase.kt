package app.notifications

import com.exponea.sdk.Exponea
import com.exponea.sdk.models.MessageItem
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Counts the app inbox's unread messages and stores the count (a message without a read flag counts as unread, as the
 * inbox card shows it). A failed fetch leaves the stored count as it was.
 */
class UpdateUnreadStateUseCase(
    private val exponea: Exponea,
    private val unreadMessagesStore: UnreadMessagesStore,
) {
    suspend fun execute() {
        val messages = suspendCancellableCoroutine<List<MessageItem>?> { continuation ->
            exponea.fetchAppInbox { continuation.resumeWith(Result.success(it)) }
        } ?: return
        unreadMessagesStore.setUnreadCount(messages.count { it.read != true })
    }
}
