/*
 * Builds the final chat item list from the given items, plus a session-expired item for an
 * inactive chat and a loading item while loading. Once loading ends, the buttons of the last
 * marker message are disabled.
 */
package chat.markup

import app.chat.model.ChatStatus
import app.chat2.ChatItem
import app.chat2.ChatMessage
import app.chat2.LoadingItem
import app.chat2.MarkerItem
import app.chat2.SessionExpiredItem

internal class ChatItemsBuilder {

    private fun resetButtons(items: List<ChatItem>, isLoading: Boolean): List<ChatItem> {
        if (isLoading) {
            return items
        }

        val lastMarkerItem = items.lastOrNull { it is MarkerItem }
        // This also returns early when lastOrNull found nothing, because null is not a
        // ChatMessage.
        if (lastMarkerItem !is ChatMessage) {
            return items
        }

        return items.map { item ->
            when (item) {
                lastMarkerItem -> lastMarkerItem.copy(
                    buttonList = lastMarkerItem.buttonList.map { button ->
                        button.copy(isDisabled = true)
                    }
                )
                else -> item
            }
        }
    }

    /**
     * If the result is empty, for example no items and no loading, it becomes a single LoadingItem
     * instead of an empty list.
     */
    fun buildItems(items: List<ChatItem>, chatStatus: ChatStatus?, isLoading: Boolean) = buildList {
        addAll(resetButtons(items, isLoading))

        if (chatStatus == ChatStatus.INACTIVE) {
            add(SessionExpiredItem.INSTANCE)
        }

        if (isLoading) {
            add(LoadingItem.INSTANCE)
        }
    }.ifEmpty { listOf(LoadingItem.INSTANCE) }
}
